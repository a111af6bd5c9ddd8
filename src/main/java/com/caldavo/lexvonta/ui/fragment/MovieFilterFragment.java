/*
 * Shows a paged list of movie results with five horizontal filter rows: country, type, sort order,
 * release and genre. Tapping a filter option stores that option's id, resets page to 1 and calls
 * loadData. loadData posts all current ids with the page, parses FilterOptions, marks the matching
 * options through setSelectData and appends results to dataList through setDataNotify. The five
 * filter adapters back two inflated copies of the filter header. One copy scrolls as the list
 * header; the other is placed over the list when the collapsed summary bar is tapped.
 * onActivityCreated reads the arguments before initView, so mpageType is set when the default type
 * is chosen.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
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
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.SearchListItem;
import com.caldavo.lexvonta.data.bean.FilterItem;
import com.caldavo.lexvonta.data.bean.FilterOptions;
import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.data.bean.MovieSearchBean;
import com.caldavo.lexvonta.data.event.RemoveItemEvent2;
import com.caldavo.lexvonta.ui.adapter.MovieAdapter2;
import com.caldavo.lexvonta.ui.adapter.FilterAdapter2;
import com.caldavo.lexvonta.ui.adapter.TopicListAdapter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MovieFilterFragment extends BaseFragment2 implements OnLoadMoreListener {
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
    private View mHeaderView;
    private View mHeaderViewFilter;
    @BindView(R.id.dFSY)
    TextView tv_f_show;
    @BindView(R.id.deZB)
    View tv_f_show_v;
    @BindView(R.id.dGax)
    RelativeLayout ll_filter_new;

    RecyclerView rv_country;
    RecyclerView rv_popular;
    RecyclerView rv_type;
    RecyclerView rv_release;
    RecyclerView rv_gender;

    RecyclerView rv_country_f;
    RecyclerView rv_popular_f;
    RecyclerView rv_type_f;
    RecyclerView rv_release_f;
    RecyclerView rv_gender_f;
    /**
     * True from a finger-down or move on the list until finger-up; it lets only a touch-driven
     * scroll close the floating filter panel.
     */
    boolean isRecyclerScroll = false;

    /**
     * Each adapter is shared by the header copy and the floating copy of its row, so a selection
     * shows in both.
     */
    private FilterAdapter2 mdapter5;
    private FilterAdapter2 mdapter1;
    private FilterAdapter2 mdapter2;
    private FilterAdapter2 mdapter3;
    private FilterAdapter2 mdapter4;
    private int mpageType;
    private MovieAdapter2 mVerAdapter;
    private List<SearchListItem> dataList;
    private boolean load = false;
    private boolean viewCreated = false;
    private boolean forceLoad;
    private String source;
    private String tabName;
    private FilterOptions.MovieOrTVScreenBean1 alldata;
    /**
     * Titles of the currently selected options, filled by setSelectData and joined into the
     * summary bar text.
     */
    String cType;
    String cCity;
    String cOrder;
    String cGenre;
    String cPub;
    /**
     * Filter ids sent with every request and compared with the returned option ids in
     * setSelectData; initView overwrites type from mpageType.
     */
    private String type = "100";
    private String cntyno = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";

    /**
     * page is 1-based; page 1 replaces dataList, and higher pages append to it.
     */
    private int page = 1;
    private int page_size = 30;

    @Override
    protected int getLayoutId() {
        return R.layout.a10unit_head;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Stops the load-more spinner; passing false marks no more data, so the layout stops calling
     * onLoadMore. The null check covers callbacks that arrive after unbind has cleared the bound
     * views.
     */
    private void finishLoadMore(boolean hasMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (hasMore) {
                smartRefreshLayout.setNoMoreData(false);
            } else {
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
     * Inflates the filter layout twice because a view can have only one parent: one copy becomes
     * the list header, the other goes into ll_filter_new.
     */
    private void initView() {
        mHeaderView = LayoutInflater.from(getActivity())
                .inflate(R.layout.o2click_user, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity())
                .inflate(R.layout.o2click_user, null);
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_type = mHeaderView.findViewById(R.id.dFhR);
        rv_gender = mHeaderView.findViewById(R.id.dhhW);
        rv_release = mHeaderView.findViewById(R.id.dDDW);
        rv_country = mHeaderView.findViewById(R.id.doCa);
        rv_popular = mHeaderView.findViewById(R.id.dJux);

        rv_type_f = mHeaderViewFilter.findViewById(R.id.dFhR);
        rv_gender_f = mHeaderViewFilter.findViewById(R.id.dhhW);
        rv_release_f = mHeaderViewFilter.findViewById(R.id.dDDW);
        rv_country_f = mHeaderViewFilter.findViewById(R.id.doCa);
        rv_popular_f = mHeaderViewFilter.findViewById(R.id.dJux);
        toSubscribeEvents();
        // Maps the page type to the initial type id: 1 or 3 gives "1", 2 gives "2", and anything
        // else gives "100". For example, newInstance(3, …) starts with type "1".
        if (mpageType == 1 || mpageType == 3) {
            type = "1";
        }
        else if (mpageType == 2) {
            type = "2";
        } else {
            type = "100";
        }
        dataList = new ArrayList<>();
        // Pull-to-refresh is off, so only load-more gestures reach onLoadMore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(mLayoutManager);
        // The adapter receives the type chosen just above, at construction time.
        mVerAdapter = new MovieAdapter2(getActivity(), type, tabName, "", source);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.setHeaderView(mHeaderView);
        rcyv.setAdapter(mVerAdapter);
        mdapter5 = new FilterAdapter2(getContext());
        mdapter1 = new FilterAdapter2(getContext());
        mdapter2 = new FilterAdapter2(getContext());
        mdapter3 = new FilterAdapter2(getContext());
        mdapter4 = new FilterAdapter2(getContext());
        rv_gender.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_release.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_country.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_popular.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rv_type_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_gender_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_release_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_country_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_popular_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The same adapter is set on both copies of each row, so one setDatas or notify call
        // updates both.
        rv_country.setAdapter(mdapter5);
        rv_type.setAdapter(mdapter1);
        rv_popular.setAdapter(mdapter2);
        rv_release.setAdapter(mdapter3);
        rv_gender.setAdapter(mdapter4);
        rv_country_f.setAdapter(mdapter5);
        rv_type_f.setAdapter(mdapter1);
        rv_popular_f.setAdapter(mdapter2);
        rv_release_f.setAdapter(mdapter3);
        rv_gender_f.setAdapter(mdapter4);

        // Each option listener changes one filter id and resets page to 1, so onSuccess clears the
        // old results. isRefresh is true, so the list scrolls back to the top.
        mdapter5.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                page = 1;
                cntyno = item.id;
                loadData(true, false);
            }
        });
        mdapter1.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                type = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter2.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                orderby = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter3.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                pubdate = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter4.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                genre = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        // Returns false so the touch is not consumed and the RecyclerView still scrolls normally.
        rcyv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll = true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isRecyclerScroll = false;
                }
                return false;
            }
        });
        rcyv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Position 0 is the filter header, so a first visible position of 1 or more
                    // means the header is off screen.
                    if (firstVisibleItemPosition >= 1) {
                        // Header scrolled away: show a summary of the selected filters
                        tv_f_show.setText(cType + "" + cGenre + "" + cPub + "" + cCity + "" + cOrder);
                        tv_f_show.setVisibility(View.VISIBLE);
                        tv_f_show_v.setVisibility(View.VISIBLE);
                    } else {
                        tv_f_show.setVisibility(View.GONE);
                        tv_f_show_v.setVisibility(View.GONE);
                    }
                    // Removes the floating panel only while a finger is on the list; scrolls
                    // started by code leave it in place.
                    if (isRecyclerScroll) {
                        ll_filter_new.removeView(mHeaderViewFilter);
                    }
                }
            }
        });
        // removeView first because addView throws if the view already has a parent; removeView
        // does nothing when the view is not a child.
        ll_filter_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_filter_new.removeView(mHeaderViewFilter);
                ll_filter_new.addView(mHeaderViewFilter);
                tv_f_show.setVisibility(View.GONE);
                tv_f_show_v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * isFirst is not read here. Setting load marks that a request was made, which stops lazyLoad
     * from starting another.
     */
    private void loadData(final boolean isRefresh, final boolean isFirst) {
        System.currentTimeMillis();
        load = true;
        forceLoad = false;
        // Publishes the current filter ids into static fields of TopicListAdapter before the
        // request is sent.
        TopicListAdapter.ORDERBY = orderby;
        TopicListAdapter.COUNTRY = cntyno;
        TopicListAdapter.RELEASE = pubdate;
        TopicListAdapter.GENRES = genre;
        TopicListAdapter.TYPE = type;

        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        RequestApi.postPage156(orderby, type, genre, pubdate, page, page_size,
                cntyno, 0, new ApiCallback() {
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // Undoes the increment made by onLoadMore, so the next load-more asks for
                        // the same page again; for example, a failed page 3 returns page to 2.
                        if (page > 1) {
                            page--;
                        }
                        // Keeps load-more enabled after a failure so the user can try again.
                        finishLoadMore(true);
                        if (btnRetry != null) {
                            btnRetry.setVisibility(View.VISIBLE);
                        }
                        if (ly_progress != null) {
                            ly_progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(int code, String response) {
                        if (null != mHeaderView)
                            mHeaderView.setVisibility(View.VISIBLE);
                        ly_progress.setVisibility(View.GONE);
                        finishRefresh();
                        finishLoadMore(true);
                        // A first-page response replaces the list instead of appending to it.
                        if (page == 1) {
                            dataList.clear();
                        }
                        FilterOptions listBean = JsonParser.fromJson(response, FilterOptions.class);
                        // If parsing fails or data is null, the list and filters stay as they
                        // were; only the spinner is hidden.
                        if (listBean != null && listBean.data != null) {
                            alldata = listBean.data;
                            setSelectData();
                            if (listBean.data.minfo != null && listBean.data.minfo.size() > 0) {
                                ly_no_data.setVisibility(View.GONE);
                                setDataNotify(listBean.data.minfo);
                                if (isRefresh) {
                                    rcyv.scrollToPosition(0);
                                }
                            } else {
                                // An empty first page shows the no-data view. An empty later page
                                // only ends paging through finishLoadMore(false).
                                if (page == 1) {
                                    ly_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    ly_no_data.setVisibility(View.GONE);
                                }
                                finishLoadMore(false);

                                // Passing null adds no rows but still notifies all adapters, so
                                // the setSelectData changes are redrawn.
                                setDataNotify(null);
                            }
                        }
                    }
                });

    }


    /**
     * Delegates with a null source.
     */
    public static MovieFilterFragment newInstance(int type, boolean forceLoad, String tabName) {
        return newInstance(type, forceLoad, tabName, null);
    }

    public static MovieFilterFragment newInstance(int type, boolean forceLoad, String tabName, String source) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        MovieFilterFragment fragment = new MovieFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * On page 1 with 9 or more results, it adds the first 9 as a type 9 entry, then a type 2
     * entry, then the rest as another type 9 entry. For example, 30 results give entries of 9, a
     * marker, and 21. With fewer than 9, all results go into one type 9 entry followed by a type 2
     * entry. Later pages append a single type 9 entry.
     */
    private void setDataNotify(List<MovieDetailBean.SearchMovieDetailBean2> alldata) {
        if (alldata != null) {
            if (page == 1) {
                if (alldata.size() >= 9) {
                    SearchListItem listItem = new SearchListItem();
                    listItem.type = 9;
                    listItem.SearchData = new ArrayList<>();
                    listItem.SearchData.addAll(alldata.subList(0, 9));
                    dataList.add(listItem);
                    SearchListItem listItem2 = new SearchListItem();
                    listItem2.type = 2;
                    dataList.add(listItem2);
                    SearchListItem listItem3 = new SearchListItem();
                    listItem3.type = 9;
                    listItem3.SearchData = new ArrayList<>();
                    listItem3.SearchData.addAll(alldata.subList(9, alldata.size()));
                    dataList.add(listItem3);
                } else {
                    SearchListItem listItem = new SearchListItem();
                    listItem.type = 9;
                    listItem.SearchData = new ArrayList<>();
                    listItem.SearchData.addAll(alldata);
                    dataList.add(listItem);
                    SearchListItem listItem2 = new SearchListItem();
                    listItem2.type = 2;
                    dataList.add(listItem2);
                }
            } else {
                SearchListItem listItem = new SearchListItem();
                listItem.type = 9;
                listItem.SearchData = new ArrayList<>();
                listItem.SearchData.addAll(alldata);
                dataList.add(listItem);
            }
        }
        // The filter adapters are notified as well, because setSelectData has just replaced their
        // lists and selection flags.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mdapter5.notifyDataSetChanged();
        mdapter1.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
        mdapter4.notifyDataSetChanged();
    }

    /**
     * Needs alldata.filter and its five lists to be non-null. For each list it marks the first
     * option whose id equals the current id and stores its title. If no option matches, the title
     * keeps its previous value.
     */
    private void setSelectData() {
        FilterOptions.MovieOrTVScreenBean2 movieOrTVScreenBean2 = alldata.filter;
        for (FilterItem filterItem : movieOrTVScreenBean2.type) {
            if (filterItem.id.equals(type)) {
                cType = filterItem.title;
                filterItem.isselect = true;
                break;
            }
        }
        for (FilterItem filterItem : movieOrTVScreenBean2.country) {
            if (filterItem.id.equals(cntyno)) {
                cCity = filterItem.title;
                filterItem.isselect = true;
                break;
            }
        }
        for (FilterItem filterItem : movieOrTVScreenBean2.orderby) {
            if (filterItem.id.equals(orderby)) {
                filterItem.isselect = true;
                cOrder = filterItem.title;
                break;
            }
        }
        for (FilterItem filterItem : movieOrTVScreenBean2.pub) {
            if (filterItem.id.equals(pubdate)) {
                filterItem.isselect = true;
                cPub = filterItem.title;
                break;
            }
        }
        for (FilterItem filterItem : movieOrTVScreenBean2.genre) {
            if (filterItem.id.equals(genre)) {
                filterItem.isselect = true;
                cGenre = filterItem.title;
                break;
            }
        }

        mdapter5.setDatas(movieOrTVScreenBean2.country);
        mdapter1.setDatas(movieOrTVScreenBean2.type);
        mdapter2.setDatas(movieOrTVScreenBean2.orderby);
        mdapter3.setDatas(movieOrTVScreenBean2.pub);
        mdapter4.setDatas(movieOrTVScreenBean2.genre);
    }


    /**
     * Loads only after onActivityCreated has built the views, and only if no request has been made
     * yet.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(false, true);
        }
    }

    /**
     * The isRegistered check prevents a second register call, which EventBus rejects with an
     * exception.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            mpageType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Must be set before lazyLoad can issue the first request.
        viewCreated = true;
        initView();
        // With forceLoad, the first page loads right away without waiting for lazyLoad; loadData
        // then resets forceLoad.
        if (forceLoad) {
            loadData(false, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Pairs with the register call in onActivityCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs a parent fragment. It acts only when both this fragment and its parent are visible to
     * the user, then scrolls to the top and starts the layout's refresh animation.
     */
    @Subscribe
    public void onEvent(String event) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, ConstantStrings.SCROLL_TO_TOP_REFRESH)) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Advances page before loading; onFailed steps it back if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false, false);
    }

    /**
     * Restarts from page 1 and scrolls the list to the top once results arrive.
     */
    @OnClick(R.id.dExI)
    public void retryClick() {
        page = 1;
        loadData(true, true);
    }

    /**
     * Restarts ad refresh when the fragment becomes visible and destroys the ad when it is hidden.
     * The null checks cover calls that arrive before initView has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mVerAdapter != null && mVerAdapter.adView != null) {
                mVerAdapter.startADRefresh();
            }
        } else {
            if (mVerAdapter != null) {
                mVerAdapter.destroyAd();
            }
        }
    }

    /**
     * Observes RxBus on the main thread. A RemoveItemEvent2 removes the dataList entry at its
     * position only if that index is in range. The adapter is not notified here.
     */
    public void toSubscribeEvents() {
        subscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o != null && o instanceof RemoveItemEvent2) {
                            RemoveItemEvent2 msg = (RemoveItemEvent2) o;
                            if (dataList != null && dataList.size() > msg.position) {
                                dataList.remove(msg.position);
                            }
                        }
                    }
                })
                .subscribe(RxBus.getSubscriber());
    }
}
