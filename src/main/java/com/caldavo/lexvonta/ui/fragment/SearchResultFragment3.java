/*
 * Shows paged search results for one word in a three-column grid with pull-to-refresh and
 * load-more. onActivityCreated reads the word from the arguments, builds the list, then loads page
 * 1. Refresh and retry reset page to 1, load-more raises it by one, and loadData always requests
 * the current page. Page 1 replaces the list and later pages append to it; each successful reply
 * is reported to StatsReporter as found or empty. On failure the retry button is shown and any
 * page increment is undone.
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
import com.caldavo.lexvonta.mvc.fragment.BaseLazyFragment;
import com.caldavo.lexvonta.ui.adapter.SearchResultAdapter;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment3 extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {

    Unbinder unBind;

    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.dIBe)
    RecyclerView recyclerView;

    @BindView(R.id.dlog)
    View ly_progress;

    @BindView(R.id.dcrc)
    TextView tv_progress;

    @BindView(R.id.dExI)
    Button btnRetry;

    @BindView(R.id.dlrZ)
    TextView tv_send_report;

    /**
     * page is shared by every load path. Example: starting at 1, two load-mores request pages 2
     * and 3; if page 3 fails, page goes back to 2, so the next load-more asks for 3 again.
     */
    private int page = 1, pagesize = 30;

    /**
     * Holds results across pages; created in initview, so the callbacks in loadData need initview
     * to have run first.
     */
    private List<SearchResponse.SearceAllSearchMovieDetail> dataList;

    private SearchResultAdapter radioAdapter;

    private String word;

    /**
     * Ends the load-more spinner. Passing false also marks that there is no more data, which stops
     * further load-more; every call here passes true.
     */
    private void finishLoadMore(boolean close) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!close)
                smartRefreshLayout.setNoMoreData(true);
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void initview() {
        dataList = new ArrayList<>();

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views before recycling them, using a pool of its own
        // rather than a shared one.
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(layoutManager);

        radioAdapter = new SearchResultAdapter(mActivity);
        // The adapter gets the search word here, so word must already be read from the arguments.
        radioAdapter.setWord(word);
        recyclerView.setAdapter(radioAdapter);

    }

    /**
     * Shows the progress view and hides retry before the request; both callbacks hide the progress
     * view again.
     */
    private void loadData() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        RequestApi.postPage148(word, page, new ApiCallback() {
            @Override
            public void onFailed(int code, String error) {
                // Undoes the increment from onLoadMore, but never lets page go below 1.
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
            public void onSuccess(int code, String resp) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);

                // A first-page reply replaces the old results; later pages are appended below
                // them.
                if (page == 1) {
                    dataList.clear();
                }

                SearchResponse response = JsonParser.fromJson(resp, SearchResponse.class);
                // An empty or unparsable reply leaves the list as it was and is reported with flag
                // 2 instead of 1.
                if (response != null && response.data != null && response.data.mtt_list != null && response.data.mtt_list.size() > 0) {
                    dataList.addAll(response.data.mtt_list);
                    setDataNotify();
                    StatsReporter.reportSearchResult("5", 8, "0", 1, word, "null", 2, SearchFragment.search_text_type, 0);
                } else {
                    StatsReporter.reportSearchResult("5", 8, "0", 2, word, "null", 2, SearchFragment.search_text_type, 0);
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // unBind keeps the ButterKnife binding that connects the views listed above to this
        // fragment.
        View view = inflater.inflate(R.layout.b10foresee_minimum, container, false);
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    public static SearchResultFragment3 newInstance(String word) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), word);
        SearchResultFragment3 fragment = new SearchResultFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setViewText() {
        tv_send_report.setText(StringDecoder.getInstance().getString(447));
        tv_progress.setText(AndroidUtils.getStringById(R.string.text_loading));
        btnRetry.setText(AndroidUtils.getStringById(R.string.retry));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            word = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Order matters: word must be read before initview passes it to the adapter, and initview
        // must create dataList and the adapter before loadData's callbacks use them.
        initview();
        loadData();
    }

    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; a failed request lowers page again inside loadData.
        page++;
        loadData();
    }

    @OnClick(R.id.dExI)
    public void retryClick() {
        // Retry always restarts from page 1, so the reply replaces the list.
        page = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
