/*
 * Shows a vertical, paged list of chart movies with pull-to-refresh and load-more.
 * onActivityCreated reads the arguments, builds the list through initView and loads at once only
 * when forceLoad is set; otherwise lazyLoad starts the first load once the view exists. loadData
 * shows a list passed in the arguments directly, or else requests one page from
 * RequestApi.postPage232 and appends it to dataList, the shared list handed to the adapter.
 * Refresh, load-more and retry all drop the passed list and set page before calling loadData, so
 * every later load goes to the network.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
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
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.ChartMoviesBean;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.ui.adapter.MovieVerticalAdapter;
import com.caldavo.lexvonta.util.StringResolver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MovieChartFragment extends BaseFragment2 implements OnRefreshListener, OnLoadMoreListener {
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

    /**
     * page is the 1-based page asked for next: page 1 replaces the list, higher pages append to
     * it; page_size rows are asked for per request.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Accumulates rows across pages; created in initView, so loadData and dealWithData need
     * initView to have run first.
     */
    private List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> dataList;
    private MovieVerticalAdapter mVerAdapter;
    /**
     * List taken from the arguments; while it is non-null, loadData shows it instead of sending a
     * request.
     */
    private ArrayList<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> mListData;
    private String categoryId;
    private String subCategoryId;
    private String chartName;
    private boolean forceLoad;
    /**
     * load turns true on the first loadData and is never reset here, so lazyLoad starts at most
     * one load.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private int fromType;

    public MovieChartFragment() {}

    @Override
    protected void setViewText() {

    }

    /**
     * Each value is stored under a key that onActivityCreated reads back with the same
     * StringResolver.decode call, so the two sets of keys must stay paired.
     */
    public static MovieChartFragment newInstance(String chartName, String categoryId, String subCategoryId, boolean forceLoad, ArrayList<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> data, int fromType) {
        MovieChartFragment movieListFragment = new MovieChartFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), data);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), subCategoryId);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), categoryId);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), chartName);
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), fromType);
        movieListFragment.setArguments(args);
        return movieListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z25hubbub_tracked;
    }

    @Override
    protected void lazyLoad() {
        // Needs onActivityCreated to have run, since loading touches the bound views and the
        // adapter made in initView.
        if (viewCreated && !load) {
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            mListData = (ArrayList<MovieHomeBean.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            categoryId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            subCategoryId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            chartName = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            fromType = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        // initView must come before loadData, which would otherwise use a null dataList and
        // adapter.
        initView();
        if (forceLoad) loadData();
    }

    @OnClick(R.id.dfJT)
    public void retryClick() {
        // Dropping the passed list makes the retry a network request for page 1.
        mListData = null;
        page = 1;
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(linearLayoutManager);
        mVerAdapter = new MovieVerticalAdapter(getActivity(), fromType, chartName, subCategoryId);
        rcyv.setAdapter(mVerAdapter);

    }

    private void loadData() {
        load = true;
        // Clearing forceLoad marks that the forced first load has been used.
        forceLoad = false;
        // Data handed over in the arguments is shown without a request
        if (mListData != null) {
            dealWithData(mListData);
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        RequestApi.postPage232(categoryId, subCategoryId, page, page_size, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                // Undoes the step made by onLoadMore: moving from page 2 to 3 and failing returns
                // page to 2, so the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }

                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // The null check covers a failure arriving after unbind has cleared the bound
                // views.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int code, String data) {

                // A refresh result replaces earlier pages instead of being added below them.
                if (page == 1) dataList.clear();
                finishRefresh();
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);
                ChartMoviesBean result = JsonUtils.fromJson(data, ChartMoviesBean.class);

                // A null, unparsable or empty response leaves the list and the adapter unchanged.
                if (result != null && result.getData() != null && result.getData().size() > 0) {

                    dataList.addAll(result.getData());
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();

                }

            }
        });
    }

    private void dealWithData(ArrayList<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> data) {

        dataList.addAll(data);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mListData = null;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After the passed list has been shown page is still 1, so the first load-more requests
        // page 2 from the network.
        mListData = null;
        page++;
        loadData();
    }

    /**
     * The null checks let late request callbacks run after unbind has set the layout to null.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
    }

    private void finishLoadMore(boolean more) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            // Only a call with false marks the list as having no more data.
            if (!more) smartRefreshLayout.setNoMoreData(true);
        }
    }
}
