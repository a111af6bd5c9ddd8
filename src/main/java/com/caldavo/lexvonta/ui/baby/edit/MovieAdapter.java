/*
 * Recycler adapter that shows a title and a cover image for each PosterItem, with the image loaded
 * through ImageLoader using the stored activity. The item list goes to BaseRecyclerAdapter through
 * the constructor, and this class overrides bindItem and bindTitle. bindItem looks up the item's
 * views by id on every bind and hides the audio and tag views. A selection listener can be stored
 * through setListener.
 */
package com.caldavo.lexvonta.ui.baby.edit;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.MovieHomeResponse;
import com.caldavo.lexvonta.ui.widget.sivin.BaseRecyclerAdapter;
import com.caldavo.lexvonta.util.ClickGuard;
import com.caldavo.lexvonta.util.ImageLoader;

import java.util.List;

public class MovieAdapter extends BaseRecyclerAdapter<PosterItem> {
    private final Activity activity;
    private OnMovieSelectListener listener;

    public MovieAdapter(Activity activity, List<PosterItem> items) {
        super(items);
        this.activity = activity;
    }

    @Override
    public void bindItem(View itemView, PosterItem item) {
        ImageView cover = itemView.findViewById(R.id.dMRa);
        ImageView audioBack = itemView.findViewById(R.id.dHOW);
        TextView title = itemView.findViewById(R.id.dosx);
        TextView tag = itemView.findViewById(R.id.dDcx);

        title.setText(item.getTitle());
        ImageLoader.load(activity, cover, item.getImageUrl());

        // Visibility is set on every bind, so a reused item view always has these two views
        // hidden.
        audioBack.setVisibility(View.GONE);
        tag.setVisibility(View.GONE);

        cover.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
            }
        });
    }

    /**
     * Left empty, so no title text is set through this method.
     */
    @Override
    protected void bindTitle(TextView holder, PosterItem item) {
        // No Title
    }

    public void setListener(OnMovieSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Its callback takes a MovieHomeResponse.MovieHomeBean2, not the PosterItem type that this
     * adapter binds.
     */
    public interface OnMovieSelectListener {
        void onMovieSelected(MovieHomeResponse.MovieHomeBean2 item);
    }
}
