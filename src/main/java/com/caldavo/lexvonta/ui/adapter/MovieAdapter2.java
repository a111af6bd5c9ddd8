package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.SearchListItem;

import java.util.ArrayList;
import java.util.List;

/** The filter result: the filter header first, then blocks of movies (type 8/9) and ad slots (type 2, empty here). A tap opens the movie. */
public class MovieAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1;
    public View adView;
    private final Activity context;
    private final String type;
    private View headerView;
    private List<SearchListItem> datas = new ArrayList<>();

    public MovieAdapter2(Activity context, String type, String tabName, String listId, String source) {
        this.context = context;
        this.type = type;
    }

    public void setDatas(List<SearchListItem> datas) {
        this.datas = datas;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void startADRefresh() {
    }

    public void destroyAd() {
        adView = null;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return datas.get(position - headerCount()).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return Rows.column(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < headerCount()) {
            return;
        }
        LinearLayout box = (LinearLayout) holder.itemView;
        box.removeAllViews();
        SearchListItem item = datas.get(position - headerCount());
        if (item.featureData != null) {
            for (MovieHomeBean.DataBeanX.DataBean.Movies20Bean movie : item.featureData) {
                addTitle(box, movie.getTitle(), movie.getId(), MovieAdapter.series(movie));
            }
        }
        if (item.SearchData == null) {
            return;
        }
        for (MovieDetailBean.SearchMovieDetailBean2 movie : item.SearchData) {
            addTitle(box, movie.title, movie.id, "2".equals(type));
        }
    }

    private void addTitle(LinearLayout box, final String name, final String id, final boolean series) {
        Rows.line(box, name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovieAdapter.open(context, id, name, series);
            }
        });
    }

    @Override
    public int getItemCount() {
        return headerCount() + (datas == null ? 0 : datas.size());
    }
}
