/*
 * Shows search results for one word as a sectioned list. The word, search type and source page
 * come from the fragment arguments, and onActivityCreated builds the list and posts the first
 * query. getDetailInfo turns the response into SearchItem sections (type 0 main titles, 2 liked
 * titles or material groups, 3 related words, 4 cast, 5 explore titles), and setDataNotify hands
 * them to the SearchRadioAdapter. When related words are the only section, a second request
 * fetches explore titles and puts them first. Clicks on items, episodes, "see all" and hot words
 * come back through adapter callbacks that log events via EventLogger and open pages, and a
 * ToastEvent on the Tracker bus shows a banner that hides itself.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.DataHolder;
import com.caldavo.lexvonta.data.SearchPoint;
import com.caldavo.lexvonta.data.bean.SearchResponse;
import com.caldavo.lexvonta.data.bean.SearchMatGroup;
import com.caldavo.lexvonta.data.bean.EpisodeResponse;
import com.caldavo.lexvonta.data.bean.SearchItem;
import com.caldavo.lexvonta.data.bean.MovieIdBean;
import com.caldavo.lexvonta.data.bean.FilterOptions;
import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.data.event.ToastEvent;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.SearchRadioAdapter;
import com.caldavo.lexvonta.ui.adapter.SearchResultAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.Tracker;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.AppContext;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchResultFragment4 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, SearchResultAdapter.ItemClickListener, SearchRadioAdapter.RadioClickListener {

    /**
     * Does nothing, because loading is started from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Returns the same layout that onCreateView inflates directly.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.b4list_path;
    }

    /**
     * Sets the loading and retry labels and the icon drawable, so it must run only after the views
     * are bound.
     */
    @Override
    public void setViewText() {
        tv_progress.setText(AppContext.getStringById(R.string.text_loading));
        btnRetry.setText(AppContext.getStringById(R.string.retry));
        iv_s_icon_point_left_p.setMyImageDrawable(55);
    }


    /**
     * Bound by SearchResultFragment4_ViewBinding when onCreateView calls ButterKnife.bind, and set
     * to null again by its unbind. This is why some network callbacks check these views for null.
     */
    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dIBe)
    CustomRecyclerView recyclerView;
    @BindView(R.id.dlog)
    View ly_progress;
    @BindView(R.id.dExI)
    Button btnRetry;
    @BindView(R.id.dMjp)
    LinearLayout ly_toast;
    @BindView(R.id.dAte)
    View ly_no_data;
    @BindView(R.id.dLUt)
    TextView tvToast;
    @BindView(R.id.dFYh)
    IconImageView iv_s_icon_point_left_p;
    @BindView(R.id.dcrc)
    TextView tv_progress;

    Unbinder unBind;
    /**
     * Parent SearchFragment, found in onCreateView and passed to the adapter in initview. It stays
     * null when the parent is some other fragment.
     */
    private SearchFragment baseFragment;
    private SearchRadioAdapter radioAdapter;
    /**
     * The query page, starting at 1. Refresh and retry reset it to 1, and a successful page 1
     * clears dataList before new sections are added.
     */
    private int page = 1;
    private int pagesize = 30;
    private boolean isShowReport = false;
    private int search_type;
    private int search_from_pageNum;
    private String word;
    private List<SearchItem> dataList;
    private SearchPoint searchPoint;
    /**
     * Set only through setFragment and used by hotwordclick. It is separate from baseFragment.
     */
    private SearchFragment searchMovieFragment;
    /**
     * Set by newInstance, but onCreate replaces it with the text form of mSource.
     */
    public String source;

    /**
     * An int extra from the hosting activity's intent, defaulting to 0. The banner click uses it
     * to choose the page to open.
     */
    private int mSource;

    /**
     * Must run after onCreate and onCreateView, because the adapter takes baseFragment and word.
     * Load-more is switched off, so only pull-to-refresh starts a reload. The list is not
     * focusable, does not nest scrolling and caches up to 300 item views.
     */
    private void initview() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        radioAdapter = new SearchRadioAdapter(mActivity, baseFragment, word);
        radioAdapter.setRadioClickLister(this);
        recyclerView.setAdapter(radioAdapter);
        radioAdapter.setItemClickLister(this);
        // Tapping the banner hides it and opens the page picked by mSource.
        ly_toast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_toast.setVisibility(View.GONE);
                IntentHelper.openPageById(getActivity(), mSource);
            }
        });
    }

    /**
     * Shows progress, hides retry and posts the query for word at the current page. Both callbacks
     * end any running refresh or load-more animation first.
     */
    private void loadData() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        RequestApi.postListQuery(word, page, new ApiCallback() {
            @Override
            public void onFailed(int errorCode, String errMsg) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // The view may already be unbound when the network callback arrives.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if (page == 1) {
                    ly_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                finishRefresh();
                finishLoadMore(true);
                // Clearing only on page 1 lets later pages append to the sections already there.
                if (page == 1) {
                    dataList.clear();
                }
                SearchResponse searchResponse = JsonParser.parse(msg, SearchResponse.class);
                // If the body cannot be parsed or has no data, the load ends here. The no-data
                // view shows only on the first page, so a later page that fails this way keeps the
                // earlier results.
                if (searchResponse == null || searchResponse.data == null) {
                    ly_progress.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.GONE);
                    if (page == 1) {
                        ly_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    getDetailInfo(searchResponse);
                }
            }
        });
    }

    /**
     * Puts word, type and source page both into the argument bundle and into the fields. onCreate
     * reads them back from the bundle, so they survive recreation, while source is not put in the
     * bundle.
     */
    public static SearchResultFragment4 newInstance(String source, String newText, int search_type, int search_from_pageNum) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newText);
        args.putInt(SearchFragment.ARG_WORD_TYPE, search_type);
        args.putInt(SearchFragment.gopageNum, search_from_pageNum);
        SearchResultFragment4 fragment = new SearchResultFragment4();
        fragment.search_type = search_type;
        fragment.search_from_pageNum = search_from_pageNum;
        fragment.source = source;
        fragment.word = newText;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here, and the extra defaults to 0 when it is absent.
        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        source = mSource + "";
        if (getArguments() != null) {
            word = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            search_type = getArguments().getInt(SearchFragment.ARG_WORD_TYPE);
            search_from_pageNum = getArguments().getInt(SearchFragment.gopageNum);
        }
        // Looked up after the arguments are read, so it matches the current word.
        searchPoint = DataHolder.getInstance().getSearchPoint(word);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.b4list_path, container, false);
        unBind = ButterKnife.bind(this, view);
        Fragment parent = getParentFragment();
        // Only a SearchFragment parent is kept; otherwise baseFragment stays null.
        if (parent != null && parent instanceof SearchFragment) {
            baseFragment = (SearchFragment) parent;

        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initview must come first, because the load callbacks use dataList and radioAdapter,
        // which initview creates.
        initview();
        loadData();
    }

    @OnClick(R.id.dExI)
    public void retryClick() {
        // Going back to page 1 makes a successful reply replace the list instead of appending to
        // it.
        page = 1;
        loadData();
    }

    /**
     * Appends sections to dataList in a fixed order: main titles, liked titles, one section per
     * material group, related words, then cast. Liked titles and material groups are added only
     * when mtt_list is non-empty, while related words and cast are added either way. For example,
     * five titles plus related words give sections [0, 3], while a reply with only related words
     * gives [3] and triggers getExploreData.
     */
    private void getDetailInfo(SearchResponse response) {
        // Reset per reply, so that only the first title with medit 1 in each reply is written to
        // recent records.
        isAddS = false;
        SearchResponse.SearchMovieDetailBean1 searchMovieDetailBean1 = response.data;
        List<SearchResponse.SearceAllSearchMovieDetail> mtt_list = searchMovieDetailBean1.mtt_list;
        List<String> rltd_word = searchMovieDetailBean1.rltd_word;
        List<SearchResponse.SearceAllSearchMovieDetail> rltd_like = searchMovieDetailBean1.rltd_like;
        List<SearchResponse.SearceAllSearchMovieDetail> rltd_cast = searchMovieDetailBean1.rltd_cast;
        List<SearchMatGroup> mat_list = searchMovieDetailBean1.mat_list;
        if (mtt_list != null && mtt_list.size() > 0) {
            for (int i = 0; i < mtt_list.size(); i++) {
                // Every title with medit 1 sets if_bestmatch to 3, which then stays 3. Each title
                // with a non-empty board adds one to charts_no, which is not reset here. For
                // example, medit values [0, 1, 1] record only the second title.
                if (mtt_list.get(i).medit == 1) {
                    if (!isAddS) {
                        isAddS = true;
                        insertFirstSearchData(mtt_list.get(i));
                    }
                    if_bestmatch = 3;
                }
                if (!TextUtils.isEmpty(mtt_list.get(i).board)) {
                    charts_no++;
                }
            }
            //上报搜索结果
            if (!isShowSh) {
                // Runs after the tallies above and only while isShowSh is false. setIsResume sets
                // isShowSh, so the event is logged once per fragment instance.
                setIsResume();
            }

            SearchItem mtt_list_item = new SearchItem();
            mtt_list_item.type = 0;
            mtt_list_item.mtt_list = mtt_list;
            dataList.add(mtt_list_item);

            if (rltd_like != null && rltd_like.size() > 0) {
                SearchItem rltd_like_item = new SearchItem();
                rltd_like_item.type = 2;
                rltd_like_item.rltd_like = rltd_like;
                rltd_like_item.title = StringDecoder.getInstance().getString(1322);
                dataList.add(rltd_like_item);
            }

            if (mat_list != null && mat_list.size() > 0) {
                for (SearchMatGroup searchMatGroup : mat_list) {
                    SearchItem mtt_list_item1 = new SearchItem();
                    mtt_list_item1.type = 2;
                    mtt_list_item1.title = searchMatGroup.getName();
                    mtt_list_item1.mat_list = searchMatGroup.getData();
                    dataList.add(mtt_list_item1);
                }
            }
        }

        if (rltd_word != null && rltd_word.size() > 0) {
            // Only the first related word is saved through setRelateData.
            setRelateData(rltd_word.get(0));
            SearchItem rltd_word_item = new SearchItem();
            rltd_word_item.type = 3;
            rltd_word_item.rltd_word = rltd_word;
            dataList.add(rltd_word_item);
        }

        if (rltd_cast != null && rltd_cast.size() > 0) {
            // Marks the first cast entry before the list reaches the adapter.
            rltd_cast.get(0).new_flag = "1";
            SearchItem rltd_cast_item = new SearchItem();
            rltd_cast_item.type = 4;
            rltd_cast_item.rltd_cast = rltd_cast;
            dataList.add(rltd_cast_item);
        }

        // Only related words came back: fill the list with explore data
        if (dataList.size() == 1 && dataList.get(0).type == 3) {
            getExploreData();
        } else {
            // Otherwise progress hides and no-data shows only when no section exists. For example,
            // a first page where every list is null or empty leaves dataList empty and shows
            // no-data.
            ly_progress.setVisibility(View.GONE);
            ly_no_data.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            setDataNotify();
        }
    }

    /**
     * Asks for explore titles using fixed arguments and the current page. On success, all returned
     * titles become one type-5 section at index 0, above the related-word section. On failure or
     * an empty minfo list, progress and no-data are hidden without calling setDataNotify, so the
     * adapter keeps whatever data it already had.
     */
    private void getExploreData() {
        RequestApi.postPage156("1", "100", "100", "100", page, 9, "100", 0, new ApiCallback() {
            @Override
            public void onFailed(int errorCode, String errMsg) {
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);
                FilterOptions filterOptions = JsonParser.parse(msg, FilterOptions.class);
                if (filterOptions == null || filterOptions.data == null || filterOptions.data.minfo == null || filterOptions.data.minfo.size() <= 0)
                    return;
                List<MovieDetailBean.SearchMovieDetailBean2> searchMovieDetailBean2List = filterOptions.data.minfo;
                SearchItem data = new SearchItem();
                data.type = 5;
                data.replenish_data = new ArrayList<>();
                data.replenish_data.addAll(searchMovieDetailBean2List);
                dataList.add(0, data);
                setDataNotify();
            }
        });
    }

    /**
     * Passes dataList to the adapter and requests a full redraw. It is called after every change
     * to the sections.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout smartRefreshLayout) {
        // A pull-to-refresh reloads from the first page.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout smartRefreshLayout) {
        // Moves to the next page, which the success path then appends to dataList.
        page = page + 1;
        loadData();
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Marks the end of data only when hasMoreData is false, and both callers in loadData pass
     * true.
     */
    private void finishLoadMore(boolean hasMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!hasMoreData) {
                //没有加载更多
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            getUserVisibleHint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Without this call, hotwordclick only logs and starts no new search.
     */
    public void setFragment(SearchFragment searchMovieFragment) {
        this.searchMovieFragment = searchMovieFragment;
    }

    boolean isShowSh;

    /**
     * Logs the result event. The best-match flag is "1" when if_bestmatch is 3 and "0" otherwise,
     * and the event also carries the raw if_bestmatch, the search type and charts_no.
     */
    public void setIsResume() {
        isShowSh = true;
        EventLogger.reportSearchResult(source, 9, if_bestmatch == 3 ? "1" : "0", 1, word, "null", if_bestmatch, search_type,charts_no);
    }

    /**
     * Resets the order and tag values and searches the clicked keyword with text type 6. The log
     * records the current word, not the clicked keyword.
     */
    @Override
    public void hotwordclick(String keyword) {
        p_order = 0;
        p_if_tags = 0;
        if (searchMovieFragment != null) {
            SearchFragment.search_text_type = 6;
            searchMovieFragment.gotoSearch(keyword, 6);
        }
        EventLogger.reportMail(9, "", search_type, word, 4, p_if_tags, p_order, "1");
    }

    @Override
    public void checked(int position) {
    }

    /**
     * p_if_tags is 3 for a best title with a board, 1 for medit, 2 for a board only, and 0
     * otherwise. top_pic maps data_type 1, 3, 5 and 4 to "1" through "4", with "1" as the default.
     * For example, data_type 5 with medit 1 and an empty board logs tags 1, top_pic "3" and data
     * type 5, while data_type 3 is logged as 1.
     */
    @Override
    public void itemClick(SearchResponse.SearceAllSearchMovieDetail mtt_list, int position) {
        p_order = 0;
        if (mtt_list.best == 1 && !TextUtils.isEmpty(mtt_list.board)) {
            p_if_tags = 3;
        } else if (mtt_list.medit == 1) {
            p_if_tags = 1;
        } else if (!TextUtils.isEmpty(mtt_list.board)) {
            p_if_tags = 2;
        } else {
            p_if_tags = 0;
        }
        String top_pic = "1";
        if (mtt_list.data_type == 1) {
            top_pic = "1";
        } else if (mtt_list.data_type == 3) {
            top_pic = "2";
        } else if (mtt_list.data_type == 5) {
            top_pic = "3";
        } else if (mtt_list.data_type == 4) {
            top_pic = "4";
        }
        // The event type is 1 unless dub equals one of the decoded strings, checked in order,
        // which gives 24, 27 or 26.
        int type = 1;
        if (TextUtils.equals(mtt_list.dub, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = 24;
        } else if (TextUtils.equals(mtt_list.dub, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = 27;
        } else if (TextUtils.equals(mtt_list.dub, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            type = 26;
        }
        EventLogger.reportMail(type, mtt_list.id, search_type, word, mtt_list.data_type == 3 ? 1 : mtt_list.data_type, p_if_tags, position, top_pic);
    }

    /**
     * Maps episode slots 0 to 5 to event types 13 to 18, and any other slot leaves 0. It uses the
     * same tag and top_pic rules as itemClick, logs the click, then opens the video page or starts
     * work on one episode.
     */
    @Override
    public void itemClickEPSNum(SearchResponse.SearceAllSearchMovieDetail searceAllSearchMovieDetail, EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 mtvsmdepsbn, int tag_position, int position, boolean click_after_hasMore, List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps) {
        int type = 0;
        switch (tag_position) {
            case 0:
                type = 13;
                break;
            case 1:
                type = 14;
                break;
            case 2:
                type = 15;
                break;
            case 3:
                type = 16;
                break;
            case 4:
                type = 17;
                break;
            case 5:
                type = 18;
                break;
        }
        p_order = 0;
        if (searceAllSearchMovieDetail.best == 1 && !TextUtils.isEmpty(searceAllSearchMovieDetail.board)) {
            p_if_tags = 3;
        } else if (searceAllSearchMovieDetail.medit == 1) {
            p_if_tags = 1;
        } else if (!TextUtils.isEmpty(searceAllSearchMovieDetail.board)) {
            p_if_tags = 2;
        } else {
            p_if_tags = 0;
        }
        String top_pic = "1";
        if (searceAllSearchMovieDetail.data_type == 1) {
            top_pic = "1";
        } else if (searceAllSearchMovieDetail.data_type == 3) {
            top_pic = "2";
        } else if (searceAllSearchMovieDetail.data_type == 5) {
            top_pic = "3";
        } else if (searceAllSearchMovieDetail.data_type == 4) {
            top_pic = "4";
        }
        EventLogger.reportMail(type, searceAllSearchMovieDetail.id, search_type, word, 1, p_if_tags, position, top_pic);
        // When there is a "more" slot, slot 2 opens the title's video page instead of an episode.
        if (click_after_hasMore && tag_position == 2) {
            IntentHelper.openVideoPage(getActivity(), searceAllSearchMovieDetail.id, searceAllSearchMovieDetail.title, search_type, word);
            return;
        }
        // With a "more" slot, positions 3..5 stand for the last three episodes
        EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 epBean = null;
        // For example, with 20 episodes and a "more" slot, slot 4 picks eps[18], while without one
        // it picks eps[4].
        if (click_after_hasMore && tag_position == 3) {
            epBean = eps.get(eps.size() - 3);
        } else if (click_after_hasMore && tag_position == 4) {
            epBean = eps.get(eps.size() - 2);
        } else if (click_after_hasMore && tag_position == 5) {
            epBean = eps.get(eps.size() - 1);
        } else {
            epBean = eps.get(tag_position);
        }
        String name = searceAllSearchMovieDetail.title;
        // Passes the title id, its season id and the chosen episode id, with the title as the
        // name.
        IntentHelper.downloadThenFinish(getActivity(), searceAllSearchMovieDetail.id, searceAllSearchMovieDetail.ssn_id + "", epBean.id + "", 4, 2, name, 3, "", "", false);
    }

    /**
     * Event values shared by the click handlers. p_order is only ever set to 0, and if_bestmatch
     * starts at 2 and becomes 3 once a medit title is seen.
     */
    private int p_order = 0;
    private int p_if_tags;
    private int if_bestmatch = 2;
    private int charts_no = 0;

    /**
     * Logs a "see all" click with the type supplied by the adapter and no item id.
     */
    @Override
    public void itemClickMSeeall(int type) {
        p_order = 0;
        p_if_tags = 0;
        EventLogger.reportMail(type, "", search_type, word, 1, 0, 0, "1");
    }

    /**
     * Saves the title id and name, stamped with the current time, as a recent record.
     */
    private void insertFirstSearchData(SearchResponse.SearceAllSearchMovieDetail searchAllFirstBean) {
        MovieIdBean movieIdBean = new MovieIdBean();
        movieIdBean.setmID(searchAllFirstBean.id);
        movieIdBean.setText(searchAllFirstBean.title);
        movieIdBean.setInsertTime(System.currentTimeMillis());
        MovieRecordManager.getInstance().addRecentRecord(movieIdBean);
    }

    boolean isAddS;

    /**
     * Hides the banner after 5000 ms if it is still visible. Each event starts its own timer, and
     * new Handler() binds to the calling thread, which is the main thread because events are
     * observed there.
     */
    private void toastTimer() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ly_toast != null && ly_toast.getVisibility() == View.VISIBLE) {
                    ly_toast.setVisibility(View.GONE);
                }
            }
        }, 5000);
    }

    @Override
    protected Subscription subscribeEvents() {
        return Tracker.getBus().toObservable()
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object != null && object instanceof ToastEvent) {
                            boolean isDownloaded = ((ToastEvent) object).isDown;
                            if (isDownloaded) {
                                tvToast.setText(StringDecoder.getInstance().getString(126));
                            } else {
                                tvToast.setText(StringDecoder.getInstance().getString(70));
                            }
                            ly_toast.setVisibility(View.VISIBLE);
                            toastTimer();
                        }
                    }
                })
                .subscribe(Tracker.getWorkScheduler());
    }

    // Keeps the newest related words first, at most ten
    private void setRelateData(String keyword) {
        // A keyword found in Constants.pathList is not stored.
        if (Constants.pathList.contains(keyword)) {
            return;
        }
        List<String> movieIdBeans = com.hdl.m3u8.e.b.c(mActivity, PrefKeys.relatedWordsKey);
        movieIdBeans.add(0, keyword);
        if (movieIdBeans.size() > 10) {
            movieIdBeans = movieIdBeans.subList(0, 10);
        }
        com.hdl.m3u8.e.b.f(mActivity, PrefKeys.relatedWordsKey, movieIdBeans);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
