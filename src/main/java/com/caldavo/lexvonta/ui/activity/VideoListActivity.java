/*
 * Shows one topic's titles as a paged list, with a collapsing header for the cover, description
 * and counts, and a bar of four dropdown filters: sort order, genre, release date and country.
 * onCreate reads the extras written by startMyActivity, builds the views and calls loadData.
 * loadData posts the current filter ids and page to RequestApi.postRecord212. A successful
 * response fills the header on page 1, marks the selected filter entries and appends rows to
 * movieTabBeanList, which is handed whole to VideoListAdapter. mPage, the four filter ids and
 * movieTabBeanList are shared by all the handlers. A filter pick or retry resets mPage to 1,
 * load-more increments it, and a failed request rolls it back. The collect and share actions reuse
 * values cached on header views and the loaded rows.
 */
package com.caldavo.lexvonta.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.ad.banner.AdBannerManager;
import com.caldavo.lexvonta.api.RequestCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.TopicFilterBean;
import com.caldavo.lexvonta.data.bean.FilterItem;
import com.caldavo.lexvonta.data.bean.FilterOptions;
import com.caldavo.lexvonta.data.bean.MovieTabBean;
import com.caldavo.lexvonta.data.bean.TopicCollectBean;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.FilterGridAdapter;
import com.caldavo.lexvonta.ui.adapter.FilterListAdapter;
import com.caldavo.lexvonta.ui.adapter.VideoListAdapter;
import com.caldavo.lexvonta.ui.popwindow.FilterPopWindow;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.TextResUtil;
import com.caldavo.lexvonta.util.FormatUtil;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.ShareUtils;
import com.caldavo.lexvonta.util.SpUtil.SPUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 影片列表
 */
public class VideoListActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener {

    /**
     * Search icon in the top bar; onClick opens SearchActivity from it.
     */
    @BindView(R.id.dCeo)
    ImageView iv_search;

    /**
     * Top-bar collect icon; saveTopic and initHeaderView swap its drawable to match the stored
     * collected state.
     */
    @BindView(R.id.dBrx)
    IconImageView iv_top_collected;

    @BindView(R.id.dFPl)
    IconImageView iv_top_share;

    /**
     * Title shown in the collapsed bar; it starts fully transparent and its alpha follows the app
     * bar offset.
     */
    @BindView(R.id.dlAd)
    TextView tv_bar_title;

    @BindView(R.id.dhId)
    AppBarLayout mAppbarLayout;

