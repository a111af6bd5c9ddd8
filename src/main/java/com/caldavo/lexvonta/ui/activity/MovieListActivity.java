/*
 * Two-column grid of the movies in one list, fetched page by page through RequestApi.postPage218
 * and driven by pull-to-refresh and load-more. onCreate reads the title, list id, video type and
 * other strings that startMyActivity put into the intent. It then builds the grid, starts the
 * first load and sends a stats event whose list type is 1 when the video type equals VIDEO_MOVIE,
 * otherwise 2. mPage is the shared cursor: refresh and retry reset it to 1, load-more advances it,
 * and a failed load rolls it back. The success callback uses it to choose between replacing and
 * appending to movieTabBeanList, which then goes to MovieAdapter.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.MovieListResponse;
import com.caldavo.lexvonta.data.bean.MovieTabBean;
import com.caldavo.lexvonta.ui.adapter.MovieAdapter;
import com.caldavo.lexvonta.ui.widget.SearchEditText;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MovieListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * onCreate compares this with the videoType extra to set listType for the stats report.
     */
    public static String VIDEO_MOVIE = StringDecoder.j(new byte[]{}, new byte[]{});
    @BindView(R.id.djFa)
    SearchEditText et_search;
    @BindView(R.id.dmuG)
    TextView tv_search_txt;
    @BindView(R.id.dnWg)
    TextView tv_cancel;
    @BindView(R.id.dAdB)
    RecyclerView rvMovieTv;
    @BindView(R.id.dExI)
    Button btnRetry;
    @BindView(R.id.dlog)
    LinearLayout lyProgress;
    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.darJ)
    ImageView im_back;
    @BindView(R.id.dCeo)
    ImageView iv_search;
    @BindView(R.id.dIYt)
    TextView tv_search_title;
    private String title;
    private String movieListID;
    private String videoType;
    /**
     * onCreate overwrites this default with the intent extra.
     */
    private String source = "1";
    private String itemType;
    private String tabName;

    /**
     * 1-based page number sent with each request; each request asks for mPageSize (30) items.
     */
    private int mPage = 1;
    private int mPageSize = 30;

    private MovieAdapter mVerAdapter;
    private String listType = "1";
    /**
     * Holds every page loaded so far. The same list instance is handed to the adapter after each
     * successful page.
     */
    private List<MovieTabBean.DataBeanX.DataBean.Movies20Bean> movieTabBeanList = new ArrayList<>();

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        tv_cancel.setText(StringDecoder.k().d(589));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n7full_time;
    }

    /**
     * The binding's unbind sets smartRefreshLayout to null, so this check covers a network
     * callback that returns after the views were released.
     */
    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void initView() {
        tv_search_title.setText(title);
        iv_search.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rvMovieTv.setFocusableInTouchMode(false);
        rvMovieTv.setFocusable(false);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it skips relayout of itself on updates.
        rvMovieTv.setHasFixedSize(true);
        rvMovieTv.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views before they go to the recycled pool, so scrolling
        // back over them skips rebinding.
        rvMovieTv.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recyclerViewPool = new RecyclerView.RecycledViewPool();
        rvMovieTv.setRecycledViewPool(recyclerViewPool);
        // Two columns, so a 30-item page fills 15 rows.
        rvMovieTv.setLayoutManager(new GridLayoutManager(this, 2));
        mVerAdapter = new MovieAdapter(this);
        rvMovieTv.setAdapter(mVerAdapter);
    }

    @Override
    public void onBackPressed() {
        // While the search field is visible, back acts as a tap on cancel, which onClick also
        // turns into finish().
        if (et_search.getVisibility() == View.VISIBLE) {
            tv_cancel.performClick();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the progress view and hides retry, then requests page mPage. Both callbacks stop
     * whichever refresh or load-more animation started the request.
     */
    private void loadData() {
        lyProgress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        RequestApi.postPage218(movieListID, mPage, mPageSize, new ApiCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                finishRefresh();
                finishLoadMore();
                // A first-page load drops earlier results before the response is parsed.
                if (mPage == 1) {
                    movieTabBeanList.clear();
                }
                lyProgress.setVisibility(View.GONE);
                MovieListResponse response = JsonParser.fromJson(msg, MovieListResponse.class);
                // An unparseable response or one without data hides the grid and shows retry,
                // whatever the page.
                if (response != null && response.getData() != null) {
                    List<MovieTabBean.DataBeanX.DataBean.Movies20Bean> movies20Beans = response.getData().getMovies_info();
                    // An empty page after the first leaves the grid as it is. For example, page 3
                    // returning no movies keeps pages 1–2 on screen. An empty first page hides the
                    // grid and shows retry.
                    if (movies20Beans != null && movies20Beans.size() > 0) {
                        setDataNotify(movies20Beans);
                    } else {
                        if (mPage == 1) {
                            rvMovieTv.setVisibility(View.GONE);
                            btnRetry.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    rvMovieTv.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Rolls back the increment made by onLoadMore, so the next load-more asks for the
                // same page again. For example, a failure on page 3 sets mPage to 2, and the next
                // swipe requests 3. Page 1 stays at 1.
                if (mPage > 1) {
                    mPage--;
                }
                finishRefresh();
                finishLoadMore();
                lyProgress.setVisibility(View.GONE);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Appends the new page to the accumulated list and passes the whole list, not just the new
     * page, to the adapter before notifying it.
     */
    private void setDataNotify(List<MovieTabBean.DataBeanX.DataBean.Movies20Bean> movies20Beans) {
        if (mPage == 1) {
            movieTabBeanList.clear();
        }
        movieTabBeanList.addAll(movies20Beans);
        mVerAdapter.setDatas(movieTabBeanList, title, movieListID, title, "3");
        // the list may have been hidden by an earlier empty or failed load
        rvMovieTv.setVisibility(View.VISIBLE);
        rvMovieTv.scrollBy(0, 1);
        // A full data-set change makes the adapter rebind every visible item, old pages included.
        mVerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.darJ, R.id.dmuG, R.id.dExI, R.id.dnWg})
    public void onClick(View view) {
        // Back and cancel both close the screen. The search text reports a track event, hides the
        // keyboard and opens the search page with the typed text. Retry reloads from page 1.
        switch (view.getId()) {
            case R.id.darJ:
            case R.id.dnWg:
                finish();
                break;
            case R.id.dmuG:
                StatsReporter.reportTrack(3, "4");
                AndroidUtils.hideSoftInput(this, et_search);
                // Concatenating with "" turns the field's Editable into a String.
                IntentHelper.openSearchPage(this, 7, "" + et_search.getText());
                break;
            case R.id.dExI:
                mPage = 1;
                loadData();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Same window setup as FilterActivity: the feature request has to come before content is
        // set, and the flags make a transparent status bar take effect on API 21 and up.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // The extras have to be read before initView and loadData, which use title and
        // movieListID.
        title = getIntent().getStringExtra(StringDecoder.j(new byte[]{}, new byte[]{}));
        movieListID = getIntent().getStringExtra(StringDecoder.j(new byte[]{}, new byte[]{}));
        videoType = getIntent().getStringExtra(StringDecoder.j(new byte[]{}, new byte[]{}));
        itemType = getIntent().getStringExtra(StringDecoder.j(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringDecoder.j(new byte[]{}, new byte[]{}));
        tabName = getIntent().getStringExtra(StringDecoder.j(new byte[]{}, new byte[]{}));
        initView();
        loadData();
        // listType is used only for the stats report below, so computing it after loadData has
        // started does not affect the request.
        if (TextUtils.equals(videoType, VIDEO_MOVIE)) {
            listType = "1";
        } else {
            listType = "2";
        }
        StatsReporter.reportLogout(listType, source, movieListID, tabName);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting again at page 1 makes the success path clear the old items.
        mPage = 1;
        loadData();
    }

    /**
     * Puts six strings as intent extras, which onCreate reads back.
     */
    public static void startMyActivity(Context context, String title, String movieListID, String videoType, String itemType, String tabName, String source) {
        Intent intent = new Intent(context, MovieListActivity.class);
        intent.putExtra(StringDecoder.j(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.j(new byte[]{}, new byte[]{}), movieListID);
        intent.putExtra(StringDecoder.j(new byte[]{}, new byte[]{}), videoType);
        intent.putExtra(StringDecoder.j(new byte[]{}, new byte[]{}), itemType);
        intent.putExtra(StringDecoder.j(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringDecoder.j(new byte[]{}, new byte[]{}), tabName);
        context.startActivity(intent);

    }
}
