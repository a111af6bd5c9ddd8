/*
 * Shows a paged, two-column home feed in a pull-to-refresh list and keeps it in step with app-wide
 * events. Every load comes from lazyLoad, onActivityCreated, refresh, load-more, retry or a
 * refresh event, and each one goes through loadData. loadData either renders a result passed in
 * the arguments or calls the recommendation endpoint with hints built off the main thread from
 * local play, favorite and recent records. Once the reported page count equals the total, further
 * loads switch to a filtered movie endpoint that has its own page counter. Both response paths
 * append typed HomeItemBean rows to the shared dataList and hand it to the adapter, and
 * per-section "more" taps fetch extra items into the tapped row.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.AppRepository;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.HomeItemBean;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.bean.HomeRequestParams;
import com.caldavo.lexvonta.data.bean.MovieListResponse;
import com.caldavo.lexvonta.data.bean.CommentNoticeBean;
import com.caldavo.lexvonta.data.bean.MovieIdBean;
import com.caldavo.lexvonta.data.bean.FilterOptions;
import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.SearchResult;
import com.caldavo.lexvonta.data.event.ClearNoticeEvent;
import com.caldavo.lexvonta.data.event.CommentRefreshEvent;
import com.caldavo.lexvonta.data.event.ItemRemoveEvent;
import com.caldavo.lexvonta.data.event.AdRemoveEvent;
import com.caldavo.lexvonta.dservice.mservice.DbManager;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.MovieFeedAdapter;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.ShareUtils;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.ListSplitUtil;
import com.caldavo.lexvonta.util.ListUtil;
import com.caldavo.lexvonta.core.user.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as its own refresh, load-more and adapter more-click listener, which initview wires to the
 * layout and the adapter.
 */
