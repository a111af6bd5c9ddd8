package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.EpisodeResponse;
import com.caldavo.lexvonta.data.bean.TtDetailBean;

import java.util.ArrayList;
import java.util.List;

/** Episodes of a season in the download list: title and a download button showing the download state. */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {
    private final Context context;
    private final List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> datas = new ArrayList<>();
    private TtDetailBean.MovieTVSeriesMyflixerDetailBean4 season;
    private int isNew;
    private OnMoreClickListener onMoreClick;

    public EpisodeAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps,
                         TtDetailBean.MovieTVSeriesMyflixerDetailBean4 season, int isNew) {
        this.season = season;
        this.isNew = isNew;
        datas.clear();
        if (eps != null) {
            datas.addAll(eps);
        }
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.onMoreClick = listener;
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeHolder(LayoutInflater.from(context).inflate(R.layout.item_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        final EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 bean = datas.get(position);
        holder.title.setText(bean.title);
        if (bean.itemBean != null && bean.itemBean.downType == 3) {
            holder.action.setText(bean.itemBean.progress + "%");
        } else {
            holder.action.setText(R.string.detail_download);
        }
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClick != null) {
                    onMoreClick.onMoreClick(bean, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class EpisodeHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView action;

        EpisodeHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_text);
            action = itemView.findViewById(R.id.item_action);
        }
    }

    public interface OnMoreClickListener {
        void onMoreClick(EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 bean, int position);
    }
}
