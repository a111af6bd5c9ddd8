package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.MovieListBean;
import com.caldavo.lexvonta.data.bean.PlayDetailSection;
import com.caldavo.lexvonta.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/** The sections under a detail: a title and a row of movies; a tap opens that movie's detail. */
public class PlayDetailAdapter extends RecyclerView.Adapter<PlayDetailAdapter.SectionHolder> {
    private final Activity context;
    private final List<PlayDetailSection> datas = new ArrayList<>();

    public PlayDetailAdapter(Activity context) {
        this.context = context;
    }

    public void setDatas(List<PlayDetailSection> sections) {
        datas.clear();
        if (sections != null) {
            datas.addAll(sections);
        }
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        PlayDetailSection section = datas.get(position);
        holder.title.setText(section.secname);
        holder.list.setAdapter(new MovieAdapter(section.featureData));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView list;

        SectionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_text);
            list = itemView.findViewById(R.id.item_list);
            list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies;

        MovieAdapter(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies) {
            this.movies = movies != null ? movies : new ArrayList<>();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_text, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MovieListBean.DataBeanX.DataBean.Movies20Bean movie = movies.get(position);
            ((TextView) holder.itemView).setText(movie.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentHelper.downloadAndClose(context, movie.getId(), movie.getTitle(), 1, 10, "", "", false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return movies.size();
        }
    }
}
