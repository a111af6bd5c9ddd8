/*
 * A popup dialog that shows a title, a progress spinner and a vertical list of sections, where
 * each section is a header row followed by its movie titles. Both constructors store the title and
 * header flag and then call setup, which reads the views that createContentView binds through
 * ButterKnife. The list stays empty, with the spinner showing, until setMovies passes the data to
 * SectionAdapter. Tapping a header is forwarded to the title listener. Tapping a movie opens it
 * through MovieAdapter, notifies the close listener and dismisses the dialog, and the close icon
 * does the same last two steps.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.SectionItem;
import com.caldavo.lexvonta.ui.adapter.MovieAdapter;
import com.caldavo.lexvonta.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示电影列表
 */
public class MovieListDialog extends BasePopupDialog {
    @BindView(R.id.dIBe)
    RecyclerView rcyv;
    @BindView(R.id.deQW)
    ImageView ivBack;
    @BindView(R.id.dfhJ)
    ProgressBar controlProgress;
    @BindView(R.id.dlgu)
    TextView tvName;
    @BindView(R.id.dNQa)
    ImageView ivClose;
    /**
     * Starts as an empty list so that refreshAdapter has something to hand over before setMovies
     * is called. setMovies later replaces it with the caller's own list.
     */
    private List<SectionItem> movies = new ArrayList<>();
    private String title;
    SectionAdapter adapter;
    private OnCloseListener closeListener;
    private OnTitleClickListener titleClickListener;
    /**
     * Defaults to true, so headers show unless the three-argument constructor passes false.
     */
    private boolean showHeader = true;

    public interface OnTitleClickListener {
        void onTitleClick(SectionItem movie);
    }

    public MovieListDialog(FragmentActivity fragmentActivity, String title) {
        super(fragmentActivity);
        this.title = title;
        setup(fragmentActivity);
    }

    public MovieListDialog(FragmentActivity fragmentActivity, String title, boolean showHeader) {
        super(fragmentActivity);
        this.title = title;
        this.showHeader = showHeader;
        setup(fragmentActivity);
    }


    /**
     * Returns without touching any view when the activity is null; adapter then stays null and
     * refreshAdapter does nothing. Otherwise the spinner is shown here and stays visible until
     * setMovies hides it.
     */
    private void setup(FragmentActivity activity) {
        if (null == activity)
            return;
        tvName.setText(title);
        controlProgress.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rcyv.setLayoutManager(manager);
        adapter = new SectionAdapter(activity, showHeader);
        // titleClickListener is read when the tap happens, so setTitleClickListener works even
        // when it is called after construction.
        adapter.setOnTitleClickListener(movie -> {
            if (titleClickListener != null)
                titleClickListener.onTitleClick(movie);
        });
        adapter.setOnMovieItemClick(() -> {
            if (closeListener != null)
                closeListener.onClick();
            dismiss();
        });

        // Back only dismisses and skips closeListener, unlike the close icon and movie taps.
        ivBack.setOnClickListener(view -> dismiss());
        ivClose.setOnClickListener(v -> {
            if (closeListener != null)
                closeListener.onClick();
            dismiss();
        });
        rcyv.setAdapter(adapter);

    }

    @Override
    protected View createContentView() {
        // Binding here fills the @BindView fields that setup reads next, so it has to happen
        // before setup runs.
        View view = LayoutInflater.from(activity).inflate(R.layout.v12activity_long, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getWidth() {
        // Uses the portrait width helper whatever the current orientation; the height wraps the
        // content.
        return ScreenUtil.getPortraitWidth(activity);
    }

    @Override
    protected int getHeight() {
        return FrameLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isPortrait() {
        // True only for ORIENTATION_PORTRAIT, so landscape and undefined orientations both count
        // as not portrait.
        int orientation = activity.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Passes the whole list to the adapter and redraws every row. It does nothing when setup
     * returned early and left no adapter, or when the list is null.
     */
    public void refreshAdapter() {
        if (adapter != null && movies != null) {
            adapter.setDatas(movies);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's list reference, not a copy. It hides the spinner even for an empty or
     * null list; a null list leaves the adapter showing its earlier data.
     */
    public void setMovies(List<SectionItem> movies) {
        this.movies = movies;
        if (controlProgress != null)
            controlProgress.setVisibility(View.GONE);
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


    // the sections one under another: a title row (tapped: handed on) above its movies (tapped: opened, dialog closed)
    static class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        interface OnTitleClick {
            void onClick(SectionItem section);
        }

        interface OnMovieItemClick {
            void onClick();
        }

        private final FragmentActivity activity;
        private final boolean showHeader;
        private List<SectionItem> datas = new ArrayList<>();
        private OnTitleClick titleClick;
        private OnMovieItemClick itemClick;

        SectionAdapter(FragmentActivity activity, boolean showHeader) {
            this.activity = activity;
            this.showHeader = showHeader;
        }

        void setOnTitleClickListener(OnTitleClick titleClick) {
            this.titleClick = titleClick;
        }

        void setOnMovieItemClick(OnMovieItemClick itemClick) {
            this.itemClick = itemClick;
        }

        void setDatas(List<SectionItem> datas) {
            this.datas = datas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is the same bare vertical container whose children are built at bind time,
            // so one view type serves every section.
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(box) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinearLayout box = (LinearLayout) holder.itemView;
            // A recycled row still holds the previous section's views, so it is cleared before
            // being rebuilt.
            box.removeAllViews();
            final SectionItem section = datas.get(position);
            if (showHeader) {
                TextView title = new TextView(activity);
                title.setText(section.secdisplayname);
                title.setOnClickListener(v -> {
                    if (titleClick != null)
                        titleClick.onClick(section);
                });
                box.addView(title);
            }
            // A section without featureData shows only its header, or an empty row when headers
            // are hidden.
            if (section.featureData == null)
                return;
            for (final MovieHomeBean.DataBeanX.DataBean.Movies20Bean movie : section.featureData) {
                TextView line = new TextView(activity);
                line.setText(movie.getTitle());
                line.setOnClickListener(v -> {
                    // The movie is opened before itemClick runs, so the dialog is dismissed only
                    // after the launch call.
                    MovieAdapter.open(activity, movie.getId(), movie.getTitle(), MovieAdapter.series(movie));
                    if (itemClick != null)
                        itemClick.onClick();
                });
                box.addView(line);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return datas == null ? 0 : datas.size();
        }
    }
}
