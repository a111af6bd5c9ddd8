/*
 * Popup that lists movie titles under a header, built on BasePopup through the content-view, size
 * and orientation hooks overridden here. The view fields are bound in onCreateContentView, and
 * setupViews uses them right after the BasePopup constructor returns. A progress bar shows from
 * construction until setMovies delivers the list and refreshes the adapter. Title taps go to
 * titleClickListener. The close button and the adapter's movie-item callback both notify
 * closeListener and dismiss, while the back button only dismisses.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.MovieItem;
import com.caldavo.lexvonta.ui.adapter.MovieTitleAdapter;
import com.caldavo.lexvonta.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TitlePickerPopup extends BasePopup {
    /**
     * Starts as an empty list so refreshAdapter has something valid before setMovies is called;
     * setMovies replaces it with the caller's list.
     */
    private List<MovieItem> movies=new ArrayList<>();
    private String title;
    /**
     * Passed to MovieTitleAdapter; it stays true unless the three-argument constructor sets it.
     */
    private boolean showHeader=true;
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
    MovieTitleAdapter adapter;
    private OnCloseListener closeListener;
    private OnTitleClickListener titleClickListener;
    public TitlePickerPopup(FragmentActivity fragmentActivity, String title) {
        super(fragmentActivity);
        this.title=title;
        setupViews(fragmentActivity);
    }
    public TitlePickerPopup(FragmentActivity fragmentActivity, String title,boolean showHeader) {
        super(fragmentActivity);
        this.title=title;
        this.showHeader=showHeader;
        setupViews(fragmentActivity);
    }

    /**
     * Expects the view fields to be bound already, since it writes to tvName and controlProgress
     * straight away. The progress bar made visible here stays until setMovies hides it.
     */
    private void setupViews(FragmentActivity fragmentActivity) {
        if(fragmentActivity!=null){
            tvName.setText(title);
            controlProgress.setVisibility(View.VISIBLE);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentActivity);
            rcyv.setLayoutManager(layoutManager);
            adapter = new MovieTitleAdapter(fragmentActivity,showHeader);
            adapter.setOnTitleClickListener(item -> {
                if(titleClickListener!=null){
                    titleClickListener.onTitleClick(item);
                }
            });
            // A tap on a movie item closes the popup the same way the close button does.
            adapter.setOnMovieItemClick(() -> {
                if(closeListener!=null){
                    closeListener.onClick();
                }
                dismiss();
            });
            ivBack.setOnClickListener(view -> dismiss());
            ivClose.setOnClickListener(view -> {
                if(closeListener!=null){
                    closeListener.onClick();
                }
                dismiss();
            });
            rcyv.setAdapter(adapter);
        }
    }


    @Override
    protected View onCreateContentView() {
        final View contentView = LayoutInflater.from(activity)
                .inflate(R.layout.o11onerous_showing, null, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtil.getScreenWidth(activity);
    }

    @Override
    protected int getPopupHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isPortrait() {
        return activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }
    /**
     * Does nothing until setupViews has created the adapter, or when movies is null.
     */
    public void refreshAdapter(){
        if(adapter!=null&&movies!=null){
            adapter.setDatas(movies);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the progress bar once the views are bound and then redraws the list. Passing null
     * still hides the progress bar, but the previously shown rows stay because refreshAdapter
     * skips a null list.
     */
    public void setMovies(List<MovieItem> movies) {
        this.movies = movies;
        if(controlProgress!=null){
            controlProgress.setVisibility(View.GONE);
        }
        refreshAdapter();
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setTitleClickListener(OnTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public interface OnCloseListener {
        void onClick();
    }
    public interface OnTitleClickListener {
        void onTitleClick(MovieItem movie);

    }



}
