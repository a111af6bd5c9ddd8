package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.GossipResponse;

import java.util.List;

public class GossipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GossipResponse.GossipBean.ResultsBean> datas;
    private ItemClickListener<GossipResponse.GossipBean.ResultsBean> listener;

    public GossipAdapter(Context context, List<GossipResponse.GossipBean.ResultsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setListener(ItemClickListener<GossipResponse.GossipBean.ResultsBean> listener) {
        this.listener = listener;
    }

    public void setDatas(List<GossipResponse.GossipBean.ResultsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final GossipResponse.GossipBean.ResultsBean item = datas.get(position);
        ((TextView) holder.itemView).setText(item.getKey());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return datas == null ? 0 : datas.size();
    }
}
