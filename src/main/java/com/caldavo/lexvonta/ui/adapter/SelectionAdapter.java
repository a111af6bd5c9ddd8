package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.ChannelResponse;

import java.util.List;

public class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<ChannelResponse.ChannelItem> items;
    private ItemClickListener<ChannelResponse.ChannelItem> listener;

    public SelectionAdapter(Activity context, List<ChannelResponse.ChannelItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(ItemClickListener<ChannelResponse.ChannelItem> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ChannelResponse.ChannelItem item = items.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(item.getTitle());
        tv.setSelected(item.isSelect());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), item, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
