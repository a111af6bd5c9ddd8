/*
 * Shows a two-column grid of items fetched once for the page type given at construction, and
 * caches the parsed response so later loads redisplay it without a new request. Loading starts
 * from onActivityCreated when forceLoad is set, from lazyLoad once the view exists, and from the
 * retry button, the refresh callbacks and setshowData. Each of these goes through loadData. That
 * method either replays the cached response or posts a request whose callback updates the progress
 * panel, the retry button and the adapter.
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
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.ItemListResponse;
import com.caldavo.lexvonta.ui.adapter.HotwordAdapter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.view.SpanGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HotwordFragment extends BaseFragment2 implements OnRefreshListener,
    OnLoadMoreListener {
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

  private List<String> dataList;

  /**
   * Created in initView, so loadData must not reach the adapter before onActivityCreated has run.
   */
  private HotwordAdapter mVerAdapter;

  private int page = 1, page_size = 30;

  private boolean load = false;

  private int mPtype;

  /**
   * Passed through to the adapter unchanged; null when the no-arg constructor was used.
   */
  private HostFragment.PageLister lister;

  private boolean viewCreated = false;

  private boolean forceLoad;

  /**
   * Cached parsed response. Once it is non-null, loadData never sends another request for this
   * instance.
   */
  private ItemListResponse hotwordBean;

  public HotwordFragment(HostFragment.PageLister lister, int ptype, boolean forceLoad) {
    this.lister = lister;
    mPtype = ptype;
    this.forceLoad = forceLoad;
  }

  private int mSource;

  @Override
  protected int getLayoutId() {
    return R.layout.j17primary_entitle;
  }

  @Override
  protected void setViewText() {

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  protected void lazyLoad() {
    // Views are bound and the adapter exists only after onActivityCreated sets viewCreated, so
    // earlier calls are ignored.
    if (!viewCreated) return;
    if (!load) {
      loadData();
    }
  }

  /**
   * Android recreates fragments through this constructor, which leaves lister null, mPtype 0 and
   * forceLoad false.
   */
  public HotwordFragment() {
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    String s = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Falls back to 0 when the launching intent lacks the extra. The value reaches the adapter in
    // initView, so it must be read before initView runs.
    mSource = getActivity().getIntent().getIntExtra(s, 0);
    viewCreated = true;
    initView();
    if (forceLoad) {
      loadData();
    }
  }

  private void initView() {
    smartRefreshLayout.setOnRefreshListener(this);
    // With both gestures disabled, user pulls start neither refresh nor load-more; only the
    // refresh listener is registered.
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setEnableRefresh(false);

    SpanGridLayoutManager layoutManager = new SpanGridLayoutManager(getActivity(),
        2
    );

    rcyv.setLayoutManager(layoutManager);

    mVerAdapter = new HotwordAdapter(getActivity(), mPtype, lister, mSource);

    rcyv.setAdapter(mVerAdapter);
    mVerAdapter.notifyDataSetChanged();
  }

  @OnClick(R.id.dExI)
  public void retryClick() {
    page = 1;
    loadData();
  }

  private void loadData() {
    // Returns early when the views are not bound yet, or have been cleared by unbind.
    if (ly_progress == null || ly_progress == null) {
      return;
    }
    // Already loaded once: show the cached result instead of requesting again
    if (hotwordBean != null) {
      // A cached response with null or empty data leaves the adapter untouched but still returns.
      // An empty successful result is therefore never requested again.
      if (hotwordBean != null && hotwordBean.data != null && hotwordBean.data.size() > 0) {
        mVerAdapter.setDatas(this.hotwordBean.data);
        mVerAdapter.notifyDataSetChanged();
      }
      return;
    }
    // Shows the progress panel and hides retry before the request; both callbacks hide the panel
    // again.
    ly_progress.setVisibility(View.VISIBLE);
    btnRetry.setVisibility(View.GONE);
    RequestApi.postInt219(mPtype, new ApiCallback() {
      @Override
      public void onFailed(int code, String msg) {
        // hotwordBean is left as it was, so the next loadData sends the request again.
        ly_progress.setVisibility(View.GONE);
        finishRefresh();
        finishLoadMore(true);
        if (btnRetry != null) {
          btnRetry.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onSuccess(int code, String msg) {
        // Any later onActivityCreated on this instance now calls loadData, which hits the cached
        // branch and refills the adapter.
        forceLoad = true;
        finishRefresh();
        finishLoadMore(true);
        ly_progress.setVisibility(View.GONE);
        // A null parse result keeps the cache empty, so the next load requests again.
        hotwordBean =
            JsonParser.fromJson(msg, ItemListResponse.class);
        if (hotwordBean != null && hotwordBean.data != null && hotwordBean.data.size() > 0) {
          mVerAdapter.setDatas(hotwordBean.data);
          mVerAdapter.notifyDataSetChanged();
        }
      }
    });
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

  private void finishRefresh() {
    if (smartRefreshLayout != null) {
      smartRefreshLayout.finishRefresh();
    }
  }

  /**
   * When enable is false the layout is also marked as having no more data; every call in this file
   * passes true.
   */
  private void finishLoadMore(boolean enable) {
    if (smartRefreshLayout != null) {
      smartRefreshLayout.finishLoadMore();
      if (!enable) {
        smartRefreshLayout.setNoMoreData(true);
      }
    }
  }

  public void setshowData() {
    loadData();
  }

}
