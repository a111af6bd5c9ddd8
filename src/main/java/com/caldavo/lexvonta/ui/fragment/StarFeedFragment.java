/*
 * Pages a star-based movie feed into a SmartRefreshLayout-wrapped list, building FeedItem rows for
 * FeedAdapter. Loads start from lazyLoad, a forceLoad argument, the retry button, pull-to-refresh
 * or load-more, and all go through loadData, which tracks the page in mPage and reshapes results
 * in setDataNotify. dataList is shared with RxBus removal events, and EventBus string events
 * trigger a scroll-to-top refresh while the fragment and its parent are visible. Ads in the
 * adapter are started or destroyed as visibility changes.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.data.bean.FeedItem;
import com.caldavo.lexvonta.data.bean.MovieListResponse;
import com.caldavo.lexvonta.data.bean.MovieDataWrapper;
import com.caldavo.lexvonta.data.event.RemoveItemEvent;
import com.caldavo.lexvonta.mvc.fragment.MvcFragment;
import com.caldavo.lexvonta.ui.adapter.FeedAdapter;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.RxBus;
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

public class StarFeedFragment extends MvcFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Read from arguments; when true the first load runs in onActivityCreated without waiting for
     * lazyLoad, and loadData resets it.
     */
    private boolean forceLoad;
    private List<FeedItem> dataList;
    /**
     * 1-based page number; onRefresh and retry reset it, onLoadMore increments it, and a failed
     * load-more rolls it back.
     */
    private int mPage = 1;
    private int mPageSize = 30;
    private String idStart;

    /**
     * Set on the first loadData call and never cleared, so lazyLoad triggers at most one automatic
     * load.
     */
    private boolean load = false;
    @BindView(R.id.dIBe)
    CustomRecyclerView rcyv;
    private boolean viewCreated = false;
    Unbinder unBind;
    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.dlog)
    View ly_progress;
    private String tabName;
    private FeedAdapter mVerAdapter;
    @BindView(R.id.dExI)
    Button btnRetry;

    /**
     * Overwritten from arguments in onActivityCreated and chooses which idStart branch loadData
     * takes.
     */
    private String flag = "0";

    /**
     * Passing false also marks the list as having no more data, which stops further load-more
     * callbacks.
     */
    private void finishLoadMore(boolean load) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!load) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setViewText() {

    }

    /**
     * Subscribes to removal events and builds the list setup; it must run before any loadData
     * because the callbacks use dataList and mVerAdapter.
     */
    private void initview() {

        toSubscribeEvents();
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);

        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // A 300-view cache keeps many feed rows built instead of recycling them while scrolling.
        rcyv.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rcyv.setRecycledViewPool(pool);
        LinearLayoutManager layoutMng = new LinearLayoutManager(mActivity);
        rcyv.setLayoutManager(layoutMng);
        mVerAdapter = new FeedAdapter(mActivity, this.tabName, "1");
        rcyv.setAdapter(mVerAdapter);
    }

    /**
     * The report flag is true only for lazy, forced and retry loads, so pull-to-refresh and
     * load-more send no timing stats.
     */
    private void loadData(boolean report) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        if (TextUtils.equals(flag, "0")) {
            idStart = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            idStart = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        RequestApi.postPage191(mPage, mPageSize, idStart, 0, new ApiCallback() {
            @Override
            public void onSuccess(int code, String message) {
                long time = System.currentTimeMillis();
                long duration = time - startTime;
                finishRefresh();
                finishLoadMore(true);
                // The list is cleared only when the first page arrives, so a failed refresh keeps
                // the old rows.
                if (mPage == 1) dataList.clear();
                ly_progress.setVisibility(View.GONE);
                MovieListResponse beanList = JsonParser.fromJson(message, MovieListResponse.class);
                // An unparseable reply or one with no data hides the list and shows retry,
                // whatever the page number.
                if (beanList == null || beanList.getData() == null) {
                    if (report) {
                        StatsReporter.reportPay("3", "", tabName, "" + duration);
                    }
                    rcyv.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.VISIBLE);
                    return;
                }
                if (report) {
                    StatsReporter.reportPay("1", "", tabName, "" + duration);
                }
                List<MovieDataWrapper.DataBeanX.DataBean.Movies20Bean> list = beanList.getData().getStars_info();
                if (list != null && list.size() > 0) {
                    rcyv.setVisibility(View.VISIBLE);
                    setDataNotify(list);
                } else {
                    // An empty page ends paging; on page 1 there is nothing to show, so retry
                    // replaces the list.
                    finishLoadMore(false);
                    if (mPage == 1) {
                        rcyv.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailed(int code, String message) {
                // Undoing the increment from onLoadMore makes the next load-more request the same
                // page again, e.g. a failed page 3 leaves mPage at 2 and the next attempt asks for
                // 3.
                if (mPage > 1) {
                    mPage--;
                }
                if (report) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    // Code -2 gets its own report status and no message; every other failure code
                    // is reported with the server message.
                    if (code == -2) {
                        StatsReporter.reportPay("2", "", tabName, "" + duration);
                    } else {
                        StatsReporter.reportPay("4", message, tabName, "" + duration);
                    }
                }
                finishRefresh();
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    public static StarFeedFragment newInstance(boolean forceLoad, String tabName, String from) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
        StarFeedFragment fragment = new StarFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void lazyLoad() {
        // Runs only after onActivityCreated has set viewCreated, so the views and adapter exist
        // before the request.
        if (viewCreated) {
            if (!load) {
                loadData(true);
            }
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarding with isRegistered avoids a duplicate registration when the activity is
        // recreated and this runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flag = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initview();
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //fragment不可见时为false
        if (isVisibleToUser) {      //  fragment可见,开启轮播
            if (mVerAdapter != null && mVerAdapter.adView != null) {
                mVerAdapter.startADRefresh();
            }
        } else {      //   fragment不可见，停止轮播
            if (mVerAdapter != null) {
                mVerAdapter.destroyAd();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f7response_ratio, container, false);
        unBind = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String data) {
        String message = data;
        // Both this fragment and its parent must be visible, so only the tab on screen reacts to a
        // broadcast refresh.
        if (this.getParentFragment().getUserVisibleHint() && this.getUserVisibleHint()) {
            if (TextUtils.equals(message, ConstantStrings.REFRESH_EVENT)) {
                // 刷新数据
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    //刷新状态
                    smartRefreshLayout.autoRefresh();
                }
            }
        }

    }

    public void toSubscribeEvents() {
        // Events are handled on the main thread, the same thread that rebuilds dataList in
        // setDataNotify.
        subscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o != null && o instanceof RemoveItemEvent) {
                            RemoveItemEvent event = (RemoveItemEvent) o;
                            // Out-of-range positions, and events arriving before dataList exists,
                            // are ignored; the removal does not notify the adapter.
                            if (dataList == null || dataList.size() <= event.position) return;
                            dataList.remove(event.position);
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.dExI)
    public void retryClick() {
        mPage = 1;
        loadData(true);
    }

    /**
     * Turns one page of stars into feed rows: section rows of type 14, grid rows of type 8 and a
     * divider of type 2, or appends later pages to an existing grid row.
     */
    private void setDataNotify(List<MovieDataWrapper.DataBeanX.DataBean.Movies20Bean> recommendList) {
        FeedItem feedItem;
        if (mPage == 1) {
            // First page: a section per star among the first three, then the entries up to 9 and the rest
            if (recommendList.size() >= 9) {
                // Only the first three stars can get a section, and only if their movie list is
                // non-empty.
                for (int i = 0; i < 3; i++) {
                    if (recommendList.get(i).getS_mlist().size() > 0) {
                        FeedItem feed1 = new FeedItem();
                        feed1.type = 14;
                        feed1.featureData = new ArrayList<>();
                        feed1.featureData.addAll(recommendList.get(i).getS_mlist());
                        feed1.moreTitle = recommendList.get(i).getStar_name();
                        feed1.mlist_id = recommendList.get(i).getId();
                        feed1.cover = recommendList.get(i).getCover();
                        feed1.filter_no = i;
                        dataList.add(feed1);
                    }
                }
                feedItem = new FeedItem();
                feedItem.type = 8;
                feedItem.featureData = new ArrayList<>();
                // The grid starts at the count of sections added: with 12 stars and three sections
                // it holds entries 3 to 8; with one section it holds 1 to 8.
                feedItem.featureData.addAll(recommendList.subList(dataList.size(), 9));
                dataList.add(feedItem);
                FeedItem lineitem = new FeedItem();
                lineitem.type = 2;
                dataList.add(lineitem);
                feedItem = new FeedItem();
                feedItem.type = 8;
                feedItem.featureData = new ArrayList<>();
                // Entries from index 9 on form the trailing grid, which later pages extend.
                feedItem.featureData.addAll(recommendList.subList(9, recommendList.size()));
                dataList.add(feedItem);

            } else {
                feedItem = new FeedItem();
                feedItem.type = 8;
                feedItem.featureData = new ArrayList<>();
                feedItem.featureData.addAll(recommendList);
                dataList.add(feedItem);
                FeedItem lineitem = new FeedItem();
                lineitem.type = 2;
                dataList.add(lineitem);
            }


        } else {
            // Two rows means the short first-page layout (grid plus divider), so later pages go
            // into the first row; otherwise they go into the last row, the trailing grid.
            if (dataList.size() == 2) {
                dataList.get(0).featureData.addAll(recommendList);
            } else if (recommendList.size() > 0) {
                dataList.get(dataList.size() - 1).featureData.addAll(recommendList);
            }
        }

        mVerAdapter.setDatas(dataList, StringDecoder.decode(new byte[]{}, new byte[]{}), "5", StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "");
        // Scrolls one pixel before the full notify.
        rcyv.scrollBy(0, 1);
        mVerAdapter.notifyDataSetChanged();
    }
}
