package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.ChannelResponse;
import com.caldavo.lexvonta.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The live TV list: group titles (type 0) and channels (logo and name, the playing one selected); a tap on a channel goes to the listener. */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CHANNEL = 1;

    private final Context context;
    private List<ChannelResponse.ChannelItem> datas = new ArrayList<>();
    private ChannelClickListener listener;

    public ChannelAdapter(Context context, String tag) {
        this.context = context;
    }

    public void setDatas(List<ChannelResponse.ChannelItem> datas) {
        this.datas = datas == null ? new ArrayList<ChannelResponse.ChannelItem>() : datas;
    }

    public void setOnItemClickListener(ChannelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).type == 0 ? TYPE_TITLE : TYPE_CHANNEL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TITLE ? R.layout.item_detail_text : R.layout.item_cast;
        return new ChannelHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ChannelHolder holder = (ChannelHolder) viewHolder;
        final ChannelResponse.ChannelItem item = datas.get(position);
        holder.name.setText(item.getTitle());
        if (holder.logo == null) {
            return;
        }
        ImageLoader.load(context, holder.logo, item.getLogo());
        holder.itemView.setSelected(item.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChannelClick(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView logo;

        ChannelHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_text);
            logo = itemView.findViewById(R.id.item_image);
        }
    }

    public interface ChannelClickListener {
        void onChannelClick(ChannelResponse.ChannelItem item, int pos);
    }
}
