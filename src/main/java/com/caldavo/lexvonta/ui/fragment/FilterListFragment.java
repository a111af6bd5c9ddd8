/*
 * Shows a paged list of movies, fetched from urlPath with the given params, in a RecyclerView
 * backed by MovieListAdapter, with pull-to-refresh and load-more. onActivityCreated reads the
 * arguments, builds the view, and loads at once when forced. Otherwise lazyLoad fetches the first
 * page once. Refresh and retry reset the shared page counter to 1, load-more raises it, and a
 * failed request lowers it again. setDataNotify groups each response into list rows. EventBus
 * messages can trigger scroll-to-top-and-refresh, and RxBus events remove rows.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.FilterOptions;
import com.caldavo.lexvonta.data.bean.HomePageResult;
import com.caldavo.lexvonta.data.bean.MovieListItem;
import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.data.event.RemoveItemEvent3;
import com.caldavo.lexvonta.ui.adapter.MovieListAdapter;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FilterListFragment extends BaseFragment2 implements OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.ddLG)
    LinearLayout ll_filter;

    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.dIBe)
    RecyclerView rcyv;
    @BindView(R.id.dlog)
    View ly_progress;
    @BindView(R.id.dExI)
    Button btnRetry;

    @BindView(R.id.dAte)
    View ly_no_data;

    /**
     * These two flags gate lazyLoad the same way as in the tab fragment: it loads only after the
     * view exists and only if nothing has loaded yet.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private List<MovieListItem> dataList;
    private MovieListAdapter mVerAdapter;
    /**
     * page is 1-based, and each request asks for page_size items.
     */
    private int page = 1;
    private int page_size = 30;
    private String urlPath,tabName;
    private ArrayList<HomePageResult.Params> mParams;
    private boolean forceLoad;

    /**
     * Passing false also marks the list as having no more data, so the footer stops asking.
     * Passing true only ends the loading animation.
     */
    private void finishLoadMore(boolean isloadMore) {
        if (null!=smartRefreshLayout) {
            smartRefreshLayout.finishLoadMore();
            if (!isloadMore) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }public static FilterListFragment newInstance(String urlPath, boolean forceLoad,String tabname,ArrayList<HomePageResult.Params> data) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), urlPath);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), tabname);
        args.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        FilterListFragment fragment = new FilterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void finishRefresh() {
        if (null!=smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
        }
    }


    /**
     * Only the first load and retry pass true to reportenable and so send load statistics. Refresh
     * and load-more pass false.
     */
    private void loadData(final boolean reportenable) {
        // load is set before the request starts, so a lazyLoad during the request does not start
        // another one.
        load = true;
        forceLoad = false;
        this.ly_progress.setVisibility(View.VISIBLE);
        this.btnRetry.setVisibility(View.GONE);
        final long starttime = System.currentTimeMillis();
        RequestApi.requestListPage(urlPath, mParams, page, page_size, new ApiCallback() {
            @Override
            public void onSuccess(int what, String response) {
                final long duration = System.currentTimeMillis() - starttime;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // The list is cleared only when a page-1 response arrives. On refresh, the old
                // rows stay on screen until then, and they stay if the request fails.
                if (page==1) {
                    dataList.clear();
                }
                FilterOptions result = JsonParser.parse(response, FilterOptions.class);
                // A response that fails to parse, or has no data, leaves the list as it is and
                // reports its own status code when reporting is on.
                if (null!=result&&result.data!=null) {
                    if (reportenable) {
                        StatsReporter.reportLoadResult("1","",tabName, duration+"");
                    }
                    // An empty minfo ends paging through finishLoadMore(false).
                    if (null!=result.data.minfo&&result.data.minfo.size()>0) {
                        ly_no_data.setVisibility(View.GONE);
                        setDataNotify(result.data.minfo);
                    }else {
                        finishLoadMore(false);
                    }

                }else {
                    if (reportenable) {
                        StatsReporter.reportLoadResult("3","",tabName, duration+"");
                    }
                }
            }

            @Override
            public void onFailed(int what, String errorMsg) {
                if (reportenable) {
                    final long duration = System.currentTimeMillis() - starttime;
                    // A what value of -2 is reported apart from other failures. Only the other
                    // failures carry errorMsg.
                    if (what == -2) {
                        StatsReporter.reportLoadResult("2","",tabName, duration+"");
                    } else {
                        StatsReporter.reportLoadResult("4",errorMsg,tabName, duration+"");
                    }
                }
                if (btnRetry!=null) btnRetry.setVisibility(View.VISIBLE);
                if(ly_progress!=null) ly_progress.setVisibility(View.GONE);
                // Rolls back the increment from onLoadMore. Example: load-more moves page from 2
                // to 3, the request fails, page drops back to 2, and the next load-more asks for
                // page 3 again.
                if (page>1) page--;
                finishRefresh();
                finishLoadMore(true);
            }
        });
    }


    /**
     * Creates dataList, so it must run before any loadData. onActivityCreated calls it before the
     * forced load.
     */
    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(FilterListFragment.this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        this.rcyv.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mVerAdapter = new MovieListAdapter(getActivity(),"1",tabName);
        this.mVerAdapter.setDatas(dataList);
        this.rcyv.setAdapter(mVerAdapter);
        ll_filter.setVisibility(View.GONE);
    }


    /**
     * On page 1 with 6 or more results, this builds three rows: a type-7 block holding the first
     * six, a type-2 row, then a type-7 block with the rest. Example: 20 results give blocks of 6
     * and 14, so the size is 3. Exactly 6 results leave an empty third block. Fewer than 6 give
     * one block plus the type-2 row, so the size is 2. On later pages, a size of 3 means the
     * results join the third block; otherwise a new block is added.
     */
    private void setDataNotify(List<MovieDetailBean.SearchMovieDetailBean2> t) {
        if (null!=t) {
            if (page==1) {
                if(t.size()>=6) {
                    MovieListItem item1 = new MovieListItem();
                    item1.type = 7;
                    item1.SearchData = new ArrayList<>();
                    item1.SearchData.addAll(t.subList(0,6));
                    dataList.add(item1);

                    MovieListItem item4 = new MovieListItem();
                    item4.type = 2;
                    dataList.add(item4);

                    MovieListItem item2 = new MovieListItem();
                    item2.type = 7;
                    item2.SearchData = new ArrayList<>();
                    item2.SearchData.addAll(t.subList(6,t.size()));
                    dataList.add(item2);

                }else{

                    MovieListItem item1 = new MovieListItem();
                    item1.type = 7;
                    item1.SearchData = new ArrayList<>();
                    item1.SearchData.addAll(t);
                    dataList.add(item1);

                    MovieListItem item4 = new MovieListItem();
                    item4.type = 2;
                    dataList.add(item4);

                }


            }else {
                if (dataList.size()==3) {
                    dataList.get(2).SearchData.addAll(t);
                }else {
                    MovieListItem item2 = new MovieListItem();
                    item2.type = 7;
                    item2.SearchData = new ArrayList<>();
                    item2.SearchData.addAll(t);
                    dataList.add(item2);

                }
            }
        }
        // notifyDataSetChanged redraws every row, since the rows may have been both cleared and
        // rebuilt.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.j5execution_with;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        if(viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids registering twice if onActivityCreated runs again. onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}));
            urlPath = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            mParams = (ArrayList<HomePageResult.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        viewCreated = true;
        initView();
        if(forceLoad) {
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

    @Subscribe
    public void onEvent(String msg) {
        // Acts only when this fragment and its parent are both visible and the message is the
        // scroll-top constant. autoRefresh then reaches onRefresh, which reloads page 1.
        if(getParentFragment().getUserVisibleHint() && getUserVisibleHint() &&
                TextUtils.equals(msg, ConstantStrings.SCROLL_TOP_REFRESH)) {
            if(rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Raised before the request. The failure branch in loadData lowers it again.
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @OnClick(R.id.dExI)
    public void retryClick() {
        page = 1;
        loadData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (this.mVerAdapter!=null && null!=this.mVerAdapter.adView) {
                this.mVerAdapter.startADRefresh();
            }
        }else {
            if (this.mVerAdapter!=null ) {
                this.mVerAdapter.destroyAd();
            }

        }
    }


    /**
     * The subscription is kept in the subscription field. A RemoveItemEvent3 removes the row at
     * its position from dataList, but only when that position is below the current size.
     */
    public void toSubscribeEvents() {
        subscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null && o instanceof RemoveItemEvent3) {
                    RemoveItemEvent3 event = (RemoveItemEvent3) o;
                    if (dataList != null && dataList.size() > event.position) {
                        dataList.remove(event.position);
                    }
                }
            }
        }).subscribe(RxBus.getScheduler());
    }
}
