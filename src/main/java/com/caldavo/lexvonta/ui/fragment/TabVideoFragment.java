/*
 * Shows one video tab as a two-column staggered grid with pull-to-refresh and paged load-more,
 * plus an ExoPlayer shared with the adapter. A load starts in onActivityCreated when forceLoad is
 * set, otherwise in lazyLoad. loadData runs a stored script with a token, UrlLoadCallback sends
 * the list request for the current page, and PageLoadCallback passes the parsed page to
 * dealWithData, which turns sections into adapter rows. The callbacks share package-private state
 * with this class: page, dataList, tabName, tabUrl, mParams and the progress and retry views. The
 * player is rebuilt or released as the tab is shown, hidden, paused or stopped, but only after the
 * first data has been shown.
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
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.HomeItemBean;
import com.caldavo.lexvonta.data.bean.ChannelInfo;
import com.caldavo.lexvonta.data.bean.MovieListResponse;
import com.caldavo.lexvonta.data.bean.HomePageBean;
import com.caldavo.lexvonta.data.event.ItemRemovedEvent;
import com.caldavo.lexvonta.data.event.AdRemovedEvent;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.mvc.fragment.BaseLazyFragment;
import com.caldavo.lexvonta.ui.adapter.HomeTabAdapter;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.caldavo.lexvonta.util.AppInfo;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.ListUtil;
import com.caldavo.lexvonta.util.MediaFileUtil;
import com.caldavo.lexvonta.util.PrefsHelper;
import com.caldavo.lexvonta.util.PrefsUtil;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;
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

public class TabVideoFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, HomeTabAdapter.OnMoreClickListener {
    /**
     * Rows shown by the adapter. It is package-private so PageLoadCallback can clear it for page
     * 1, and it is created in initview before any load appends to it.
     */
    List<HomeItemBean> dataList;
    @BindView(R.id.desC)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dImb)
    CustomRecyclerView recyclerView;
    @BindView(R.id.derQ)
    View ly_progress;
    @BindView(R.id.dfJT)
    Button btnRetry;

    @BindView(R.id.dJiy)
    RelativeLayout rootView;

    private HomeTabAdapter radioAdapter;
    private ExoPlayer mExoPlayer;

    /**
     * Set in onActivityCreated; until then lazyLoad does nothing, because the views are not bound.
     */
    private boolean viewCreated = false;
    /**
     * Set by the first loadData so a later lazyLoad does not fetch again; refresh, load-more and
     * retry bypass it.
     */
    private boolean load = false;
    private boolean forceLoad;
    /**
     * True until the first title row is built, so that row gets type -3 and every later title row
     * gets type 3. Only page 1 resets it.
     */
    private boolean firstTitle = true;
    /**
     * Stays true until setDataNotify first runs. While it is true, onPause, onStop and hiding the
     * tab leave the player in place, and showing the tab does not rebuild it.
     */
    private boolean isFirstShow = true;
    /**
     * tabUrl and mParams form the list request in UrlLoadCallback, and tabName labels the load
     * reports.
     */
    String tabName;
    String tabUrl;
    private String mBgColor;
    ArrayList<ChannelInfo.Params> mParams;
    /**
     * 1-based page number, read when the request is sent. onLoadMore raises it, refresh and retry
     * reset it to 1, and a failed later page lowers it again.
     */
    int page = 1;
    int pagesize = 30;
    Unbinder unBind;

    /**
     * Packs the arguments under decoded keys that onActivityCreated reads back. params must be
     * serializable because it travels in the Bundle.
     */
    public static TabVideoFragment newInstance(String url, boolean forceLoad, String tabName, ArrayList<ChannelInfo.Params> params, String bgColor) {
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), url);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), bgColor);
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), params);
        TabVideoFragment fragment = new TabVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setViewText() {

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.z10last_body, container, false);
        // Binds the annotated views; they stay null until this runs, so initview must come after
        // it.
        unBind = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            // These keys must match the ones used in newInstance, or the fields stay at their
            // defaults.
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            mBgColor = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<ChannelInfo.Params>) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        // initview creates dataList and the adapter before any load can append rows.
        initview();
        // A tab created with forceLoad fetches at once instead of waiting for lazyLoad.
        if (forceLoad) {
            loadData(true);
        }

    }

    @Override
    protected void lazyLoad() {
        // Skips when the views are not ready or a load has already started.
        if (!viewCreated || load) {
            return;
        }
        loadData(true);
    }

    /**
     * Builds a new player with adaptive track selection and decoder fallback on every call.
     * Callers release the previous one first, so only one is held.
     */
    private ExoPlayer getExoPlayer() {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mActivity, trackSelectionFactory);
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(mActivity.getApplicationContext()).setEnableDecoderFallback(true);
        return new ExoPlayer.Builder(mActivity, defaultRenderersFactory).setTrackSelector(trackSelector).build();
    }

    private void initview() {
        toSubscribeEvents();
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // non-empty mBgColor must be a valid color.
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
        // Keeps up to 300 off-screen rows bound; the pool below keeps at most 5 recycled views of
        // type 101.
        recyclerView.setItemViewCacheSize(300);
        //设置内容缓存池
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        //设置item的最大缓存数量
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        StaggeredGridLayoutManager layoutmanager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);
        mExoPlayer = getExoPlayer();
        // Falls back to white when no background color was passed.
        radioAdapter = new HomeTabAdapter(mActivity, 0, tabName, TextUtils.isEmpty(mBgColor) ? Color.WHITE : Color.parseColor(mBgColor), 5);
        radioAdapter.setOnMoreClick(this);
        // The adapter holds this player; releasePlayer, onResume and setUserVisibleHint swap or
        // remove it later.
        radioAdapter.setExoPlayer(mExoPlayer);
        recyclerView.setAdapter(radioAdapter);
    }

    private void loadData(final boolean showLoading) {
        // Marks the tab as loaded so lazyLoad will not fetch again, and clears forceLoad so only
        // one forced load happens.
        load = true;
        forceLoad = false;
        // Progress shows and retry hides on every load. showLoading only decides, through
        // UrlLoadCallback.reportEnabled, whether the result is reported.
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Start time that PageLoadCallback subtracts from to get the reported load time.
        final long startdeal = System.currentTimeMillis();
        // Time in seconds, used both in the token and as the request timestamp, so the two match.
        final long time = System.currentTimeMillis() / 1000;
        // The token is the Android ID with the seconds appended; for example, ID abc at second
        // 12345 gives abc12345.
        String tks = AppInfo.getAndroidId(App.getContext()) + time;
        Object[] param = new Object[]{tks};
        // Script kept in preferences; an empty string is used when none is stored.
        String encodeJsCode = (String) PrefsUtil.get(mActivity, EncodedStrings.scriptCodeKey, "");
        // The script runs with the token as its argument. Its result reaches UrlLoadCallback,
        // which sends the list request, and PageLoadCallback then finishes the load.
        MediaFileUtil.runScriptFunction(UiUtils.getAppContext(), encodeJsCode, param, new UrlLoadCallback(this, time, startdeal, showLoading));
    }


    /**
     * Null-checked so a callback that arrives while the layout is not bound does nothing.
     */
    final void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Ends the load-more animation; passing false also marks that there is no more data to load.
     */
    final void finishLoadMore(boolean isHasMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!isHasMoreData) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @OnClick({R.id.dfJT})
    public void retryClick() {
        // Retry starts over from page 1 and, with showLoading true, is reported.
        page = 1;
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released here as well, because pause and stop skip the release before the first data
        // arrives.
        releasePlayer();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Only the visible tab inside a visible parent reacts, so a scroll-to-top broadcast
        // refreshes just the tab the user sees.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(event, EncodedStrings.scrollTopEvent)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                // autoRefresh ends in onRefresh, which reloads page 1.
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before loading; PageLoadCallback.onFailed undoes this if the request fails.
        page++;
        loadData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before the first data arrives, the player is left in place.
        if (!isFirstShow) {
            releasePlayer();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads page 1 without reporting; PageLoadCallback clears the list because page
        // is 1.
        page = 1;
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible tab rebuilds the player and restarts playback. A fresh player is built
        // because pausing or stopping may have released the old one.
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
        // This can run before the view and adapter exist, hence the null checks on radioAdapter.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Once data has been shown, becoming visible replaces the player and restarts
            // playback.
            if (!isFirstShow) {
                if (radioAdapter != null) {
                    releasePlayer();
                    mExoPlayer = getExoPlayer();
                    radioAdapter.setExoPlayer(mExoPlayer);
                    radioAdapter.goPlayer();
                }
            }
            HomeTabAdapter adapter = radioAdapter;
            // Ad refresh starts only when the adapter holds an ad view.
            if (adapter != null && adapter.adView != null) {
                radioAdapter.startADRefresh();
            }
        } else {
            // Hiding releases the player once data has been shown, and tears down the adapter's ad
            // whenever the adapter exists.
            if (!isFirstShow) {
                releasePlayer();
            }
            if (radioAdapter != null) {
                radioAdapter.destroyAd();
            }
        }
    }

    public void toSubscribeEvents() {
        // Handles RxBus events on the main thread, so dataList is changed on the UI thread; every
        // event is ignored while this tab is not visible.
        subscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj == null) return;
                if (getUserVisibleHint()) {
                    if (obj instanceof ItemRemovedEvent) {
                        ItemRemovedEvent event = (ItemRemovedEvent) obj;
                        // Removes the row at the event position and, if one follows, the next row
                        // too. For example, with 5 rows and position 2, the rows at 2 and 3 go and
                        // 3 rows remain.
                        if (dataList != null && dataList.size() > event.position) {
                            dataList.remove(event.position);
                            if (dataList.size() > event.position) dataList.remove(event.position);
                        }
                    } else if (TextUtils.equals(obj.toString(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        if (radioAdapter != null) {
                            radioAdapter.notifyDataSetChanged();
                        }
                    } else if (obj instanceof AdRemovedEvent) {
                        AdRemovedEvent bnraddata = ((AdRemovedEvent) obj);
                        int pos = 0;
                        // Only ad location 5 removes a row, and only when the position lies inside
                        // the list; other locations are ignored.
                        switch (bnraddata.adLocation) {
                            case 5:
                                pos = bnraddata.position;
                                if (dataList != null && dataList.size() > pos) {
                                    dataList.remove(pos);
                                }
                                break;
                            default:
                                return;
                        }
                    }
                }

            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Stops, clears and detaches the player from the adapter before releasing it, then nulls the
     * field so repeated calls do nothing. It relies on radioAdapter existing whenever a player
     * does; this holds because initview creates both.
     */
    private void releasePlayer() {
        if (null != mExoPlayer) {
            mExoPlayer.stop();
            mExoPlayer.clearMediaItems();
            radioAdapter.removePlayer();
            mExoPlayer.release();
            mExoPlayer = null;
        }

    }

    /**
     * Turns one parsed page into adapter rows, mostly appended to dataList, then refreshes the
     * adapter. On page 1 it may add a shortcut row of type 11. A section whose name matches the
     * decoded key becomes a type 4 row at index 0. Other sections with data_type 1 to 11 add a
     * title row, except types 7, 9, 10 and 11, followed by a type 0 content row. Page 1 also gets
     * one type 2 row.
     */
    final void dealWithData(final HomePageBean bean) {
        if (page == 1) {
            firstTitle = true;
            if (bean.getShortcut() != null && bean.getShortcut().size() > 0) {
                HomeItemBean valuesBean = new HomeItemBean();
                valuesBean.type = 11;
                valuesBean.smallTagsData = bean.getShortcut();
                dataList.add(valuesBean);
            }
        }
        for (int i = 0; i < bean.getData().size(); i++) {
            HomePageBean.DataBeanX data = bean.getData().get(i);
            if (TextUtils.equals(data.getSecname(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                HomeItemBean valuesBean = new HomeItemBean();
                valuesBean.type = 4;
                valuesBean.videoType = data.getInfo_type();
                valuesBean.data_type = data.getData_type();
                valuesBean.secname = data.getSecname();
                valuesBean.secdisplayname = data.getName();
                valuesBean.bannerData = data.getData();
                // Inserted at the front, so it goes ahead of the shortcut row and any rows already
                // added.
                dataList.add(0, valuesBean);
            } else {
                // When the stored flag is set, data_type 4 sections are skipped entirely,
                // including the page-1 type 2 check below.
                if (PrefsHelper.getBoolean(mActivity, EncodedStrings.hideTypeFourKey, false) && TextUtils.equals(data.getData_type(), "4")) {
                    continue;
                }
                // Sections with other data_type values add no rows, though the page-1 type 2 check
                // still runs for them.
                if (TextUtils.equals("1", data.getData_type()) || TextUtils.equals("2", data.getData_type()) ||
                        TextUtils.equals("3", data.getData_type()) || TextUtils.equals("4", data.getData_type())
                        || TextUtils.equals("5", data.getData_type()) || TextUtils.equals("6", data.getData_type())
                        || TextUtils.equals("7", data.getData_type()) || TextUtils.equals("8", data.getData_type())
                        || TextUtils.equals("9", data.getData_type()) || TextUtils.equals("10", data.getData_type())
                        || TextUtils.equals("11", data.getData_type())) {
                    // Types 7, 9, 10 and 11 get a content row with no title row.
                    if (!TextUtils.equals("7", data.getData_type()) && !TextUtils.equals("9", data.getData_type())
                    && !TextUtils.equals("10", data.getData_type()) && !TextUtils.equals("11", data.getData_type())) {
                        HomeItemBean valuesBean = new HomeItemBean();
                        if (firstTitle) {
                            firstTitle = false;
                            valuesBean.type = -3;
                        } else {
                            valuesBean.type = 3;
                        }
                        valuesBean.mlist_id = data.getPlaylist_key();
                        valuesBean.videoType = data.getInfo_type();
                        valuesBean.data_type = data.getData_type();
                        valuesBean.secdisplayname = data.getName();
                        valuesBean.secname = data.getSecname();
                        valuesBean.open_mode = data.getOpen_mode();
                        if (TextUtils.equals("1", data.getSeeall())) {
                            valuesBean.moreTitle = data.getSeeall_value();
                        }
                        dataList.add(valuesBean);
                    }
                    HomeItemBean valuesBean1 = new HomeItemBean();
                    valuesBean1.type = 0;
                    valuesBean1.total = data.getTotal();
                    valuesBean1.cover = data.getCover();
                    valuesBean1.link1 = data.getLink1();
                    valuesBean1.link2 = data.getLink2();
                    valuesBean1.subtitle = data.getSubtitle();
                    valuesBean1.open_mode = data.getOpen_mode();
                    valuesBean1.mlist_id = data.getPlaylist_key();
                    valuesBean1.secdisplayname = data.getName();
                    valuesBean1.secname = data.getSecname();
                    valuesBean1.videoType = data.getInfo_type();
                    if (TextUtils.equals("1", data.getSeeall())) {
                        valuesBean1.moreTitle = data.getSeeall_value();
                    }
                    valuesBean1.display_type = data.getDisplay_type();
                    valuesBean1.data_type = data.getData_type();
                    if (data.getData() != null && data.getData().size() > 0) {
                        // Feature items come from the first inner entry: its tvshow_info if
                        // non-empty, otherwise its movies_20. filter_no records how many were
                        // taken, and onClick sends it with the next-batch request.
                        if (data.getData().get(0).getTvshow_info() != null && data.getData().get(0).getTvshow_info().size() > 0) {
                            valuesBean1.featureData = data.getData().get(0).getTvshow_info();
                            valuesBean1.filter_no = valuesBean1.featureData.size();
                        } else if (data.getData().get(0).getMovies_20() != null && data.getData().get(0).getMovies_20().size() > 0) {
                            valuesBean1.featureData = data.getData().get(0).getMovies_20();
                            valuesBean1.filter_no = valuesBean1.featureData.size();
                        }
                    } else {
                        // Sections with no inner data may carry chart data instead.
                        if (bean.getData().get(i).getData_charts() != null && bean.getData().get(i).getData_charts().size() > 0) {
                            valuesBean1.featureChartsData = bean.getData().get(i).getData_charts();
                        }
                    }
                    // For types 5, 9 and 11 the whole inner list becomes banner data, and
                    // filter_no becomes its size, replacing any count set above.
                    if (TextUtils.equals(data.getData_type(), "5") || TextUtils.equals(data.getData_type(), "9") || TextUtils.equals(data.getData_type(), "11")) {
                        valuesBean1.bannerData = data.getData();
                        if (data.getData() != null) {
                            valuesBean1.filter_no = data.getData().size();
                        }
                    }
                    valuesBean1.moreflag = data.getMoreflag();
                    dataList.add(valuesBean1);
                }
                // Adds one type 2 row per page-1 load: after the second section when there are at
                // least two, otherwise after the only one. For example, sections of types 1, 7 and
                // 2 give title -3, content, content, type 2, title 3, content.
                if (page == 1) {
                    if (bean.getData().size() >= 2 && i == 1) {
                        HomeItemBean valuesBean = new HomeItemBean();
                        valuesBean.type = 2;
                        dataList.add(valuesBean);
                    } else if (bean.getData().size() < 2 && bean.getData().size() - 1 == i) {
                        HomeItemBean valuesBean = new HomeItemBean();
                        valuesBean.type = 2;
                        dataList.add(valuesBean);
                    }
                }
            }
        }
        setDataNotify();
    }


    /**
     * Hands the list to the adapter and redraws everything. Setting isFirstShow to false here lets
     * later pause, stop and hide release the player.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
        isFirstShow = false;
    }


    /**
     * Loads the next batch for a row's more action and grows that row in place. The branch is
     * chosen by comparing videoType with decoded keys in order, so the first match wins; the
     * second branch also needs mlist_id "1". Each request sends data.page, a batch size of 9 (4 in
     * the fourth branch), mlist_id and filter_no.
     */
    @Override
    public void onClick(HomeItemBean data, int position) {
        if (TextUtils.equals(data.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            RequestApi.postPage191(data.page, 9, data.mlist_id, data.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String responseBody) {
                    MovieListResponse result = JsonUtils.fromJson(responseBody, MovieListResponse.class);
                    if (result == null || result.getData() == null) {
                        return;
                    }
                    // The row's page advances only after a parsed response, so a failed or
                    // unparseable request repeats the same page.
                    data.page++;
                    List<HomePageBean.DataBeanX.DataBean.Movies20Bean> dataBeanList = result.getData().getStars_info();
                    // An empty batch sets moreflag to "0" and redraws the row.
                    if (dataBeanList.size() == 0) {
                        data.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    // Star results are converted and appended to bannerData, while the other
                    // branches append to featureData.
                    data.bannerData.addAll(ListUtil.toDataBeans(dataBeanList));
                    // Once the accumulated count equals the server total, moreflag becomes "0".
                    // The count includes the items from the first load.
                    if (result.getData().getTotal() == data.bannerData.size()) {
                        data.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // On failure the row is redrawn without changing its data.
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        }
        else if (TextUtils.equals(data.videoType, StringResolver.decode(new byte[]{}, new byte[]{})) && TextUtils.equals(data.mlist_id, "1")) {

            RequestApi.postPage217(data.page, 9, data.mlist_id, data.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String responseBody) {
                    MovieListResponse result = JsonUtils.fromJson(responseBody, MovieListResponse.class);
                    if (result == null || result.getData() == null) {
                        return;
                    }
                    data.page++;
                    List<HomePageBean.DataBeanX.DataBean.Movies20Bean> dataBeanList = result.getData().getMovies_info();
                    if (dataBeanList.size() == 0) {
                        data.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    data.featureData.addAll(dataBeanList);
                    // For example, with 9 items from the first load and a total of 27, two full
                    // batches of 9 reach 27 and set moreflag to "0".
                    if (result.getData().getTotal() == data.featureData.size()) {
                        data.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        }
        else if (TextUtils.equals(data.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            RequestApi.postPage190(data.page, 9, data.mlist_id, data.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String responseBody) {
                    MovieListResponse result = JsonUtils.fromJson(responseBody, MovieListResponse.class);
                    if (result == null || result.getData() == null) {
                        return;
                    }
                    data.page++;
                    List<HomePageBean.DataBeanX.DataBean.Movies20Bean> dataBeanList = result.getData().getMovies_info();
                    if (dataBeanList.size() == 0) {
                        data.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    data.featureData.addAll(dataBeanList);
                    if (result.getData().getTotal() == data.featureData.size()) {
                        data.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        }
        else if (TextUtils.equals(data.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            // This branch asks for 4 items per batch instead of 9.
            RequestApi.postPage216(data.page, 4, data.mlist_id, data.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String responseBody) {
                    MovieListResponse result = JsonUtils.fromJson(responseBody, MovieListResponse.class);
                    if (result == null || result.getData() == null) {
                        return;
                    }
                    data.page++;
                    List<HomePageBean.DataBeanX.DataBean.Movies20Bean> dataBeanList = result.getData().getMovies_info();
                    if (dataBeanList.size() == 0) {
                        data.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    data.featureData.addAll(dataBeanList);
                    if (result.getData().getTotal() == data.featureData.size()) {
                        data.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        }
        else if (TextUtils.equals(data.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            RequestApi.postPage189(data.page, 9, data.mlist_id, data.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String responseBody) {
                    MovieListResponse result = JsonUtils.fromJson(responseBody, MovieListResponse.class);
                    if (result == null || result.getData() == null) {
                        return;
                    }
                    data.page++;
                    // This branch appends tvshow_info rather than movies_info.
                    List<HomePageBean.DataBeanX.DataBean.Movies20Bean> dataBeanList = result.getData().getTvshow_info();
                    if (dataBeanList.size() == 0) {
                        data.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    data.featureData.addAll(dataBeanList);
                    if (result.getData().getTotal() == data.featureData.size()) {
                        data.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        }
    }
}
