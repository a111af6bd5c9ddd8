/*
 * Shows one channel's sub-sections as swipeable tabs, with a MovieListFragment on each page.
 * onActivityCreated reads the arguments packed by newInstance. It then builds the tabs at once
 * when the force flag is set; otherwise it waits until lazyLoad runs after the view exists. The
 * load flag keeps initTabView to a single pass. selectedSid and chartName are shared by tab
 * building, the page listener and the show report, so each of them sees the current tab.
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
import com.caldavo.lexvonta.data.bean.ChannelConfigResult;
import com.caldavo.lexvonta.data.bean.MovieListResult;
import com.caldavo.lexvonta.ui.activity.TabbedDetailActivity;
import com.caldavo.lexvonta.ui.adapter.TabPagerAdapter;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ChannelTabFragment extends BaseFragment2 {

    @BindView(R.id.dfEQ)
    TabLayout mTabLayout;
    @BindView(R.id.djrj)
    ViewPager mViewPager;

    @BindView(R.id.dKgN)
    FrameLayout fl_loading;
    @BindView(R.id.dlog)
    LinearLayout ly_progress;

    @BindView(R.id.dExI)
    Button btn_retry;

    @BindView(R.id.dOHp)
    TextView tv_see_all_top;

    @BindView(R.id.dcYi)
    ImageView iv_tr;

    @BindView(R.id.dnDz)
    ImageView iv_close_tab;


    /**
     * frags and titles are parallel lists, with index i in both belonging to mSubData entry i.
     * Only initTabView appends to them, and the load flag limits that to one pass.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * load turns true when initTabView starts. viewCreated turns true in onActivityCreated.
     * lazyLoad needs viewCreated true and load false before it builds the tabs.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private  String channelId;


    /**
     * selectedSid starts as an argument value and then follows the page the user selects.
     */
    private String selectedSid, source, tabName, chartName;
    //传递给MovieListFragment
    private ArrayList<MovieListResult.DataBeanX.DataBean.Movies20Bean> mListData;
    //各tab的sub数据
    private ArrayList<ChannelConfigResult.ConfBean.SubBean> mSubData;
    /**
     * When true, onActivityCreated builds the tabs immediately instead of waiting for lazyLoad.
     * initTabView clears it.
     */
    private boolean forceLoad ;

    /**
     * 初始化tab和对应的Fragment
     */
    private void initTabView() {
        // Setting load first means a later lazyLoad call will not build a second set of tabs.
        load = true;
        forceLoad = false;
        fl_loading.setVisibility(View.GONE);

        if (null != mSubData && mSubData.size() > 0) {
            // tabIndex stays 0 when no sub's sid matches selectedSid, so the first tab opens.
            // Example: with sids A, B, C and selectedSid B, tabIndex becomes 1, B's fragment gets
            // true and mListData, A gets true with null because i is 0, and C gets false with
            // null.
            int tabIndex = 0;
            for (int i = 0; i < mSubData.size(); i++) {
                titles.add(mSubData.get(i).getTitle());
                if (TextUtils.equals(selectedSid, mSubData.get(i).getSid())) {
                    frags.add(MovieListFragment.newInstance(mSubData.get(i).getTitle(), channelId, mSubData.get(i).getSid(), true, mListData,1));
                    tabIndex = i;
                } else {
                    frags.add(MovieListFragment.newInstance(mSubData.get(i).getTitle(), channelId, mSubData.get(i).getSid(), (i == 0), null,1));
                }
            }
            // Uses the child fragment manager, so the pages are nested fragments owned by this
            // one.
            TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);

            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the number of subs keeps every page alive. With 5 subs, all 5
            // MovieListFragments stay in place while the user swipes.
            mViewPager.setOffscreenPageLimit(mSubData.size());
            mViewPager.setAdapter(mAdapter);
            // The shared state is set to the chosen tab before the listener is attached. Because
            // of that, the setCurrentItem call just below does not send a tab-selected report.
            chartName = mSubData.get(tabIndex).getTitle();
            selectedSid = mSubData.get(tabIndex).getSid();
            mViewPager.setCurrentItem(tabIndex);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Each selection updates the shared sid and title, then reports the selection
                    // using the host activity's static tabId and tabName.
                    if (null!=mSubData&&mSubData.size()>=i) {
                        selectedSid = mSubData.get(i).getSid();
                        chartName = mSubData.get(i).getTitle();
                        StatsReporter.reportTabSelected("2", TabbedDetailActivity.tabId, TabbedDetailActivity.tabName, selectedSid, chartName, "");

                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        }

        // This view is hidden here, even though setViewText still gives it its text.
        tv_see_all_top.setVisibility(View.GONE);
        // The close icon hands off to the activity's back handling. The null check covers a
        // fragment that is no longer attached.
        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=getActivity()) {
                    getActivity().onBackPressed();
                }
            }
        });

        // The show report is sent only when the host's getId1 matches this channelId. If the cast
        // or the call throws, for example when the host is not a TabbedDetailActivity, the report
        // is sent anyway.
        try {
            if(TextUtils.equals(((TabbedDetailActivity)getActivity()).getId1(),channelId)) {
                pointShowSh();
            }
        }catch (Exception e) {
            pointShowSh();
        }

    }


    /**
     * Packs the arguments into a Bundle so they survive fragment recreation. Both lists travel
     * through putSerializable.
     */
    public static ChannelTabFragment newInstance(String source,String tabName,String id, String name, boolean force, ArrayList<MovieListResult.DataBeanX.DataBean.Movies20Bean> data, ArrayList<ChannelConfigResult.ConfBean.SubBean> subdata) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), id);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), name);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), source);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), tabName);
        args.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), force);
        args.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        args.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), subdata);
        ChannelTabFragment fragment = new ChannelTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewText() {
        tv_see_all_top.setText(StringDecoder.getInstance().getString(238));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j19refreshing_link;
    }


    /**
     * Reads selectedSid and chartName, so it must run after initTabView has set them to the
     * opening tab.
     */
    private void pointShowSh() {
        StatsReporter.reportTabShow( source,channelId,tabName,selectedSid,chartName);
    }

    @Override
    protected void lazyLoad() {
        // lazyLoad may arrive before onActivityCreated. viewCreated keeps it away from views that
        // are not bound yet, and load stops a second build.
        if(viewCreated && !load) {
            initTabView();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            channelId = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            selectedSid = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            source = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}));
            mListData = (ArrayList<MovieListResult.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
            mSubData = (ArrayList<ChannelConfigResult.ConfBean.SubBean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // After a forced build, load is true, so later lazyLoad calls do nothing.
        if(forceLoad) {
            initTabView();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
