package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.share.ShareContentData;

import java.util.List;

// The share targets of a share sheet; ShareAdapter is the same list with ShareData items.
public class OptionAdapter<T extends ShareContentData> extends RecyclerView.Adapter<OptionAdapter.Holder> {

    private final Activity context;
    private final List<T> items;
    private ItemClickListener<T> listener;

    public OptionAdapter(Activity context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.share_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final T item = items.get(position);
        holder.name.setText(label(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), item, v);
                }
            }
        });
    }

    protected String label(T item) {
        return item.getLink();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.share_name);
        }
    }
}
