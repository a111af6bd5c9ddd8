/*
 * Shows one tab of topics as a two-column staggered grid, paged thirty at a time from
 * RequestApi.postPage220, with pull-to-refresh, load-more and a retry button. The first load
 * starts at once in onActivityCreated when the forceLoad argument is set. Otherwise it starts
 * through lazyLoad once the view exists. Each reply becomes FeedItem rows: pinned topics gather
 * into one header row, other topics get a row each, and page 1 gets an ad row after its seventh
 * entry. The fragment also reacts to ad removals on RxBus and a scroll-to-top string on EventBus,
 * and starts or destroys the adapter's ad as its visibility changes.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.FeedItem;
import com.caldavo.lexvonta.data.bean.TopicListResponse;
import com.caldavo.lexvonta.data.event.AdRemoveEvent;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.ui.adapter.TopicAdapter;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.RxBus;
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

public class TabListFragment extends BaseFragment2 implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dAdB)
    RecyclerView rcyv;

    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dlog)
    LinearLayout ly_progress;
    @BindView(R.id.dExI)
    Button btnRetry;
    @BindView(R.id.dcrc)
    TextView tvProgress;
    private TopicAdapter mVerAdapter;
    /**
     * page is the next page to request and starts at 1. Load-more raises it, and a failed request
     * above page 1 lowers it again.
     */
    private int page=1,page_size = 30;
    /**
     * Set by the first loadData call, so lazyLoad requests only once.
     */
    private boolean load = false;
    private boolean forceLoad;
    /**
     * Row list shared with the adapter through setDatas; page 1 clears it and later pages append
     * to it.
     */
    private List<FeedItem> dataList;
    private String tabName;
    /**
     * Set in onActivityCreated so that lazyLoad, which can run earlier, waits until the views
     * exist.
     */
    private boolean viewCreated = false;

    @Override
    protected int getLayoutId() {
        return R.layout.j17primary_entitle;
    }

    /**
     * Stops the load-more spinner. With hasMore false it also marks the layout as having no more
     * pages.
     */
    private void  finishLoadMore(boolean  hasMore){
        if(smartRefreshLayout!=null) {
            smartRefreshLayout.finishLoadMore();
            if(!hasMore){
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh(){
        if(smartRefreshLayout!=null) {
            smartRefreshLayout.finishRefresh();

        }
    }


    @Override
    protected void setViewText() {

    }

    public static TabListFragment newInstance(boolean forceLoad, String tabName){
        Bundle bundle=new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        TabListFragment fragment=new TabListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Loads page 1, with stats reporting, the first time this runs after the view is created; once
     * load is set, later calls do nothing.
     */
    @Override
    protected void lazyLoad() {
        if(viewCreated && !load) {
            loadData(true);
        }

    }


    private void initView(){
        toSubscribeEvents();
        dataList=new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Limits this list's own pool to five recycled holders of view type 101.
        recycledViewPool.setMaxRecycledViews(101, 5);
        rcyv.setRecycledViewPool(recycledViewPool);
        rcyv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mVerAdapter = new TopicAdapter(getActivity(), 0, tabName,3);
        rcyv.setAdapter(mVerAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if(getArguments()!=null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        // With forceLoad, the first page loads at once with reporting instead of waiting for
        // lazyLoad.
        if(forceLoad){
            loadData(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Retry restarts from page 1 and reports the load time; pull-to-refresh and load-more do not
     * report.
     */
    @OnClick(R.id.dExI)
    public void retryClick(){
        this.page=1;
        loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Advances the page before the request; onFailed steps it back so the next try asks for
        // the same page.
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refresh restarts at page 1, so onSuccess clears the list before filling it.
        this.page = 1;
        loadData(false);
    }


    public void toSubscribeEvents() {
        // While the tab is marked visible, handles AdRemoveEvent on the main thread only for ad
        // location 3. It drops the row at the event's position when the list is long enough.
        subscription = RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if(o!=null){
                    if(getUserVisibleHint() ){


                        if(o instanceof AdRemoveEvent){
                            AdRemoveEvent event = (AdRemoveEvent)o;
                            if(event.adLocation!=3){
                                return;
                            }
                            // The size check ignores positions past the end of the list.
                            if(dataList!=null && dataList.size()>event.position){
                                dataList.remove(event.position);
                            }
                        }



                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when both this tab and its parent fragment are marked visible, so only the tab
        // on screen scrolls to the top and starts a refresh.
        if(getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {

            if (TextUtils.equals(event, ConstantStrings.EVENT_SCROLL_TOP)) {
                if(rcyv!=null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(mVerAdapter!=null && mVerAdapter.adView!=null) {
                mVerAdapter.startADRefresh();
            }

        }else {
            if(mVerAdapter!=null) {
                mVerAdapter.destroyAd();
            }

        }

    }

    /**
     * Requests the current page and builds rows from the reply. With logReport and a non-empty
     * tabName it sends the load time to StatsReporter. The value sent is "1" for a reply with
     * rows, "3" for an empty reply, "2" for failure code -2, and "4" with the message for other
     * failures.
     */
    private void loadData(final boolean logReport) {
        load = true;
        // Clearing forceLoad here means the argument triggers only the first load.
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long start = System.currentTimeMillis();
        RequestApi.postPage220(page, page_size,new ApiCallback() {
            @Override
            public void onSuccess(int code, String resp) {
                long useTime = System.currentTimeMillis()-start;
                // Page 1 replaces the list; every later page appends to it.
                if(page == 1){
                    dataList.clear();
                }

                finishRefresh();
                // Leaves paging enabled by default; the empty-reply branch below ends it.
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);
                TopicListResponse   response = JsonParser.fromJson(resp,TopicListResponse.class);
                if(response!=null && response.getData()!=null && response.getData().size()>0) {
                    if(logReport && !TextUtils.isEmpty(tabName)) {
                        StatsReporter.reportTabLoad("1","",tabName,useTime+"");
                    }
                    // pinned topics are collected into one header item
                    com.caldavo.lexvonta.data.bean.FeedItem topBean = new com.caldavo.lexvonta.data.bean.FeedItem();
                    topBean.type = 12;
                    topBean.newTopicData = new ArrayList<>();
                    // Example: page 1 with ten topics, two of them pinned (top_coll "1"), gives
                    // eight type-10 rows and one ad row added just after index 6 is handled. A
                    // type-12 header holding both pinned topics then goes in at position 0, for
                    // ten rows in all.
                    for (int i = 0;i<response.getData().size();i++) {
                      TopicListResponse.DataBeanX  data = response.getData().get(i);
                        com.caldavo.lexvonta.data.bean.FeedItem hBean = new com.caldavo.lexvonta.data.bean.FeedItem();

                        if(TextUtils.equals(data.getTop_coll(),"1")){
                            topBean.newTopicData.add(data);
                        }else {
                            hBean.type = 10;
                            hBean.newTopicData = new ArrayList<>();
                            hBean.newTopicData.add(data);
                            dataList.add(hBean);
                        }


                        // on the first page an ad item follows the seventh entry
                        if(page == 1){
                            // The ad is added only when the reply has at least seven entries. If
                            // the entry at index 6 is pinned, the ad follows the last unpinned row
                            // before it.
                            if(response.getData().size() >= 7) {
                                if (i == 6) {
                                    com.caldavo.lexvonta.data.bean.FeedItem adBean = new com.caldavo.lexvonta.data.bean.FeedItem();
                                    adBean.type = 2;
                                    dataList.add(adBean);
                                }
                            }
                        }

                    }
                    // Pinned topics from later pages are gathered but never added, because the
                    // header is inserted only on page 1.
                    if(topBean.newTopicData.size()>0) {
                        if(page == 1) {
                            dataList.add(0, topBean);
                        }
                    }
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();


                }else {
                    // An empty or unparsable reply ends paging, and this branch does not redraw
                    // the adapter.
                    finishLoadMore(false);
                    if(logReport && !TextUtils.isEmpty(tabName)) {
                        StatsReporter.reportTabLoad("3","",tabName,useTime+"");
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Undoes the onLoadMore increment so that the same page is requested next time;
                // page 1 stays as it is.
                if (page > 1) {
                    page--;
                }
                if(logReport && !TextUtils.isEmpty(tabName)) {
                    long useTime = System.currentTimeMillis()-start;
                    if(code == -2){
                        StatsReporter.reportTabLoad("2","",tabName,useTime+"");
                    }else {
                        StatsReporter.reportTabLoad("4",message,tabName,useTime+"");
                    }
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                // Paging stays enabled after a failure, and the retry button is shown.
                finishLoadMore(true);
                if(btnRetry!=null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
