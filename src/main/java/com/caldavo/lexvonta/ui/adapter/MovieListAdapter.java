package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.data.bean.MovieListItem;

import java.util.ArrayList;
import java.util.List;

/** A server list page: blocks of movies (type 7) and ad slots (type 2, empty here). A tap opens the movie. */
public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View adView;
    private final Activity context;
    private List<MovieListItem> datas = new ArrayList<>();

    public MovieListAdapter(Activity context, String source, String tabName) {
        this.context = context;
    }

    public void setDatas(List<MovieListItem> datas) {
        this.datas = datas;
    }

    public void startADRefresh() {
    }

    public void destroyAd() {
        adView = null;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return Rows.column(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout box = (LinearLayout) holder.itemView;
        box.removeAllViews();
        List<MovieDetailBean.SearchMovieDetailBean2> movies = datas.get(position).SearchData;
        if (movies == null) {
            return;
        }
        for (final MovieDetailBean.SearchMovieDetailBean2 movie : movies) {
            Rows.line(box, movie.title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MovieAdapter.open(context, movie.id, movie.title, false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
