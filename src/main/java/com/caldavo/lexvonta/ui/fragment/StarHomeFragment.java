/*
 * Shows a paged list of stars in a pull-to-refresh list, fetching each page through
 * RequestApi.postPage191 and turning the response into FeedItem rows for VerticalListAdapter. The
 * first load starts in onActivityCreated when the forceLoad argument is set, or otherwise through
 * lazyLoad once the view exists. Refresh and retry reset mPage to 1, and load-more adds 1. Page 1
 * rebuilds dataList, while later pages append stars into an existing grid row. dataList is also
 * edited by an RxBus subscription that removes rows, and an EventBus string event scrolls to the
 * top and refreshes when this fragment and its parent are both visible.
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
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.data.bean.FeedItem;
import com.caldavo.lexvonta.data.bean.MovieListResponse;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.event.RemoveItemEvent;
import com.caldavo.lexvonta.mvc.fragment.BaseMvcFragment;
import com.caldavo.lexvonta.ui.adapter.VerticalListAdapter;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class StarHomeFragment extends BaseMvcFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.desC)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dImb)
    CustomRecyclerView recyclerView;
    @BindView(R.id.derQ)
    View ly_progress;
    @BindView(R.id.dfJT)
    Button btnRetry;

    private VerticalListAdapter mVerAdapter;
    Unbinder unBind;
    /**
     * Rows handed to the adapter; they are cleared only when a page-1 response arrives, so a
     * refresh keeps the old rows on screen until new data lands.
     */
    private List<FeedItem> dataList;
    /**
     * Read from the arguments; when true, the first load starts in onActivityCreated instead of
     * waiting for lazyLoad, and loadData sets it back to false.
     */
    private boolean forceLoad;
    /**
     * One-based page index sent with each request; onRefresh and retryClick reset it to 1, and
     * onLoadMore adds 1 before loading.
     */
    private int mPage = 1;
    private int mPageSize = 30;
    private String tabName;
    /**
     * Set by the first loadData call and never cleared here, so lazyLoad starts at most one load
     * for each instance.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated so that lazyLoad does not reach the views before initview has run.
     */
    private boolean viewCreated = false;
    private String idStart;
    private String flag = "0";

    /**
     * Passing false also marks the list as exhausted, so the footer stops offering more pages; the
     * null check covers a view field that has been cleared.
     */
    private void finishLoadMore(boolean hasMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!hasMoreData) {//是否有更多
                smartRefreshLayout.setNoMoreData(true);
            }

        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }

    }

    /**
     * Must run after ButterKnife has bound the views and after tabName is read from the arguments,
     * because the adapter is built with tabName.
     */
    private void initview() {
        toSubscribeEvents();
        // 初始化下拉刷新控件
        dataList = new ArrayList<>();
        // init smartRefreshLayout
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // init RecycleView
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen row views alive, so they are not rebound while scrolling back
        // and forth.
        recyclerView.setItemViewCacheSize(300);
        // Gives this list its own pool, so recycled views are not shared with other lists.
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        mVerAdapter = new VerticalListAdapter(mActivity, tabName, "1");
        recyclerView.setAdapter(mVerAdapter);
    }

    /**
     * bReportEvent decides whether the outcome and its duration go to EventReporter; the first
     * load and retry pass true, while pull-to-refresh and load-more pass false.
     */
    private void loadData(boolean bReportEvent) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Captured before the request so both callbacks can report elapsed milliseconds.
        final long startTime = System.currentTimeMillis();

        if (TextUtils.equals(flag, "0")) {
            idStart = StringResolver.decode(new byte[]{}, new byte[]{});
        } else {
            idStart = StringResolver.decode(new byte[]{}, new byte[]{});
        }
        RequestApi.postPage191(mPage, mPageSize, idStart, 0,
                new ResultCallback() {
                    @Override
                    public void onSuccess(int retCode, String response) {
                        long nDuration = System.currentTimeMillis() - startTime;
                        // Both indicators stop first with more data assumed; an empty page below
                        // then calls finishLoadMore(false) to mark the end.
                        finishRefresh();
                        finishLoadMore(true);
                        // Rows are cleared even when the response then fails to parse, and in that
                        // case the list is hidden and retry is shown.
                        if (mPage == 1) {
                            dataList.clear();
                        }

                        ly_progress.setVisibility(View.GONE);

                        MovieListResponse vm = JsonUtils.fromJson(response, MovieListResponse.class);
                        // A parsed body with data is reported as "1" even if its star list turns
                        // out to be empty.
                        if (vm != null && vm.getData() != null) {
                            if (bReportEvent) {
                                EventReporter.reportPageLoad("1", "", tabName, "" + nDuration);
                            }
                            List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> list = vm.getData().getStars_info();
                            // On page 1 an empty result hides the list and offers retry; on later
                            // pages it only marks that no more data exists.
                            if (list != null && list.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                setDataNotify(list);
                            } else {
                                // 终止加载
                                finishLoadMore(false);
                                if (mPage == 1) {
                                    recyclerView.setVisibility(View.GONE);
                                    btnRetry.setVisibility(View.VISIBLE);
                                }

                            }
                        } else {
                            // An unparseable body or missing data is reported as "3", and the list
                            // is replaced by the retry button whatever the page.
                            if (bReportEvent) {
                                EventReporter.reportPageLoad("3", "", tabName, "" + nDuration);
                            }
                            recyclerView.setVisibility(View.GONE);
                            btnRetry.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailed(int nErrCode, String strErrDesc) {
                        if (bReportEvent) {
                            long nDuration = System.currentTimeMillis() - startTime;
                            // Error code -2 is reported as "2" without a description; any other
                            // failure is reported as "4" with strErrDesc.
                            if (nErrCode == -2) {
                                EventReporter.reportPageLoad("2", "", tabName, "" + nDuration);
                            } else {
                                EventReporter.reportPageLoad("4", strErrDesc, tabName, "" + nDuration);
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

    /**
     * The three argument keys must match the ones read in onActivityCreated.
     */
    public static StarHomeFragment newInstance(boolean forceLoad, String tabName, String flag) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringResolver.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putString(StringResolver.decode(new byte[]{}, new byte[]{}), flag);
        StarHomeFragment fragment = new StarHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Relies on dataList being empty when page 1 arrives, since feature-row counting uses
     * dataList.size().
     */
    private void setDataNotify(List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> list) {
        if (mPage == 1) {
            // With 12 stars that all have films, the loop adds type-14 feature rows for stars 0 to
            // 2, so dataList.size() is 3 and the first type-8 grid takes stars 3 to 8, then a
            // type-2 separator, then a grid of stars 9 to 11, which gives 6 rows. If one star has
            // no films, only 2 feature rows are added and the grid starts at star 2.
            if (list.size() >= 9) {
                for (int i = 0; i < 3; i++) {
                    if (list.get(i).getS_mlist().size() > 0) {
                        FeedItem vm = new FeedItem();
                        vm.type = 14;
                        vm.featureData = new ArrayList<>();
                        vm.featureData.addAll(list.get(i).getS_mlist());
                        vm.moreTitle = list.get(i).getStar_name();
                        vm.mlist_id = list.get(i).getId();
                        vm.cover = list.get(i).getCover();
                        vm.filter_no = i;
                        dataList.add(vm);
                    }
                }

                FeedItem vm1 = new FeedItem();
                vm1.type = 8;
                vm1.featureData = new ArrayList<>();
                vm1.featureData.addAll(list.subList(dataList.size(), 9));
                dataList.add(vm1);

                FeedItem vmSep = new FeedItem();
                vmSep.type = 2;
                dataList.add(vmSep);

                FeedItem vm2 = new FeedItem();
                vm2.type = 8;
                vm2.featureData = new ArrayList<>();
                vm2.featureData.addAll(list.subList(9, list.size()));
                dataList.add(vm2);
            } else {
                FeedItem vm1 = new FeedItem();
                vm1.type = 8;
                vm1.featureData = new ArrayList<>();
                vm1.featureData.addAll(list);
                dataList.add(vm1);

                FeedItem vmSep = new FeedItem();
                vmSep.type = 2;
                dataList.add(vmSep);
            }
        } else {
            // Two rows means page 1 took the short layout, so more stars go into the grid at index
            // 0; otherwise the last row is the second grid, which keeps growing.
            if (dataList.size() == 2) {
                dataList.get(0).featureData.addAll(list);
            } else {
                if (list.size() > 0) {
                    dataList.get(dataList.size() - 1).featureData.addAll(list);
                }
            }

        }

        mVerAdapter.setDatas(dataList, StringResolver.decode(new byte[]{}, new byte[]{}), "5", StringResolver.decode(new byte[]{}, new byte[]{}), "1", "");
        //adapter刷新之前调用scrollBy移动1像素
        recyclerView.scrollBy(0, 1);
        mVerAdapter.notifyDataSetChanged();
    }


    @Override
    protected void lazyLoad() {
        // Waits for onActivityCreated; after the first loadData has run, later visibility changes
        // do not load again.
        if (viewCreated) {
            if (!load) {
                loadData(true);
            }
        }
    }

    @Override
    public void setViewText() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            flag = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        initview();
        // Runs after initview because loadData writes to views and to dataList.
        if (forceLoad) {
            loadData(true);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h0service_indent, container, false);
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Only the visible tab of a visible parent reacts, so one broadcast refreshes a single
        // list.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(event, EncodedStrings.TAB_REFRESH_EVENT)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                // autoRefresh ends in onRefresh, which resets mPage to 1 before loading.
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The page is advanced before the request, and it is not rolled back when the request
        // fails.
        mPage += 1;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        mPage = 1;
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mVerAdapter != null && mVerAdapter.adView != null) {
                mVerAdapter.startADRefresh();
            }
        } else {
            if (mVerAdapter != null) {
                mVerAdapter.destroyAd();
            }
        }
    }

    /**
     * Reports timing like the first load, unlike pull-to-refresh.
     */
    @OnClick(R.id.dfJT)
    public void retryClick() {
        mPage = 1;
        loadData(true);
    }

    //事件管理
    public void toSubscribeEvents() {
        subscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null) {
                    if (o instanceof RemoveItemEvent) {
                        RemoveItemEvent event = (RemoveItemEvent) o;
                        // Positions outside the current list are ignored instead of throwing.
                        if (dataList != null && dataList.size() > event.position) {
                            dataList.remove(event.position);
                        }
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
