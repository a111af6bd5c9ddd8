/*
 * Shows a paged movie list inside a pull-to-refresh layout. The list is filled either from a movie
 * list handed in through the arguments or from paged requests filtered by genre and area.
 * newInstance packs the inputs into a Bundle. onActivityCreated reads them back, builds the list
 * and adapter in initView, and loads at once when forceLoad is set; otherwise lazyLoad loads the
 * first time it runs after the view exists. Refresh, load-more and retry all drop the handed-in
 * list and move the page counter before calling loadData, so only the first load can use that
 * list.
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
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.MovieListBean;
import com.caldavo.lexvonta.data.bean.MovieChartBean;
import com.caldavo.lexvonta.ui.adapter.MovieAdapter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MovieListFragment extends BaseFragment2 implements OnRefreshListener, OnLoadMoreListener {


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

    //数据列表
    private ArrayList<MovieChartBean.DataBeanX.DataBean.Movies20Bean> mListData;//传递过来进行首次加载的数据列表
    /**
     * Owned by this fragment and handed to the adapter on every update; page 1 results replace its
     * contents and later pages are appended.
     */
    private List<MovieChartBean.DataBeanX.DataBean.Movies20Bean> dataList;//显示在界面上的数据


    private MovieAdapter mVerAdapter;

    /**
     * One-based. onLoadMore advances it before requesting and onFailed steps it back, so after a
     * failed load of page 3 it returns to 2 and the next load-more asks for 3 again.
     */
    private int page = 1;//页码
    private int page_size = 30;
    private String area;//地区
    private String genre;//类型
    private boolean forceLoad;//是否强制加载数据
    private int fromType;//从几处进入
    private boolean load = false;//是否已经加载过数据 如果加载过 不要在加载
    /**
     * Set in onActivityCreated so that lazyLoad does not touch views before initView has run.
     */
    private boolean viewCreated = false;//视图是否已经创建
    private String chartName;//榜单名称


    /**
     * Each argument is stored under a key produced by StringDecoder, and onActivityCreated must
     * read it back with the same key and type.
     */
    public static MovieListFragment newInstance(String chartName, String genre, String area, boolean forceLoad, ArrayList<MovieChartBean.DataBeanX.DataBean.Movies20Bean> movies, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), movies);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), area);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), genre);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), chartName);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), fromType);
        MovieListFragment fragment = new MovieListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j17primary_entitle;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            // The instanceof check leaves mListData null when no list was stored, which makes
            // loadData request page 1 from the server instead.
            mListData = getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{})) instanceof ArrayList ? (ArrayList<MovieChartBean.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            genre = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            area = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            chartName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fromType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // initView must run before loadData because it creates dataList and mVerAdapter, which
        // both loading paths dereference.
        initView();
        // Without forceLoad, the first load waits for lazyLoad.
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.dExI})
    public void retryClick() {
        // Dropping the handed-in list makes loadData go to the server, starting again from page 1.
        mListData = null;
        page = 1;
        loadData();
    }

    @Override
    protected void lazyLoad() {
        // The load flag stops this from reloading after any earlier load, whether that load was
        // forced, lazy or started by the user.
        if (viewCreated && !load) {
            //已经初始化视图并且没有加载过数据
            loadData();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mListData = null;
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes onSuccess clear dataList, so a refresh replaces the list rather than
        // appending to it.
        mListData = null;
        page = 1;
        loadData();
    }


    private void finishRefresh() {
        // The null checks cover callbacks that arrive after unbind has cleared the bound views.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore(boolean hasNextPage) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            // Passing false marks the layout as having no more data; passing true leaves that
            // state as it is.
            if (!hasNextPage) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void loadData() {
        // Both flags are set before any request, so a later lazyLoad does not start a second load
        // and a forced load happens only once.
        load = true;//加载过了
        forceLoad = false;//强制加载只加载一次
        // A handed-in list is shown without a request while page stays 1, so the next load-more
        // asks the server for page 2.
        if (mListData != null) {
            dealWithData(mListData);
        } else {
            ly_progress.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
            RequestApi.postPage232(genre, area, page, page_size, new ApiCallback() {
                @Override
                public void onFailed(int statusCode, String message) {
                    // This undoes the increment from onLoadMore so the failed page is requested
                    // again next time; page 1 is never lowered to 0.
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

                @Override
                public void onSuccess(int statusCode, String responseDetail) {
                    // Page 1 replaces the shown items, which covers refresh, retry and the first
                    // server load.
                    if (page == 1) {
                        dataList.clear();
                    }
                    finishRefresh();
                    finishLoadMore(true);
                    ly_progress.setVisibility(View.GONE);
                    MovieListBean response = JsonParser.fromJson(responseDetail, MovieListBean.class);
                    // An empty or unparsable response leaves the items already on screen
                    // unchanged.
                    if (response != null && response.getData() != null && response.getData().size() > 0) {
                        dataList.addAll(response.getData());
                        mVerAdapter.setDatas(dataList);
                        mVerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Appends rather than replaces, so it relies on dataList still being empty, which holds on the
     * first load right after initView.
     */
    private void dealWithData(ArrayList<MovieChartBean.DataBeanX.DataBean.Movies20Bean> mListData) {
        dataList.addAll(mListData);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        dataList = new ArrayList<>();
        // This fragment is the listener, so pulling down calls onRefresh and pulling up calls
        // onLoadMore.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager verLayoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(verLayoutManager);
        // fromType, chartName and area must already be read from the arguments, since the adapter
        // receives them only once here.
        mVerAdapter = new MovieAdapter(getActivity(), fromType, chartName, area);
        rcyv.setAdapter(mVerAdapter);
    }

}
