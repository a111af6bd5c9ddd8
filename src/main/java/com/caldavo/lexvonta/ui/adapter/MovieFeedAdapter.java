package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caldavo.lexvonta.data.bean.HomeItemBean;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.PlayRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed: each entry is a section (its title, its banners, movies, charts or watch history) with a
 * "more" line while the server has more of it. A tap on a movie opens it; "more" asks the host for the next part.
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
        if (!TextUtils.isEmpty(item.secdisplayname)) {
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
        addMovies(box, item.featureData);
        addMovies(box, item.featureChartsData);
        if (item.historyData != null) {
            for (final PlayRecord record : item.historyData) {
                Rows.line(box, record.getTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MovieAdapter.open(context, record.getMovieId(), record.getTitle(), false);
                    }
                });
            }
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

    private void addMovies(LinearLayout box, List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> movies) {
        if (movies == null) {
            return;
        }
        for (final MovieHomeBean.DataBeanX.DataBean.Movies20Bean movie : movies) {
            String name = TextUtils.isEmpty(movie.getTitle()) ? movie.getStar_name() : movie.getTitle();
            Rows.line(box, name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MovieAdapter.open(context, movie.getId(), movie.getTitle(), TextUtils.equals(movie.getM_type_2(), "2"));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