    @BindView(R.id.dAdB)
    RecyclerView rvMovieTv;

    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.deQW)
    ImageView iv_back;

    /**
     * Holds the inflated headerView; it fades out as the app bar collapses while tv_bar_title
     * fades in.
     */
    @BindView(R.id.dERu)
    FrameLayout fl_header_con;

    /**
     * Each call to setDatas gets the full accumulated row list together with the current filter
     * values, source and listType.
     */
    private VideoListAdapter mVerAdapter;

    //最上边透明 banner
    private View headerView;

    private View fr_view;

    /**
     * Filled from intent extras in onCreate. The "1" default on source is replaced there by the
     * extra's value.
     */
    private String title, movieListID, videoType, source = "1", itemType, tabName;

    private ImageView
            iv_header_back, iv_header_search,
            iv_topic_cover, iv_share, iv_collected;

    private TextView
            tv_header_title, tv_header_des,
            tv_header_views, tv_header_counts;

    private View ly_share_or_collected_view;

    private View ly_share, ly_collected;

    private View bg_mengceng, bg_mengceng2;

    private TextView tv_share, tv_collected;

    /**
     * Set in onCreate to "1" when videoType equals VIDEO_MOVIE and "2" otherwise; it goes to stats
     * reports and to the adapter.
     */
    private String listType = "1";
    // 筛选框
    @BindView(R.id.ddLG)
    LinearLayout ll_filter;

    /**
     * Country options, shown in the three-column grid.
     */
    private FilterGridAdapter mAdapterCountry;
    /**
     * Sort options, the only group shown in the vertical list.
     */
    private FilterListAdapter mdapter2;
    /**
     * Release-date options; the "pub" group of the filter data.
     */
    private FilterGridAdapter mdapter3;
    /**
     * Genre options.
     */
    private FilterGridAdapter mdapter4;

    /**
     * Content view of the filter popup; it holds both option lists.
     */
    private View mViewFilter;
    @BindView(R.id.daKv)
    LinearLayout ll_genres;
    @BindView(R.id.dLli)
    ImageView iv_genres;
    @BindView(R.id.djQG)
    TextView tv_genres;

    @BindView(R.id.dCkm)
    LinearLayout ll_release;
    @BindView(R.id.dnjj)
    ImageView iv_release;
    @BindView(R.id.dFjY)
    TextView tv_release;

    @BindView(R.id.dOcZ)
    LinearLayout ll_country;
    @BindView(R.id.dkAE)
    ImageView iv_country;
    @BindView(R.id.dOII)
    TextView tv_country;

    @BindView(R.id.dCfN)
    LinearLayout ll_sort;
    @BindView(R.id.dnuE)
    ImageView iv_sort;
    @BindView(R.id.dlbA)
    TextView tv_sort;

    /**
     * Vertical list used only for the sort options.
     */
    RecyclerView rv_filter_one;
    /**
     * Three-column grid shared by genre, release and country; each dropdown click swaps in its own
     * adapter.
     */
    RecyclerView rv_filter_three;

    private boolean isClickFilter;

    /**
     * Made visible at the start of every loadData and hidden in both callbacks of the request.
     */
    @BindView(R.id.dlog)
    LinearLayout lyProgress;
    @BindView(R.id.dExI)
    Button btnRetry;

    /**
     * Filter ids sent with each request. "100" is the starting value for genre, release and
     * country, and setSelectData shows a localized default label for it instead of the item title.
     */
    private String orderby = "1", pubdate = "100", genre = "100",
            cntyno = "100";

    /**
     * Rows gathered over all loaded pages. A successful page-1 response clears it before new rows
     * are added.
     */
    private List<MovieTabBean.DataBeanX.DataBean.Movies20Bean> movieTabBeanList = new ArrayList<>();
    /**
     * Page number to request, starting at 1. onLoadMore raises it before loading, and a failed
     * load lowers it again.
     */
    private int mPage = 1;

    /**
     * Rows asked for per request.
     */
    private int mPageSize = 30;


    /**
     * Filter popup, created once in initFilterView. loadData dismisses it, and dismissing it
     * resets the dropdown buttons.
     */
    private FilterPopWindow instance;

    /**
     * Banner container filled by AdBannerManager on every onResume.
     */
    @BindView(R.id.dDTK)
    LinearLayout adContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and up, content is laid out under a transparent status bar so the header can
        // reach the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }

        super.onCreate(savedInstanceState);

        // The keys match those written in startMyActivity. The source key goes through
        // transformKey in both places, so the two stay equal.
        title = getIntent().getStringExtra(TextResUtil.decode(new byte[]{}, new byte[]{}));
        movieListID=getIntent().getStringExtra(TextResUtil.decode(new byte[]{}, new byte[]{}));
        videoType=getIntent().getStringExtra(TextResUtil.decode(new byte[]{}, new byte[]{}));
        itemType=getIntent().getStringExtra(TextResUtil.decode(new byte[]{}, new byte[]{}));

        source=getIntent().getStringExtra(TextResUtil.transformKey(TextResUtil.decode(new byte[]{}, new byte[]{})));
        tabName=getIntent().getStringExtra(TextResUtil.decode(new byte[]{}, new byte[]{}));

        // Views and adapters must exist before loadData, because its callbacks write to them.
        initView();

        loadData(false);

        String temp;
        // A movie list gives "1" and every other videoType gives "2"; for example, a TV list
        // reports "2".
        if (TextUtils.equals(videoType, VIDEO_MOVIE)){
            temp="1";
        }else {
            temp="2";
        }
        listType=temp;
        StatsReporter.reportLogout(temp, source, movieListID, tabName);

    }


    /**
     * One handler for the top-bar back, search, collect and share buttons and the retry button.
     */
    @OnClick({R.id.deQW, R.id.dCeo, R.id.dBrx, R.id.dFPl, R.id.dExI})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deQW:
                finish();
                break;

            case R.id.dCeo:
                SearchActivity.startActivity(VideoListActivity.this);
                break;


            case R.id.dBrx:
                saveTopic();
                break;

            case R.id.dFPl:
                goshare();
                break;

            case R.id.dExI:
                // Retry restarts from page 1, so the next successful response replaces the rows
                // rather than appending to them.
                mPage = 1;
                loadData(false);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t17tacitly_tint;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        iv_top_share.setMyImageDrawable(58);

    }


    private void initView() {

        // Hidden until the app bar starts to collapse; see the offset listener below.
        tv_bar_title.setAlpha(0);
        tv_bar_title.setText(title);

        initFilterView();

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is switched off and only load-more stays active. onRefresh remains wired
        // in case refresh is enabled.
        smartRefreshLayout.setEnableRefresh(false);

        // Inflated with no parent; initHeaderView attaches it to fl_header_con after its child
        // views are looked up.
        headerView = LayoutInflater.from(VideoListActivity.this).inflate(R.layout.y5paused_header, null); //用布局填充的方法设置 headerView

        ((IconImageView)headerView.findViewById(R.id.diMQ)).setMyImageDrawable(379);

        // Needs headerView inflated first, because it looks up the header's children and adds the
        // header to its container.
        initHeaderView();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvMovieTv.setLayoutManager(mLayoutManager);

        mVerAdapter = new VideoListAdapter(VideoListActivity.this,tabName);
        rvMovieTv.setAdapter(mVerAdapter);

        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The ratio runs from 0 when expanded to 1 when fully collapsed. For example, an
                // offset of -150 with a scroll range of 300 gives 0.5, so the header and bar title
                // are both at half opacity.
                float mft = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                fl_header_con.setAlpha(1 - mft);

                tv_bar_title.setAlpha(mft);

            }
        });

    }


    /**
     * Toggles whether this topic is collected. It takes cover, total, description and view count
     * from the tags setHeaderMessage put on the header views. The counts tag is set only once page
     * 1 has loaded, so before that the method returns without doing anything. The state is read
     * back from MovieRecordManager after the toggle, not assumed. Event 7 is reported when the
     * topic ends up collected and 8 when it does not, and the label and icon change to match.
     */
    private void saveTopic() {
        if (tv_header_counts.getTag() == null) return;
        String cover = (String) iv_topic_cover.getTag();
        // The tag holds the value of getTotal() and is unboxed here as an int.
        int counts = (int) tv_header_counts.getTag();
        String desc = (String) tv_header_des.getTag();
        String browser = (String) tv_header_views.getTag();
        TopicCollectBean mini_topic_OtherBean = new TopicCollectBean();
        mini_topic_OtherBean.movieId = movieListID;
        mini_topic_OtherBean.title = title;
        mini_topic_OtherBean.info_type_2 = videoType;
        mini_topic_OtherBean.data_type = itemType;
        mini_topic_OtherBean.total = String.valueOf(counts);
        mini_topic_OtherBean.desc = desc;
        mini_topic_OtherBean.browser = browser;
        mini_topic_OtherBean.postUrl=cover;

        MovieRecordManager.getInstance().toggleTopicCollect(mini_topic_OtherBean, true, false);

        // When the topic is now collected, a flag is also saved and EVENT_TOPIC_COLLECTED is
        // posted on RxBus for other listeners.
        if (MovieRecordManager.getInstance().hasTopicCollect(movieListID)) {
            StatsReporter.reportChange(source, movieListID, 7, "", "", "", listType);
            tv_collected.setText(TextResUtil.getInstance().getString(237));
            iv_top_collected.setMyImageDrawable(327);
            SPUtil.putBoolean(AppUtil.getContext(), Constants.KEY_TOPIC_COLLECTED,true);
            RxBus.getInstance().post(Constants.EVENT_TOPIC_COLLECTED);
        } else {
            StatsReporter.reportChange(source, movieListID, 8, "", "", "", listType);
            tv_collected.setText(TextResUtil.getInstance().getString(410));
            iv_top_collected.setMyImageDrawable(8);
        }
    }




    /**
     * Looks up the header's child views, hides the parts this screen does not use, and shows the
     * stored collected state before any data arrives. It then attaches the header once and routes
     * the header's share and collect rows to the same goshare and saveTopic used by the top bar.
     */
    private void initHeaderView() {
        iv_header_back = (ImageView) headerView.findViewById(R.id.dcIb);
        iv_header_search = (ImageView) headerView.findViewById(R.id.dbdk);

        iv_topic_cover = (ImageView) headerView.findViewById(R.id.dImG);
        tv_header_title = (TextView) headerView.findViewById(R.id.dJPZ);
        tv_header_des = (TextView) headerView.findViewById(R.id.dDHy);
        tv_header_views = (TextView) headerView.findViewById(R.id.dDas);
        tv_header_counts = (TextView) headerView.findViewById(R.id.dDKX);

        fr_view = headerView.findViewById(R.id.dfsd);
        ly_share_or_collected_view = headerView.findViewById(R.id.djoB);
        ly_share = headerView.findViewById(R.id.dfdz);

        ly_collected = headerView.findViewById(R.id.dFjA);

        tv_share = (TextView) headerView.findViewById(R.id.daSi);
        tv_collected = (TextView) headerView.findViewById(R.id.dFZH);

        iv_share = (ImageView) headerView.findViewById(R.id.dOBm);
        iv_collected = (ImageView) headerView.findViewById(R.id.dDLi);

        bg_mengceng = headerView.findViewById(R.id.djBO);
        bg_mengceng2 = headerView.findViewById(R.id.dbXP);

        // Back and search are handled by the top bar's iv_back and iv_search, so the header's own
        // copies stay hidden.
        iv_header_back.setVisibility(View.GONE);
        bg_mengceng.setVisibility(View.GONE);
        bg_mengceng2.setVisibility(View.VISIBLE);
        iv_header_search.setVisibility(View.GONE);
        fr_view.setVisibility(View.GONE);
        ly_share_or_collected_view.setVisibility(View.GONE);

        iv_header_back.setOnClickListener(view -> onBackPressed());

        if (MovieRecordManager.getInstance().hasTopicCollect(movieListID)) {
            tv_collected.setText(TextResUtil.getInstance().getString(237));
            iv_top_collected.setMyImageDrawable(327);
        } else {
            tv_collected.setText(TextResUtil.getInstance().getString(410));
            iv_top_collected.setMyImageDrawable(8);
        }

        tv_share.setText(TextResUtil.getInstance().getString(331));

        // Added only once; later reloads update the views inside the header instead of adding it
        // again.
        fl_header_con.addView(headerView);

        ly_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goshare();
            }
        });

        ly_collected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTopic();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void setHeaderMessage(TopicFilterBean.DataBean dataBean) {
        if (mPage == 1) {
            iv_topic_cover.setTag(dataBean.getCover());
            tv_header_counts.setTag(dataBean.getTotal());
            tv_header_des.setTag(dataBean.getDesc());
            tv_header_views.setTag(dataBean.getBrowser());

            ImageLoader.loadImage(
                    this, iv_topic_cover, dataBean.getCover(),
                    R.drawable.a5display_manual);

            tv_header_title.setText(title);
            tv_header_des.setText(dataBean.getDesc());
            // The total is followed by a localized word; for example, a total of 12 shows "12 "
            // and then that word.
            tv_header_counts.setText(dataBean.getTotal() + " " + TextResUtil.getInstance().getString(124));
            tv_header_views.setText(
                    FormatUtil.format(TextResUtil.getInstance().getString(338), dataBean.getBrowser()));
        }
    }

    /**
     * 复用加载数据
     */
    private void loadData(boolean isPubdate) {
        lyProgress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        // Closes the filter popup once a pick starts a reload; its dismiss listener then resets
        // the dropdown buttons.
        if (instance != null) {
            instance.dismiss();
        }

        if (TextUtils.equals(videoType, VIDEO_MOVIE)) {

            RequestApi.postRecord212(movieListID, orderby, "1", genre,
                    pubdate, cntyno,
                    mPage, mPageSize,
                    new RequestCallback() {
                        @Override
                        public void onFailed(int code, String response) {
                            // Undoes the increment from onLoadMore, so the next load-more asks for
                            // the same page again. For example, a failed page 3 sets mPage back to
                            // 2, while page 1 stays 1.
                            if (mPage > 1) {
                                mPage--;
                            }
                            finishRefresh();
                            finishLoadMore();

                            lyProgress.setVisibility(View.GONE);
                            if (btnRetry != null)
                                btnRetry.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(int code, String response) {
                            finishRefresh();
                            finishLoadMore();
                            // Page 1 replaces the rows and later pages append to them. The clear
                            // happens only on success, so a failed filter change leaves the old
                            // rows on screen.
                            if (mPage == 1)
                                movieTabBeanList.clear();

                            lyProgress.setVisibility(View.GONE);
                            TopicFilterBean filterDataEntity
                                    = com.caldavo.lexvonta.net.json.JsonUtil.fromJson(response, TopicFilterBean.class);

                            // The header and filter options are refreshed before the rows, on
                            // every successful response.
                            if (filterDataEntity != null && filterDataEntity.getData() != null) {
                                rvMovieTv.setVisibility(View.VISIBLE);
                                setHeaderMessage(filterDataEntity.getData());

                                setSelectData(filterDataEntity.getData().getMlist_filter());

                                List<MovieTabBean.DataBeanX.DataBean.Movies20Bean>
                                        cinfo = filterDataEntity.getData().getFilter_minfo();
                                // With no new rows the adapter still gets the current list, which
                                // was just emptied on page 1. A filter with no matches therefore
                                // shows an empty list.
                                if (cinfo != null && cinfo.size() > 0)
                                    setDataNotify(cinfo, isPubdate);
                                else {
                                    mVerAdapter.setDatas(
                                            movieTabBeanList, videoType, itemType,
                                            movieListID, orderby, genre,
                                            pubdate, cntyno, "", listType, source);
                                    mVerAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // A response that does not parse, or that has no data, hides the
                                // list and offers retry.
                                rvMovieTv.setVisibility(View.GONE);

                                btnRetry.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } else
            if (TextUtils.equals(videoType, VIDEO_TV)) {
                RequestApi.postRecord212(movieListID, orderby, "2", genre,
                                pubdate, cntyno,
                                mPage, mPageSize,
                                new RequestCallback() {
                                    @Override
                                    public void onFailed(int code, String response) {
                                        if (mPage > 1) {
                                            mPage--;
                                        }
                                        finishRefresh();
                                        finishLoadMore();
                                        lyProgress.setVisibility(View.GONE);
                                        if (btnRetry != null)
                                            btnRetry.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onSuccess(int code, String response) {
                                        finishRefresh();
                                        finishLoadMore();
                                        if (mPage == 1)
                                            movieTabBeanList.clear();

                                        lyProgress.setVisibility(View.GONE);

                                        TopicFilterBean filterDataEntity
                                                = com.caldavo.lexvonta.net.json.JsonUtil.fromJson(response, TopicFilterBean.class);

                                        if (filterDataEntity != null && filterDataEntity.getData() != null) {
                                            rvMovieTv.setVisibility(View.VISIBLE);
                                            setHeaderMessage(filterDataEntity.getData());

                                            setSelectData(filterDataEntity.getData().getTlist_filter());

                                            List<MovieTabBean.DataBeanX.DataBean.Movies20Bean>
                                                    cinfo = filterDataEntity.getData().getFilter_tinfo();
                                            if (cinfo != null && cinfo.size() > 0)
                                                setDataNotify(cinfo, isPubdate);
                                            else {
                                                mVerAdapter.setDatas(
                                                        movieTabBeanList, videoType, itemType,
                                                        movieListID, orderby, genre,
                                                        pubdate, cntyno, "", listType, source);
                                                mVerAdapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            rvMovieTv.setVisibility(View.GONE);

                                            btnRetry.setVisibility(View.VISIBLE);
                                        }

                                    }
                                });
            }
    }


    /**
     * Stops the load-more spinner. The layout is null-checked because this runs from request
     * callbacks.
     */
    private void finishLoadMore(){
        if (smartRefreshLayout!=null)
            smartRefreshLayout.finishLoadMore();
    }

    private void finishRefresh(){
        if (smartRefreshLayout!=null)
            smartRefreshLayout.finishRefresh();
    }



    /**
     * Appends the new page to the shared list and passes the whole list, with the current filters,
     * to the adapter. It nudges the list by one pixel before notifying. After a filter change,
     * scrollToTop brings the list back to its first row.
     */
    private void setDataNotify(List<MovieTabBean.DataBeanX.DataBean.Movies20Bean> data, boolean scrollToTop) {
        movieTabBeanList.addAll(data);
        mVerAdapter.setDatas(
                movieTabBeanList, videoType, itemType,
                movieListID, orderby, genre,
                pubdate, cntyno, "", listType, source);
        rvMovieTv.scrollBy(0, 1);
        mVerAdapter.notifyDataSetChanged();
        if (scrollToTop)
            rvMovieTv.scrollToPosition(0);
    }

    /**
     * Restarts from page 1 with the current filters and no scroll to top.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        mPage = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Raised before the request. onFailed lowers it again, so a failure does not skip a page.
        mPage++;
        loadData(false);
    }


    /**
     * 设置筛选下拉框数据
     */
    private void setSelectData(FilterOptions.MovieOrTVScreenBean2 screen) {
        for (FilterItem info : screen.country) {
            if (info.id.equals(cntyno)) {
                if (TextUtils.equals(info.id, "100"))
                    tv_country.setText(TextResUtil.getInstance().getString(678));
                else
                    tv_country.setText(info.title);

                info.isselect = true;
                break;
            }
        }

        for (FilterItem info : screen.orderby) {
            if (info.id.equals(orderby)) {
                info.isselect = true;
                tv_sort.setText(info.title);
                break;
            }
        }

        for (FilterItem info : screen.pub) {
            if (info.id.equals(pubdate)) {
                info.isselect = true;
                if (TextUtils.equals(info.id, "100"))
                    tv_release.setText(TextResUtil.getInstance().getString(576));
                else {
                    tv_release.setText(info.title);
                }
                break;
            }
        }

        for (FilterItem info : screen.genre) {
            if (info.id.equals(genre)) {
                info.isselect = true;
                if (TextUtils.equals(info.id, "100"))
                    tv_genres.setText(TextResUtil.getInstance().getString(432));
                else
                    tv_genres.setText(info.title);

                break;
            }
        }

        // Each adapter gets its group's list straight from the latest response, with the selection
        // marks set above.
        mAdapterCountry.setDatas(screen.country);
        mdapter2.setDatas(screen.orderby);
        mdapter3.setDatas(screen.pub);
        mdapter4.setDatas(screen.genre);
    }


    /**
     * Builds the four option adapters and the popup that hosts them. Each dropdown button
     * highlights its own label and arrow, shows the list or grid its group needs with that group's
     * adapter, and opens the popup. Picking an item stores its id in the matching filter field,
     * resets mPage to 1 and reloads with scroll to top.
     */
    private void initFilterView() {
        mAdapterCountry = new FilterGridAdapter(this);

        mdapter2 = new FilterListAdapter(this);

        mdapter3 = new FilterGridAdapter(this);

        mdapter4 = new FilterGridAdapter(this);

        mViewFilter = LayoutInflater.from(this).inflate(
                R.layout.l2badge_commuted, null);

        rv_filter_one = mViewFilter.findViewById(R.id.dmpK);
        rv_filter_three = mViewFilter.findViewById(R.id.dcwx);

        // Starting labels, used until the first response's setSelectData replaces them.
        tv_sort.setText(TextResUtil.getInstance().getString(406));
        tv_genres.setText(TextResUtil.getInstance().getString(432));
        tv_release.setText(TextResUtil.getInstance().getString(576));
        tv_country.setText(TextResUtil.getInstance().getString(678));

        rv_filter_one.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_filter_three.setLayoutManager(new GridLayoutManager(this, 3));

        // Created only once. Each dismissal runs resetTvIv, so a button highlighted when the popup
        // opened returns to normal when it closes.
        if (instance == null) {
            instance = new FilterPopWindow(mViewFilter, ll_filter);
            instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetTvIv();
                }
            });
        }

        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_sort.setTextColor(getResources().getColor(R.color.ags));
                iv_sort.setImageDrawable(AppCompatResources.getDrawable(AppUtil.getContext(), R.drawable.q17changed_hangman));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);

                // Sort is the only group shown in the vertical list; the other three share the
                // grid.
                rv_filter_one.setAdapter(mdapter2);

                if (instance != null)
                    instance.show();
            }
        });

        ll_genres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_genres.setTextColor(getResources().getColor(R.color.ags));
                iv_genres.setImageDrawable(AppCompatResources.getDrawable(AppUtil.getContext(), R.drawable.q17changed_hangman));

                rv_filter_three.setAdapter(mdapter4);

                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);

                if (instance != null)
                    instance.show();
            }
        });

        ll_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_release.setTextColor(getResources().getColor(R.color.ags));
                iv_release.setImageDrawable(AppCompatResources.getDrawable(AppUtil.getContext(), R.drawable.q17changed_hangman));

                rv_filter_three.setAdapter(mdapter3);

                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);

                if (instance != null)
                    instance.show();
            }
        });

        ll_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_country.setTextColor(getResources().getColor(R.color.ags));
                iv_country.setImageDrawable(AppCompatResources.getDrawable(AppUtil.getContext(), R.drawable.q17changed_hangman));

                rv_filter_three.setAdapter(mAdapterCountry);

                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null)
                    instance.show();
            }
        });

        // A tap on the popup's own background hides both option lists.
        mViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.GONE);

            }
        });

        mAdapterCountry.setItemClickLister(new FilterGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                // Every filter pick goes back to page 1, so the filtered result replaces the rows
                // instead of being added to them.
                mPage = 1;
                cntyno = item.id;
                loadData(true);
            }
        });

        mdapter2.setItemClickLister(new FilterListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                orderby = item.id;
                mPage = 1;
                loadData(true);
            }
        });

        mdapter3.setItemClickLister(new FilterGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                pubdate = item.id;
                mPage = 1;
                loadData(true);
            }
        });

        mdapter4.setItemClickLister(new FilterGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                genre = item.id;
                mPage = 1;
                loadData(true);
            }
        });

    }

    /**
     * Returns all four dropdown buttons to the normal arrow and text color, whichever one was
     * highlighted.
     */
    private void resetTvIv() {

        iv_sort.setImageDrawable(
                AppCompatResources.getDrawable(
                        this,
                        R.drawable.t20display_overlay));

        iv_genres.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.t20display_overlay));
        iv_release.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.t20display_overlay));
        iv_country.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.t20display_overlay));

        tv_sort.setTextColor(getResources().getColor(R.color.aHR));
        tv_genres.setTextColor(getResources().getColor(R.color.aHR));
        tv_release.setTextColor(getResources().getColor(R.color.aHR));
        tv_country.setTextColor(getResources().getColor(R.color.aHR));

    }

    /**
     * Reports share event 6 every time, but shares only once at least one row has loaded. The
     * share string joins the first two row titles with "@"; a single row repeats its title. For
     * example, rows A and B give "A@B", and only row A gives "A@A". source is parsed to an int for
     * ShareUtils.
     */
    private void goshare() {
        StatsReporter.reportChange(source, movieListID, 6, "", "", "", listType);

        if (movieTabBeanList != null && movieTabBeanList.size() > 0) {
            String shareImg;
            if (movieTabBeanList.size() == 1) {
                MovieTabBean.DataBeanX.DataBean.Movies20Bean can = movieTabBeanList.get(0);
                shareImg = can.getTitle() + "@" +
                        can.getTitle();
            } else {
                MovieTabBean.DataBeanX.DataBean.Movies20Bean can = movieTabBeanList.get(0);
                MovieTabBean.DataBeanX.DataBean.Movies20Bean can2 = movieTabBeanList.get(1);
                shareImg = can.getTitle() + "@" +
                        can2.getTitle();
            }

            int sourceInt = Integer.valueOf(source);

            ShareUtils.shareTopic(VideoListActivity.this, "top", movieListID,
                    shareImg, sourceInt);
        }
    }

    /**
     * Starts this screen, writing each value under the same key that onCreate reads it back from.
     */
    public static void startMyActivity(Context context, String movieListID, String title, String videoType, String itemType, String source, String tabName) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra(TextResUtil.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(TextResUtil.decode(new byte[]{}, new byte[]{}), movieListID);
        intent.putExtra(TextResUtil.decode(new byte[]{}, new byte[]{}), videoType);
        intent.putExtra(TextResUtil.decode(new byte[]{}, new byte[]{}), itemType);
        intent.putExtra(TextResUtil.transformKey(TextResUtil.decode(new byte[]{}, new byte[]{})), source);
        intent.putExtra(TextResUtil.decode(new byte[]{}, new byte[]{}), tabName);
        context.startActivity(intent);
    }

    /**
     * Compared with videoType to choose between the TV and movie requests and to set listType.
     */
    public static String VIDEO_TV = TextResUtil.decode(new byte[]{}, new byte[]{});
    public static String VIDEO_MOVIE = TextResUtil.decode(new byte[]{}, new byte[]{});


    @Override
    protected void onResume() {
        // Each resume shows the banner in adContainer again and shows the quick controls.
        super.onResume();
        AdBannerManager.getInstance().showBanner(adContainer, this);

        showQuickControlsView();
    }

    /**
     * Listens on RxBus on the main thread. Both the hide and the close quick-controls events hide
     * the quick controls, and every other event is ignored. Errors go to RxBus's default error
     * action.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String
                                && TextUtils.equals((String) o, Constants.EVENT_HIDE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        }else
                        if (o instanceof String
                                && TextUtils.equals((String) o, Constants.EVENT_CLOSE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        }
                    }
                })
                .subscribe(RxBus.defaultErrorAction());
    }

}
