package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.HomePageResult;
import com.caldavo.lexvonta.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Covers of the pushed movies in the gallery dialog. */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {

    private final Context context;
    private List<HomePageResult.PUshBean> datas = new ArrayList<>();
    private OnItemClickListener listener;

    public GalleryAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<HomePageResult.PUshBean> datas) {
        this.datas = datas == null ? new ArrayList<HomePageResult.PUshBean>() : datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        ImageLoader.load(context, holder.cover, datas.get(position).cover, R.drawable.n19platform_prefers);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView cover;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.gallery_cover);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
