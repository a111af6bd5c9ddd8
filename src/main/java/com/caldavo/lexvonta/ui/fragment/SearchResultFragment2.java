/*
 * Shows paged search results for one keyword in a RecyclerView, filtered by a radio tab whose
 * check sets v_type and restarts at page 1. loadData posts the word, page and v_type through
 * RequestApi. Its callback parses a SearchResponse, turns the items into dataList rows via
 * getDetailInfo and pushes them to the adapter. First pages are cached per v_type in typ0 to typ4,
 * so a later page-1 load of that type redraws from memory without a request. Pull-to-refresh
 * resets to page 1, and load-more increments page, which a failed request rolls back; a report
 * banner appears with the second page until the user dismisses it.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.data.bean.SearchItem;
import com.caldavo.lexvonta.data.bean.SearchResponse;
import com.caldavo.lexvonta.mvc.fragment.LazyLoadFragment;
import com.caldavo.lexvonta.ui.activity.FragmentHostActivity;
import com.caldavo.lexvonta.ui.activity.PageType;
import com.caldavo.lexvonta.ui.adapter.SearchResultAdapter;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;
import com.caldavo.lexvonta.util.AppContext;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, load-more and checked-change listener; initview registers it on the
 * refresh layout and all four radio buttons.
 */
public class SearchResultFragment2 extends LazyLoadFragment implements OnRefreshListener, OnLoadMoreListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.dlog)
    View ly_progress;

    @BindView(R.id.dAte)
    View ly_no_data;

    @BindView(R.id.dHtn)
    RadioGroup rg_select;

    @BindView(R.id.dAhD)
    RadioButton rb_all;

    @BindView(R.id.dcrT)
    RadioButton rb_tv_show;

    @BindView(R.id.daTf)
    RadioButton rb_mov;

    @BindView(R.id.dJTB)
    RadioButton rb_trailers;

    @BindView(R.id.dkcm)
    LinearLayout ll_adcontainer;

    @BindView(R.id.dfAr)
    LinearLayout ly_report;

    @BindView(R.id.dECI)
    TextView tv_report_text;

    @BindView(R.id.dlrZ)
    TextView tv_send_report;

    @BindView(R.id.dcrc)
    TextView tv_progress;

    @BindView(R.id.dNQa)
    ImageView iv_close;

    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set in onCreateView only when the parent fragment is a SearchFragment2; otherwise it stays
     * null.
     */
    private SearchFragment2 baseFragment;
    /**
     * Loaded by initAnimations_One; it plays when the report banner appears, while animation1
     * plays when the banner is dismissed.
     */
    private Animation animation;

    @BindView(R.id.dExI)
    Button btnRetry;

    @BindView(R.id.dLYb)
    View empty_view;
    private Animation animation1;

    /**
     * Rows handed to the adapter; cleared at every page-1 load and filled by getDetailInfo.
     */
    private List<SearchItem> dataList;

    @BindView(R.id.dIBe)
    RecyclerView rcyv;

    Unbinder unBind;

    /**
     * Set by newInstance, then replaced in onActivityCreated by mSource written as a decimal
     * string.
     */
    private String source;
    private String word;
    /**
     * One-based page index, reset to 1 on refresh, retry and tab change, incremented by load-more
     * and decremented again by onFailed when above 1.
     */
    private int page = 1;


    private SearchResultAdapter radioAdapter;

    private int mSource;
    /**
     * Request category and cache selector: rb_all sets 0, rb_mov 1, rb_tv_show 2, rb_trailers 3.
     */
    private int v_type = 0;

    private int pagesize = 30;
    /**
     * Set when a response brings no items; onRefresh clears it.
     */
    boolean noMoreData = false;
    /**
     * When true at onActivityCreated, data loads at once instead of waiting for lazyLoad; loadData
     * clears it.
     */
    private boolean forceLoad;
    /**
     * Set by the first loadData so lazyLoad starts at most one load.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * Becomes true once the report banner is dismissed, which keeps page 2 from showing it again.
     */
    private boolean isShowReport = false;

    private int search_type;
    /**
     * 0 until a response arrives, then 1 if the last response had items and 2 if it had none;
     * reported by setIsResume.
     */
    private int result;

    /**
     * 2 by default and raised to 3 once any fetched first page holds an item with best == 1; it is
     * never lowered again.
     */
    private int if_bestmatch = 2;
    /**
     * Counts first-page items with a non-empty board and is never reset, so it adds up over every
     * first page fetched.
     */
    private int charts_no = 0;

    /**
     * First-page results kept per v_type (typ0 for 0, typ1 for 1 and so on); once one is
     * non-empty, page-1 loads of that type are served from it.
     */
    List<SearchResponse.SearchMovieDetailBean2> typ0 = new ArrayList<>();
    List<SearchResponse.SearchMovieDetailBean2> typ1 = new ArrayList<>();
    List<SearchResponse.SearchMovieDetailBean2> typ2 = new ArrayList<>();
    List<SearchResponse.SearchMovieDetailBean2> typ3 = new ArrayList<>();
    List<SearchResponse.SearchMovieDetailBean2> typ4 = new ArrayList<>();

    /**
     * Stores the keyword and type in the arguments and also sets the fields directly, so they hold
     * values before onActivityCreated reads them back from the arguments.
     */
    public static SearchResultFragment2 newInstance(String source, String kw, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), kw);
        bundle.putInt(SearchFragment2.ARG_WORD_TYPE, type);
        SearchResultFragment2 fragment = new SearchResultFragment2();
        fragment.setArguments(bundle);
        fragment.search_type = type;
        fragment.source = source;
        fragment.word = kw;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            word = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            search_type = getArguments().getInt(SearchFragment2.ARG_WORD_TYPE);
        }

        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        source = mSource + "";
        initview();

        if (forceLoad) {
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.b10foresee_minimum, container, false);
        Fragment fragment = getParentFragment();

        if (null != fragment && fragment instanceof SearchFragment2) {
            baseFragment = (SearchFragment2) fragment;
        }
        this.unBind = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setViewText() {

        tv_send_report.setText(StringDecoder.getInstance().getString(447));
        tv_progress.setText(AppContext.getStringById(R.string.text_loading));
        btnRetry.setText(AppContext.getStringById(R.string.retry));

    }

    /**
     * Called last in initview; the banner listeners use these animations only on click, after this
     * has run.
     */
    private void initAnimations_One() {
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.q7refreshes_next);
        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.d15headers_operation);
    }

    /**
     * dataList is created here, so initview must run before any loadData, which clears it.
     */
    private void initview() {
        rg_select.setVisibility(View.VISIBLE);
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rb_all.setOnCheckedChangeListener(this);
        rb_tv_show.setOnCheckedChangeListener(this);
        rb_mov.setOnCheckedChangeListener(this);
        rb_trailers.setOnCheckedChangeListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        // Nested scrolling is turned off and up to 300 item views are kept in the cache.
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rcyv.setLayoutManager(linearLayoutManager);
        radioAdapter = new SearchResultAdapter(mActivity);
        radioAdapter.setWord(word);
        rcyv.setAdapter(radioAdapter);
        // Acts only when scrolling stops while the report banner is visible. The first three
        // branches all hide empty_view, so in effect empty_view ends up visible exactly when
        // isSlideToBottom is true.
        rcyv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ly_report.getVisibility() == View.VISIBLE) {
                    if (rcyv.canScrollVertically(-1)) {
                        empty_view.setVisibility(View.GONE);

                    } else {
                        empty_view.setVisibility(View.GONE);

                    }

                    if (rcyv.canScrollVertically(1)) {
                        empty_view.setVisibility(View.GONE);

                    }

                    if (isSlideToBottom(recyclerView)) {
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }
            }

        });

        // Opens the feedback page, then marks the banner dismissed and hides it with the exit
        // animation.
        tv_send_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetail(PageType.FEEDBACK);
                isShowReport = true;
                ly_report.setVisibility(View.GONE);
                ly_report.startAnimation(animation1);
                empty_view.setVisibility(View.GONE);
            }
        });

        // Same dismissal as the send button, without opening the feedback page.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowReport = true;
                ly_report.setVisibility(View.GONE);
                ly_report.startAnimation(animation1);
                empty_view.setVisibility(View.GONE);
            }
        });

        rb_all.setText(StringDecoder.getInstance().getString(358));
        rb_tv_show.setText(StringDecoder.getInstance().getString(204));
        rb_mov.setText(StringDecoder.getInstance().getString(124));
        rb_trailers.setText(StringDecoder.getInstance().getString(736));
        initAnimations_One();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        noMoreData = false;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        page++;
        loadData();
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load)
            loadData();
    }

    /**
     * At page 1 it stops both spinners, clears the rows and returns early if the current type is
     * cached. Otherwise it reports stats codes 6 to 9 for types 1 to 4 (type 0 sends none), shows
     * the progress view and posts the request.
     */
    private void loadData() {
        load = true;
        forceLoad = false;
        if (page == 1) {
            finishRefresh();
            finishLoadMore(true);
            dataList.clear();
            // first page of a type already loaded: show the cached results
            if (v_type == 0 && typ0.size() > 0) {
                setShowData(typ0);
                return;
            } else if (v_type == 1 && typ1.size() > 0) {
                setShowData(typ1);
                return;
            } else if (v_type == 2 && typ2.size() > 0) {
                setShowData(typ2);
                return;
            } else if (v_type == 3 && typ3.size() > 0) {
                setShowData(typ3);
                return;
            } else if (v_type == 4 && typ4.size() > 0) {
                setShowData(typ4);
                return;
            }

            if (v_type == 1) {
                StatsReporter.reportPath(6, "", word, SearchFragment.search_text_type, 1, "", 0, 0);
            } else if (v_type == 2) {
                StatsReporter.reportPath(7, "", word, SearchFragment.search_text_type, 1, "", 0, 0);
            } else if (v_type == 3) {
                StatsReporter.reportPath(8, "", word, SearchFragment.search_text_type, 1, "", 0, 0);
            } else if (v_type == 4) {
                StatsReporter.reportPath(9, "", word, SearchFragment.search_text_type, 4, "", 0, 0);
            }

        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The type is captured now so the callback can tell whether the user has switched tabs
        // since the request was sent.
        final int type = v_type;
        RequestApi.postPage148(word, page, v_type, new ApiCallback() {

            @Override
            public void onFailed(int code, String msg) {
                // Keeps page pointing at the last page that loaded, so a retry or the next
                // load-more asks for the failed page again.
                if (page > 1) {
                    page--;
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // btnRetry is null once the bindings have been cleared.
                if (null != btnRetry) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int code, String rsp) {
                {

                    ly_progress.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (type != v_type) {
                        return; // answered for a tab that is no longer chosen
                    }
                    // Rows are cleared again at page 1 so the response replaces, rather than
                    // extends, the list.
                    if (page == 1) {
                        dataList.clear();
                    }
                    // A parse that yields null or an empty list falls through to the no-data
                    // branch below.
                    SearchResponse searchResponse = JsonUtils.fromJson(rsp, SearchResponse.class);
                    if (searchResponse != null) {
                        List<SearchResponse.SearchMovieDetailBean2> mList = searchResponse.data.mtt_list;
                        if (mList != null && mList.size() > 0) {
                            getDetailInfo(searchResponse.data.mtt_list);
                            setDataNotify();
                            // Only first pages are scanned and cached; for example, a first page
                            // with two items whose board is set adds 2 to charts_no.
                            if (page == 1) {
                                for (int i = 0; i < searchResponse.data.mtt_list.size(); i++) {
                                    SearchResponse.SearchMovieDetailBean2 movie = searchResponse.data.mtt_list.get(i);
                                    if (movie.best == 1) {
                                        if_bestmatch = 3;
                                    }
                                    if (!TextUtils.isEmpty(movie.board)) {
                                        charts_no = charts_no + 1;
                                    }
                                }
                                if (v_type == 0)
                                    typ0.addAll(searchResponse.data.mtt_list);
                                if (v_type == 1)
                                    typ1.addAll(searchResponse.data.mtt_list);
                                if (v_type == 2)
                                    typ2.addAll(searchResponse.data.mtt_list);
                                if (v_type == 3)
                                    typ3.addAll(searchResponse.data.mtt_list);
                                if (v_type == 4)
                                    typ4.addAll(searchResponse.data.mtt_list);
                            }

                            // The banner appears when page 2 arrives, unless it was dismissed, and
                            // its text is built from a template and the keyword.
                            if (page == 2 && !isShowReport) {
                                ly_report.setVisibility(View.VISIBLE);
                                ly_report.startAnimation(animation);
                                empty_view.setVisibility(View.VISIBLE);
                                tv_report_text.setText(TextFormatter.format(StringDecoder.getInstance().getString(453), word));
                            }
                            result = 1;
                            return;
                        }
                    }
                    // No usable items: the list is redrawn as it stands and load-more is switched
                    // off with a toast.
                    result = 2;
                    setDataNotify();
                    smartRefreshLayout.setNoMoreData(true);
                    noMoreData = true;
                    ToastUtils.show(StringDecoder.getInstance().getString(1372));
                }
            }
        });
    }


    /**
     * Gives the adapter the same dataList reference each time and redraws every row.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * Used for cached first pages; page is 1 at that point, so getDetailInfo builds the first-page
     * layout.
     */
    private void setShowData(List<SearchResponse.SearchMovieDetailBean2> detailBean2List) {
        getDetailInfo(detailBean2List);
        setDataNotify();
    }

    // First page: up to nine results, a title row, then the remaining results.
    // Later pages are appended to the last results row when that layout exists.
    private void getDetailInfo(List<SearchResponse.SearchMovieDetailBean2> detailBean2List) {
        // Example: 12 items on page 1 give a row of 9, a type-2 title row and a row of 3, so
        // dataList has 3 entries. Exactly 9 items give the same three entries with an empty last
        // row. 5 items give a row of 5 and a title row only.
        if (detailBean2List != null) {
            if (page == 1) {
                if (detailBean2List.size() >= 9) {
                    SearchItem searchItem = new SearchItem();
                    searchItem.type = 0;
                    searchItem.SearchData = new ArrayList<>();
                    searchItem.SearchData.addAll(detailBean2List.subList(0, 9));
                    dataList.add(searchItem);
                    SearchItem searchHeader = new SearchItem();
                    searchHeader.type = 2;
                    dataList.add(searchHeader);
                    SearchItem searchItemadd = new SearchItem();
                    searchItemadd.type = 0;
                    searchItemadd.SearchData = new ArrayList<>();
                    searchItemadd.SearchData.addAll(detailBean2List.subList(9, detailBean2List.size()));
                    dataList.add(searchItemadd);
                } else {
                    SearchItem searchItem = new SearchItem();
                    searchItem.type = 0;
                    searchItem.SearchData = new ArrayList<>();
                    searchItem.SearchData.addAll(detailBean2List);
                    dataList.add(searchItem);

                    SearchItem searchHeader = new SearchItem();
                    searchHeader.type = 2;
                    dataList.add(searchHeader);
                }
            } else {
                // With three entries, index 2 is the trailing results row. A list of two entries
                // gets a new row here, making three, so the page after that is appended to it.
                if (dataList.size() == 3) {
                    dataList.get(2).SearchData.addAll(detailBean2List);
                } else {
                    SearchItem searchItem = new SearchItem();
                    searchItem.type = 0;
                    searchItem.SearchData = new ArrayList<>();
                    searchItem.SearchData.addAll(detailBean2List);
                    dataList.add(searchItem);
                }
            }
        }
    }

    /**
     * True once the visible bottom reaches three quarters of the scroll range. Integer division
     * applies: a range of 1000 gives 750, so extent 400 plus offset 300 makes 700 and returns
     * false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange() / 4 * 3)
            return true;
        return false;
    }


    /**
     * Sends the search-result stats with "1" when a best match was seen, along with the result
     * code, keyword, match flag, search type and chart count.
     */
    public void setIsResume() {
        StatsReporter.reportSearchResult(source, 8, (if_bestmatch == 3 ? "1" : "0"), result, word, "null", if_bestmatch, search_type, charts_no);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (getUserVisibleHint()) {
                if (!isShowSh) {
                    isShowSh = true;
                    setIsResume();
                }
                if (radioAdapter != null && radioAdapter.adView != null) {
                    radioAdapter.startADRefresh();
                }
            } else {
                if (radioAdapter != null) {
                    radioAdapter.destroyAd();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showAd();
    }

    public void showAd() {
    }

    /**
     * Guards setIsResume so it runs on the first visible hint only.
     */
    boolean isShowSh = false;

    /**
     * Bound by the generated view binding through a debounced listener; it restarts at page 1,
     * which may be served from the cache.
     */
    @OnClick(R.id.dExI)
    public void retryClick() {
        page = 1;
        loadData();
    }

    /**
     * Opens FragmentHostActivity on the given page, passing the banner text and the constant 17
     * under extra keys.
     */
    private void gotoDetail(PageType pageType) {
        Intent intent = new Intent(getActivity(), FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, pageType.getValue());
        String Type = tv_report_text.getText().toString();
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), Type);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 17);
        getActivity().startActivity(intent);

    }

    /**
     * With false it also turns off further load-more; the calls in this class all pass true, so
     * they only stop the load-more animation.
     */
    private void finishLoadMore(boolean b) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!b) {
                smartRefreshLayout.setNoMoreData(true);
                noMoreData = true;
            }
        }
    }

    /**
     * The refresh layout is null once the bindings have been cleared.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.dAhD:
                if (isChecked) {
                    page = 1;
                    v_type = 0;
                    loadData();
                }
                break;
            case R.id.dcrT:
                if (isChecked) {
                    page = 1;
                    v_type = 2;
                    loadData();
                }
                break;
            case R.id.daTf:
                if (isChecked) {
                    page = 1;
                    v_type = 1;
                    loadData();
                }
                break;
            case R.id.dJTB:
                if (isChecked) {
                    page = 1;
                    v_type = 3;
                    loadData();
                }
                break;

        }
    }

    /**
     * Index 0 checks rb_all, 1 rb_mov, 2 rb_tv_show and 3 rb_trailers, so the index matches the
     * v_type each button sets. Checking a button that is already checked fires no change, so no
     * load starts; other indexes do nothing.
     */
    public void setClickRadioButton(int i) {
        if (i == 0) {
            rb_all.setChecked(true);
        } else if (i == 1) {
            rb_mov.setChecked(true);
        } else if (i == 2) {
            rb_tv_show.setChecked(true);
        } else if (i == 3) {
            rb_trailers.setChecked(true);
        }
    }
}
