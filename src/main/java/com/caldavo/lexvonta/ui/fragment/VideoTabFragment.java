/*
 * Shows one paged tab of a home feed as a two-column staggered list. The tab's URL, name, filter
 * params and background color come in through the arguments built by newInstance. loadData fetches
 * one page through RequestApi, and dealWithData flattens the sections into HomeItemBean rows
 * (shortcut strip, banner, section headers, content blocks, and one type-2 row on page one) for
 * RadioListAdapter to render. Pull-to-refresh resets page to 1, load-more increments it, and a
 * failed load steps it back. A single ExoPlayer is shared with the adapter and is rebuilt or
 * released as visibility and lifecycle change, while EventBus and RxBus events scroll the list,
 * remove rows or redraw it.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.HomeItemBean;
import com.caldavo.lexvonta.data.bean.HomePageResult;
import com.caldavo.lexvonta.data.bean.MovieListResponse;
import com.caldavo.lexvonta.data.bean.TabPageResult;
import com.caldavo.lexvonta.data.event.AdCloseEvent;
import com.caldavo.lexvonta.data.event.ItemRemoveEvent;
import com.caldavo.lexvonta.mvc.fragment.BaseLazyFragment;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonUtil;
import com.caldavo.lexvonta.ui.adapter.RadioListAdapter;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.ListUtil;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Receives the refresh layout's refresh and load-more gestures and the adapter's per-section
 * "more" clicks. The first fetch is started either by the base class calling lazyLoad or at once
 * when forceLoad is set.
 */
public class VideoTabFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, RadioListAdapter.OnMoreClickListener {

    @BindView(R.id.dJDB)
    RelativeLayout rootView;
    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Progress overlay, made visible at the start of every request and hidden again in both the
     * success and failure callbacks.
     */
    @BindView(R.id.dlog)
    View ly_progress;
    /**
     * Shown only after a failed request; retryClick reloads from page 1.
     */
    @BindView(R.id.dExI)
    Button btnRetry;
    @BindView(R.id.dIBe)
    CustomRecyclerView recyclerView;

    /**
     * Flat row list handed to the adapter. It is cleared only when a successful response arrives
     * for page 1, so a failed refresh keeps the old rows on screen.
     */
    private List<HomeItemBean> dataList;
    /**
     * 1-based page sent with each request. onRefresh and retryClick reset it to 1, onLoadMore
     * increments it before loading, and onFailed decrements it again when it is above 1.
     */
    private int page = 1;
    private int pagesize = 30;
    private RadioListAdapter radioAdapter;

    /**
     * Set as soon as any load starts, so lazyLoad triggers at most one load; later loads come only
     * from refresh, load-more or retry.
     */
    private boolean load = false;
    /**
     * Becomes true in onActivityCreated before initview, keeping lazyLoad from loading before the
     * views and list are ready.
     */
    private boolean viewCreated = false;
    private String tabUrl;
    private String tabName;
    private String mBgColor;
    private ArrayList<HomePageResult.Params> mParams;
    /**
     * The player currently given to the adapter. releasePlayer sets it to null, and onResume or
     * setUserVisibleHint build a fresh one.
     */
    private ExoPlayer mExoPlayer;
    /**
     * Reset to true only for page 1 in dealWithData, so the first header of the list gets type -3
     * and every later header gets type 3.
     */
    private boolean firstTitle = true;//每页数据最上面的标题是否显示
    /**
     * Cleared by the first setDataNotify. Until then, onPause, onStop and a hide skip releasing
     * the player, and becoming visible skips rebuilding it.
     */
    private boolean isFirstShow = true;


    /**
     * Read from the arguments. When true, onActivityCreated loads at once instead of waiting for
     * lazyLoad, and loadData clears it again.
     */
    private boolean forceLoad;

    Unbinder unbinder;