public class MovieFeedFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, MovieFeedAdapter.OnMoreClickListener {
    public static final String TAG = "";
    @BindView(R.id.dIBe)
    CustomRecyclerView recyclerView;
    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dlog)
    View ly_progress;
    @BindView(R.id.dExI)
    Button btnRetry;
    /**
     * Page counter for the recommendation endpoint. onLoadMore raises it before the request, and a
     * failed request above page 1 lowers it again so the same page is retried.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * Page counter for the filtered list endpoint. It advances only after a successful response in
     * dealWithData2, and refresh or retry reset it to 1.
     */
    private int rPage = 1;
    private int rPageSize = 30;
    /**
     * Set to true in loadData and never cleared in this class, so lazyLoad triggers at most one
     * load.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated once the views are bound; lazyLoad waits for it because loadData
     * touches the views and dataList.
     */
    private boolean viewCreated = false;
    /**
     * Result passed in through the arguments. While it is non-null, loadData renders it instead of
     * calling the network; refresh, load-more and the home and scroll-to-top refresh events clear
     * it.
     */
    private SearchResult mMovieHomeBean;

    /**
     * Read from the arguments; when true, the first load runs as soon as the views are ready
     * instead of waiting for lazyLoad.
     */
    private boolean forceLoad;
    /**
     * Makes the first section header of a page-1 render use type -3 and all later headers type 3.
     * It is reset only when page is 1, so headers added on later pages stay type 3.
     */
    private boolean firstTitle = true;

    private String tabName;
    private MovieFeedAdapter radioAdapter;

    Unbinder unBind;
    /**
     * Page count and total from the last recommendation response, with -1 meaning no response yet;
     * loadData compares them to choose the endpoint.
     */
    private int mPagecnt = -1;
    private int mTotal = -1;

    /**
     * Rows shown by the adapter. Response handlers append to it, a page-1 recommendation response
     * clears it, and RxBus events remove entries from it by position.
     */
    private List<HomeItemBean> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.f7response_ratio;
    }



    /**
     * Loads only after the views exist and only if nothing has loaded yet, so repeated visibility
     * callbacks don't stack requests.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The registration is guarded so a repeated call does not register twice; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        // Reads back the three values newInstance stored under the same decoded keys; if the keys
        // don't match, these come back as defaults.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mMovieHomeBean = (SearchResult) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // initview must run before loadData, because loadData and the response handlers use the
        // dataList, adapter and refresh listeners it sets up.
        initview();
        if (forceLoad) {
            loadData();
        }
    }

    private void initview() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The list takes no focus, nested scrolling is off, and up to 300 off-screen item views
        // are cached so rows scrolled back into view need not be rebound.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(300);

        // A private pool keeps at most 5 spare views of view type 101; other view types keep the
        // pool's default limit.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        radioAdapter = new MovieFeedAdapter(mActivity, 0, tabName, 2);
        // Section "more" taps arrive in onClick below.
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Marks the load as done and consumes forceLoad first. It then picks one of three sources: the
     * argument result, the recommendation endpoint, or the filtered endpoint once the paging state
     * says all recommendation pages are in.
     */
    private void loadData() {
        load = true;
        forceLoad = false;
        // The argument result is rendered with the current page value, which is 1 on the first
        // load, so it gets the page-1 shortcut and fixed rows.
        if (mMovieHomeBean != null) {
            dealWithData(mMovieHomeBean);
        } else {
            ly_progress.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
            // Once every recommendation page is loaded, continue with the filtered movie list
            if (mPagecnt != mTotal || mPagecnt == -1) {
                // Hints are gathered on an IO thread because they read local record stores; the
                // request itself is sent from the main thread.
                Observable.create(new Observable.OnSubscribe<HomeRequestParams>() {
                            @Override
                            public void call(Subscriber<? super HomeRequestParams> subscriber) {
                                // Pages after the first send this fresh HomeRequestParams with
                                // none of the hints set.
                                HomeRequestParams mHomeRequestParams = new HomeRequestParams();
                                HashMap<String, String> md = new HashMap<>();
                                // On the first page, send recently saved and watched movies as recommendation hints
                                if (page == 1) {
                                    ArrayList<HistoryRecord> savedMovies = MovieRecordManager.getInstance().getLocalPlayRecords();
                                    if (savedMovies != null) {
                                        for (HistoryRecord record : savedMovies) {
                                            // md maps a movie id to its save time in seconds. The
                                            // size check runs before each put, so a loop stops
                                            // once the map holds 101 entries, and a repeated id
                                            // overwrites the earlier time.
                                            if (md.size() > 100) {
                                                break;
                                            }
                                            // Saved-record ids pass through convertId before use
                                            // as keys. getTime()/1000 turns milliseconds into
                                            // seconds, so 5432100 ms becomes "5432".
                                            md.put(DbManager.getInstance().convertId(record.movieId), "" + (record.savedate.getTime() / 1000 - 0));
                                        }
                                    }

                                    ArrayList<FavoriteMovie> cfavoriteList = MovieRecordManager.getInstance().getFavoriteList();
                                    if (cfavoriteList != null) {
                                        for (FavoriteMovie favorite : cfavoriteList) {
                                            if (md.size() > 100) {
                                                break;
                                            }
                                            // Only favorites with videofrom 2, or whose path
                                            // equals a decoded value, are sent.
                                            if (favorite.videofrom == 2 || TextUtils.equals(favorite.path, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                md.put(DbManager.getInstance().convertId(favorite.movieId), "" + (favorite.savedate.getTime() / 1000 - 0));
                                            }
                                        }
                                    }

                                    // Joins the in-memory play records with the database play
                                    // history, skipping whichever is null, then orders the joined
                                    // list with sortByInsertTime.
                                    ArrayList<PlayRecord> mlist = new ArrayList<>();
                                    ArrayList<PlayRecord> pHistorys = MovieRecordManager.getInstance().getPlayRecords();
                                    ArrayList<PlayRecord> mH = ListUtil.toPlayRecords(DbManager.getInstance().getPlayHistory());
                                    if (pHistorys != null) {
                                        mlist.addAll(pHistorys);
                                    }
                                    if (mH != null) {
                                        mlist.addAll(mH);
                                    }

                                    if (mlist.size() > 0) {
                                        ListUtil.sortByInsertTime(mlist);
                                        for (PlayRecord pq : mlist) {
                                            // yMid is set once, from the first record in sorted
                                            // order that has more than 60 seconds (60000 ms)
                                            // watched and a videofrom other than 3. The isEmpty
                                            // check stops later records from replacing it.
                                            if (pq.playProgress > 60 * 1000 && pq.videofrom != 3 && TextUtils.isEmpty(mHomeRequestParams.getyMid())) {
                                                mHomeRequestParams.setyMid(pq.movieId);
                                            }
                                            // Records with videofrom 3 are sent whenever space
                                            // remains; other records also need over 60 seconds
                                            // watched and a recent save time.
                                            if (md.size() <= 100) {
                                                if (pq.videofrom == 3) {
                                                    md.put(pq.movieId, "" + (pq.savedate.getTime() / 1000 - 0));
                                                } else if (pq.playProgress > 60 * 1000) {
                                                    // For videofrom 0 the window is 3*24*15 hours (1080
                                                    // hours, or 45 days), computed as a long. For
                                                    // videofrom 2 it is 3*24*7 hours (504 hours, or 21
                                                    // days), which is 1814400000 ms and still fits in an
                                                    // int.
                                                    if (pq.videofrom == 0 && (System.currentTimeMillis() - pq.savedate.getTime() < 3L * 24 * 15 * 60 * 60 * 1000)) {
                                                        md.put(pq.movieId, "" + (pq.savedate.getTime() / 1000 - 0));
                                                    } else if (pq.videofrom == 2 && (System.currentTimeMillis() - pq.savedate.getTime() < 3 * 24 * 7 * 60 * 60 * 1000)) {
                                                        md.put(pq.movieId, "" + (pq.savedate.getTime() / 1000 - 0));
                                                    }
                                                }

                                            }

                                        }
                                    }

                                    // Each recent id is followed by a comma, so ids a and b become
                                    // "a,b," with a trailing comma.
                                    List<MovieIdBean> movieIdBeanList = MovieRecordManager.getInstance().getRecentRecords();
                                    if (movieIdBeanList != null && movieIdBeanList.size() > 0) {
                                        StringBuilder mIds = new StringBuilder();
                                        for (MovieIdBean idBean : movieIdBeanList) {
                                            mIds.append(idBean.getmID()).append(",");
                                        }
                                        mHomeRequestParams.setyMids(mIds.toString());
                                    }

                                    mHomeRequestParams.setHashMap(md);
                                }

                                subscriber.onNext(mHomeRequestParams);
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<HomeRequestParams>() {
                            @Override
                            public void call(HomeRequestParams requestParams) {
                                // The hint map is sent as a JSON string together with yMid, yMids,
                                // the current page and the page size of 30.
                                String mStr = JsonParser.toJson(requestParams.getHashMap());
                                RequestApi.postPage252(requestParams.getyMid(), requestParams.getyMids(), mStr, page, pagesize, new ApiCallback() {
                                    @Override
                                    public void onSuccess(int mode, String data) {
                                        // Page 1 clears the old rows only when the response
                                        // arrives, so the previous feed stays visible during a
                                        // refresh. An empty or unparsable response adds nothing
                                        // but still ends both spinners.
                                        ly_progress.setVisibility(View.GONE);
                                        finishRefresh();
                                        finishLoadMore(true);
                                        if (page == 1) {
                                            dataList.clear();
                                        }
                                        SearchResult homeBean = JsonParser.fromJson(data, SearchResult.class);
                                        if (homeBean != null) {
                                            if (homeBean.getData() != null && homeBean.getData().size() > 0) {
                                                dealWithData(homeBean);
                                            }

                                        }
                                    }

                                    @Override
                                    public void onFailed(int mode, String message) {
                                        // Undoes the increment made by onLoadMore so the next
                                        // attempt requests the same page; page 1 stays at 1.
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
                                });
                            }
                        });

            } else {
                // Filtered endpoint with fixed arguments and its own paging. The response's
                // data.minfo list goes to dealWithData2, and a missing data or minfo adds nothing.
                RequestApi.postPage156("1", "100", "100",
                        "100", rPage, rPageSize, "100", 2, new ApiCallback() {
                            @Override
                            public void onSuccess(int mode, String data) {
                                ly_progress.setVisibility(View.GONE);
                                finishRefresh();
                                finishLoadMore(true);

                                FilterOptions filterOptions = JsonParser.fromJson(data, FilterOptions.class);
                                if (filterOptions != null) {
                                    FilterOptions.MovieOrTVScreenBean1 movieOrTVScreenBean1 = filterOptions.data;
                                    if (movieOrTVScreenBean1 != null && movieOrTVScreenBean1.minfo != null) {
                                        dealWithData2(movieOrTVScreenBean1.minfo);
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int mode, String message) {
                                // A failure leaves rPage unchanged, so the next load asks for the
                                // same page.
                                ly_progress.setVisibility(View.GONE);
                                finishRefresh();
                                finishLoadMore(true);
                                if (btnRetry != null) {
                                    btnRetry.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }

        }


    }

    /**
     * Records the paging state first. On page 1 it adds an optional type 11 shortcut row and a
     * type 9 row. It then filters one watched-history section and converts every section into
     * rows.
     */
    private void dealWithData(SearchResult homeBean) {
        mPagecnt = homeBean.getPagecnt();
        mTotal = homeBean.getTotal();
        if (page == 1) {
            firstTitle = true;
            if (homeBean.getShortcut() != null && homeBean.getShortcut().size() > 0) {
                HomeItemBean bean = new HomeItemBean();
                bean.type = 11;
                bean.smallTagsData = homeBean.getShortcut();
                dataList.add(bean);
            }
            HomeItemBean bean = new HomeItemBean();
            bean.type = 9;
            dataList.add(bean);
        }
        // Scans a copy of the sections for the first one whose secname equals a decoded value.
        // Only that section is filtered, and the loop breaks after it.
        List<MovieHomeBean.DataBeanX> stars = new ArrayList<>();
        stars.addAll(homeBean.getData());
        for (int i = 0; i < stars.size(); i++) {
            MovieHomeBean.DataBeanX dataBeanX = stars.get(i);
            if (TextUtils.equals(dataBeanX.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Combines the in-memory play records with the database history, sorts them, and
                // keeps 99 when there are more than 100. For example, 150 records leave 99, while
                // exactly 100 are all kept.
                List<PlayRecord> mlist = new ArrayList<>();
                ArrayList<PlayRecord> pHistorys = MovieRecordManager.getInstance().getPlayRecords();
                if (pHistorys == null) {
                    pHistorys = new ArrayList<>();
                }
                ArrayList<PlayRecord> mH = ListUtil.toPlayRecords(DbManager.getInstance().getPlayHistory());
                if (mH != null && mH.size() > 0) {
                    pHistorys.addAll(mH);
                }

                if (pHistorys.size() > 0) {
                    ListUtil.sortByInsertTime(pHistorys);
                    if (pHistorys.size() > 100) {
                        mlist.addAll(pHistorys.subList(0, 99));
                    } else {
                        mlist.addAll(pHistorys);
                    }

                    List<MovieHomeBean.DataBeanX.DataBean> dataBeanList = dataBeanX.getData();
                    // Only the first data entry's movies_20 list is filtered, so this step needs
                    // dataBeanList to be non-empty.
                    List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> movies_20 = dataBeanList.get(0).getMovies_20();
                    if (movies_20 != null && movies_20.size() > 0) {
                        // Drop movies that were watched past 90%
                        List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> removeMovies = new ArrayList<>();
                        for (PlayRecord pq : mlist) {
                            // The float cast keeps the ratio fractional. 5500000 of 6000000 ms is
                            // about 0.917 and is removed, while 5400000 of 6000000 is exactly 0.9
                            // and stays. Records with a total of 0 are skipped, which avoids
                            // dividing by zero.
                            if (pq.totalPlayProgress > 0 && (float) pq.playProgress / pq.totalPlayProgress > 0.9) {
                                for (int j = 0; j < movies_20.size(); j++) {
                                    if (TextUtils.equals(movies_20.get(j).getId(), pq.movieId)) {
                                        removeMovies.add(movies_20.get(j));
                                        break;
                                    }
                                }
                            }
                        }
                        movies_20.removeAll(removeMovies);
                        // When four or fewer movies remain, the whole section is dropped from the
                        // response. The index i from the copy matches the response list, because
                        // nothing was removed before this point.
                        if (dataBeanX.getData().get(0).getMovies_20().size() <= 4) {
                            if (TextUtils.equals(dataBeanX.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                homeBean.getData().remove(i);
                            }
                        }
                    }
                }


                break;
            }
        }
        // Converts each section into rows in response order, except banner sections, which go to
        // the front.
        for (int i = 0; i < homeBean.getData().size(); i++) {
            MovieHomeBean.DataBeanX dataBeanX = homeBean.getData().get(i);
            if (TextUtils.equals(dataBeanX.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                HomeItemBean bean = new HomeItemBean();
                // Banner sections with fewer than 3 entries keep their list as type 4. From 3
                // entries up they become type -4, split by ListSplitUtil with 1 for 3 or 4 entries
                // and 2 for 5 or more.
                if (dataBeanX.getData().size() < 3) {
                    bean.type = 4;
                    bean.bannerData = dataBeanX.getData();
                } else {
                    bean.type = -4;
                    if (dataBeanX.getData().size() < 5) {
                        bean.bannerData = ListSplitUtil.split(dataBeanX.getData(), 1);
                    } else {
                        bean.bannerData = ListSplitUtil.split(dataBeanX.getData(), 2);
                    }

                }

                bean.data_type = dataBeanX.getData_type();
                bean.videoType = dataBeanX.getInfo_type();
                bean.secname = dataBeanX.getSecname();
                bean.secdisplayname = dataBeanX.getName();
                // Inserting at index 0 puts the banner above the shortcut and type 9 rows added
                // for page 1, and on later pages above every existing row.
                dataList.add(0, bean);

            } else {
                // With the hide setting on, type "4" sections are skipped entirely, which also
                // skips the type 2 row check below for that index.
                if (SpUtil.getBoolean(mActivity, ConstantStrings.SP_HIDE_TYPE_FOUR, false)) {
                    if (TextUtils.equals(dataBeanX.getData_type(), "4")) {
                        continue;
                    }
                }
                // Only data types 1 to 10 and 14 become rows. Other sections add nothing but still
                // count for the type 2 insertion below.
                if (
                        TextUtils.equals("1", dataBeanX.getData_type()) || TextUtils.equals("2", dataBeanX.getData_type()) || TextUtils.equals("3", dataBeanX.getData_type()) || TextUtils.equals("4", dataBeanX.getData_type()) || TextUtils.equals("5", dataBeanX.getData_type()) || TextUtils.equals("6", dataBeanX.getData_type()) || TextUtils.equals("7", dataBeanX.getData_type()) || TextUtils.equals("8", dataBeanX.getData_type()) || TextUtils.equals("9", dataBeanX.getData_type()) || TextUtils.equals("10", dataBeanX.getData_type()) || TextUtils.equals("14", dataBeanX.getData_type())
                ) {

                    // Types 7, 9, 10 and 14 get no header row. The others get one, carrying the
                    // see-all text when seeall is "1".
                    if (!TextUtils.equals("7", dataBeanX.getData_type()) && !TextUtils.equals("9", dataBeanX.getData_type()) && !TextUtils.equals("10", dataBeanX.getData_type()) && !TextUtils.equals("14", dataBeanX.getData_type())) {
                        HomeItemBean bean = new HomeItemBean();
                        bean.mlist_id = dataBeanX.getPlaylist_key();
                        if (firstTitle) {
                            firstTitle = false;
                            bean.type = -3;
                        } else {
                            bean.type = 3;
                        }
                        bean.videoType = dataBeanX.getInfo_type();
                        bean.data_type = dataBeanX.getData_type();

                        bean.secdisplayname = dataBeanX.getName();
                        bean.secname = dataBeanX.getSecname();
                        bean.open_mode = dataBeanX.getOpen_mode();
                        if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                            bean.moreTitle = dataBeanX.getSeeall_value();
                        }

                        dataList.add(bean);
                    }


                    // Every accepted section then gets one type 0 content row.
                    HomeItemBean bean = new HomeItemBean();
                    bean.type = 0;
                    bean.total = dataBeanX.getTotal();
                    bean.cover = dataBeanX.getCover();
                    bean.open_mode = dataBeanX.getOpen_mode();
                    bean.mlist_id = dataBeanX.getPlaylist_key();
                    bean.secdisplayname = dataBeanX.getName();
                    bean.secname = dataBeanX.getSecname();
                    bean.videoType = dataBeanX.getInfo_type();

                    if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                        bean.moreTitle = dataBeanX.getSeeall_value();
                    }


                    bean.display_type = dataBeanX.getDisplay_type();
                    bean.data_type = dataBeanX.getData_type();

                    // The content comes from chart data when the section has no data entries.
                    // Otherwise it is the first entry's tvshow_info if present, else its
                    // movies_20, and filter_no records how many items that list held.
                    if (dataBeanX.getData() == null || dataBeanX.getData().size() <= 0) {
                        if (dataBeanX.getData_charts() != null && dataBeanX.getData_charts().size() > 0) {
                            bean.featureChartsData = dataBeanX.getData_charts();
                        }
                    } else {
                        if (dataBeanX.getData().get(0).getTvshow_info() != null && dataBeanX.getData().get(0).getTvshow_info().size() > 0) {
                            bean.featureData = dataBeanX.getData().get(0).getTvshow_info();
                            bean.filter_no = bean.featureData.size();
                        } else if (dataBeanX.getData().get(0).getMovies_20() != null && dataBeanX.getData().get(0).getMovies_20().size() > 0) {
                            bean.featureData = dataBeanX.getData().get(0).getMovies_20();
                            bean.filter_no = bean.featureData.size();
                        }
                    }
                    // Types 5 and 9 also carry the whole data list as banner data, and filter_no
                    // becomes its size, overriding the count above.
                    if (TextUtils.equals(dataBeanX.getData_type(), "5")
                            || TextUtils.equals(dataBeanX.getData_type(), "9")) {
                        List<MovieHomeBean.DataBeanX.DataBean> data = dataBeanX.getData();
                        bean.bannerData = data;
                        if (data != null) {
                            bean.filter_no = bean.bannerData.size();
                        }
                    }

                    bean.moreflag = dataBeanX.getMoreflag();
                    dataList.add(bean);
                }

                // On page 1, one type 2 row follows the section at index 1, or follows the only
                // section when there is just one. With 5 sections, for example, it comes after the
                // rows of the second section.
                if (page == 1) {
                    if ((homeBean.getData().size() >= 2 && i == 1)) {
                        HomeItemBean bean = new HomeItemBean();
                        bean.type = 2;
                        dataList.add(bean);
                    } else if ((homeBean.getData().size() < 2 && (homeBean.getData().size() - 1 == i))) {
                        HomeItemBean bean = new HomeItemBean();
                        bean.type = 2;
                        dataList.add(bean);
                    }
                }
            }


        }
        // These run once per page-1 render and not on later pages.
        if (page == 1) {
            ShareUtils.refreshShareList(getContext());
            UserManager.updateState(0);
        }

        setDataNotify();
    }

    /**
     * Converts the filtered results into rows. On the first filtered page it adds a type 3 header
     * with open mode "100" and the text of string 734. It then inserts data_type "101" placeholder
     * rows, appends everything and advances rPage.
     */
    private void dealWithData2(List<MovieDetailBean.SearchMovieDetailBean2> minfo) {
        ArrayList<HomeItemBean> mlist = ListUtil.toHomeItems(minfo);
        if (rPage == 1) {
            HomeItemBean bean = new HomeItemBean();
            bean.open_mode = "100";
            bean.type = 3;
            bean.secdisplayname = StringDecoder.getInstance().getString(734);
            dataList.add(bean);
        }

        int mSize = mlist.size();
        // On the first filtered page with more than 5 results, a placeholder goes at index 4,
        // ahead of the ones added every ten.
        if (rPage == 1 && mSize > 5) {
            HomeItemBean bean = new HomeItemBean();
            bean.data_type = "101";
            mlist.add(4, bean);
        }

        // Insert a placeholder item after every ten results
        for (int i = 0; i <= mSize; i++) {
            // The indices refer to the list as it grows, while the loop bound is the original
            // size. With 30 results on the first page, placeholders land at 4, 10, 20 and 30,
            // giving 34 rows. With 10 results on a later page, the one at index 10 is appended at
            // the end.
            if (i % 10 == 0 && i != 0) {
                HomeItemBean bean = new HomeItemBean();
                bean.data_type = "101";
                mlist.add(i, bean);
            }
        }
        dataList.addAll(mlist);
        setDataNotify();
        // rPage moves on only after the rows are added, and a failed request never reaches this
        // point.
        rPage++;
    }

    /**
     * Always stops the load-more animation. Only a false argument marks the list as having no more
     * data, and every call in this class passes true.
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
     * Gives the adapter the fragment's dataList and redraws all rows; the one-pixel scroll happens
     * before the redraw.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * Handles bus events on the main thread. Position-based removals apply only while this
     * fragment is visible; comment, notice and refresh events are handled regardless.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {

                if (event != null && getUserVisibleHint()) {
                    if (event instanceof ItemRemoveEvent) {
                        ItemRemoveEvent removeEvent = (ItemRemoveEvent) event;
                        // ItemRemoveEvent removes two adjacent rows at the given position, such as
                        // a header and the content row after it. The second removal is skipped
                        // when the first left nothing at that index.
                        if (dataList != null && dataList.size() > removeEvent.position) {
                            dataList.remove(removeEvent.position);
                            if (dataList.size() > removeEvent.position) dataList.remove(removeEvent.position);
                        }
                    } else if (event instanceof AdRemoveEvent) {
                        AdRemoveEvent adFinishEvent = (AdRemoveEvent) event;
                        // An AdRemoveEvent for any other location ends the handler, which also
                        // skips the checks below.
                        if (adFinishEvent.adLocation != 2) {
                            return;
                        }
                        if (dataList != null && dataList.size() > adFinishEvent.position) {
                            dataList.remove(adFinishEvent.position);

                        }
                    }

                }

                if (event instanceof CommentRefreshEvent) {
                    upDateCommentData();
                } else if (event instanceof ClearNoticeEvent) {
                    // Empties the shared notice list, then redraws every row.
                    StorageUtils.commentNotices.clear();
                    if (radioAdapter != null)
                        radioAdapter.notifyDataSetChanged();
                } else if (event != null && TextUtils.equals(event.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyDataSetChanged();
                    }

                } else if (event != null && event.equals(ConstantStrings.EVENT_HOME_REFRESH)) {
                    // The home-refresh event drops the argument result and scrolls to the top. The
                    // layout's refresh then calls onRefresh, which reloads from page 1.
                    mMovieHomeBean = null;
                    recyclerView.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Fetches notices only for logged-in users. Filtering runs off the main thread and keeps only
     * notices that have a root id, an unread value other than 1 and a read status of 0.
     */
    private void upDateCommentData() {
        if (!UserManager.isLoggedIn()) {
            return;
        }

        AppRepository.getInstance().noticeListNew().subscribeOn(Schedulers.io())
                .map(new Func1<List<CommentNoticeBean.DataBean>, List<CommentNoticeBean.DataBean>>() {
                    @Override
                    public List<CommentNoticeBean.DataBean> call(List<CommentNoticeBean.DataBean> dataBeans) {
                        List<CommentNoticeBean.DataBean> filterData = new ArrayList<>();
                        if (dataBeans != null) {
                            for (CommentNoticeBean.DataBean dataBean : dataBeans) {
                                if ((!TextUtils.isEmpty(dataBean.getRoot_id())) && dataBean.getUnread() != 1) {
                                    if (dataBean.getCommentReadStatus() == 0) {
                                        filterData.add(dataBean);
                                    }
                                }
                            }
                        }
                        return filterData;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CommentNoticeBean.DataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<CommentNoticeBean.DataBean> dataBeans) {
                // Replaces the shared notices with the filtered list and reports a stat when any
                // remain. onError does nothing, so the previous notices stay if the fetch fails.
                StorageUtils.commentNotices.clear();
                StorageUtils.commentNotices.addAll(dataBeans);
                if (radioAdapter != null)
                    radioAdapter.notifyDataSetChanged();
                if (StorageUtils.commentNotices.size() > 0) {
                    StatsReporter.reportWeb("1");
                }
            }
        });

    }

    @Override
    public void setViewText() {

    }


    /**
     * Stores the three values under decoded keys that onActivityCreated reads back. A null result
     * makes the fragment load from the network instead.
     */
    public static MovieFeedFragment newInstance(boolean forceLoad, SearchResult homeHotMovieFragmentBean, String tabName) {

        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), homeHotMovieFragmentBean);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        MovieFeedFragment fragment = new MovieFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Resets both page counters and the paging state so loadData returns to the recommendation
     * endpoint at page 1.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        mMovieHomeBean = null;
        page = 1;
        rPage = 1;
        mPagecnt = -1;
        mTotal = -1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Only page is raised here. When the filtered endpoint is in use, rPage is already the
        // next page, because dealWithData2 advanced it.
        mMovieHomeBean = null;
        page++;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Loads the next batch for a tapped section. The branch is chosen by comparing videoType with
     * decoded values in order, the first match winning, and the second branch also needs mlist_id
     * "1". Each branch sends bean.page and filter_no, appends to the row's lists and redraws only
     * that position.
     */
    @Override
    public void onClick(HomeItemBean bean, int position) {
        if (TextUtils.equals(bean.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            RequestApi.postPage191(bean.page, 9, bean.mlist_id, bean.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int mode, String data) {

                    MovieListResponse movieListResponse = JsonParser.fromJson(data, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        // bean.page advances only on a parsed response, so a failure retries the
                        // same batch on the next tap.
                        bean.page++;
                        List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> tvshow_info = movieListResponse.getData().getStars_info();
                        // An empty batch marks the section finished by setting moreflag to "0".
                        if (tvshow_info.size() == 0) {
                            bean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }

                        bean.bannerData.addAll(ListUtil.toDataBeans(tvshow_info));
                        // The section is also marked finished once its banner list reaches the
                        // reported total; for example, 18 items plus a batch of 9 against a total
                        // of 27.
                        if (movieListResponse.getData().getTotal() == bean.bannerData.size()) {
                            bean.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int mode, String message) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(bean.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))
                && TextUtils.equals(bean.mlist_id, "1")) {
            RequestApi.postPage217(bean.page, 9, bean.mlist_id, bean.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int mode, String data) {

                    MovieListResponse movieListResponse = JsonParser.fromJson(data, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        bean.page++;
                        List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> tvshow_info = movieListResponse.getData().getMovies_info();
                        if (tvshow_info.size() == 0) {
                            bean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        // Unlike the first branch, these branches append to featureData, which
                        // dealWithData filled for the row.
                        bean.featureData.addAll(tvshow_info);
                        if (movieListResponse.getData().getTotal() == bean.featureData.size()) {
                            bean.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int mode, String message) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(bean.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            RequestApi.postPage190(bean.page, 9, bean.mlist_id, bean.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int mode, String data) {

                    MovieListResponse movieListResponse = JsonParser.fromJson(data, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        bean.page++;
                        List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> tvshow_info = movieListResponse.getData().getMovies_info();
                        if (tvshow_info.size() == 0) {
                            bean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        bean.featureData.addAll(tvshow_info);
                        if (movieListResponse.getData().getTotal() == bean.featureData.size()) {
                            bean.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int mode, String message) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(bean.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            // This branch requests 4 items per batch instead of 9.
            RequestApi.postPage216(bean.page, 4, bean.mlist_id, bean.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int mode, String data) {

                    MovieListResponse movieListResponse = JsonParser.fromJson(data, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        bean.page++;
                        List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> tvshow_info = movieListResponse.getData().getMovies_info();
                        if (tvshow_info.size() == 0) {
                            bean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        bean.featureData.addAll(tvshow_info);
                        if (movieListResponse.getData().getTotal() == bean.featureData.size()) {
                            bean.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int mode, String message) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        }
        else if (TextUtils.equals(bean.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            RequestApi.postPage189(bean.page, 9, bean.mlist_id, bean.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int mode, String data) {

                    MovieListResponse movieListResponse = JsonParser.fromJson(data, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        bean.page++;
                        List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> tvshow_info = movieListResponse.getData().getTvshow_info();
                        if (tvshow_info.size() == 0) {
                            bean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        bean.featureData.addAll(tvshow_info);
                        if (movieListResponse.getData().getTotal() == bean.featureData.size()) {
                            bean.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int mode, String message) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else {
            // Any other videoType uses the same request and handling as the third branch.
            RequestApi.postPage190(bean.page, 9, bean.mlist_id, bean.filter_no, new ApiCallback() {
                @Override
                public void onSuccess(int mode, String data) {

                    MovieListResponse movieListResponse = JsonParser.fromJson(data, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        bean.page++;
                        List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> tvshow_info = movieListResponse.getData().getMovies_info();
                        if (tvshow_info.size() == 0) {
                            bean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        bean.featureData.addAll(tvshow_info);
                        if (movieListResponse.getData().getTotal() == bean.featureData.size()) {
                            bean.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int mode, String message) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });


        }



    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when both the parent fragment and this one are visible, so only the visible
        // tab scrolls up and reloads.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, ConstantStrings.EVENT_SCROLL_TOP_REFRESH)) {
                if (recyclerView != null) {
                    mMovieHomeBean = null;
                    recyclerView.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Ad refresh starts when the tab becomes visible, and ads are released when it is hidden;
        // the adapter null check covers calls made before initview.
        if (isVisibleToUser) {
            if (radioAdapter != null && radioAdapter.adView != null) {
                radioAdapter.startADRefresh();
            }
        } else {
            if (radioAdapter != null)
                radioAdapter.destroyAd();

        }
    }

    @OnClick({R.id.dExI})
    public void retryClick(){
        page = 1;
        rPage = 1;
        mPagecnt = -1;
        mTotal = -1;
        loadData();
    }
}
