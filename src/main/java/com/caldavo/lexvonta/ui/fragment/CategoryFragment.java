/*
 * Shows a two-column grid of items for one category type, fetched from the server through
 * RequestApi.postInt219 and handed to a HotwordAdapter. Every entry point funnels into loadData:
 * onActivityCreated when forceLoad is set, lazyLoad once the view exists, the retry button, the
 * refresh and load-more callbacks, and setshowData. loadData caches the parsed response in
 * hotwordBean. Once the cache holds a response, later calls replay it into the adapter instead of
 * requesting again. The progress layout and the retry button switch between the loading state and
 * the failed state.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.ItemListResponse;
import com.caldavo.lexvonta.ui.adapter.HotwordAdapter;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.view.SpanGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CategoryFragment extends BaseFragment2 implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dAAT)
    RecyclerView rcyv;
    @BindView(R.id.dfJT)
    Button btnRetry;
    @BindView(R.id.desC)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dcze)
    TextView tvProgress;
    @BindView(R.id.derQ)
    LinearLayout ly_progress;
    private List<String> dataList;

    private HotwordAdapter mVerAdapter;
    /**
     * Category type sent with the request and passed to the adapter; it stays 0 when the
     * no-argument constructor is used.
     */
    private int mPtype;
    /**
     * When true at construction, onActivityCreated loads at once instead of waiting for lazyLoad.
     * A successful response also sets it to true.
     */
    private boolean forceLoad;
    private int page = 1;
    private int page_size = 30;
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * Cached parsed response. While it is non-null, loadData fills the adapter from it and sends
     * no request.
     */
    private ItemListResponse hotwordBean;
    private HostFragment.PageLister lister;
    /**
     * Read from the activity intent in onActivityCreated before initView runs, so the adapter gets
     * the value; it defaults to 0 when the extra is absent.
     */
    private int mSource;

    public CategoryFragment(HostFragment.PageLister lister, int ptype, boolean forceLoad) {
        super();
        this.lister = lister;
        this.mPtype = ptype;
        this.forceLoad = forceLoad;
    }

    /**
     * The null check matters because a response can arrive after unbind has cleared the bound view
     * fields. When hasMore is false, further load-more gestures are marked as having no more data.
     */
    private void finishLoadMore(boolean hasMore) {
        if (this.smartRefreshLayout != null) {
            this.smartRefreshLayout.finishLoadMore();
            if (!hasMore) {
                this.smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (this.smartRefreshLayout != null) {
            this.smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Refresh and load-more gestures are both turned off here, although the fragment still
     * registers itself as the refresh listener.
     */
    private void initView() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        SpanGridLayoutManager gridLayoutManager = new SpanGridLayoutManager(getActivity(), 2);
        rcyv.setLayoutManager(gridLayoutManager);
        mVerAdapter = new HotwordAdapter(getActivity(), mPtype, lister, mSource);
        rcyv.setAdapter(mVerAdapter);
        mVerAdapter.notifyDataSetChanged();

    }

    private void loadData() {
        if (ly_progress != null && ly_progress != null) {
            // Cached path: the stored list is shown only if it is non-empty, and the method
            // returns without showing the progress layout.
            if (hotwordBean != null) {
                if (hotwordBean != null) {
                    List<ItemListResponse.ListItem> data = hotwordBean.data;
                    if (data != null && data.size() > 0) {
                        mVerAdapter.setDatas(hotwordBean.data);
                        mVerAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            ly_progress.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
            // The retry button is hidden while the request runs, so a second tap cannot start
            // another request until this one fails.
            RequestApi.postInt219(mPtype, new ResultCallback() {
                @Override
                public void onSuccess(int resultCode, String data) {
                    forceLoad = true;
                    finishRefresh();
                    finishLoadMore(true);
                    ly_progress.setVisibility(View.GONE);
                    // If parsing yields null, hotwordBean stays null and the next loadData sends
                    // the request again. An empty list is cached but leaves the adapter unchanged.
                    hotwordBean = JsonUtils.fromJson(data, ItemListResponse.class);
                    if (hotwordBean != null && hotwordBean.data != null && hotwordBean.data.size() > 0) {
                        mVerAdapter.setDatas(hotwordBean.data);
                        mVerAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    ly_progress.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (btnRetry != null) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z25hubbub_tracked;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        // Loading waits until onActivityCreated has set viewCreated. Without that, loadData would
        // touch the adapter before initView creates it.
        if (viewCreated && !load) {
            loadData();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSource = getActivity().getIntent().getIntExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), 0);
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData();
        }
    }

    @OnClick(R.id.dfJT)
    public void retryClick() {
        page = 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Leaves lister null, mPtype 0 and forceLoad false, so loading starts only through lazyLoad or
     * setshowData.
     */
    public CategoryFragment() {

    }

    /**
     * Public trigger for the host to load or replay the cached data on demand.
     */
    public void setshowData() {
        loadData();
    }
}
