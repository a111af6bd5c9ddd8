package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caldavo.lexvonta.data.bean.HomeItemBean;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed: each entry is a section (its title, its banners, then its movies, charts or watch history drawn by
 * their own adapters) with a "more" line while the server has more of it; "more" asks the host for the next part.
 */
public class MovieFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMoreClickListener {
        void onClick(HomeItemBean item, int position);
    }

    public View adView;
    protected final Activity context;
    protected final String tabName;
    private List<HomeItemBean> datas = new ArrayList<>();
    private OnMoreClickListener moreClickListener;

    public MovieFeedAdapter(Activity context, int source, String tabName, int location) {
        this.context = context;
        this.tabName = tabName;
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    public void setDatas(List<HomeItemBean> datas) {
        this.datas = datas;
    }

    public void startADRefresh() {
    }

    public void destroyAd() {
        adView = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        return Rows.column(context, params);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        LinearLayout box = (LinearLayout) holder.itemView;
        box.removeAllViews();
        final HomeItemBean item = datas.get(position);
        // a section's title row and its body carry the same title: it shows once
        if (!TextUtils.isEmpty(item.secdisplayname) && (position == 0 || !TextUtils.equals(datas.get(position - 1).secdisplayname, item.secdisplayname))) {
            TextView title = Rows.line(box, item.secdisplayname, null);
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (item.bannerData != null) {
            for (final MovieHomeBean.DataBeanX.DataBean banner : item.bannerData) {
                Rows.line(box, banner.getTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MovieAdapter.open(context, banner.getId(), banner.getTitle(), false);
                    }
                });
            }
        }
        if (item.featureData != null) {
            MovieGridAdapter movies = new MovieGridAdapter(context);
            movies.setDatas(item.featureData, false);
            addItems(box, movies, 3);
        }
        if (item.featureChartsData != null) {
            LongListAdapter charts = new LongListAdapter(context, tabName);
            charts.setDatas(item.featureChartsData);
            addItems(box, charts, 2);
        }
        if (item.historyData != null) {
            HistoryAdapter history = new HistoryAdapter(context);
            history.setDatas(item.historyData);
            addItems(box, history, 3);
        }
        if (TextUtils.equals(item.moreflag, "1") && !TextUtils.isEmpty(item.moreTitle)) {
            Rows.line(box, item.moreTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreClickListener != null) {
                        moreClickListener.onClick(item, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /** The section's items, each made and bound by the section's own adapter, in rows of {@code columns}. */
    private <VH extends RecyclerView.ViewHolder> void addItems(LinearLayout box, RecyclerView.Adapter<VH> adapter, int columns) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(columns);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VH holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            GridLayout.LayoutParams cell = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            cell.width = 0; // the columns share the width
            grid.addView(holder.itemView, cell);
        }
        box.addView(grid);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
