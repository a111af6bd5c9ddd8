/*
 * Shows a paged list filtered by two rows of tag chips, with a second copy of the tag rows that
 * can float over the list. The tag configuration is requested first in loadDataTab and turned into
 * a tree of FilterItem held in currentBean. setTabData1 and setTabData2 then mark the chips
 * matching g1_tab_id and g2_tab_id and call loadData, which requests one page and passes it to
 * setDataNotify to group into list rows. Chip clicks, retry and load-more all re-enter this chain,
 * with the page reset to 1 or advanced. The page counter, the selected ids and dataList are shared
 * state read and written by every callback.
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
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.SearchListItem;
import com.caldavo.lexvonta.data.bean.FilterItem;
import com.caldavo.lexvonta.data.bean.FilterOptions;
import com.caldavo.lexvonta.data.bean.FilterResultBean;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.event.RemoveItemEvent2;
import com.caldavo.lexvonta.ui.adapter.MovieAdapter2;
import com.caldavo.lexvonta.ui.adapter.FilterAdapter2;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Load-more is driven by SmartRefreshLayout through OnLoadMoreListener, while pull-to-refresh is
 * switched off in initView.
 */
public class MovieTabFragment extends BaseFragment2 implements OnLoadMoreListener {
    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout; //刷新
    @BindView(R.id.dIBe)
    RecyclerView rcyv; // 列表
    @BindView(R.id.dlog)
    View ly_progress;
    @BindView(R.id.dExI)
    Button btnRetry;    // 重试
    @BindView(R.id.dAte)
    View ly_no_data;
    @BindView(R.id.dFSY)
    TextView tv_f_show;
    @BindView(R.id.deZB)
    View tv_f_show_v;
    @BindView(R.id.dGax)
    RelativeLayout ll_filter_new;
    /**
     * Set as soon as either load path starts; lazyLoad checks it so the tags are fetched only on
     * the first visible pass.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * Read from the arguments; when true, the tags load right away in onActivityCreated instead of
     * waiting for lazyLoad.
     */
    private boolean forceLoad; //tab标签点击，是否刷新数据
    private String tabName;
    private String source;

    /**
     * mHeaderView is the list's first adapter row, and mHeaderViewFilter is a second inflation of
     * the same layout that is added to and removed from ll_filter_new as a floating copy.
     */
    private View mHeaderView;//头部view  一级和二级标签
    private View mHeaderViewFilter; //头部view，筛选view

    private FilterAdapter2 mdapter2;//一级标签适配器
    private FilterAdapter2 mdapter3;//二级标签适配器

    RecyclerView rv_g1;//一级标签组件
    RecyclerView rv_g2;//二级标签组件

    /**
     * Each of these shares one adapter with rv_g1 or rv_g2, so a selection shows in both the
     * in-list rows and the floating rows.
     */
    RecyclerView rv_g1_f;//一级标签组件
    RecyclerView rv_g2_f;//二级标签组件

    private MovieAdapter2 mVerAdapter;//列表适配器

    private List<SearchListItem> dataList;//列表数据
    /**
     * The tag tree built from the tag response. It stays null until that response succeeds, and
     * until then setTabData1 only notifies the adapter.
     */
    private FilterOptions.MovieOrTVScreenBean2 currentBean;//筛选数据
    /**
     * True only while a finger is down on the list, so the floating filter is hidden by user drags
     * and not by programmatic scrolls such as scrollToPosition.
     */
    boolean isRecyclerScroll = false;//是否滑动

    /**
     * One-based. It is reset to 1 on any tag change or retry, advanced by onLoadMore, and stepped
     * back when a later page fails.
     */
    private int page = 1;//默认第一页
    private int page_size = 30;//默认条数

    /**
     * Static, so these are shared by every instance of this fragment; onScrolled joins them into
     * the summary text.
     */
    public static String g1Title;//一级标签文字
    public static String g2Title;//二级标签文字

    /**
     * The initial selection until a chip is clicked; setTabData1 and setTabData2 select only tags
     * whose id equals these strings.
     */
    String g1_tab_id = "100";//一级标签 值
    String g2_tab_id = "102";//二级标签 值

