/*
 * Shows one chart's sub-charts as swipeable tabs, with one MovieChartFragment per sub entry in a
 * ViewPager. newInstance packs the chart id, sub id, source, tab name, force flag and two lists
 * into the arguments, and onActivityCreated unpacks them into fields. The tabs are built by
 * initTabView, either at once when forceLoad is set or later from lazyLoad. The load and
 * viewCreated flags keep the tabs from being built before the views are bound or built twice.
 * subId and chartName follow the selected page and feed the EventReporter tab and show events.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.ChartConfigBean;
import com.caldavo.lexvonta.data.bean.MovieChartBean;
import com.caldavo.lexvonta.ui.activity.TabbedDetailActivity;
import com.caldavo.lexvonta.ui.adapter.TabPagerAdapter;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

public class ChartTabFragment extends BaseFragment2 {
    @BindView(R.id.dfSN)
    TabLayout mTabLayout;
    @BindView(R.id.djZM)
    ViewPager mViewPager;
    @BindView(R.id.deMp)
    FrameLayout fl_loading;
    @BindView(R.id.derQ)
    LinearLayout ly_progress;
    @BindView(R.id.dfJT)
    Button btn_retry;
    @BindView(R.id.dONI)
    TextView tv_see_all_top;
    @BindView(R.id.dCFA)
    ImageView iv_tr;
    @BindView(R.id.dnoM)
    ImageView iv_close_tab;

    /**
     * Cleared and refilled together in initTabView, so index i in frags, in titles and in mSubData
     * all refer to the same sub entry.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Set true once the tabs are built and reset to false in onActivityCreated, so lazyLoad builds
     * the tabs at most once per created view.
     */
    private boolean load = false;

    private String chartId;
    private boolean forceLoad;
    private String subId;
    private String source;
    private String tabName;
    private String chartName;
    private ArrayList<MovieChartBean.DataBeanX.DataBean.Movies20Bean> mListData;
    private ArrayList<ChartConfigBean.ConfBean.SubBean> mSubData;

    /**
     * Hides the loading overlay and builds the titles, the child fragments, the tabs and the
     * adapter from mSubData, then selects the sub entry whose sid equals subId.
     */
    private void initTabView() {
        load = true;
        forceLoad = false;
        fl_loading.setVisibility(View.GONE);
        titles.clear();
        frags.clear();
        // With null or empty mSubData no tabs or adapter are created, but the overlay is still
        // hidden and the close button and show event are still set up.
        if (mSubData != null && mSubData.size() > 0) {
            int defaultIndex = 0;
            for (int i = 0; i < mSubData.size(); i++) {
                titles.add(mSubData.get(i).getTitle());
                // Example: with sids a, b and c and subId b, page 1 gets mListData and true, page
                // 0 gets null and true (because i is 0), and page 2 gets null and false. If
                // nothing matches, defaultIndex stays 0; if several match, the last one wins.
                if (TextUtils.equals(subId, mSubData.get(i).getSid())) {
                    frags.add(MovieChartFragment
                            .newInstance(mSubData.get(i).getTitle(), chartId, mSubData.get(i).getSid(), true,mListData, 1));
                    defaultIndex = i;
                } else {
                    frags.add(MovieChartFragment.newInstance(mSubData.get(i).getTitle(), chartId, mSubData.get(i).getSid(), i == 0,null, 1));
                }
            }
            TabPagerAdapter tabAdapter =
                    new TabPagerAdapter(getChildFragmentManager(), frags, titles);
            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the number of sub entries keeps every page's fragment alive while
            // swiping.
            mViewPager.setOffscreenPageLimit(mSubData.size());

            mViewPager.setAdapter(tabAdapter);
            // Overwrites subId and chartName with the chosen entry, so the show event below
            // reports the page that is actually displayed. When nothing matched, entry 0 replaces
            // the incoming subId.
            chartName = mSubData.get(defaultIndex).getTitle();
            subId = mSubData.get(defaultIndex).getSid();
            mViewPager.setCurrentItem(defaultIndex);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    if (mSubData != null && mSubData.size() >= i) {
                        // Keeps subId and chartName on the visible page so later show reports use
                        // it. The tab event passes the fixed "2" together with the host activity's
                        // static tab fields.
                        subId = mSubData.get(i).getSid();
                        chartName = mSubData.get(i).getTitle();
                        EventReporter.reportTabSelected("2", TabbedDetailActivity.tabId, TabbedDetailActivity.tabName, subId, chartName, "");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        tv_see_all_top.setVisibility(View.GONE);
        // Closes the screen through the host activity's back handling; the null check skips this
        // when the fragment is detached.
        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // report the show event for the host's current chart, or whenever the host cannot be checked
        try {
            // A host that is not a TabbedDetailActivity throws on the cast, and a null host throws
            // on the call; both land in the catch.
            if (TextUtils.equals(((TabbedDetailActivity) getActivity()).getId1(), chartId)) {
                pointShowSh();
            }
        } catch (Exception e) {
            pointShowSh();
        }

    }

    /**
     * Each value goes into the Bundle under a key from StringResolver, and onActivityCreated reads
     * it back with the resolved keys. The two lists travel as Serializable values.
     */
    public static ChartTabFragment newInstance(String param1, String param2, String param3, String param4, boolean forceLoad, ArrayList<MovieChartBean.DataBeanX.DataBean.Movies20Bean> param6, ArrayList<ChartConfigBean.ConfBean.SubBean> param7) {

        Bundle args = new Bundle();
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), param3);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), param4);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), param1);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), param2);
        args.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), forceLoad);
        args.putSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}), param6);
        args.putSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}), param7);
        ChartTabFragment fragment = new ChartTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the current fields, so it must run after initTabView has set subId and chartName.
     */
    private void pointShowSh() {
        EventReporter.reportChartShow(source, chartId, tabName, subId, chartName);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle saveInstance) {
        super.onActivityCreated(saveInstance);
        viewCreated = true;
        load = false;
        if (getArguments() != null) {
            chartId = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            subId = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}));
            mListData = (ArrayList<MovieChartBean.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}));
            mSubData = (ArrayList<ChartConfigBean.ConfBean.SubBean>) getArguments().getSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}));
        }
        if (forceLoad) {
            initTabView();
        }
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated) {
            if (!load) {
                initTabView();
            }
        }
    }

    /**
     * Set to true only in onActivityCreated; it stops lazyLoad from touching unbound views.
     */
    private boolean viewCreated = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w22timeout_custom;
    }

    @Override
    protected void setViewText() {
        tv_see_all_top.setText(StringResolver.instance().getText(238));
    }


}
