/*
 * Shows a single-column, paged list of trailers from RequestApi.postPage226, with pull-to-refresh,
 * load-more and a retry button. It follows the same lifecycle as the topic list. onActivityCreated
 * reads newInstance's arguments, builds the list, and loads at once when forceLoad is set;
 * otherwise lazyLoad makes one first load. Each reply appends its trailers to dataList, which is
 * cleared first on page 1. Item clicks report the clicked trailer's id and name for the current
 * tab.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonUtil;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.TrailerListResponse;
import com.caldavo.lexvonta.ui.adapter.TrailerListAdapter;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrailerListFragment extends BaseFragment2 implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dAAT)
    RecyclerView recyclerView;
    private TrailerListAdapter mVerAdapter;
    @BindView(R.id.dfJT)
    Button btnRetry;
    @BindView(R.id.desC)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dcze)
    TextView tvProgress;
    @BindView(R.id.derQ)
    LinearLayout ly_progress;
    /**
     * Rows backing the adapter and the click lookups. They are cleared only when a page-1 reply
     * arrives.
     */
    private ArrayList<TrailerListResponse.TrailerBean> dataList;
    /**
     * Page requested next, starting at 1. Refresh and retry set it to 1, load-more raises it, and
     * a failed load steps it back.
     */
    private int page = 1;
    private int page_size = 30;
    private boolean forceLoad;
    /**
     * Set by the first loadData and never cleared here, so lazyLoad starts at most one load.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private String tabName;

    @Override
    protected int getLayoutId() {
        return R.layout.z25hubbub_tracked;
    }

    @Override
    protected void setViewText() {

    }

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
     * Must run before any loadData call, because the reply callback uses dataList and mVerAdapter
     * directly.
     */
    private void initView() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mVerAdapter = new TrailerListAdapter(getActivity());
        recyclerView.setAdapter(mVerAdapter);
        // Positions are looked up in dataList, so they must line up with the rows given to the
        // adapter. A click is reported only when tabName is set.
        mVerAdapter.setOnClickListener(new TrailerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //空传参
                if (!TextUtils.isEmpty(tabName))
                    EventReporter.reportItemClick(tabName, "6", dataList.get(position).getYid(), dataList.get(position).getName(), "4", "", "", "");
            }
        });
    }


    /**
     * Unlike the topic list, timing is reported whenever isFirstLoad is set, even when tabName is
     * empty.
     */
    private void loadData(boolean isFirstLoad) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long time = System.currentTimeMillis();
        RequestApi.postPage226(page, page_size, new ResultCallback() {
            @Override
            public void onSuccess(int code, String reply) {
                final long loadUsedTime = System.currentTimeMillis() - time;
                // Reads the field when the reply arrives, not the page value that was sent.
                if (TrailerListFragment.this.page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);
                TrailerListResponse trailerListResponse = JsonUtil.fromJson(reply, TrailerListResponse.class);
                // Only a missing trailer list counts as empty. A non-null empty list goes through
                // the success path and leaves load-more enabled.
                if (trailerListResponse != null && trailerListResponse.getData() != null && trailerListResponse.getData().getTrailer() != null) {
                    if (isFirstLoad) EventReporter.reportTabLoad("1", "", tabName, loadUsedTime + "");
                    dataList.addAll(trailerListResponse.getData().getTrailer());
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                } else {
                    // Redraws even when nothing arrived, after a page-1 reply has cleared dataList
                    // above.
                    mVerAdapter.notifyDataSetChanged();
                    finishLoadMore(false);
                    if (isFirstLoad) EventReporter.reportTabLoad("3", "", tabName, loadUsedTime + "");
                }
            }

            @Override
            public void onFailed(int code, String err) {
                // Undoes the load-more increment. For example, page 3 fails and goes back to 2,
                // and the next load-more requests 3 again.
                if (page > 1) {
                    page--;
                }
                if (isFirstLoad) {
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
    public static TrailerListFragment newInstance(boolean forceLoad, String tabName) {

        Bundle args = new Bundle();
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), tabName);
        TrailerListFragment fragment = new TrailerListFragment();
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

        // The arguments are read before the list is built, and a forced load comes only after
        // dataList and the adapter exist.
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


}
