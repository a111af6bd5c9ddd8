package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.FeedItem;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/** The stars feed: a star with his movies (type 14), a block of stars (type 8) and ad slots (type 2, empty here). */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View adView;
    private final Activity context;
    private final String tabName;
    private List<FeedItem> datas = new ArrayList<>();

    public FeedAdapter(Activity context, String tabName, String source) {
        this.context = context;
        this.tabName = tabName;
    }

    public void setDatas(List<FeedItem> datas, String scene, String location, String listId, String type, String title) {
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
        final FeedItem item = datas.get(position);
        if (item.featureData == null) {
            return;
        }
        if (item.type == 14) {
            Rows.line(box, item.moreTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentHelper.openWebPage(context, item.mlist_id, item.moreTitle, item.cover);
                }
            });
            for (final MovieHomeBean.DataBeanX.DataBean.Movies20Bean movie : item.featureData) {
                Rows.line(box, movie.getTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MovieAdapter.open(context, movie.getId(), movie.getTitle(), MovieAdapter.series(movie));
                    }
                });
            }
        } else if (item.type == 8) {
            for (final MovieHomeBean.DataBeanX.DataBean.Movies20Bean star : item.featureData) {
                Rows.line(box, star.getStar_name(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.openWebPage(context, star.getId(), star.getStar_name(), star.getCover());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