    @Override
    protected int getLayoutId() {
        return R.layout.a10unit_head;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Packs the four values under keys produced by StringDecoder; onActivityCreated reads its
     * arguments back the same way.
     */
    public static MovieTabFragment newInstance(int source, boolean isTopic, String type,String arrange) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), source);
        args.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), isTopic);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}),type);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}),arrange);//上报字段
        MovieTabFragment fragment = new MovieTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard keeps a repeated onActivityCreated from registering twice; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}));
            source=getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadDataTab();
        }
    }

    /**
     * 第一次进入加载顶部tab 后续点击tab
     * 不需要再次加载tab
     */
    @Override
    protected void lazyLoad() {
        // viewCreated ensures the views set up in initView exist before any request touches them.
        if (viewCreated && !load) {
            StatsReporter.reportOrder("2", source);//上报来源
            loadDataTab();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // The same layout is inflated twice because a view can have only one parent: one copy
        // lives in the list header and the other floats in ll_filter_new.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.o2click_user, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.o2click_user, null);
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_g1 = mHeaderView.findViewById(R.id.dhhW);
        rv_g2 = mHeaderView.findViewById(R.id.dDDW);
        rv_g1_f = mHeaderViewFilter.findViewById(R.id.dhhW);
        rv_g2_f = mHeaderViewFilter.findViewById(R.id.dDDW);
        // These two child views are hidden only in the in-list header, while the floating copy
        // keeps them.
        mHeaderView.findViewById(R.id.doCa).setVisibility(View.GONE);
        mHeaderView.findViewById(R.id.dJux).setVisibility(View.GONE);
        toSubscribeEvents();
        dataList = new ArrayList<>();
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this); //加载更多 开放
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(llm);
        mVerAdapter = new MovieAdapter2(getActivity(), "1", tabName, "", source);
        // The adapter is given the same dataList instance that setDataNotify later appends to and
        // passes again before notifying.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.setHeaderView(mHeaderView);
        rcyv.setAdapter(mVerAdapter);

        //标签1和标签2适配器
        mdapter2 = new FilterAdapter2(getContext());
        mdapter3 = new FilterAdapter2(getContext());

        //标签布局管理器
        rv_g1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g1_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g2_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rv_g1.setAdapter(mdapter2);
        rv_g2.setAdapter(mdapter3);
        rv_g1_f.setAdapter(mdapter2);
        rv_g2_f.setAdapter(mdapter3);


        //标签1点击事件
        mdapter2.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(final FilterItem filterItem) {
                // The first sub-tag becomes the second-level selection. get(0) expects the clicked
                // tag to have at least one sub-tag, because it throws IndexOutOfBoundsException on
                // an empty list.
                g1_tab_id = filterItem.id;
                g2_tab_id = filterItem.getSecondTitle().get(0).id;
                // Going back to page 1 makes loadData's success path clear the old rows;
                // setTabData1(false) then re-marks the chips and reloads.
                page = 1;
                setTabData1(false);
            }
        });


        //标签2点击事件
        mdapter3.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(final FilterItem data) {
                g2_tab_id = data.id;
                page = 1;
                setTabData1(false);
            }
        });


        rcyv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The listener only records whether a drag is in progress. It returns false so the
                // RecyclerView still handles the event itself.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll = true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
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
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager line = (LinearLayoutManager) lm;
                    int position = line.findFirstVisibleItemPosition();
                    // Position 0 is the header row, so from position 1 on, the tags are out of
                    // sight and the summary bar shows the current titles instead.
                    if (position >= 1) {
                        tv_f_show.setText(g1Title+""+g2Title);
                        tv_f_show.setVisibility(View.VISIBLE);
                        tv_f_show_v.setVisibility(View.VISIBLE);
                    } else {
                        tv_f_show.setVisibility(View.GONE);
                        tv_f_show_v.setVisibility(View.GONE);
                    }

                    // Hides the floating tag rows only when the user drags the list by hand.
                    if (isRecyclerScroll) {
                        ll_filter_new.removeView(mHeaderViewFilter);
                    }
                }
            }
        });


        ll_filter_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing first stops addView from failing on a view that already has this
                // parent, so repeated taps are harmless.
                ll_filter_new.removeView(mHeaderViewFilter);
                ll_filter_new.addView(mHeaderViewFilter);
                tv_f_show.setVisibility(View.GONE);
                tv_f_show_v.setVisibility(View.GONE);
            }
        });
    }


    /**
     * When flag is true (a tag change), a successful load drops the floating rows and jumps the
     * list to the top.
     */
    private void loadData(final boolean flag, boolean isRefresh) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        RequestApi.postPage232(g1_tab_id, g2_tab_id, page, page_size, new ApiCallback() {
            @Override
            public void onFailed(int code, String msg) {
                // Undoes the increment from onLoadMore so the next load-more retries the same
                // page. For example, a failed page 3 leaves page at 2, and the next onLoadMore
                // asks for 3 again.
                if (page > 1) {
                    page--;
                }
                finishLoadMore(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(int code, String s) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // A first page replaces the list, while later pages append to it.
                if (page == 1) {
                    dataList.clear();
                }
                FilterResultBean jsonBean = JsonParser.fromJson(s, FilterResultBean.class);
                if (jsonBean != null && jsonBean.getData() != null) {
                    ly_no_data.setVisibility(View.GONE);
                    ArrayList<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> array = jsonBean.getData();
                    setDataNotify(array);
                } else {
                    // An empty or unparsable response shows the no-data view only on page 1 and
                    // turns off further load-more. setDataNotify(null) still refreshes the
                    // adapter.
                    if (page == 1) {
                        ly_no_data.setVisibility(View.VISIBLE);
                    } else {
                        ly_no_data.setVisibility(View.GONE);
                    }
                    finishLoadMore(false);
                    setDataNotify(null);
                }
                if (flag) {
                    ll_filter_new.removeView(mHeaderViewFilter);
                    rcyv.scrollToPosition(0);
                }

            }
        });
    }


    /**
     * 加载顶部标签
     */
    private void loadDataTab() {
        // Sets the same flags as loadData, so lazyLoad and onActivityCreated do not start the tag
        // request again.
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        //请求接口获取标签
        RequestApi.postStringPair231(null, null, new ApiCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(int code, String s) {
                if (mHeaderView != null) {
                    mHeaderView.setVisibility(View.VISIBLE);
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                FilterResultBean jsonBean = JsonParser.fromJson(s, FilterResultBean.class);
                if (jsonBean != null) {
                    if (jsonBean.getConf() != null) {
                        List<FilterResultBean.ConfBean> conf_tab = jsonBean.getConf();
                        FilterOptions.MovieOrTVScreenBean2 movieOrTVScreenBean = new FilterOptions.MovieOrTVScreenBean2();
                        movieOrTVScreenBean.g1 = new ArrayList<>();
                        // Each conf entry becomes a first-level FilterItem. Its secondTitle list
                        // holds one FilterItem per sub entry, and each of those takes the sid as
                        // its id.
                        for (FilterResultBean.ConfBean confBean : conf_tab) {
                            FilterItem firstFilterBean = new FilterItem();
                            List<FilterItem> secondList = new ArrayList<>();
                            firstFilterBean.setId(confBean.getId());
                            firstFilterBean.setTitle(confBean.getTitle());
                            for (FilterResultBean.ConfBean.SubBean sub : confBean.getSub()) {
                                FilterItem twoBean = new FilterItem();
                                twoBean.setId(sub.getSid());
                                twoBean.setTitle(sub.getTitle());
                                secondList.add(twoBean);
                            }
                            firstFilterBean.setSecondTitle(secondList);
                            movieOrTVScreenBean.g1.add(firstFilterBean);
                        }
                        currentBean = movieOrTVScreenBean;
                        // Called with isFirst set to true, so the chain ends in loadData(true,
                        // true).
                        setTabData1(true);
                    }
                }
            }
        });

    }


    /**
     * Groups one page into adapter rows of type 8 (a block of items) and type 2 (a separator). A
     * null page adds nothing but still notifies the adapter.
     */
    private void setDataNotify(ArrayList<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> mOnePageLists) {
        if (mOnePageLists != null) {
            if (page == 1) {
                // With 9 or more items, page 1 becomes a block, a separator and a block. For
                // example, 30 items give a block of 9, a separator and a block of 21, while
                // exactly 9 items leave the second block empty.
                if (mOnePageLists.size() >= 9) {
                    SearchListItem datasBean = new SearchListItem();
                    datasBean.type = 8;
                    datasBean.featureData = new ArrayList<>();
                    datasBean.featureData.addAll(mOnePageLists.subList(0, 9));
                    dataList.add(datasBean);
                    SearchListItem splitBean = new SearchListItem();
                    splitBean.type = 2;
                    dataList.add(splitBean);
                    SearchListItem datasBean2 = new SearchListItem();
                    datasBean2.type = 8;
                    datasBean2.featureData = new ArrayList<>();
                    datasBean2.featureData.addAll(mOnePageLists.subList(9, mOnePageLists.size()));
                    dataList.add(datasBean2);

                } else {
                    // With fewer than 9 items, page 1 becomes a single block followed by the
                    // separator.
                    SearchListItem datasBean = new SearchListItem();
                    datasBean.type = 8;
                    datasBean.featureData = new ArrayList<>();
                    datasBean.featureData.addAll(mOnePageLists);
                    dataList.add(datasBean);
                    SearchListItem splitBean = new SearchListItem();
                    splitBean.type = 2;
                    dataList.add(splitBean);
                }

            } else {
                // Later pages add one block with no separator.
                SearchListItem datasBean2 = new SearchListItem();
                datasBean2.type = 8;
                datasBean2.featureData = new ArrayList<>();
                datasBean2.featureData.addAll(mOnePageLists);
                dataList.add(datasBean2);
            }
        }
        mVerAdapter.setDatas(dataList);

        mVerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.dExI)
    public void retryClick() {
        // The tag request is repeated as well, and its success reloads the list from page 1.
        page = 1;
        loadDataTab();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The adapter's ad is refreshed when the tab becomes visible and destroyed when it is
            // hidden; adView must already exist for a refresh.
            if (this.mVerAdapter != null && this.mVerAdapter.adView != null) {
                this.mVerAdapter.startADRefresh();
            }
        } else if (this.mVerAdapter != null) {
            this.mVerAdapter.destroyAd();
        }
    }


    @Subscribe
    public void onEvent(String event) {
        // Only the tab that is visible inside a visible parent reacts. getParentFragment() must be
        // non-null here.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, PrefKeys.REFRESH_TO_TOP)) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Passing isCanMore as false marks the end of the data, so load-more stops firing until a
     * later call passes true.
     */
    private void finishLoadMore(boolean isCanMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (isCanMore) {
                smartRefreshLayout.setNoMoreData(false);
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Marks the first-level tag whose id equals g1_tab_id and passes its sub-tags to setTabData2.
     * If no id matches, no list request is made. The other first-level tags keep their isselect
     * value.
     */
    private void setTabData1(boolean isFirst) {
        if (this.currentBean != null) {
            if (this.currentBean.g1 != null && this.currentBean.g1.size() > 0) {
                for (FilterItem one_tab : this.currentBean.g1) {
                    if (!one_tab.id.equals(this.g1_tab_id)) {
                        continue;
                    }
                    this.g1_tab_id = one_tab.id;
                    g1Title = one_tab.title;
                    one_tab.isselect = true;
                    setTabData2(one_tab.getSecondTitle(), isFirst);
                    break;
                }
                mdapter2.setDatas(this.currentBean.g1);
            }
        }
        mdapter2.notifyDataSetChanged();
    }

    /**
     * Unlike setTabData1, this clears isselect on every non-matching sub-tag. It ends in
     * loadData(true, isFirst) even when the list is empty.
     */
    private void setTabData2(List<FilterItem> list, boolean isFirst) {
        if (list.size() > 0) {
            for (FilterItem two_tab : list) {
                if (two_tab.id.equals(g2_tab_id)) {
                    g2_tab_id = two_tab.id;
                    g2Title = two_tab.title;
                    two_tab.isselect = true;
                } else {
                    two_tab.isselect = false;
                }
            }
            mdapter3.setDatas(list);
        }
        mdapter3.notifyDataSetChanged();
        loadData(true, isFirst);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and onFailed steps it back.
        page++;
        loadData(false, false);
    }

    /**
     * 监听删除事件，移除对应位置的列表数据
     */
    public void toSubscribeEvents() {
        // Listens on RxBus on the main thread. A RemoveItemEvent2 removes that index from dataList
        // when the index is in range; other events are ignored.
        subscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null && o instanceof RemoveItemEvent2) {
                    RemoveItemEvent2 deleteEvent = (RemoveItemEvent2) o;
                    if (dataList != null && dataList.size() > deleteEvent.position) {
                                       dataList.remove(deleteEvent.position);
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
