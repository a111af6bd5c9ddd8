/*
 * Builds a tabbed pager whose tabs come from a channel list fetched over the network, and shows an
 * optional one-time guide dialog after a successful load. Loading starts either immediately in
 * onActivityCreated when the forceLoad argument is set, or later through lazyLoad once the view
 * exists; the load flag keeps it from running twice. A successful response first fills pageInfo in
 * dealWithPageData, then initTabView turns each channel entry into a child fragment and a tab, and
 * finally showPlayGuide may show the guide. flexBeanList, the pager positions and the tab dialog
 * all share one list, so their indices line up.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.graphics.Bitmap;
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
import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.ChannelInfo;
import com.caldavo.lexvonta.data.bean.PageInfo;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.ui.activity.VideoListActivity;
import com.caldavo.lexvonta.ui.adapter.TabPagerAdapter;
import com.caldavo.lexvonta.ui.dialogs.GuideDialog;
import com.caldavo.lexvonta.ui.dialogs.TabListDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.PrefsHelper;
import com.caldavo.lexvonta.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class FlexTabFragment extends BaseFragment2 {

    /**
     * Values of a channel entry's dp_type; initTabView uses them to pick which child fragment a
     * tab gets.
     */
    public static final String FEATUREFRAGMENTPAGE = "4";

    public static final String ALLMOVIEPAGE = "2";

    private static final String COLLECTIONSPAGE = "5";

    private static final String STARTPAGE = "6";

    public static final String TRAILERPAGE = "7";

    public static final String COMMONPAGE = "8";

    public static final String COMMONPAGE_F = "9";

    public static final String COMMONPAGE_C = "10";

    @BindView(R.id.dfSN)
    TabLayout mTabLayout;
    @BindView(R.id.djZM)
    ViewPager mViewPager;
    PageInfo pageInfo;
    @BindView(R.id.deMp)
    FrameLayout fl_loading;
    @BindView(R.id.derQ)
    LinearLayout ly_progress;
    @BindView(R.id.dfJT)
    Button btn_retry;
    @BindView(R.id.dgcT)
    IconImageView iv_show_all_tab;

    /**
     * Channel entries, kept index-aligned with the pager's pages; initTabView drops entries it
     * cannot show.
     */
    private List<ChannelInfo.DataBean.FlexBean> flexBeanList;
    private TabListDialog tabDialog;

    /**
     * Pages and their titles are parallel lists that are handed to the adapter together.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Id of the selected tab, sent with every selection event; it stays 4 until a page is
     * selected.
     */
    private int flag = 4;

    /**
     * Set once loadData starts, so lazyLoad does not load a second time.
     */
    private boolean load = false;

    private boolean forceLoad;
    /**
     * Becomes true in onActivityCreated; until then lazyLoad ignores calls, because the bound
     * views are not yet usable.
     */
    private boolean viewCreated = false;

    /**
     * Marks only the tab at position as selected. The position must be a valid index into
     * flexBeanList.
     */
    private void dealPageSelect(int position) {
        for (int i = 0; i < flexBeanList.size(); i++) {
            flexBeanList.get(i).setSelect(false);
        }
        flexBeanList.get(position).setSelect(true);
    }

    /**
     * Reads a nested string field out of the raw response. Only flag "3" or "5" parses it into
     * pageInfo; otherwise pageInfo keeps its old value, which may be null. It must run before
     * initTabView, which passes pageInfo to feature pages.
     */
    private void dealWithPageData(String url, String flag) {
        String jsonString = JSON.parseObject(url).getJSONObject(StringResolver.resolve(new byte[]{}, new byte[]{}))
                .getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        if (TextUtils.equals(flag, "3") || TextUtils.equals(flag, COLLECTIONSPAGE)) {
            pageInfo = JsonUtils.parse(jsonString, PageInfo.class);
        }
    }

    /**
     * An empty or null list leaves the pager without tabs. For each entry the code adds a title
     * and then the page that matches its dp_type; the first page gets true as its first-page
     * argument. For example, with types ["4","99","2"], entry "99" is removed, and the result is
     * two tabs: a feed page and a filter page.
     */
    private void initTabView(List<ChannelInfo.DataBean.FlexBean> flxas) {
        if (flxas == null || flxas.size() <= 0) {
            return;
        }
        this.flexBeanList = flxas;
        flxas.get(0).setSelect(true);
        for (int i = 0; i < flxas.size(); i++) {
            titles.add(flxas.get(i).getTitle());
            switch (flxas.get(i).getDp_type()) {
                case FEATUREFRAGMENTPAGE:
                    frags.add(MovieFeedFragment.newInstance(i == 0, pageInfo,
                            StringResolver.resolve(new byte[]{}, new byte[]{}) + flxas.get(i).getTitle()));
                    break;
                case ALLMOVIEPAGE:
                    frags.add(MovieFilterFragment.newInstance(2, i == 0, StringResolver.resolve(new byte[]{}, new byte[]{}) + flxas.get(i).getTitle()));
                    break;
                case COLLECTIONSPAGE:
                    frags.add(TopicListFragment.newInstance(i == 0, StringResolver.resolve(new byte[]{}, new byte[]{}) + flxas.get(i).getTitle()));
                    break;
                case STARTPAGE:
                    frags.add(StarHomeFragment.newInstance(i == 0,
                            StringResolver.resolve(new byte[]{}, new byte[]{}) + flxas.get(i).getTitle(), "1"));
                    break;
                case TRAILERPAGE:
                    frags.add(TrailerFragment.newInstance(i == 0, StringResolver.resolve(new byte[]{}, new byte[]{}) + flxas.get(i).getTitle()));
                    break;
                case COMMONPAGE:
                    frags.add(FilterListFragment.newInstance(flxas.get(i).getApi(), i == 0, StringResolver.resolve(new byte[]{}, new byte[]{}) + flxas.get(i).getTitle(), flxas.get(i).getParams()));
                    break;
                case COMMONPAGE_F:
                    frags.add(TabVideoFragment.newInstance(flxas.get(i).getApi(), i == 0, StringResolver.resolve(new byte[]{}, new byte[]{}) + flxas.get(i).getTitle(), flxas.get(i).getParams(), flxas.get(i).getBgcolor()));
                    break;
                case COMMONPAGE_C:
                    frags.add(TabVideoFragment.newInstance(flxas.get(i).getApi(), i == 0, StringResolver.resolve(new byte[]{}, new byte[]{}) + flxas.get(i).getTitle(), flxas.get(i).getParams(), flxas.get(i).getBgcolor()));
                    break;
                default:
                    titles.remove(titles.size() - 1); // a type with no page here: its tab is left out
                    // Removing the entry shifts the rest of the list left, so the index steps back
                    // to avoid skipping the next one. Because flxas is the same list as
                    // flexBeanList, the tab list stays aligned with the pages.
                    flxas.remove(i--);
                    break;
            }
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count keeps every page alive, so switching tabs never rebuilds
        // a page.
        mViewPager.setOffscreenPageLimit(flxas.size());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The entry id must be numeric, or parseInt throws. Without entries, the position
                // itself is used as the flag.
                if (flexBeanList != null && flexBeanList.size() > 0) {
                    dealPageSelect(position);
                    flag = Integer.parseInt(flexBeanList.get(position).getId());
                } else {
                    flag = position;
                }
                pointShowSh();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Wires the retry button and the show-all-tabs icon. Retry goes back to the progress state and
     * runs the whole request again.
     */
    private void initView() {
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
                EventReporter.reportPageClick(getTabFragmentPageName(), "12");
                // The dialog receives the same flexBeanList, so the position it reports is a valid
                // pager index.
                tabDialog = new TabListDialog(getActivity(), flexBeanList, new TabListDialog.OnTabSelectListener() {
                    @Override
                    public void onTabSelected(int position) {
                        tabDialog.dismiss();
                        mViewPager.setCurrentItem(position);
                    }
                });
                tabDialog.show();
            }
        });
    }

    /**
     * Shows the loading overlay and times the request. Each failure outcome is reported with its
     * own code ("2" for callback code -2, "4" for other failures, "3" for an unusable body)
     * together with the elapsed milliseconds. Every failure path leaves the overlay up and shows
     * the retry button.
     */
    private void loadData() {
        load = true;
        forceLoad = false;
        fl_loading.setVisibility(View.VISIBLE);
        ly_progress.setVisibility(View.VISIBLE);
        long start = System.currentTimeMillis();
        RequestApi.fetchEndpoint247(new ResultCallback() {
            @Override
            public void onFailed(int code, String err) {
                long loadDuration = System.currentTimeMillis() - start;
                if (code == -2) {
                    EventReporter.reportLoadResult("2", "", StringResolver.resolve(new byte[]{}, new byte[]{}), loadDuration + "");
                } else {
                    EventReporter.reportLoadResult("4", err, StringResolver.resolve(new byte[]{}, new byte[]{}), loadDuration + "");
                }

                // The overlay stays visible, so the retry button stays reachable while the
                // progress indicator is hidden.
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String json) {
                long loadDuration = System.currentTimeMillis() - start;
                ChannelInfo channelInfo = JsonUtils.parse(json, ChannelInfo.class);
                if (channelInfo != null && channelInfo.getData() != null) {
                    // The order matters: pageInfo has to be set before initTabView builds the
                    // feature page that uses it.
                    fl_loading.setVisibility(View.GONE);
                    dealWithPageData(json, channelInfo.getData().getFlag());
                    initTabView(channelInfo.getData().getFlex());
                    showPlayGuide(channelInfo.getData().getType(), channelInfo.getData().getGuide_img(),
                            channelInfo.getData().getId(), channelInfo.getData().getS_id(), channelInfo.getData().getE_id(),
                            loadDuration
                    );
                } else {
                    EventReporter.reportLoadResult("3", "", StringResolver.resolve(new byte[]{}, new byte[]{}), loadDuration + "");
                    ly_progress.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The flag goes into the arguments bundle and is read back in onActivityCreated.
     */
    public static FlexTabFragment newInstance(boolean forceLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), forceLoad);
        FlexTabFragment homeFragment = new FlexTabFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Reports a page-selection event carrying the current flag.
     */
    private void pointShowSh() {
        EventReporter.reportPageSelect(1, StringResolver.resolve(new byte[]{}, new byte[]{}), flag);
    }

    /**
     * Each early exit reports the guide event with "2" as its last argument, and a shown guide
     * reports "1". If the image fails to load, nothing is reported and nothing is shown.
     */
    private void showPlayGuide(String type, String url, String id, String sid, String eid, long startLoadTime) {
        if (TextUtils.isEmpty(url)) {
            EventReporter.reportGuideShow("1", "", StringResolver.resolve(new byte[]{}, new byte[]{}), startLoadTime + "", "2");
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            EventReporter.reportGuideShow("1", "", StringResolver.resolve(new byte[]{}, new byte[]{}), startLoadTime + "", "2");
            return;
        }
        // The guide is shown only once for the same id/season/episode combination.
        if (TextUtils.equals(id + sid + eid, PrefsHelper.getString2(getContext(), EncodedStrings.LAST_GUIDE_KEY, "0"))) {
            EventReporter.reportGuideShow("1", "", StringResolver.resolve(new byte[]{}, new byte[]{}), startLoadTime + "", "2");
            return;
        }
        ImageLoader.load(getActivity(), url, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // The key is saved only after the image has loaded, so a failed load lets the
                // guide be tried again on the next load.
                PrefsHelper.putString2(getContext(), EncodedStrings.LAST_GUIDE_KEY, id + sid + eid);
                GuideDialog guideDialog = new GuideDialog(getActivity(), bitmap);
                guideDialog.setOnConfirm(() -> {
                    EventReporter.reportGuideClick(StringResolver.resolve(new byte[]{}, new byte[]{}), "6", id, "", "10", "", "", "");
                    // Each action accepts either a word code or a numeric code. An unknown type
                    // closes nothing and opens nothing.
                    switch (type) {
                        case "tid":
                        case "2":
                            ActivityLauncher.startPlayerAndFinish(getActivity(), id, sid, eid, 9, 2, "", 4, "", "", false);
                            break;
                        case "mid":
                        case "1":
                            ActivityLauncher.startDownload(getActivity(), id, "", 1, 9, "", "", false);
                            break;
                        case "mlist":
                        case "3":
                            VideoListActivity.startMyActivity(getActivity(), id, "", StringResolver.resolve(new byte[]{}, new byte[]{}), "1", "1", StringResolver.resolve(new byte[]{}, new byte[]{}));
                            break;
                        case "tlist":
                        case "4":
                            VideoListActivity.startMyActivity(getActivity(), id, "", StringResolver.resolve(new byte[]{}, new byte[]{}), "1", "1", StringResolver.resolve(new byte[]{}, new byte[]{}));
                            break;
                        default:
                            break;
                    }
                });
                EventReporter.reportGuideShow("1", "", StringResolver.resolve(new byte[]{}, new byte[]{}), startLoadTime + "", "1");
                guideDialog.show();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Returns 0 while the pager is not bound.
     */
    public int getTabFragmentPage() {
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * Returns the current tab's title, or an empty string if the view is unbound, the list is
     * empty, or the lookup throws.
     */
    public String getTabFragmentPageName() {
        try {
            if (mViewPager != null && flexBeanList != null && flexBeanList.size() > 0) {
                return flexBeanList.get(mViewPager.getCurrentItem()).getTitle();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * This runs only after onActivityCreated, and only if no load has started yet.
     */
    @Override
    protected void lazyLoad() {
        if (!viewCreated) {
            return;
        }
        if (!load) {
            initView();
            loadData();
        }
    }

    /**
     * With forceLoad set, this loads straight away. Otherwise loading waits for lazyLoad.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        forceLoad = getArguments().getBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}));
        if (forceLoad) {
            initView();
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reports a selection event each time the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pointShowSh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g4request_scroll;
    }

    @Override
    protected void setViewText() {
        iv_show_all_tab.setMyImageDrawable(50);
    }

    /**
     * Does nothing while the pager is not bound.
     */
    public void startOpenPage(int pos) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(pos);
        }
    }
}