    /**
     * Each value is stored under a key from a StringDecoder call and read back in
     * onActivityCreated through the matching call, so the put side and the get side must stay
     * paired.
     */
    public static VideoTabFragment newInstance(String url, boolean forceLoad, String tabName, ArrayList<HomePageResult.Params> params, String bgColor) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), bgColor);
        // Stored as Serializable and cast back to ArrayList without a type check in
        // onActivityCreated.
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        VideoTabFragment fragment = new VideoTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g16live_pages, container, false);
        // Binds the @BindView fields and the retry click handler to the inflated view; the
        // returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setViewText() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check lets this method
        // run again after a view rebuild; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBgColor = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<HomePageResult.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Must run before loadData, because loadData uses the progress view, dataList and the
        // adapter that initview sets up.
        initview();
        if (forceLoad) {
            loadData(true);
        }
    }

    /**
     * Subscribes to RxBus, applies the optional background color and configures the list. Focus
     * and nested scrolling are disabled, up to 300 off-screen views are cached, a private pool
     * keeps at most 5 recycled holders of view type 101, and rows are laid out in two vertical
     * staggered columns.
     */
    private void initview() {
        toSubscribeEvents();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // non-empty bgColor must be a valid color string; a null or empty value keeps the layout's
        // own background.
        if (!TextUtils.isEmpty(mBgColor)) {
            rootView.setBackgroundColor(Color.parseColor(mBgColor));
        }
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        mExoPlayer = getExoPlayer();

        // The adapter receives -1 as its color when no background color was given, otherwise the
        // same parsed color as the root view.
        radioAdapter = new RadioListAdapter(mActivity, 0, tabName, TextUtils.isEmpty(mBgColor) ? -1 : Color.parseColor(mBgColor), 5);
        radioAdapter.setOnMoreClick(this);
        radioAdapter.setExoPlayer(mExoPlayer);
        recyclerView.setAdapter(radioAdapter);
    }

    /**
     * Loads page 1 only when the view already exists and no load has started yet.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    /**
     * Builds a new player with adaptive track selection and decoder fallback enabled. Each call
     * creates a separate instance, so callers release the previous player first.
     */
    private ExoPlayer getExoPlayer() {
        AdaptiveTrackSelection.Factory trackFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mActivity, trackFactory);
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(mActivity.getApplicationContext());
        defaultRenderersFactory.setEnableDecoderFallback(true);
        return new ExoPlayer.Builder(mActivity, defaultRenderersFactory)
                .setTrackSelector(trackSelector)
                .build();
    }

    /**
     * flag marks the loads whose timing is reported to StatsReporter: it is true for the first
     * load and for retry, false for refresh and load-more. The request uses the current page, the
     * page size and the tab's filters.
     */
    private void loadData(boolean flag) {
        final boolean isFirst = flag;
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Start time in milliseconds, used for the elapsed time reported from both callbacks.
        final long startTime = System.currentTimeMillis();
        // Current time in whole seconds, passed as a string with the request.
        long time = System.currentTimeMillis() / 1000;
        RequestApi.requestListPageFiltered(tabUrl, mParams, page, pagesize, "" + time, new ApiCallback() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                long nowTime = System.currentTimeMillis();
                ly_progress.setVisibility(View.GONE);
                long totalTime = nowTime - startTime;
                // Both gestures are finished before parsing, so the spinners stop whatever the
                // response contains.
                finishRefresh();
                finishLoadMore(true);
                if (page == 1) {
                    dataList.clear();
                }
                TabPageResult homeResult = JsonUtil.fromJson(responseString, TabPageResult.class);
                // A null parse result or an empty data list counts as the end of data.
                // finishLoadMore(false) then sets no-more-data, and a first load reports code "3"
                // instead of "1".
                if (homeResult != null && homeResult.getData() != null && homeResult.getData().size() > 0) {
                    if (isFirst) {
                        StatsReporter.reportPay("1", "", tabName, "" + totalTime);
                    }
                    dealWithData(homeResult);
                } else {
                    finishLoadMore(false);
                    if (isFirst) {
                        StatsReporter.reportPay("3", "", tabName, "" + totalTime);
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String error) {
                // Undoes the increment from onLoadMore so the next pull-up asks for the same page
                // again. For example, a failure on page 3 leaves page at 2, and the next load-more
                // requests 3 again.
                if (page > 1) {
                    page--;
                }
                if (isFirst) {
                    long nowTime = System.currentTimeMillis();
                    long totalTime = nowTime - startTime;
                    // Status -2 is reported as code "2" with no message; any other failure is
                    // reported as "4" with the error text.
                    if (statusCode == -2) {
                        StatsReporter.reportPay("2", "", tabName, "" + totalTime);
                    } else {
                        StatsReporter.reportPay("4", error, tabName, "" + totalTime);
                    }
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Turns one page of sections into adapter rows and appends them to dataList; for page 1 the
     * caller has already cleared the list.
     */
    private void dealWithData(TabPageResult homeResult) {
        if (page == 1) {
            firstTitle = true;
            // On page 1, a non-empty shortcut list becomes a type-11 row ahead of the sections.
            if (homeResult.getShortcut() != null && homeResult.getShortcut().size() > 0) {
                HomeItemBean item = new HomeItemBean();
                item.type = 11;
                item.smallTagsData = homeResult.getShortcut();
                dataList.add(item);
            }
        }

        for (int i = 0; i < homeResult.getData().size(); i++) {
            TabPageResult.DataBeanX data = homeResult.getData().get(i);
            // The section whose secname matches this decoded name becomes a type-4 banner row
            // inserted at index 0, which places it before the shortcut row.
            if (TextUtils.equals(data.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                HomeItemBean item = new HomeItemBean();
                item.type = 4;
                item.videoType = data.getInfo_type();
                item.data_type = data.getData_type();
                item.secname = data.getSecname();
                item.secdisplayname = data.getName();
                item.bannerData = data.getData();
                dataList.add(0, item);
            } else {
                // When the stored preference is set, sections of data type "4" are skipped
                // entirely. The continue also skips the type-2 check below, so if the skipped
                // section is at index 1 on page 1, no type-2 row is added.
                if (SpUtil.getBoolean(mActivity, ConstantStrings.KEY_HIDE_DATA_TYPE_4, false) &&
                        TextUtils.equals(data.getData_type(), "4")) {
                    continue;
                }
                // Only data types "1" through "11" produce rows; any other type adds nothing but
                // still reaches the type-2 check.
                if (TextUtils.equals("1", data.getData_type()) ||
                        TextUtils.equals("2", data.getData_type()) ||
                        TextUtils.equals("3", data.getData_type()) ||
                        TextUtils.equals("4", data.getData_type()) ||
                        TextUtils.equals("5", data.getData_type()) ||
                        TextUtils.equals("6", data.getData_type()) ||
                        TextUtils.equals("7", data.getData_type()) ||
                        TextUtils.equals("8", data.getData_type()) ||
                        TextUtils.equals("9", data.getData_type()) ||
                        TextUtils.equals("10", data.getData_type()) ||
                        TextUtils.equals("11", data.getData_type())) {
                    // Types 7, 9, 10 and 11 get only a content row. Every other accepted type
                    // first gets a header row carrying the section name, key and optional see-all
                    // title.
                    if (TextUtils.equals("7", data.getData_type())
                            || TextUtils.equals("9", data.getData_type()) ||
                            TextUtils.equals("10", data.getData_type()) ||
                            TextUtils.equals("11", data.getData_type())) {
                    } else {
                        HomeItemBean item = new HomeItemBean();
                        if (firstTitle) {
                            firstTitle = false;
                            item.type = -3;
                        } else {
                            item.type = 3;
                        }
                        item.mlist_id = data.getPlaylist_key();
                        item.videoType = data.getInfo_type();
                        item.data_type = data.getData_type();
                        item.secdisplayname = data.getName();
                        item.secname = data.getSecname();
                        item.open_mode = data.getOpen_mode();
                        if (TextUtils.equals("1", data.getSeeall())) {
                            item.moreTitle = data.getSeeall_value();
                        }
                        dataList.add(item);
                    }

                    // Every accepted section gets a type-0 content row that copies the section's
                    // links, cover, names and the more flag.
                    HomeItemBean contentItem = new HomeItemBean();
                    contentItem.type = 0;
                    contentItem.total = data.getTotal();
                    contentItem.cover = data.getCover();
                    contentItem.link1 = data.getLink1();
                    contentItem.link2 = data.getLink2();
                    contentItem.subtitle = data.getSubtitle();
                    contentItem.open_mode = data.getOpen_mode();
                    contentItem.mlist_id = data.getPlaylist_key();
                    contentItem.secdisplayname = data.getName();
                    contentItem.secname = data.getSecname();
                    contentItem.videoType = data.getInfo_type();
                    if (TextUtils.equals("1", data.getSeeall())) {
                        contentItem.moreTitle = data.getSeeall_value();
                    }
                    contentItem.display_type = data.getDisplay_type();
                    contentItem.data_type = data.getData_type();
                    // Picks the list shown in the block. Charts are used when data is empty but
                    // charts exist. Otherwise the first data element's tvshow_info is used, or
                    // failing that its movies_20. filter_no records the chosen list's size and is
                    // later sent with the more-requests in onClick.
                    if ((data.getData() == null || data.getData().size() <= 0) && data.getData_charts() != null && data.getData_charts().size() > 0) {
                        contentItem.featureChartsData = data.getData_charts();
                    } else if (data.getData() != null && data.getData().size() > 0) {
                        if (data.getData().get(0).getTvshow_info() != null && data.getData().get(0).getTvshow_info().size() > 0) {
                            contentItem.featureData = data.getData().get(0).getTvshow_info();
                            contentItem.filter_no = contentItem.featureData.size();
                        } else if (data.getData().get(0).getMovies_20() != null && data.getData().get(0).getMovies_20().size() > 0) {
                            contentItem.featureData = data.getData().get(0).getMovies_20();
                            contentItem.filter_no = contentItem.featureData.size();
                        }
                    }
                    // Types 5, 9 and 11 also keep the raw data list as bannerData, and when that
                    // list is present filter_no is overwritten with its size.
                    if (TextUtils.equals(data.getData_type(), "5")
                            || TextUtils.equals(data.getData_type(), "9") ||
                            TextUtils.equals(data.getData_type(), "11")) {
                        contentItem.bannerData = data.getData();
                        if (contentItem.bannerData != null) {
                            contentItem.filter_no = contentItem.bannerData.size();
                        }
                    }
                    contentItem.moreflag = data.getMoreflag();
                    dataList.add(contentItem);
                }
                // On page 1, one type-2 row follows the second section, or follows the only
                // section when there is just one. For example, with 5 sections it comes after
                // index 1, and with 1 section after index 0.
                if (page == 1 && homeResult.getData().size() >= 2 && i == 1) {
                    HomeItemBean item = new HomeItemBean();
                    item.type = 2;
                    dataList.add(item);
                } else if (page == 1 && homeResult.getData().size() < 2 && homeResult.getData().size() - 1 == i) {
                    HomeItemBean item = new HomeItemBean();
                    item.type = 2;
                    dataList.add(item);
                }
            }
        }
        setDataNotify();
    }


    /*
     * 通知adapter数据更新
     * */
    private void setDataNotify() {
        // Passes the whole list to the adapter, scrolls by one pixel, then redraws every row.
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
        // From here on, onPause, onStop and setUserVisibleHint release and rebuild the player.
        isFirstShow = false;
    }

    /*
     * 结束刷新
     * */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /*
     * 结束加载
     * */
    private void finishLoadMore(boolean b) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!b) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh loads as a non-first load, so no timing is reported for it.
        page = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration done in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.dExI)
    public void retryClick() {
        // Retry counts as a first load, so its timing and outcome are reported like the initial
        // fetch.
        page = 1;
        loadData(true);
    }

    /*
     * 滑动回到额顶部并刷新
     * */
    @Subscribe
    public void onEvent(String s) {
        // Acts only when both this tab and its parent fragment are visible, so only the tab on
        // screen reacts to the broadcast string. The call assumes this fragment is nested in a
        // parent fragment.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(s, ConstantStrings.EVENT_SCROLL_TOP_REFRESH)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    // autoRefresh ends up in onRefresh, which reloads from page 1.
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Handles RxBus events on the main thread, and only while this tab is visible to the user. The
     * subscription is stored in the inherited subscription field.
     */
    public void toSubscribeEvents() {
        subscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o != null && getUserVisibleHint()) {
                            if (o instanceof ItemRemoveEvent) {
                                ItemRemoveEvent event = (ItemRemoveEvent) o;
                                if (dataList != null && dataList.size() > event.position) {
                                    // Removes the row at the event position and, if another row
                                    // follows, that next row as well.
                                    dataList.remove(event.position);
                                    if (dataList.size() > event.position) dataList.remove(event.position);
                                }
                            } else if (TextUtils.equals(o.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                if (radioAdapter != null) {
                                    radioAdapter.notifyDataSetChanged();
                                }
                            } else if (o instanceof AdCloseEvent) {
                                AdCloseEvent event = (AdCloseEvent) o;
                                int location = event.adLocation;
                                // Only ad location 5 is handled; it removes the single row at the
                                // event position.
                                switch (location) {
                                    case 5:
                                        if (dataList != null && dataList.size() > event.position) {
                                            dataList.remove(event.position);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    //首页列表中查看更多回调
    @Override
    public void onClick(final HomeItemBean item, final int position) {
        if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // This branch reads stars_info, converts it with ListUtil.toDataBeans and appends it
            // to bannerData; the other branches append movies or shows to featureData.
            RequestApi.postPage191(item.page, 9, item.mlist_id, item.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int statusCode, String responseString) {
                    MovieListResponse movieResponse = JsonUtil.fromJson(responseString, MovieListResponse.class);
                    if (movieResponse != null && movieResponse.getData() != null) {
                        // item.page advances only when the response parses. An empty result sets
                        // moreflag to "0" and ends the request.
                        item.page++;
                        List<TabPageResult.DataBeanX.DataBean.Movies20Bean> temp = movieResponse.getData().getStars_info();
                        if (temp.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.bannerData.addAll(ListUtil.toDataBeans(temp));
                        // More is switched off once the collected count reaches the server's
                        // total. For example, 9 existing plus 9 new entries against a total of 18
                        // sets moreflag to "0".
                        if (movieResponse.getData().getTotal() == item.bannerData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int statusCode, String error) {
                    // A failure leaves the item unchanged and only redraws its row.
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{})) && TextUtils.equals(item.mlist_id, "1")) {
            RequestApi.postPage217(item.page, 9, item.mlist_id, item.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int statusCode, String responseString) {
                    MovieListResponse movieResponse = JsonUtil.fromJson(responseString, MovieListResponse.class);
                    if (movieResponse != null && movieResponse.getData() != null) {
                        item.page++;
                        List<TabPageResult.DataBeanX.DataBean.Movies20Bean> temp = movieResponse.getData().getMovies_info();
                        if (temp.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(temp);
                        if (movieResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int statusCode, String error) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            RequestApi.postPage190(item.page, 9, item.mlist_id, item.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int statusCode, String responseString) {
                    MovieListResponse movieResponse = JsonUtil.fromJson(responseString, MovieListResponse.class);
                    if (movieResponse != null && movieResponse.getData() != null) {
                        item.page++;
                        List<TabPageResult.DataBeanX.DataBean.Movies20Bean> temp = movieResponse.getData().getMovies_info();
                        if (temp.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(temp);
                        if (movieResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int statusCode, String error) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            RequestApi.postPage216(item.page, 4, item.mlist_id, item.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int statusCode, String responseString) {
                    MovieListResponse movieResponse = JsonUtil.fromJson(responseString, MovieListResponse.class);
                    if (movieResponse != null && movieResponse.getData() != null) {
                        item.page++;
                        List<TabPageResult.DataBeanX.DataBean.Movies20Bean> temp = movieResponse.getData().getMovies_info();
                        if (temp.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(temp);
                        if (movieResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int statusCode, String error) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            RequestApi.postPage189(item.page, 9, item.mlist_id, item.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int statusCode, String responseString) {
                    MovieListResponse movieResponse = JsonUtil.fromJson(responseString, MovieListResponse.class);
                    if (movieResponse != null && movieResponse.getData() != null) {
                        item.page++;
                        List<TabPageResult.DataBeanX.DataBean.Movies20Bean> temp = movieResponse.getData().getTvshow_info();
                        if (temp.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(temp);
                        if (movieResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int statusCode, String error) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released only after the first data has been shown.
        if (!isFirstShow) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When this tab is visible, any old player is released and a fresh one is built and given
        // to the adapter before goPlayer starts playback.
        if (getUserVisibleHint()) {
            if (radioAdapter != null) {
                releasePlayer();
                mExoPlayer = getExoPlayer();
                radioAdapter.setExoPlayer(mExoPlayer);
                radioAdapter.goPlayer();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!isFirstShow) {
            releasePlayer();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hook can run before the views and adapter exist, which is why radioAdapter is
        // checked for null. Becoming visible rebuilds the player after the first data and restarts
        // the ad refresh when the adapter holds an ad view. Becoming hidden releases the player
        // and destroys the ad.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isFirstShow && radioAdapter != null) {
                releasePlayer();
                mExoPlayer = getExoPlayer();
                radioAdapter.setExoPlayer(mExoPlayer);
                radioAdapter.goPlayer();
            }
            if (radioAdapter != null && radioAdapter.adView != null) {
                radioAdapter.startADRefresh();
            }
        } else {
            if (!isFirstShow) {
                releasePlayer();
            }
            if (radioAdapter != null) {
                radioAdapter.destroyAd();
            }
        }
    }

    /*
     * 停止播放视频
     * */
    private void releasePlayer() {
        // Stops the player, clears its items and detaches it from the adapter before releasing it,
        // then sets the field to null so repeated calls do nothing. initview builds the adapter
        // together with the first player, so radioAdapter exists whenever a player does.
        if (mExoPlayer != null) {
            mExoPlayer.stop();
            mExoPlayer.clearMediaItems();
            radioAdapter.removePlayer();
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final release in case no pause, stop or hide already released the player.
        releasePlayer();
    }

}
