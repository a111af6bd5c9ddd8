package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.CountryResponse;

import java.util.ArrayList;
import java.util.List;

/** IPTV countries. */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {

    private final Context context;
    private List<CountryResponse.CountryItem> datas = new ArrayList<>();
    private CountryClickListener listener;

    public CountryAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<CountryResponse.CountryItem> datas) {
        this.datas = datas == null ? new ArrayList<CountryResponse.CountryItem>() : datas;
    }

    public void setItemClickLister(CountryClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.country_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final CountryResponse.CountryItem item = datas.get(position);
        holder.name.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCountryClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.country_name);
        }
    }

    public interface CountryClickListener {
        void onCountryClick(CountryResponse.CountryItem item);
    }
}
