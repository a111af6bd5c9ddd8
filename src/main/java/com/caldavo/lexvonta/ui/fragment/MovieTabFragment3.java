/*
 * Shows a paged, two-column staggered list of movie home sections, built either from a
 * SearchResult passed in the arguments or from postPage252 responses. loadData fetches a page,
 * dealWithData flattens each section into HomeItemBean rows (banner, shortcut tags, titles,
 * content and ad slots) in the shared dataList, and setDataNotify hands that list to
 * MovieHomeAdapter. Pull-to-refresh resets page to 1 and load-more increments it; both drop the
 * passed-in result so later loads go to the network. Per-section "more" clicks page extra items
 * into an existing row, while RxBus and EventBus events remove rows, redraw, or scroll back to the
 * top and refresh.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.bean.HomeItemBean;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.SearchResult;
import com.caldavo.lexvonta.data.bean.MovieListResponse;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.event.AdCloseEvent;
import com.caldavo.lexvonta.data.event.ItemRemoveEvent;
import com.caldavo.lexvonta.dservice.mservice.DbManager;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.ui.adapter.MovieHomeAdapter;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.ListUtil;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as its own refresh, load-more and section "more" click listener, so all three paths share
 * page, dataList and mMovieHomeBean.
 */
public class MovieTabFragment3 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, MovieHomeAdapter.OnMoreClickListener {
    @BindView(R.id.dIBe)
    CustomRecyclerView recyclerView;
    /**
     * Flattened rows given to the adapter; created in initview, so it is null until
     * onActivityCreated has run. A successful network page 1 clears it, and every other load
     * appends to it.
     */
    private List<HomeItemBean> dataList;
    private MovieHomeAdapter radioAdapter;
    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dlog)
    View ly_progress;
    @BindView(R.id.dExI)
    Button btnRetry;
    Unbinder unBind;
    /**
     * Read from the arguments; when true, onActivityCreated loads at once instead of waiting for
     * lazyLoad. loadData resets it to false.
     */
    private boolean forceLoad;
    /**
     * 1-based page passed to postPage252. Page 1 also clears the list on success, resets
     * firstTitle, adds the shortcut row and places the single ad slot row.
     */
    private int page = 1;
    private int pagesize = 30;
    private String tabName;
    /**
     * Preloaded result from the arguments; while it is non-null, loadData renders it instead of
     * calling the network. Refresh, load-more and the scroll-top event set it to null.
     */
    private SearchResult mMovieHomeBean;
    /**
     * Set by the first loadData so lazyLoad never starts another load; nothing in this class sets
     * it back to false.
     */
    private boolean load = false;
    /**
     * Keeps lazyLoad from running before onActivityCreated has built dataList and wired the views.
     */
    private boolean viewCreated = false;

    /**
     * The next title row built while this is true gets type -3 instead of 3. Only page 1 resets
     * it, so if page 1 produced no title row, the first title on a later page still gets -3.
     */
    private boolean firstTitle = true;

    /**
     * Stores the three values in the argument bundle under the decoded keys that onActivityCreated
     * reads back; when movieHomeBean is null, loadData goes to the network.
     */
    public static MovieTabFragment3 newInstance(boolean forceLoad, SearchResult movieHomeBean, String name) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), movieHomeBean);
        MovieTabFragment3 fragment = new MovieTabFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (!viewCreated) {
            return;
        }
        if (load) {
            return;
        }
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f7response_ratio;
    }

    @Override
    public void setViewText() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mMovieHomeBean = (SearchResult) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initview();
        if (forceLoad) {
            loadData();
        }
    }

    @OnClick(R.id.dExI)
    public void retryClick() {
        page = 1;
        loadData();
    }

    private void loadData() {
        // Setting load here, before the request returns, blocks lazyLoad from starting a second
        // load.
        load = true;
        forceLoad = false;
        // A preloaded result is appended without clearing dataList or showing progress; refresh,
        // load-more and the scroll-top event null it first so they reach the request below.
        if (mMovieHomeBean != null) {
            dealWithData(mMovieHomeBean);
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Requests the current page with 30 rows and three empty filter strings.
        RequestApi.postPage252("", "", "", page, pagesize, new ApiCallback() {
            @Override
            public void onSuccess(int code, String res) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Clearing only inside onSuccess keeps the old rows on screen when a refresh
                // fails.
                if (page == 1) {
                    dataList.clear();
                }
                SearchResult homeBean = JsonParser.fromJson(res, SearchResult.class);
                if (homeBean != null && homeBean.getData() != null && homeBean.getData().size() > 0) {
                    dealWithData(homeBean);
                } else {
                    // finishLoadMore(true) above already stopped the footer; this second call only
                    // adds setNoMoreData(true), so an empty or unparsable page disables further
                    // load-more.
                    finishLoadMore(false);
                }
            }

            @Override
            public void onFailed(int code, String err) {
                // Undoes the increment made in onLoadMore, so the next attempt asks for the same
                // page; for example, failing on page 3 leaves page at 2, and the next load-more
                // asks for 3 again.
                if (page > 1) {
                    page--;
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
     * Appends the rows for one result to dataList and then notifies the adapter. A section whose
     * secname matches the decoded value becomes a banner row (type 4) inserted at index 0; every
     * other section becomes an optional title row (-3 or 3) followed by a content row (type 0).
     * Page 1 also gets a leading shortcut row (type 11) and one ad slot row (type 2).
     */
    private void dealWithData(SearchResult homeBean) {
        if (page == 1) {
            firstTitle = true;
            // The shortcut row is appended before any section, so it stays at index 0 unless a
            // banner is later inserted ahead of it; upHistoryData checks exactly those two top
            // positions.
            if (homeBean.getShortcut() != null && homeBean.getShortcut().size() > 0) {
                HomeItemBean tempData = new HomeItemBean();
                tempData.type = 11;
                tempData.smallTagsData = homeBean.getShortcut();
                dataList.add(tempData);
            }
        }
        for (int i = 0; i < homeBean.getData().size(); i++) {
            HomeItemBean tempData;
            MovieHomeBean.DataBeanX titleTempData = homeBean.getData().get(i);
            if (TextUtils.equals(titleTempData.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tempData = new HomeItemBean();
                tempData.type = 4;
                tempData.videoType = titleTempData.getInfo_type();
                tempData.data_type = titleTempData.getData_type();
                tempData.secname = titleTempData.getSecname();
                tempData.secdisplayname = titleTempData.getName();
                tempData.bannerData = titleTempData.getData();
                // Inserting at index 0 puts the banner above every row already in the list,
                // including the shortcut row and rows from earlier pages.
                dataList.add(0, tempData);
            } else {
                // When the stored preference is set, every data_type "4" section is dropped
                // entirely, both title and content rows.
                if (SpUtil.getBoolean(mActivity, ConstantStrings.HIDE_TYPE_4_SECTIONS, false)) {
                    if (TextUtils.equals(titleTempData.getData_type(), "4")) {
                        continue;
                    }
                }
                // sections of type 7, 9 and 10 get no title row
                if (!(TextUtils.equals("7", titleTempData.getData_type()) || TextUtils.equals("9", titleTempData.getData_type()) ||
                        TextUtils.equals("10", titleTempData.getData_type()))) {
                    tempData = new HomeItemBean();
                    tempData.mlist_id = titleTempData.getPlaylist_key();
                    // Only the first title row since the last page-1 reset gets type -3; all later
                    // ones get 3.
                    if (firstTitle) {
                        firstTitle = false;
                        tempData.type = -3;
                    } else {
                        tempData.type = 3;
                    }
                    tempData.videoType = titleTempData.getInfo_type();
                    tempData.data_type = titleTempData.getData_type();
                    tempData.secdisplayname = titleTempData.getName();
                    tempData.secname = titleTempData.getSecname();
                    tempData.open_mode = titleTempData.getOpen_mode();
                    // moreTitle is filled only when seeall is "1"; otherwise it keeps the
                    // HomeItemBean default.
                    if (TextUtils.equals("1", titleTempData.getSeeall())) {
                        tempData.moreTitle = titleTempData.getSeeall_value();
                    }
                    dataList.add(tempData);
                }

                tempData = new HomeItemBean();
                tempData.type = 0;
                tempData.total = titleTempData.getTotal();
                tempData.cover = titleTempData.getCover();
                tempData.open_mode = titleTempData.getOpen_mode();
                tempData.mlist_id = titleTempData.getPlaylist_key();
                tempData.secdisplayname = titleTempData.getName();
                tempData.secname = titleTempData.getSecname();
                tempData.videoType = titleTempData.getInfo_type();
                if (TextUtils.equals("1", titleTempData.getSeeall())) {
                    tempData.moreTitle = titleTempData.getSeeall_value();
                }
                tempData.display_type = titleTempData.getDisplay_type();
                tempData.data_type = titleTempData.getData_type();
                // Content comes from the first data entry: tvshow_info wins over movies_20, and
                // filter_no records how many items are already loaded, which the more-click
                // requests send along. data_charts is used only when data is null or empty.
                if (titleTempData.getData() != null && titleTempData.getData().size() > 0) {
                    if (titleTempData.getData().get(0).getTvshow_info() != null && titleTempData.getData().get(0).getTvshow_info().size() > 0) {
                        tempData.featureData = titleTempData.getData().get(0).getTvshow_info();
                        tempData.filter_no = tempData.featureData.size();
                    } else if (titleTempData.getData().get(0).getMovies_20() != null && titleTempData.getData().get(0).getMovies_20().size() > 0) {
                        tempData.featureData = titleTempData.getData().get(0).getMovies_20();
                        tempData.filter_no = tempData.featureData.size();
                    }
                } else if (titleTempData.getData_charts() != null && titleTempData.getData_charts().size() > 0) {
                    tempData.featureChartsData = titleTempData.getData_charts();
                }
                // Types "5" and "9" also expose the raw data list as bannerData and override
                // filter_no with its size; for example, a type "9" section with 6 data entries
                // gets filter_no 6 even if movies_20 held 20 items.
                if (TextUtils.equals(titleTempData.getData_type(), "5") || TextUtils.equals(titleTempData.getData_type(), "9")) {
                    tempData.bannerData = titleTempData.getData();
                    if (tempData.bannerData != null) {
                        tempData.filter_no = tempData.bannerData.size();
                    }
                }
                tempData.moreflag = titleTempData.getMoreflag();
                dataList.add(tempData);

                // Page 1 gets one ad slot: after the second section when there are two or more, or
                // after the only section when there is one. For 5 sections it follows the content
                // row of index 1; for 1 section it follows index 0. The test uses the section
                // index, so if index 1 is a banner or a hidden type "4" section, no slot is added.
                if (page == 1) {
                    if (homeBean.getData().size() >= 2 && i == 1) {
                        tempData = new HomeItemBean();
                        tempData.type = 2;
                        dataList.add(tempData);
                    } else if (homeBean.getData().size() < 2 && homeBean.getData().size() - 1 == i) {
                        tempData = new HomeItemBean();
                        tempData.type = 2;
                        dataList.add(tempData);
                    }
                }
            }
        }

        setDataNotify();
    }

    /**
     * Creates an empty dataList and wires the refresh layout and the two-column adapter; it must
     * run before any loadData.
     */
    private void initview() {
        dataList = new ArrayList<>();
        /** 刷新装置 */
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Caches up to 300 off-screen item views and uses a private pool that keeps at most 5
        // recycled views of view type 101.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        radioAdapter = new MovieHomeAdapter(mActivity, 1, tabName, 4);
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Nulling the preloaded result forces a network load; dataList is cleared only once the
        // page-1 response succeeds.
        mMovieHomeBean = null;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the request and rolled back in onFailed if the request fails.
        mMovieHomeBean = null;
        page++;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Does nothing when smartRefreshLayout is null, as it is after the bindings are cleared.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Passing false also sets the no-more-data state; nothing in this class calls
     * setNoMoreData(false) to lift it.
     */
    private void finishLoadMore(boolean more) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!more) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Hands the same dataList to the adapter and redraws every row; it runs after each batch of
     * appended rows and after a history update.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps a history row (type 1) at position. An existing one gets the full sorted history or is
     * removed when history is empty; otherwise, if any history exists, a new row holding at most
     * the first 9 records is inserted. When position is past the end, nothing changes; for
     * example, a list holding only a banner and a shortcut row has size 2, so position 2 returns
     * early.
     */
    private void insertHistoryDataPos(int position) {
        if (dataList.size() <= position) {
            return;
        }
        HomeItemBean historyTempData = dataList.get(position);
        ArrayList<PlayRecord> list = ListUtil.toPlayRecords(DbManager.getInstance().getPlayHistory());
        if (list != null) {
            // Sorting happens before both the update and the 9-record cut, so the cut keeps the
            // first 9 records in sorted order.
            ListUtil.sortByInsertTime(list);
        }
        if (historyTempData.type == 1) {
            //更新数据
            if (list != null && list.size() > 0) {
                historyTempData.historyData = list;
            } else {
                dataList.remove(position);
            }
        } else if (list != null && list.size() > 0) {
            ArrayList<PlayRecord> temps = new ArrayList<>();
            if (list.size() > 9) {
                for (int i = 0; i < list.size() && i < 9; i++) {
                    temps.add(list.get(i));
                }
            } else {
                temps.addAll(list);
            }

            historyTempData = new HomeItemBean();
            historyTempData.type = 1;
            historyTempData.historyData = temps;
            dataList.add(position, historyTempData);
        }
    }

    /**
     * Picks where the history row goes from the top of dataList, then redraws. A list with no rows
     * returns without touching the adapter.
     */
    private void upHistoryData() {
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        boolean hasBanner = false, hasQuickSecurity = false;
        if (dataList.get(0).type == 4) {
            hasBanner = true;
        } else if (dataList.get(0).type == 11) {
            hasQuickSecurity = true;
        }
        if (dataList.size() > 1 && dataList.get(1).type == 11) {
            hasQuickSecurity = true;
        }
        // A banner at index 0 plus a shortcut at index 1 puts history at position 2; either one
        // alone puts it at position 1; neither puts it at position 0.
        if (hasQuickSecurity && hasBanner) {
            //2行
            insertHistoryDataPos(2);
        } else if (hasBanner | hasQuickSecurity) {
            //1行
            insertHistoryDataPos(1);
        } else {
            //0行
            insertHistoryDataPos(0);
        }
        setDataNotify();
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o == null) {
                            return;
                        }
                        if (getUserVisibleHint() == false) {
                            return;
                        }
                        if (o instanceof ItemRemoveEvent) {
                            ItemRemoveEvent removeEvent = (ItemRemoveEvent) o;
                            if (dataList != null && dataList.size() > removeEvent.position) {
                                // The second remove at the same index takes the row that shifted
                                // up into it; for example, position 3 removes the original rows 3
                                // and 4.
                                dataList.remove(removeEvent.position);
                                if (dataList.size() > removeEvent.position) dataList.remove(removeEvent.position);
                            }
                            return;
                        }
                        if (TextUtils.equals(o.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (radioAdapter != null) {
                                radioAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        if (o instanceof AdCloseEvent) {
                            AdCloseEvent event = (AdCloseEvent) o;
                            if (event.adLocation != 4) {
                                return;
                            }
                            if (dataList != null && dataList.size() > event.position) {
                                dataList.remove(event.position);
                            }
                        }
                    }
                }).subscribe(RxBus.defaultAction());
    }

    @Subscribe
    public void onEvent(String event) {
        if (!(getParentFragment().getUserVisibleHint() && getUserVisibleHint())) {
            return;
        }
        if (TextUtils.equals(event, ConstantStrings.EVENT_SCROLL_TOP_REFRESH)) {
            if (recyclerView != null) {
                mMovieHomeBean = null;
                recyclerView.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (radioAdapter != null && radioAdapter.adView != null) {
                radioAdapter.startADRefresh();
            }
        } else {
            if (radioAdapter != null) {
                radioAdapter.destroyAd();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(final HomeItemBean resBean, final int position) {
        if (TextUtils.equals(resBean.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            RequestApi.postPage191(resBean.page, 9, resBean.mlist_id, resBean.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int code, String res) {
                    MovieListResponse response = JsonParser.fromJson(res, MovieListResponse.class);
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    resBean.page++;
                    List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> data = response.getData().getStars_info();
                    if (data.size() == 0) {
                        resBean.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    resBean.bannerData.addAll(ListUtil.toDataBeans(data));
                    // The check needs an exact match; for example, a total of 27 with 18 items
                    // already loaded plus 9 new makes 27, which sets moreflag to "0".
                    if (response.getData().getTotal() == resBean.bannerData.size()) {
                        resBean.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailed(int code, String err) {
                    // Failure leaves resBean.page unchanged, so the next click asks for the same
                    // page; the row is only redrawn.
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(resBean.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            RequestApi.postPage190(resBean.page, 9, resBean.mlist_id, resBean.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int code, String res) {
                    MovieListResponse response = JsonParser.fromJson(res, MovieListResponse.class);
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    resBean.page++;
                    List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> data = response.getData().getMovies_info();
                    if (data.size() == 0) {
                        resBean.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    // Same flow as the stars branch, but the new items go into featureData and are
                    // counted there.
                    resBean.featureData.addAll(data);
                    if (response.getData().getTotal() == resBean.featureData.size()) {
                        resBean.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailed(int code, String err) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else {
            RequestApi.postPage189(resBean.page, 9, resBean.mlist_id, resBean.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int code, String res) {
                    MovieListResponse response = JsonParser.fromJson(res, MovieListResponse.class);
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    resBean.page++;
                    List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> data = response.getData().getTvshow_info();
                    if (data.size() == 0) {
                        resBean.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    // Same flow as the movies branch, reading tvshow_info instead of movies_info.
                    resBean.featureData.addAll(data);
                    if (response.getData().getTotal() == resBean.featureData.size()) {
                        resBean.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailed(int code, String err) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
    }
}
