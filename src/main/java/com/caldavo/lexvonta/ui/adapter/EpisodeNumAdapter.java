package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.EpisodeResponse;
import com.caldavo.lexvonta.data.bean.SearchResponse;

import java.util.ArrayList;
import java.util.List;

/** Episode numbers of a series result: all of them, or the first two, a "more" slot and the last three. */
public class EpisodeNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MAX = 6;
    private Activity context;
    private SearchResponse.SearceAllSearchMovieDetail bean;
    private List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps = new ArrayList<>();
    private int position;
    private SearchResultAdapter.ItemClickListener listener;

    public EpisodeNumAdapter(Activity context) {
        this.context = context;
    }

    public void setOnItemClick(SearchResultAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(SearchResponse.SearceAllSearchMovieDetail bean, List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps, int position) {
        this.bean = bean;
        this.eps = eps == null ? new ArrayList<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3>() : eps;
        this.position = position;
    }

    private boolean hasMore() {
        return eps.size() > MAX;
    }

    private EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 episodeAt(int slot) {
        if (!hasMore() || slot < 2) {
            return eps.get(slot);
        }
        return slot == 2 ? null : eps.get(eps.size() - (MAX - slot));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int slot) {
        final EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 ep = episodeAt(slot);
        ((TextView) holder.itemView).setText(ep == null ? "..." : ep.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClickEPSNum(bean, ep, holder.getAdapterPosition(), position, hasMore(), eps);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Math.min(eps.size(), MAX);
    }
}
