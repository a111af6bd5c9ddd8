package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;

import java.util.ArrayList;
import java.util.List;

/** Country calling codes; each row is [.., name, digits, +code]. */
public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.Holder> {

    private final Context context;
    private List<List<String>> datas = new ArrayList<>();
    private ItemClickListener listener;

    public CountryCodeAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<List<String>> datas) {
        this.datas = datas == null ? new ArrayList<List<String>>() : datas;
        notifyDataSetChanged();
    }

    public void setItemClickLister(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.country_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final List<String> item = datas.get(position);
        holder.name.setText(item.size() > 3 ? item.get(1) + " " + item.get(3) : item.toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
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

    public interface ItemClickListener {
        void onItemClick(List<String> item);
    }
}
