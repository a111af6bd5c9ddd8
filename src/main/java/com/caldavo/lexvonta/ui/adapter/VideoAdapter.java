package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.VideoListBean;
import com.caldavo.lexvonta.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Full-screen pages of short videos: cover and title; the screen puts its player into the page it plays (holder = item tag). */
public class VideoAdapter<T extends VideoListBean.VideoItem> extends RecyclerView.Adapter<VideoAdapter.HistoryHolder> {
    private final int source;
    private final Context context;
    private final List<T> datas = new ArrayList<>();

    public VideoAdapter(int source, Context context) {
        this.source = source;
        this.context = context;
    }

    public List<T> getdata() {
        return datas;
    }

    public void setDatas(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void addDatas(List<? extends T> list) {
        if (list != null) {
            datas.addAll(list);
        }
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        T item = datas.get(position);
        holder.itemView.setTag(holder);
        holder.tv_title.setText(item.title);
        ImageLoader.load(context, holder.iv_cover, item.cover);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public StyledPlayerView my_rlview;
        ImageView iv_cover;
        TextView tv_title;

        HistoryHolder(View itemView) {
            super(itemView);
            my_rlview = itemView.findViewById(R.id.item_player);
            iv_cover = itemView.findViewById(R.id.item_image);
            tv_title = itemView.findViewById(R.id.item_text);
        }
    }
}
