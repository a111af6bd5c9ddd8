package com.caldavo.lexvonta.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.MovieItem;

import java.util.ArrayList;
import java.util.List;

/** The movie list of a popup: titles one under another; a tap hands the movie on and closes the popup. */
public class MovieTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTitleClick {
        void onClick(MovieItem movie);
    }

    public interface OnMovieItemClick {
        void onClick();
    }

    private final FragmentActivity activity;
    private final boolean showHeader;
    private List<MovieItem> datas = new ArrayList<>();
    private OnTitleClick titleClick;
    private OnMovieItemClick itemClick;

    public MovieTitleAdapter(FragmentActivity activity, boolean showHeader) {
        this.activity = activity;
        this.showHeader = showHeader;
    }

    public void setOnTitleClickListener(OnTitleClick titleClick) {
        this.titleClick = titleClick;
    }

    public void setOnMovieItemClick(OnMovieItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setDatas(List<MovieItem> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(activity)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MovieItem movie = datas.get(position);
        TextView title = (TextView) holder.itemView;
        title.setText(movie.getTitle());
        title.setOnClickListener(v -> {
            if (titleClick != null)
                titleClick.onClick(movie);
            if (itemClick != null)
                itemClick.onClick();
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
