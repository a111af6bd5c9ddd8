/*
 * Shows a paged, two-column staggered feed of topics fetched through RequestApi.postPage220, with
 * pull-to-refresh, load-more and a retry button. Loading follows the lifecycle. onActivityCreated
 * reads the arguments packed by newInstance, builds the list in initView, and loads at once when
 * forceLoad is set. Otherwise lazyLoad starts the first load once the view exists. Refresh, retry
 * and load-more each adjust the shared page counter and call loadData, whose callback turns the
 * reply into FeedItem rows in dataList for TopicAdapter. EventBus string events scroll to the top
 * and refresh, RxBus AdRemoveEvents drop rows, and visibility changes start or destroy the
 * adapter's ad.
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
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonUtil;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.TopicListResponse;
import com.caldavo.lexvonta.data.bean.FeedItem;
import com.caldavo.lexvonta.data.event.AdRemoveEvent;
import com.caldavo.lexvonta.ui.adapter.TopicAdapter;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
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

public class TopicListFragment extends BaseFragment2 implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dAAT)
    RecyclerView recyclerView;
    private TopicAdapter mVerAdapter;
    @BindView(R.id.dfJT)
    Button btnRetry;
    @BindView(R.id.desC)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dcze)
    TextView tvProgress;
    @BindView(R.id.derQ)
    LinearLayout ly_progress;
    /**
     * Rows backing the adapter. They are cleared only when a page-1 reply arrives, so old rows
     * stay on screen until then, and later pages append to them.
     */
    private List<FeedItem> dataList;
    /**
     * Page requested next, starting at 1. Refresh and retry set it to 1, load-more raises it, and
     * a failed load steps it back.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Read from the arguments and cleared by every loadData call, so it only affects the load made
     * in onActivityCreated.
     */
    private boolean forceLoad;
    /**
     * Set by the first loadData and never cleared here, so lazyLoad starts at most one load per
     * instance.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated. lazyLoad waits for it because the bound views, dataList and the
     * adapter don't exist before then.
     */
    private boolean viewCreated = false;
    private String tabName;

    @Override
    protected int getLayoutId() {
        return R.layout.z25hubbub_tracked;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Ends the load-more animation, and with hasNext false also marks the list as having no
     * further pages. The null check covers replies that arrive after unbind has cleared the bound
     * views.
     */
    private void finishLoadMore(boolean hasNext) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!hasNext) {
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
     * Must run before any loadData call, because it creates dataList and mVerAdapter, which the
     * reply callback uses directly.
     */
    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // This pool caps the cached views of item type 101 at 5.
        final RecyclerView.RecycledViewPool recyclerViewPool = new RecyclerView.RecycledViewPool();
        recyclerViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recyclerViewPool);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter takes tabName, so the arguments must be read before this runs, as
        // onActivityCreated does.
        mVerAdapter = new TopicAdapter(getActivity(), 0, tabName, 3);
        recyclerView.setAdapter(mVerAdapter);
    }

    /**
     * Requests the current page and rebuilds dataList from the reply. isFirstLoad only controls
     * whether load timing is reported to EventReporter.
     */
    private void loadData(boolean isFirstLoad) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        long time = System.currentTimeMillis();
        RequestApi.postPage220(page, page_size, new ResultCallback() {

            @Override
            public void onSuccess(int code, String reply) {
                final long loadUsedTime = System.currentTimeMillis() - time;
                // Reads the field when the reply arrives, not the page value that was sent.
                if (TopicListFragment.this.page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                // Resets load-more first; the empty branch below then marks that there is no more
                // data.
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);
                TopicListResponse topicListResponse = JsonUtil.fromJson(reply, TopicListResponse.class);
                // A null reply, null data or an empty list all take the else branch.
                if (topicListResponse != null && topicListResponse.getData() != null && topicListResponse.getData().size() > 0) {
                    if (isFirstLoad && !TextUtils.isEmpty(tabName))
                        EventReporter.reportTabLoad("1", "", tabName, loadUsedTime + "");
                    // Items whose top_coll is "1" are gathered into this single type-12 row
                    // instead of becoming separate type-10 rows.
                    FeedItem topic_header = new FeedItem();
                    topic_header.type = 12;
                    topic_header.newTopicData = new ArrayList<>();
                    for (int i = 0; i < topicListResponse.getData().size(); i++) {
                        TopicListResponse.DataBeanX itemData = topicListResponse.getData().get(i);
                        FeedItem topicNormal = new FeedItem();
                        if (TextUtils.equals(itemData.getTop_coll(), "1")) {//1特殊条目
                            topic_header.newTopicData.add(itemData);
                        } else {
                            topicNormal.type = 10;
                            topicNormal.newTopicData = new ArrayList<>();
                            topicNormal.newTopicData.add(itemData);
                            dataList.add(topicNormal);
                        }
                        // On page 1 with at least 7 items, a type-2 row is appended right after
                        // the seventh item is handled. For example, 10 items with none flagged put
                        // it at index 7, and each flagged item among the first seven moves it one
                        // place earlier. The header insertion below then shifts everything by one.
                        if (TopicListFragment.this.page == 1 && topicListResponse.getData().size() >= 7 && i == 6) {
                            FeedItem adTopicItem = new FeedItem();
                            adTopicItem.type = 2;
                            dataList.add(adTopicItem);
                        }
                    }
                    // The header is placed first, and only on page 1. Flagged items on later pages
                    // are not added to dataList.
                    if (topic_header.newTopicData.size() > 0 && TopicListFragment.this.page == 1) {
                        dataList.add(0, topic_header);
                    }
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                } else {
                    finishLoadMore(false);
                    if (isFirstLoad && !TextUtils.isEmpty(tabName))
                        EventReporter.reportTabLoad("3", "", tabName, loadUsedTime + "");
                }
            }

            @Override
            public void onFailed(int code, String err) {
                // Undoes the load-more increment so that the same page is asked for again. For
                // example, page 2 fails and goes back to 1, and the next load-more requests 2
                // again.
                if (page > 1) {
                    page--;
                }
                if (isFirstLoad && !TextUtils.isEmpty(tabName)) {
                    final long loadUsedTime = System.currentTimeMillis() - time;
                    // Code -2 is reported on its own; every other failure also sends the error
                    // text.
                    if (code == -2) {
                        EventReporter.reportTabLoad("2", "", tabName, loadUsedTime + "");
                    } else {
                        EventReporter.reportTabLoad("4", err, tabName, loadUsedTime + "");
                    }
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * The keys used here must match the ones read back in onActivityCreated.
     */
    public static TopicListFragment newInstance(boolean forceLoad, String tabName) {

        Bundle args = new Bundle();
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), tabName);
        TopicListFragment fragment = new TopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * viewCreated blocks calls made before onActivityCreated, and load blocks any repeat after the
     * first request.
     */
    @Override
    protected void lazyLoad() {
        //防止viewpager多次走懒加载
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check is needed because EventBus throws when a subscriber that is already registered
        // is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;

        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
        }

        // initView passes tabName to the adapter, so the arguments are read first.
        initView();
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only when both this page and its parent are visible. autoRefresh ends in onRefresh,
     * which reloads page 1.
     */
    @Subscribe
    public void onEvent(String desEvent) {
        // 页面可见时收到该事件则回到顶部并刷新
        if (getParentFragment().getUserVisibleHint() && this.getUserVisibleHint()) {
            if (TextUtils.equals(desEvent, EncodedStrings.EVENT_SCROLL_TO_TOP)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @OnClick(R.id.dfJT)
    public void retryClick() {
        // Retry restarts from page 1 and reports load timing again.
        page = 1;
        loadData(true);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // onFailed undoes this increment if the request fails.
        page++;
        loadData(false);
    }

    /**
     * mVerAdapter is null until initView runs, so visibility calls made earlier do nothing to the
     * ad.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if ( mVerAdapter != null && mVerAdapter.adView != null) {
                mVerAdapter.startADRefresh();
            }

        } else {
            if (mVerAdapter != null) {
                mVerAdapter.destroyAd();
            }
        }

    }

    /**
     * The subscription is stored in the subscription field, which is not declared in this class.
     * Rows are removed only while the page is visible, only for adLocation 3, and only when the
     * position is below dataList's size.
     */
    public void toSubscribeEvents() {
        subscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o != null && getUserVisibleHint()) {
                            if (o instanceof AdRemoveEvent) {
                                AdRemoveEvent event = (AdRemoveEvent) o;
                                if (event.adLocation != 3) {
                                    return;
                                }
                                if (dataList != null && dataList.size() > event.position) {
                                    dataList.remove(event.position);
                                }
                            }
                        }
                    }
                }).subscribe(RxBus.scheduler());
    }
}
