/*
 * Shows a popup as wide as the screen with one movie's title, rating, release line, description
 * and a sideways-scrolling cast list, all read from a single MovieDetailBean. The constructor
 * inflates and binds the layout, wires the back and close buttons, loads the cast adapter and then
 * writes the text fields. Cast taps and close taps are passed out through two listener interfaces
 * that the caller sets after construction. The back button only dismisses.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.ui.adapter.CastAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ScreenUtil;

public class MovieDetailPopup extends PopupWindow {
    /**
     * Source of every displayed value; its data field is read by each binding step, so it must be
     * non-null.
     */
    private MovieDetailBean movieDetail;

    @BindView(R.id.dImb)
    RecyclerView rcyv;
    @BindView(R.id.dfwE)
    ProgressBar controlProgress;
    @BindView(R.id.dlKq)
    TextView tvName;
    @BindView(R.id.dNZc)
    ImageView ivClose;
    @BindView(R.id.dewh)
    ImageView ivBack;
    @BindView(R.id.dgzH)
    TextView tv_title;
    @BindView(R.id.dLmh)
    IconImageView iv_stars;
    @BindView(R.id.dCdn)
    TextView tv_stars_num;
    @BindView(R.id.dfLM)
    TextView tv_movie_info1;
    @BindView(R.id.dcAt)
    TextView tv_movie_info2;
    @BindView(R.id.dfmX)
    TextView tv_movie_info3;
    @BindView(R.id.dfky)
    TextView tv_movie_info4;
    @BindView(R.id.dfKV)
    TextView tv_movie_info5;


    private MovieDetailPopup.OnCloseListener closeListener;
    private MovieDetailPopup.OnCastClickListener castClickListener;
    CastAdapter castAdapter;

    /**
     * Width is the screen width in pixels and height wraps the content. With a null activity,
     * setupView does nothing and the popup has no content.
     */
    public MovieDetailPopup(Activity activity,MovieDetailBean movieItem) {
        super(ScreenUtil.getScreenWidth(activity), WindowManager.LayoutParams.WRAP_CONTENT);
        this.movieDetail = movieItem;
        setupView(activity);
    }

    /**
     * The star icon is hidden when the rate string is empty, but the rate text is written either
     * way. The first info line joins release date, country and tags with two spaces, so "2019",
     * "US" and "Drama" give "2019  US  Drama". A null part shows up as the word null, because Java
     * string concatenation prints null that way.
     */
    private void bindMovieInfo() {
        if(TextUtils.isEmpty(movieDetail.data.rate)){
            iv_stars.setVisibility(View.GONE);
        }else {
            iv_stars.setVisibility(View.VISIBLE);
        }
        tv_stars_num.setText(movieDetail.data.rate);
        tv_title.setText(movieDetail.data.title);
        String pubdate = movieDetail.data.pub_date;
        String country=movieDetail.data.country;
        String genre =movieDetail.data.tags;
        String movie_info1=pubdate+"  "+country+"  "+genre;
        MovieDetailBean.MovieTVSeriesMyflixerDetailBean2 tvSeriesDetailBeanMyflixer = movieDetail.data;

        String movie_info4 = tvSeriesDetailBeanMyflixer.stars;
        String movie_info5 = tvSeriesDetailBeanMyflixer.description;

        if(TextUtils.isEmpty(movie_info1)){
            tv_movie_info1.setVisibility(View.GONE);
        }
        // Rows 2 and 3 are hidden for every movie. Rows 1 and 5 are hidden only when their text is
        // empty.
        tv_movie_info2.setVisibility(View.GONE);
        tv_movie_info3.setVisibility(View.GONE);
        if(TextUtils.isEmpty(movie_info4)){
            tv_movie_info4.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(movie_info5)){
            tv_movie_info5.setVisibility(View.GONE);
        }

        // Row 4 ends up hidden whatever the stars text holds, since this runs after the emptiness
        // check above.
        tv_movie_info4.setVisibility(View.GONE);

        tv_movie_info1.setText(movie_info1);
        tv_movie_info4.setText(movie_info4);
        tv_movie_info5.setText(movie_info5);


    }

    private void setupView(Activity activity) {
        if (activity != null) {
            View contentView = LayoutInflater.from(activity)
                    .inflate(R.layout.a18honore_durations, null, false);
            // Every @BindView field is null until this call, so binding must come before any view
            // is touched below.
            ButterKnife.bind(this, contentView);
            setContentView(contentView);
            setTouchable(true);
            setOutsideTouchable(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            // Cast members are laid out in a single row that scrolls sideways.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            iv_stars.setMyImageDrawable(292);
            rcyv.setLayoutManager(layoutManager);
            castAdapter = new CastAdapter(activity);
            // Cast taps are relayed to castClickListener, which has to be set through
            // setCastClickListener before the user taps a cast entry.
            castAdapter.setOnCastClickListener(new CastAdapter.OnCastClickListener() {
                @Override
                public void onCastClick(MovieDetailBean.MovieTVSeriesMyflixerDetailBean3 casts) {
                    castClickListener.onCastClick(casts);

                }
            });
            ivBack.setOnClickListener(view -> dismiss());
            // The close button notifies the listener, when one is set, and then dismisses. The
            // back button dismisses without notifying anyone.
            ivClose.setOnClickListener(view -> {
                if (closeListener != null) {
                    closeListener.onClick();
                }
                dismiss();
            });
            rcyv.setAdapter(castAdapter);
            // The cast list is filled before the text fields are bound.
            refreshCasts();

            bindMovieInfo();

        }

    }

    /**
     * Pushes movieDetail.data.casts into the adapter and redraws the list. It does nothing until
     * setupView has created the adapter.
     */
    public void refreshCasts() {
        if (castAdapter != null && movieDetail != null) {
            castAdapter.setDatas(movieDetail.data.casts);
            castAdapter.notifyDataSetChanged();
        }
    }

    public void setCloseListener(MovieDetailPopup.OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setCastClickListener(MovieDetailPopup.OnCastClickListener castClickListener) {
        this.castClickListener = castClickListener;
    }


    public interface OnCloseListener {
        void onClick();
    }

    public interface OnCastClickListener {
        void onCastClick(MovieDetailBean.MovieTVSeriesMyflixerDetailBean3 cast);

    }

}
