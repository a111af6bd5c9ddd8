package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.ItemListResponse;
import com.caldavo.lexvonta.ui.fragment.HostFragment;

import java.util.ArrayList;
import java.util.List;

public class HotwordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int ptype;
    private HostFragment.PageLister lister;
    private int source;
    private List<ItemListResponse.ListItem> datas = new ArrayList<>();

    public HotwordAdapter(Context context, int ptype, HostFragment.PageLister lister, int source) {
        this.context = context;
        this.ptype = ptype;
        this.lister = lister;
        this.source = source;
    }

    public void setDatas(List<ItemListResponse.ListItem> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemListResponse.ListItem item = datas.get(position);
        ((TextView) holder.itemView).setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.onItemSelect(item.id, item.title);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
