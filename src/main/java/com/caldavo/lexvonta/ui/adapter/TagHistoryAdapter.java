package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TagHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> datas;
    private Context context;
    private TagAdapter.TagClickListener tagClickListener;

    public TagHistoryAdapter(List<String> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setTagClickListener(TagAdapter.TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String word = datas.get(position);
        ((TextView) holder.itemView).setText(word);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(word);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
