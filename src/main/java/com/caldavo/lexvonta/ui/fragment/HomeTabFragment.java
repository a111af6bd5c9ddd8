/*
 * Builds a home screen whose tabs come from the server. Once the host activity exists and either
 * the forceLoad argument is set or lazyLoad runs, initView wires the retry and tab-picker buttons
 * and starts a re-subscription check, then loadData runs. loadData gathers watch history,
 * favorites and recent ids on an io thread and sends them with the home-page request. On success,
 * dealWithPageData parses flag-specific data, initTabView turns the flex list into one child
 * fragment per tab, and then either a pushed recommendation gallery or a single guide card dialog
 * is offered. flexBeanList, frags and titles share one index per tab, and flag plus the status
 * strings feed analytics events.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.FilterOptions;
import com.caldavo.lexvonta.data.bean.GuideCard;
import com.caldavo.lexvonta.data.bean.HomePageResult;
import com.caldavo.lexvonta.data.bean.HomeRequestParams;
import com.caldavo.lexvonta.data.bean.MovieIdBean;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.bean.PurchaseItem;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.SearchResult;
import com.caldavo.lexvonta.data.event.RefreshEvent;
import com.caldavo.lexvonta.dservice.mservice.DbManager;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.activity.VideoListActivity;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.adapter.TabPagerAdapter;
import com.caldavo.lexvonta.ui.dialogs.ProductPriceDialog;
import com.caldavo.lexvonta.ui.dialogs.PromoCardDialog;
import com.caldavo.lexvonta.ui.dialogs.RecommendGalleryDialog;
import com.caldavo.lexvonta.ui.dialogs.TabSelectDialog;
import com.caldavo.lexvonta.ui.dialogs.VipPromoDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ByteStringDecoder;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.DateUtils;
import com.caldavo.lexvonta.util.DeviceInfo2;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ListUtil;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.PrefReader;
import com.caldavo.lexvonta.util.PrefStore;
import com.caldavo.lexvonta.util.Tracker;
import com.caldavo.lexvonta.util.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeTabFragment extends BaseFragment2 {

    @BindView(R.id.djrj)
    ViewPager mViewPager;
    @BindView(R.id.dlog)
    LinearLayout ly_progress;
    @BindView(R.id.dfEQ)
    TabLayout mTabLayout;
    @BindView(R.id.dFPp)
    IconImageView iv_show_all_tab;
    /**
     * fl_loading covers the pager while loading; inside it ly_progress and btn_retry swap, so a
     * failed request leaves the overlay up with only the retry button showing.
     */
    @BindView(R.id.dExI)
    Button btn_retry;
    @BindView(R.id.dKgN)
    FrameLayout fl_loading;
    @BindView(R.id.dCyE)
    FrameLayout ll_tab;


    /**
     * Set once by initTabView to the server's tab list, minus any entries whose dp_type has no
     * page. Its index i matches frags.get(i), titles.get(i) and pager position i; onPageSelected,
     * dealPageSelect and the tab picker all rely on that match.
     */
    private List<HomePageResult.DataBean.FlexBean> flexBeanList;

    /**
     * Filled by dealWithPageData only when the response flag is ALLMOVIEPAGE; stays null
     * otherwise.
     */
    FilterOptions filterOptions;
    /**
     * Filled by dealWithPageData for the feature and collections flags. It must be set before
     * initTabView runs, because the feature tab's fragment receives it at creation.
     */
    SearchResult searchResult;
    /**
     * Once non-empty, initTabView returns at once, so tabs are built only on the first successful
     * load.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Current tab background color; starts as the afD resource color and follows each selected
     * tab's bgcolor.
     */
    public int mCurrentColor;

    /**
     * dp_type codes that initTabView maps to page classes; 9 and 11 share one branch, and 10
     * builds the same fragment type.
     */
    private static final String ALLMOVIEPAGE = "1";
    private static final String FEATUREFRAGMENTPAGE = "3";
    private static final String COLLECTIONSPAGE = "5";
    private static final String STARTPAGE = "6";
    private static final String TRAILERPAGE = "7";
    private static final String COMMONPAGE = "8";
    private static final String COMMONPAGE_F = "9";
    private static final String COMMONPAGE_C = "10";
    private static final String COMMONPAGE_TV = "11";

    /**
     * Comes from the arguments; true means the data loads as soon as the activity is created,
     * without waiting for lazyLoad. Cleared once a request is sent.
     */
    private boolean forceLoad;

    /**
     * Id of the selected tab, parsed from its flex id, and sent by pointShowSh as the tab-show
     * event value.
     */
    private int flag = 3;
    /**
     * Set true when the gathered request parameters reach the main thread, so lazyLoad never
     * starts a second load, even if that request fails; retries go through the retry button
     * instead.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated; lazyLoad does nothing before it, because the bound views may not
     * exist yet.
     */
    private boolean viewCreated = false;

    /**
     * Page-show analytics markers: each starts at "2" and dealWithPageData sets it to "1" when the
     * matching section or update is found in the response; they are never reset to "2".
     */
    private String isHaveLikeList = "2";
    private String update_trailer = "2";
    private String update_cam = "2";
    private String update_show = "2";
    private String search_rec_sh = "2";

    /**
     * The boolean is stored under a decoded key, and onActivityCreated must read it back under the
     * same decoded key.
     */
    public static HomeTabFragment newInstance(boolean forceLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        // getArguments() is assumed non-null here, which holds whenever the fragment was made
        // through newInstance.
        forceLoad = getArguments().getBoolean(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        // With forceLoad false, nothing loads here; lazyLoad does it later when the base class
        // calls it.
        if (forceLoad) {
            initView();
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k21click_blur;
    }

    @Override
    protected void setViewText() {
        iv_show_all_tab.setMyImageDrawable(50);
    }

    /**
     * Kept as a field so the selection callback can dismiss the same dialog it was created with.
     */
    private TabSelectDialog tabSelectDialog;

    /**
     * Runs once, just before the first loadData, from onActivityCreated or lazyLoad. It sets the
     * default tab color, wires the two buttons and starts the re-subscription check.
     */
    private void initView() {
        mCurrentColor = getResources().getColor(R.color.afD);

        // Retry hides itself, shows the spinner and repeats the whole loadData, including the
        // local history scan.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_retry.setVisibility(View.GONE);
                ly_progress.setVisibility(View.VISIBLE);
                loadData();
            }
        });
        iv_show_all_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logTabClick(getTabFragmentPageName(), "12");
                // The dialog gets the current flexBeanList, which is still null if tabs have not
                // been built yet. A picked position maps straight to a pager page because the list
                // and the pages share indices.
                tabSelectDialog = new TabSelectDialog(getActivity(), flexBeanList, new TabSelectDialog.OnTabSelectListener() {
                    @Override
                    public void onTabSelected(int position) {
                        tabSelectDialog.dismiss();
                        mViewPager.setCurrentItem(position);
                    }
                });
                tabSelectDialog.show();
            }
        });
        // Starts the purchase query now; any resulting dialog appears asynchronously, independent
        // of the home-page request.
        showGuideReSubDialog();

    }

    /**
     * Two stages. On an io thread the local records are folded into HomeRequestParams: a map of id
     * to last-save time in seconds, the most recent qualifying movie id (yMid), and a comma-joined
     * id string (yMids). The result is delivered on the main thread, where the home-page request
     * is sent. The callback then updates the loading views and builds the tabs.
     */
    private void loadData() {
        Observable.create(new Observable.OnSubscribe<HomeRequestParams>() {
            @Override
            public void call(Subscriber<? super HomeRequestParams> subscriber) {
                HomeRequestParams homeRequestParams = new HomeRequestParams();
                // Keys are movie ids and values are epoch seconds as strings; a repeated id just
                // overwrites its earlier time.
                HashMap<String, String> hashMap = new HashMap<>();

                ArrayList<HistoryRecord> dramaCollectListLocal = MovieRecordManager.getInstance().getLocalPlayRecords();
                if (dramaCollectListLocal != null) {
                    for (HistoryRecord collectRecord : dramaCollectListLocal) {
                        // The cap is checked before each put, so the map can reach 101 entries. At
                        // size 100 one more id is added, and at 101 the loop stops.
                        if (hashMap.size() > 100) {
                            break;
                        }
                        // Local play records go through DbManager.convertId before being used as
                        // keys; the play-list records further down use movieId as is.
                        String id = DbManager.getInstance().convertId(collectRecord.movieId);
                        // getTime() is milliseconds, so /1000 gives epoch seconds; 1700000000123
                        // ms becomes 1700000000.
                        long lastPlayTime = collectRecord.savedate.getTime() / 1000 - 0;

                        hashMap.put(id, lastPlayTime + "");
                    }
                }

                ArrayList<FavoriteMovie> likeListLocal = MovieRecordManager.getInstance().getFavoriteList();
                if (likeListLocal != null) {
                    for (FavoriteMovie favoriteItem : likeListLocal) {
                        if (hashMap.size() > 100) {
                            break;
                        }
                        // Only favorites with videofrom 2, or whose path equals a decoded value,
                        // are added.
                        if (favoriteItem.videofrom == 2 || TextUtils.equals(favoriteItem.path, ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String id = DbManager.getInstance().convertId(favoriteItem.movieId);
                            long lastPlayTime = favoriteItem.savedate.getTime() / 1000 - 0;
                            hashMap.put(id, lastPlayTime + "");
                        }
                    }
                }

                ArrayList<PlayRecord> playListLocal = new ArrayList<>();
                ArrayList<PlayRecord> playListLocalOne = MovieRecordManager.getInstance().getPlayRecords();
                // Records held by MovieRecordManager and the database play history are merged into
                // one list and ordered by ListUtil.sortByInsertTime before the scan.
                ArrayList<PlayRecord> playListDb = ListUtil.toPlayRecords(DbManager.getInstance().getPlayHistory());

                if (playListLocalOne != null) {
                    playListLocal.addAll(playListLocalOne);
                }
                if (playListDb != null) {
                    playListLocal.addAll(playListDb);
                }
                if (playListLocal.size() > 0) {
                    ListUtil.sortByInsertTime(playListLocal);
                    for (PlayRecord record : playListLocal) {
                        // yMid is taken from the first record in sorted order with playProgress
                        // above 60*1000 = 60000 and videofrom other than 3; the isEmpty check
                        // keeps later matches from replacing it. This runs before the cap check,
                        // so yMid is still found after the map is full.
                        if (record.playProgress > 60 * 1000 && record.videofrom != 3 && TextUtils.isEmpty(homeRequestParams.getyMid())) {
                            homeRequestParams.setyMid(record.movieId);
                        }
                        // continue rather than break, so the yMid search above keeps scanning
                        // every record.
                        if (hashMap.size() > 100) {
                            continue;
                        }
                        // videofrom 3 records are added whatever their progress. Others need
                        // progress above 60000, and only videofrom 0 and 2 have an age limit that
                        // lets them in.
                        if (record.videofrom == 3) {
                            long lastPlayTime = record.savedate.getTime() / 1000 - 0;
                            hashMap.put(record.movieId, lastPlayTime + "");
                        } else if (record.playProgress > 60 * 1000) {
                            // 2592000000 ms is 30 days, so *45/30 gives 3888000000 ms = 45 days; a
                            // videofrom 0 record saved 50 days ago is skipped.
                            if (record.videofrom == 0 && (System.currentTimeMillis() - record.savedate.getTime() < (2592000000L * 45 / 30))) {
                                long lastPlayTime = record.savedate.getTime() / 1000 - 0;
                                hashMap.put(record.movieId, lastPlayTime + "");

                            } else if (record.videofrom == 2 && (System.currentTimeMillis() - record.savedate.getTime() < (2592000000L * 21 / 30))) {
                                long lastPlayTime = record.savedate.getTime() / 1000 - 0;
                                hashMap.put(record.movieId, lastPlayTime + "");
                            }
                        }
                    }

                }

                List<MovieIdBean> mIdsList = MovieRecordManager.getInstance().getRecentRecords();
                if (mIdsList != null && mIdsList.size() > 0) {
                    // Every id is followed by a comma, so ids a and b give "a,b," with a trailing
                    // comma. With no recent records yMids is never set.
                    StringBuilder mIds = new StringBuilder();
                    for (MovieIdBean mIdBean : mIdsList) {
                        mIds.append(mIdBean.getmID());
                        mIds.append(",");
                    }
                    homeRequestParams.setyMids(mIds.toString());
                }

                homeRequestParams.setHashMap(hashMap);

                // Exactly one value is emitted, then completion; there is no error path from this
                // block.
                subscriber.onNext(homeRequestParams);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeRequestParams>() {
                    @Override
                    public void call(HomeRequestParams homeRequestParams) {
                        load = true;
                        forceLoad = false;
                        fl_loading.setVisibility(View.VISIBLE);
                        ly_progress.setVisibility(View.VISIBLE);
                        // startTime is captured for the elapsed time "at" that every request and
                        // guide log reports.
                        long startTime = System.currentTimeMillis();
                        long nowTime = System.currentTimeMillis() / 1000;
                        // The device offset is multiplied by 1000 as a long before DateUtils
                        // formats it.
                        String time_zone = DateUtils.formatTimeZone(DeviceInfo2.getTimeZoneOffset() * 1000L);
                        String lastPlayId = homeRequestParams.getyMid();
                        // The id-to-seconds map is sent as one JSON string.
                        String lovelyStr = JsonParser.toJson(homeRequestParams.getHashMap());
                        String lovelyMids = homeRequestParams.getyMids();
                        RequestApi.getHomePage(lastPlayId, lovelyMids, lovelyStr, nowTime, time_zone, new ApiCallback() {
                            @Override
                            public void onFailed(int statusCode, String errorMsg) {
                                long at = System.currentTimeMillis() - startTime;
                                // Status -2 is logged as result "2" with no message; any other
                                // failure is logged as "4" with the server's errorMsg.
                                if (statusCode == -2) {
                                    EventLogger.logPageRequest("2", "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "" + at);
                                } else {
                                    EventLogger.logPageRequest("4", errorMsg, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "" + at);
                                }
                                // The overlay stays visible and the spinner gives way to the retry
                                // button, so the user can start loadData again.
                                fl_loading.setVisibility(View.VISIBLE);
                                ly_progress.setVisibility(View.GONE);
                                btn_retry.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                // "at" is the round-trip time in milliseconds, logged with the
                                // outcome and passed on to the guide logic.
                                long at = System.currentTimeMillis() - startTime;

                                HomePageResult homePageResult = JsonParser.parseObject(response, HomePageResult.class);
                                // A response that does not parse, or has no data block, counts as
                                // failure "3" and shows retry, but leaves fl_loading as it is.
                                if (homePageResult == null || homePageResult.getData() == null) {
                                    EventLogger.logPageRequest("3", "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "" + at);
                                    ly_progress.setVisibility(View.GONE);
                                    btn_retry.setVisibility(View.VISIBLE);
                                    return;
                                }
                                fl_loading.setVisibility(View.GONE);
                                // Must run before initTabView, because it sets searchResult for
                                // the feature tab and sets the status markers that logPageShow
                                // reads just below.
                                dealWithPageData(response, homePageResult.getData().getFlag());
                                initTabView(homePageResult.getData().getFlex());

                                // A non-empty push list wins: the gallery is shown and the guide
                                // card path is skipped. Only without push does showPlayGuideNew
                                // run. The page-show event's first argument (1 or 2) records which
                                // path was taken.
                                if (homePageResult.getData().push != null && homePageResult.getData().push.size() > 0) {
                                    showPlayGuide(homePageResult.getData().push);
                                    EventLogger.logPageShow(1, "3", "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), isHaveLikeList, update_trailer, update_cam, update_show, search_rec_sh);
                                } else {
                                    EventLogger.logPageShow(2, "3", "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), isHaveLikeList, update_trailer, update_cam, update_show, search_rec_sh);
                                    showPlayGuideNew(homePageResult.getData().getGi_lst(), at);

                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view exists and no load has started; the load flag makes later calls
        // do nothing.
        if (viewCreated && !load) {
            initView();
            loadData();
        }
    }

    /**
     * Builds one child fragment per known dp_type, keeping titles and frags in step. It stores the
     * list as flexBeanList and removes unknown entries from that same list object. It then sets up
     * the pager and installs the listener that recolors the tab bar and logs each selected tab.
     */
    private void initTabView(List<HomePageResult.DataBean.FlexBean> flexBeanList) {
        if (frags != null && frags.size() > 0) {
            return;
        }
        if (flexBeanList != null && flexBeanList.size() > 0) {
            this.flexBeanList = flexBeanList;
            // The initial page gets no onPageSelected call, so the first tab's selection and the
            // global current title are set here by hand.
            flexBeanList.get(0).setSelect(true);
            Constants.currentTabTitle = this.flexBeanList.get(0).getTitle();
            for (int i = 0; i < flexBeanList.size(); i++) {
                titles.add(flexBeanList.get(i).getTitle());
                switch (flexBeanList.get(i).getDp_type()) {
                    case ALLMOVIEPAGE:
                        // Each page gets i == 0 as a flag, so only the first page is told it
                        // starts visible.
                        frags.add(FilterFragment.newInstance(100, i == 0, flexBeanList.get(i).getTitle()));
                        break;
                    case FEATUREFRAGMENTPAGE:
                        // searchResult is null here unless the response flag was feature or
                        // collections.
                        frags.add(MovieFeedFragment.newInstance(i == 0, searchResult, flexBeanList.get(i).getTitle()));
                        break;
                    case COLLECTIONSPAGE:
                        frags.add(TabListFragment.newInstance(i == 0, flexBeanList.get(i).getTitle()));
                        break;
                    case STARTPAGE:
                        frags.add(StarFeedFragment.newInstance(i == 0, flexBeanList.get(i).getTitle(), "0"));
                        break;
                    case TRAILERPAGE:
                        frags.add(TrailerFragment.newInstance(i == 0, flexBeanList.get(i).getTitle()));
                        break;
                    case COMMONPAGE:
                        frags.add(FilterListFragment.newInstance(flexBeanList.get(i).getApi(), i == 0, flexBeanList.get(i).getTitle(), flexBeanList.get(i).getParams()));
                        break;
                    case COMMONPAGE_C:
                        frags.add(VideoTabFragment.newInstance(flexBeanList.get(i).getApi(), i == 0, flexBeanList.get(i).getTitle(), flexBeanList.get(i).getParams(), flexBeanList.get(i).getBgcolor()));
                        break;
                    case COMMONPAGE_F:
                    case COMMONPAGE_TV:
                        frags.add(VideoTabFragment.newInstance(flexBeanList.get(i).getApi(), i == 0, flexBeanList.get(i).getTitle(), flexBeanList.get(i).getParams(), flexBeanList.get(i).getBgcolor()));
                        break;
                    default:
                        titles.remove(titles.size() - 1); // a type with no page here: its tab is left out
                        // i-- undoes the loop's i++, so the entry that slides into this index is
                        // checked next. For types ["1","2","3"], "2" is removed at i=1, i drops to
                        // 0 and then rises to 1, which now holds "3". This same list object is
                        // also this.flexBeanList, so removing here keeps every index matched to
                        // frags.
                        flexBeanList.remove(i--);
                }
            }
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            mTabLayout.setupWithViewPager(mViewPager);
            // The offscreen limit equals the tab count, so every tab's fragment stays alive once
            // created.
            mViewPager.setOffscreenPageLimit(flexBeanList.size());
            mViewPager.setAdapter(adapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Each page change posts a RefreshEvent through Tracker before the new tab's
                    // title, selection and color are applied.
                    Tracker.getInstance().post(new RefreshEvent());
                    if (flexBeanList != null && flexBeanList.size() > 0) {
                        Constants.currentTabTitle = flexBeanList.get(position).getTitle();
                        dealPageSelect(position);

                        // flag takes the tab's numeric id, not its position, so pointShowSh logs
                        // the server id of the tab.
                        flag = Integer.parseInt(flexBeanList.get(position).getId());
                        // A tab with bgcolor paints the tab bar, its container and the host
                        // toolbar in that color and stores it in mCurrentColor. With no bgcolor,
                        // all of them fall back to the afD resource color. This means the host
                        // activity must be a DetailActivity2.
                        if (!TextUtils.isEmpty(flexBeanList.get(position).getBgcolor())) {
                            mCurrentColor = Color.parseColor(flexBeanList.get(position).getBgcolor());
                            ll_tab.setBackgroundColor(Color.parseColor(flexBeanList.get(position).getBgcolor()));
                            mTabLayout.setBackgroundColor(Color.parseColor(flexBeanList.get(position).getBgcolor()));
                            ((DetailActivity2) mActivity).toolbar.setBackgroundColor(Color.parseColor(flexBeanList.get(position).getBgcolor()));
                        } else {
                            mCurrentColor = getResources().getColor(R.color.afD);
                            mTabLayout.setBackgroundColor(getResources().getColor(R.color.afD));
                            ll_tab.setBackgroundColor(getResources().getColor(R.color.afD));
                            ((DetailActivity2) mActivity).toolbar.setBackgroundColor(getResources().getColor(R.color.afD));
                        }
                    } else {
                        flag = position;
                    }
                    // Logged after flag is updated, so the event carries the newly selected tab's
                    // id.
                    pointShowSh();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void showPlayGuide(List<HomePageResult.PUshBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // Shows the gallery and stores the time it was shown under PUSH_GUIDE_SHOW_TIME; an empty
        // list returns before either.
        new RecommendGalleryDialog(getActivity(), list).show();
        PrefStore.putLong(AppContext.get(), PrefKeys.PUSH_GUIDE_SHOW_TIME, System.currentTimeMillis());
    }

    /**
     * Shows at most one guide card dialog, and only after these checks pass: not the first launch,
     * DateUtils allows it, an unshown card exists, it has an image, and the activity can show
     * dialogs. Each blocked case except "no unshown card" logs guide result "2". The image is
     * loaded first, and only a loaded bitmap leads to the dialog and to result "1".
     */
    private void showPlayGuideNew(List<GuideCard> list, long at) {

        // The first time this runs, it only flips GUIDE_FIRST_LAUNCH from 0 to 1 and shows
        // nothing, so cards appear from the second run on.
        int firstShow = PrefReader.getInt(getContext(), PrefKeys.GUIDE_FIRST_LAUNCH, 0);
        if (firstShow == 0) {
            EventLogger.logGuideShow("1", "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "" + at, "2");
            PrefReader.putInt(getContext(), PrefKeys.GUIDE_FIRST_LAUNCH, 1);
            return;
        }

        if (!DateUtils.canShowGuide()) {
            EventLogger.logGuideShow("1", "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "" + at, "2");
            return;
        }


        if (list != null && list.size() > 0) {

            // pick the first card that has not been shown yet
            for (GuideCard imgBean : list) {
                // A card's identity is id + s_id + e_id concatenated. For example, id "12", s_id
                // "1" and e_id "3" give "1213", and that key is checked against cards already
                // recorded.
                String id = imgBean.getId() + imgBean.getS_id() + imgBean.getE_id();
                if (!MovieRecordManager.getInstance().hasGuideCard(id)) {
                    finalBigCardBean = imgBean;
                    break;
                }
            }

        }
        // finalBigCardBean is a field, so this test also sees a card kept from an earlier call
        // when the list has no unshown card.
        if (finalBigCardBean == null) {
            return;
        }

        if (TextUtils.isEmpty(finalBigCardBean.getGuide_img())) {
            EventLogger.logGuideShow("1", "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "" + at, "2");
            return;
        }

        // Constants.blockGuideDialog lets other code suppress the card even after a card has been
        // chosen.
        if (getActivity() == null || getActivity().isFinishing() || Constants.blockGuideDialog) {
            EventLogger.logGuideShow("1", "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "" + at, "2");

            return;
        }

        // The dialog is built only after the bitmap arrives; a failed load shows nothing and logs
        // nothing.
        ImageLoader.load(getActivity(), finalBigCardBean.getGuide_img(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // The show date is stored as an ISO date string under GUIDE_CARD_SHOW_DATE,
                // presumably read by DateUtils.canShowGuide.
                PrefReader.putString(App.getContext(), PrefKeys.GUIDE_CARD_SHOW_DATE, DateUtils.formatIsoDate(System.currentTimeMillis()));

                String id = finalBigCardBean.getId();
                String sId = finalBigCardBean.getS_id();
                String eId = finalBigCardBean.getE_id();
                String type = finalBigCardBean.getType();
                String title = finalBigCardBean.getTitle();
                // fid is set to the same concatenated key used for the hasGuideCard lookup above
                // before the card is recorded through addSearchHistory.
                String aid = finalBigCardBean.getId() + finalBigCardBean.getS_id() + finalBigCardBean.getE_id();
                finalBigCardBean.setFid(aid);
                MovieRecordManager.getInstance().addSearchHistory(finalBigCardBean);

                PromoCardDialog promoDialog = new PromoCardDialog(getActivity(), bitmap, finalBigCardBean);
                promoDialog.setListener(new PromoCardDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        EventLogger.logCardEvent(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "6", id, title, "10", "", "", "", "", "", "", "", "1");

                        // The card type decides where confirm leads: "1" and "2" start
                        // IntentHelper flows with the card ids, and "3" and "4" open
                        // VideoListActivity with the same arguments. Any other type only logs the
                        // click.
                        switch (type) {
                            case "1":
                                IntentHelper.downloadAndClose(getActivity(), id, "", 1, 18, "", "", false);
                                break;
                            case "2":
                                IntentHelper.downloadThenFinish(getActivity(), id, sId, eId, 18, 2, "", 4, "", "", false);
                                break;
                            case "3":
                                VideoListActivity.startMyActivity(getActivity(), id, "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "1", "1", ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                                break;
                            case "4":
                                VideoListActivity.startMyActivity(getActivity(), id, "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "1", "1", ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                                break;
                        }
                    }

                    @Override
                    public void onClose() {
                        EventLogger.logCardEvent(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "19", id, title, "10", "", "", "", "", "", "", "", "1");

                    }
                });
                EventLogger.logGuideShow("1", "", ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "" + at, "1");
                promoDialog.show();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The card chosen by showPlayGuideNew, read later by the image callback; it is never cleared.
     */
    GuideCard finalBigCardBean;

    private void pointShowSh() {
        // Sends the current value of flag, which is the last selected tab's id, or 3 before any
        // selection.
        EventLogger.logTabShow(1, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, the current tab is logged again and a RefreshEvent is posted, as on
        // a page change.
        if (isVisibleToUser) {
            pointShowSh();
            Tracker.getInstance().post(new RefreshEvent());
        }
    }

    /**
     * Returns 0 before the view is bound.
     */
    public int getTabFragmentPage() {
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        } else {
            return 0;
        }
    }

    /**
     * Returns the selected tab's title, or "" when views or tabs are missing or the lookup throws.
     */
    public String getTabFragmentPageName() {
        try {
            if (mViewPager != null && flexBeanList != null && flexBeanList.size() > 0) {
                return flexBeanList.get(mViewPager.getCurrentItem()).getTitle();
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    // Re-subscription prompts, chosen by plan and time since the latest purchase
    public void showGuideReSubDialog() {
        // Works from the first entry of the product query result: it must be a Purchase that is
        // not auto-renewing. The lower-cased first product id picks a branch, and each branch
        // waits a set time after purchase and a set gap since RESUB_DIALOG_SHOW_TIME. Gaps:
        // 432000000 ms = 5 days, 1814400000 ms = 21 days, 28512000000 ms = 330 days after
        // purchase; 86400000 ms = 1 day, 172800000 ms = 2 days, 259200000 ms = 3 days since the
        // last show.
        PurchaseManager.getInstance().queryProductList(new PurchaseCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result == null) {
                    return;
                }
                List purchases = (List) result;
                if (purchases.size() <= 0) {
                    return;
                }
                Purchase purchase = (Purchase) purchases.get(0);
                if (purchase == null || purchase.isAutoRenewing()) {
                    return;
                }
                String sku = ((String) purchase.getProducts().get(0)).toLowerCase();
                long purchaseTime = purchase.getPurchaseTime();
                // Passes for a logged-out user or a logged-in VIP; a logged-in non-VIP returns
                // here.
                if (!(UserManager.isLoggedIn() && UserManager.getUserInfo().vip || !UserManager.isLoggedIn())) {
                    return;
                }
                // The outer test takes a nested group of checks on decoded substrings; those show
                // a VipPromoDialog directly. When the outer substring is absent, the following
                // else-if branches query purchases first.
                if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // 5 days after purchase and more than 1 day since the last prompt; a
                        // purchase 6 days old with a prompt 2 days ago shows RESUB_SHORT.
                        if (System.currentTimeMillis() > purchaseTime + 432000000L) {
                            long lastShowTime = PrefReader.getLong(App.getContext(), PrefKeys.RESUB_DIALOG_SHOW_TIME, 0L);
                            if (System.currentTimeMillis() - lastShowTime > 86400000L) {
                                new VipPromoDialog(getActivity(), ApiKeys.RESUB_SHORT).show();
                            }
                        }
                    } else if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (System.currentTimeMillis() > purchaseTime + 1814400000L) {
                            long lastShowTime = PrefReader.getLong(App.getContext(), PrefKeys.RESUB_DIALOG_SHOW_TIME, 0L);
                            if (System.currentTimeMillis() - lastShowTime > 172800000L) {
                                new VipPromoDialog(getActivity(), ApiKeys.RESUB_MID).show();
                            }
                        }
                    } else if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                            && System.currentTimeMillis() > purchaseTime + 28512000000L) {
                        long lastShowTime = PrefReader.getLong(App.getContext(), PrefKeys.RESUB_DIALOG_SHOW_TIME, 0L);
                        if (System.currentTimeMillis() - lastShowTime > 259200000L) {
                            new VipPromoDialog(getActivity(), ApiKeys.RESUB_LONG).show();
                        }
                    }
                } else if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (System.currentTimeMillis() > purchaseTime + 432000000L) {
                        long lastShowTime = PrefReader.getLong(App.getContext(), PrefKeys.RESUB_DIALOG_SHOW_TIME, 0L);
                        if (System.currentTimeMillis() - lastShowTime > 86400000L) {
                            // Each of these branches asks for the current purchases. If the tier's
                            // product id is among them, the renew prompt is shown; if not, the
                            // price dialog for that product is shown.
                            PurchaseManager.getInstance().queryPurchases(new PurchaseManager.PurchasesCallback() {
                                // Per-callback flag; each branch creates its own callback, so a
                                // result never carries over between queries.
                                boolean found = false;

                                @Override
                                public void onPurchases(List<PurchaseItem> list) {
                                    for (PurchaseItem item : list) {
                                        if (TextUtils.equals(item.getProductId(), ApiKeys.PRODUCT_SHORT)) {
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (found) {
                                        new VipPromoDialog(getActivity(), ApiKeys.RENEW_SHORT).show();
                                    } else {
                                        new ProductPriceDialog(getActivity(), ApiKeys.PRODUCT_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                } else if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (System.currentTimeMillis() > purchaseTime + 1814400000L) {
                        long lastShowTime = PrefReader.getLong(App.getContext(), PrefKeys.RESUB_DIALOG_SHOW_TIME, 0L);
                        if (System.currentTimeMillis() - lastShowTime > 172800000L) {
                            PurchaseManager.getInstance().queryPurchases(new PurchaseManager.PurchasesCallback() {
                                boolean found = false;

                                @Override
                                public void onPurchases(List<PurchaseItem> list) {
                                    for (PurchaseItem item : list) {
                                        if (TextUtils.equals(item.getProductId(), ApiKeys.PRODUCT_MID)) {
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (found) {
                                        new VipPromoDialog(getActivity(), ApiKeys.RENEW_MID).show();
                                    } else {
                                        new ProductPriceDialog(getActivity(), ApiKeys.PRODUCT_MID).show();
                                    }
                                }
                            });
                        }
                    }
                } else if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                        && System.currentTimeMillis() > purchaseTime + 28512000000L) {
                    long lastShowTime = PrefReader.getLong(App.getContext(), PrefKeys.RESUB_DIALOG_SHOW_TIME, 0L);
                    if (System.currentTimeMillis() - lastShowTime > 259200000L) {
                        PurchaseManager.getInstance().queryPurchases(new PurchaseManager.PurchasesCallback() {
                            boolean found = false;

                            @Override
                            public void onPurchases(List<PurchaseItem> list) {
                                for (PurchaseItem item : list) {
                                    if (TextUtils.equals(item.getProductId(), ApiKeys.PRODUCT_LONG)) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (found) {
                                    new VipPromoDialog(getActivity(), ApiKeys.RENEW_LONG).show();
                                } else {
                                    new ProductPriceDialog(getActivity(), ApiKeys.PRODUCT_LONG).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(Object result) {
            }
        });
    }

    /**
     * Leaves exactly one entry selected: all are cleared, then position is set. position must be a
     * valid index into flexBeanList.
     */
    private void dealPageSelect(int position) {
        for (int i = 0; i < flexBeanList.size(); i++) {
            flexBeanList.get(i).setSelect(false);
        }
        flexBeanList.get(position).setSelect(true);
    }

    /**
     * Parses the raw response again with fastjson to pull a nested string from a decoded object
     * and field. For flags "3" and "5" that string becomes searchResult, whose keywords are merged
     * into the global lists and whose sections set the status markers. Flag "1" fills
     * filterOptions; any other flag changes neither.
     */
    private void dealWithPageData(String response, String flagStr) {
        JSONObject object = JSON.parseObject(response);
        String data = object.getJSONObject(ByteStringDecoder.decode(new byte[]{}, new byte[]{})).getString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.equals(flagStr, FEATUREFRAGMENTPAGE) || TextUtils.equals(flagStr, COLLECTIONSPAGE)) {
            searchResult = JsonParser.parseObject(data, SearchResult.class);
            if (searchResult != null && searchResult.getKws() != null) {
                // Keywords are appended to searchKeywords but inserted at the front of
                // hintKeywords, and both lists keep any earlier entries, so repeated loads add
                // duplicates.
                Constants.searchKeywords.addAll(searchResult.getKws());
                Constants.hintKeywords.addAll(0, searchResult.getKws());
                Tracker.getInstance().post(new RefreshEvent());
            }

            if (searchResult != null) {
                List<MovieHomeBean.DataBeanX> fetureTitlelist = searchResult.getData();
                if (fetureTitlelist != null) {
                    // Each section whose name matches a decoded value sets its marker to "1". Only
                    // the first data entry's movies_20 list is scanned for update flags.
                    for (MovieHomeBean.DataBeanX temp : fetureTitlelist) {
                        if (TextUtils.equals(temp.getSecname(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            isHaveLikeList = "1";
                        } else if (TextUtils.equals(temp.getSecname(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            search_rec_sh = "1";
                        } else if (TextUtils.equals(temp.getSecname(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            List<MovieHomeBean.DataBeanX.DataBean> naiveTemps = temp.getData();
                            if (naiveTemps != null && naiveTemps.size() > 0) {
                                List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> movies20Beans = naiveTemps.get(0).getMovies_20();
                                if (movies20Beans != null && movies20Beans.size() > 0) {
                                    for (MovieHomeBean.DataBeanX.DataBean.Movies20Bean temp2 : movies20Beans) {
                                        if (TextUtils.equals(temp2.getM_type_2(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            // Within the matching m_type_2, update "1" marks
                                            // update_cam and "2" marks update_trailer; other
                                            // update values change nothing.
                                            if (TextUtils.equals(temp2.getUpdate(), "1")) {
                                                update_cam = "1";
                                            } else if (TextUtils.equals(temp2.getUpdate(), "2")) {
                                                update_trailer = "1";
                                            }
                                        } else if (TextUtils.equals(temp2.getM_type_2(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            update_show = "1";
                                        }
                                    }

                                }
                            }

                        }

                    }

                }
            }
        } else if (TextUtils.equals(flagStr, ALLMOVIEPAGE)) {
            filterOptions = JsonParser.parseObject(data, FilterOptions.class);
        }
    }
}
