/*
 * Shows a paged vertical list of trailer items from RequestApi.postPage226, with pull-to-refresh
 * reloading page 1 and pull-up fetching the next page of 30. onActivityCreated reads the
 * arguments, registers on EventBus and calls initView before any loadData, because loadData and
 * its callback use dataList, mVerAdapter and the bound views. The page field is shared by refresh,
 * load-more, retry and the async callback: each sets it before calling loadData, and a failed
 * load-more steps it back. The load and viewCreated flags let lazyLoad fetch at most once per
 * created view, unless forceLoad already did.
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
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.TrailerResponse;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonHelper;
import com.caldavo.lexvonta.ui.adapter.VerticalAdapter;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrailerFragment extends BaseFragment2 implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dAdB)
    RecyclerView rcyv;
    @BindView(R.id.dExI)
    Button btnRetry;
    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dcrc)
    TextView tvProgress;
    @BindView(R.id.dlog)
    LinearLayout ly_progress;

    /**
     * Read from the arguments; when true the first page loads in onActivityCreated, and loadData
     * clears it after starting.
     */
    private boolean forceLoad;
    private String tabName;
    private VerticalAdapter mVerAdapter;
    /**
     * Items from every page loaded so far; the adapter is given this same list, and the click
     * handler indexes it by adapter position.
     */
    private ArrayList<TrailerResponse.TrailerBean> dataList;

    /**
     * One-based page sent to the server; a successful page 1 replaces the list instead of
     * appending.
     */
    private int page = 1;
    private int page_size = 30;

    /**
     * Set by loadData and reset in onActivityCreated; lazyLoad only fetches while it is false and
     * viewCreated is true.
     */
    private boolean load = false;
    private boolean viewCreated = false;

    /**
     * Null check because the binding's unbind nulls smartRefreshLayout while a request may still
     * complete; haveVideo false marks the end so the footer stops calling onLoadMore.
     */
    private void finishLoadMore(boolean haveVideo) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!haveVideo) {
                //数据没有了，禁用上拉加载更多
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void initView() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(layoutManager);
        mVerAdapter = new VerticalAdapter(getActivity());
        rcyv.setAdapter(mVerAdapter);
        mVerAdapter.setOnClickListener(new VerticalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reported only when a tab name was passed; position is valid for dataList because
                // the adapter shows that list.
                if (!TextUtils.isEmpty(tabName)) {
                    StatsReporter.reportItemClick(tabName, "6", dataList.get(position).getYid(),
                            dataList.get(position).getName(), "4", "", "", "");
                }
            }
        });
    }

    /**
     * shouldStats is true for the first load and retries and false for refresh and load-more, so
     * only the former report timing and outcome.
     */
    private void loadData(final boolean shouldStats) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long start = System.currentTimeMillis();
        RequestApi.postPage226(page, page_size,
                new ApiCallback() {
                    @Override
                    public void onSuccess(int action, String content) {
                        long time = System.currentTimeMillis() - start;
                        // The list is cleared only on success, so a failed refresh keeps the old
                        // items on screen.
                        if (page == 1)
                            dataList.clear();

                        finishRefresh();
                        // Stops the footer spinner first; the else branch below then calls it
                        // again with false to mark no more data.
                        finishLoadMore(true);
                        ly_progress.setVisibility(View.GONE);
                        TrailerResponse result = JsonHelper.fromJson(content, TrailerResponse.class);

                        // A null result or missing trailer list is treated as the end of the data
                        // and reported as outcome "3".
                        if (result != null && result.getData() != null
                                && result.getData().getTrailer() != null) {
                            if (shouldStats)
                                StatsReporter.reportLoadResult("1", "", tabName, time + "");

                            dataList.addAll(result.getData().getTrailer());
                            mVerAdapter.setDatas(dataList);
                            mVerAdapter.notifyDataSetChanged();
                        } else {
                            mVerAdapter.notifyDataSetChanged();
                            finishLoadMore(false);
                            if (shouldStats)
                                StatsReporter.reportLoadResult("3", "", tabName, time + "");
                        }
                    }

                    @Override
                    public void onFailed(int action, String content) {
                        // Undoes the increment from onLoadMore so the same page is asked for next
                        // time: at page 3 a failure leaves 2, and the next pull-up requests 3
                        // again; page 1 is left alone.
                        if (page > 1) {
                            page--;
                        }
                        if (shouldStats) {
                            long time = System.currentTimeMillis() - start;
                            // An action of -2 is reported as "2" without content; every other
                            // failure is reported as "4" with the response content.
                            if (action == -2)
                                StatsReporter.reportLoadResult("2", "", tabName, time + "");
                            else
                                StatsReporter.reportLoadResult("4", content, tabName, time + "");
                        }

                        ly_progress.setVisibility(View.GONE);
                        finishRefresh();
                        finishLoadMore(true);
                        if (null != btnRetry)
                            btnRetry.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Both values go into the arguments bundle so they survive fragment recreation;
     * onActivityCreated reads them back with the same keys.
     */
    public static TrailerFragment newInstance(boolean forceLoad, String tabName) {

        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), forceLoad);
        args.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
        TrailerFragment fragment = new TrailerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.j17primary_entitle;
    }

    @Override
    protected void setViewText()
    {

    }

    @Override
    protected void lazyLoad() {
        // Skips until onActivityCreated has run initView, and skips once any load has started for
        // this view.
        if (viewCreated && !load)
            loadData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Resetting load lets a recreated view fetch again through lazyLoad or forceLoad.
        viewCreated = true;
        load = false;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        initView();
        if (forceLoad)
            loadData(true);
    }

    @OnClick(R.id.dExI)
    public void retryClick() {
        // Retry restarts at page 1, so a successful retry replaces the list rather than appending.
        page = 1;
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so from page 1 the next call asks for page 2.
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @Subscribe
    public void onEvent(String action) {
        // Acts only when both this fragment and its parent report visible, so hidden tabs ignore
        // the event.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(action, ConstantStrings.EVENT_SCROLL_TOP_REFRESH) && rcyv != null) {
                rcyv.scrollToPosition(0);
                // autoRefresh leads to onRefresh, which resets page to 1 and reloads.
                smartRefreshLayout.autoRefresh();
            }
        }
    }
}
