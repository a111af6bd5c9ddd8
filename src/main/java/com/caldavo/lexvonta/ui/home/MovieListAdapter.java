/*
 * Adapts a list of MovieItem to item views through BaseListAdapter. For each item, bindItem finds
 * the child views by id, sets the title, and loads the cover image from its URL with ImageLoader,
 * using the stored activity as context. The VIP badge and the type label are hidden for every
 * item. A click listener can be stored through setOnMovieClickListener, and its interface takes a
 * MovieBeans.MovieHomeBean2 rather than a MovieItem.
 */
package com.caldavo.lexvonta.ui.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.MovieBeans;
import com.caldavo.lexvonta.data.bean.MovieItem;
import com.caldavo.lexvonta.ui.widget.sivin.BaseListAdapter;
import com.caldavo.lexvonta.util.ClickUtil;
import com.caldavo.lexvonta.util.ImageLoader;

import java.util.List;

public class MovieListAdapter extends BaseListAdapter<MovieItem> {
    private final Activity activity;
    private OnMovieClickListener listener;
    /**
     * The activity is kept only to serve as the context for ImageLoader in bindItem.
     */
    public MovieListAdapter(Activity activity, List<MovieItem> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public void bindItem(View v, MovieItem item) {
        // The views are looked up by id on every bind, so each item view must contain all four
        // ids.
        ImageView ivCover = v.findViewById(R.id.dMFp);
        ImageView ivVip = v.findViewById(R.id.dHhN);
        TextView tvTitle = v.findViewById(R.id.dolJ);
        TextView tvType = v.findViewById(R.id.ddxv);
        tvTitle.setText(item.getTitle());
        ImageLoader.load(activity, ivCover, item.getImageUrl());
        // Both views are hidden on every bind, whatever the item holds.
        ivVip.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
        // only the fast-click guard runs; no further action on tap
        ivCover.setOnClickListener(v1 -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
        });
    }
    @Override
    protected void bindTextView(TextView textView, MovieItem item) {

    }

    /**
     * Replaces any listener set earlier, and passing null clears it.
     */
    public void setOnMovieClickListener(OnMovieClickListener listener) {
        this.listener = listener;
    }

    public interface OnMovieClickListener {
        void onMovieClick(MovieBeans.MovieHomeBean2 bean);
    }

}
