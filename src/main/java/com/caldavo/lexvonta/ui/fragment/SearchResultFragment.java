/*
 * Shows search results for a keyword in a three-column grid with pull-to-refresh and load-more
 * paging. newInstance writes the keyword into the arguments, and onActivityCreated reads it back,
 * builds the list in initview and then calls loadData, so the views bound in onCreateView must
 * already exist. Each load sends the keyword and the current page. On success, page 1 replaces the
 * accumulated dataList, while later pages append to it before the whole list goes to the adapter.
 * Refresh and retry reset the page to 1, and load-more advances it by one.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.data.bean.SearchResponse;
import com.caldavo.lexvonta.mvc.fragment.BaseMvcFragment;
import com.caldavo.lexvonta.ui.adapter.SearchResultAdapter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseMvcFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dIBe)
    RecyclerView rcyv;
    @BindView(R.id.dlog)
    View ly_progress;
    @BindView(R.id.dcrc)
    TextView tv_progress;
    @BindView(R.id.dExI)
    Button btnRetry;
    @BindView(R.id.dlrZ)
    TextView tv_send_report;
    Unbinder unBind;
    /**
     * Page number sent with each request, starting at 1; for example, two load-mores after the
     * first load ask for page 3.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * Holds every result loaded since the last successful page-1 load, and is passed whole to the
     * adapter on each update.
     */
    private List<SearchResponse.SearceAllSearchMovieDetail> dataList;
    private SearchResultAdapter radioAdapter;
    /**
     * Must be set before initview runs, because initview hands it to the adapter.
     */
    private String word;//搜索关键字

    @Override
    protected void lazyLoad() {

    }


    /**
     * finishLoadMore always runs; setNoMoreData runs only when the flag is false, and both calls
     * in loadData pass true.
     */
    private void finishLoadMore(boolean isNoMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!isNoMoreData) {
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
     * Creates dataList and the adapter that loadData's callback relies on, so it has to run before
     * the first loadData.
     */
    private void initview() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        //ui的优化
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views in the cache before they go to the recycled pool.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        // Three items per row.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        rcyv.setLayoutManager(manager);
        radioAdapter = new SearchResultAdapter(mActivity);
        radioAdapter.setWord(word);
        rcyv.setAdapter(radioAdapter);
    }

    /**
     * Shows the progress view and hides the retry button; both callbacks hide the progress view
     * again and end any running refresh or load-more animation.
     */
    private void loadData() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        RequestApi.postPage148(word, page, new ApiCallback() {
            @Override
            public void onSuccess(int status, String json) {

                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // The list is cleared only after a page-1 request succeeds, so a failed refresh
                // keeps the old results.
                if (page == 1) {
                    dataList.clear();
                }
                SearchResponse response = JsonParser.parse(json, SearchResponse.class);
                // A null parse result or an empty list adds nothing and skips the adapter update;
                // only the report below runs.
                if (response != null) {
                    if (response.data.mtt_list != null && response.data.mtt_list.size() > 0) {
                        dataList.addAll(response.data.mtt_list);
                        setDataNotify();
                        // The return skips the second report, so each success sends exactly one
                        // report: 1 in the fourth argument when results were added, 2 otherwise.
                        StatsReporter.reportSearchResult("5", 8, "0", 1, word, "null", 2, SearchFragment.search_text_type, 0);
                        return;
                    }
                }
                StatsReporter.reportSearchResult("5", 8, "0", 2, word, "null", 2, SearchFragment.search_text_type, 0);
            }

            @Override
            public void onFailed(int statusCode, String json) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // A click on the retry button reaches retryClick, which reloads from page 1.
                if (btnRetry != null) btnRetry.setVisibility(View.VISIBLE);
            }
        });

    }

    public static SearchResultFragment newInstance(String mWord) {
        Bundle args = new Bundle();
        // Uses the same key expression that onActivityCreated reads back.
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), mWord);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Order matters: initview must create dataList and the adapter before loadData's callback
        // uses them.
        initview();
        loadData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.b10foresee_minimum, container, false);//初始布局
        // unBind holds the binding whose unbind nulls every bound view field.
        unBind = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before loading, and because it is no longer 1 the success callback
        // appends instead of clearing.
        page = page + 1;
        loadData();
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.dExI)
    public void retryClick() {
        // Restarts from page 1, so a successful retry replaces all earlier results.
        page = 1;
        loadData();
    }

    @Override
    public void setViewText() {
        // The report label comes from a StringDecoder lookup; the loading and retry labels come
        // from string resources.
        tv_send_report.setText(StringDecoder.getInstance().getString(447));
        tv_progress.setText(AndroidUtils.getStringById(R.string.text_loading));
        btnRetry.setText(AndroidUtils.getStringById(R.string.retry));
    }
}
