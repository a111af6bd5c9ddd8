/*
 * Hosts a two-tab pager: the first tab is a SearchFragment built from this fragment's isFr and
 * source arguments, the second a MovieTabFragment. onActivityCreated reads the arguments, sets
 * viewCreated and builds the tabs through initView, so lazyLoad does nothing before that. lazyLoad
 * hands off to the search tab's lazyLoad at most once, guarded by load. Each time the fragment
 * becomes visible it posts a TabVisibleEvent on RxBus, and the first time it also sends a stats
 * report.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.event.TabVisibleEvent;
import com.caldavo.lexvonta.ui.adapter.TabPagerAdapter;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MainTabFragment extends BaseFragment {

    @BindView(R.id.dfEQ)
    TabLayout mTabLayout;
    @BindView(R.id.djrj)
    ViewPager mViewPager;

    SearchFragment sFragmentAll;

    ArrayList<Fragment> frags = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    /**
     * isFr and source are filled from the arguments in onActivityCreated. A missing key gives
     * false or an empty string.
     */
    private boolean isFr;

    private String source;

    /**
     * Set once lazyLoad has forwarded to the search tab, so later lazyLoad calls do nothing.
     */
    private boolean load = false;

    private boolean viewCreated = false;

    boolean isReport=true;

    private void initView() {
        titles.add(StringDecoder.getInstance().getString(1216));
        titles.add(StringDecoder.getInstance().getString(1323));
        // The search tab is kept in sFragmentAll so lazyLoad can reach it. The movie tab is always
        // built with false and the same source.
        sFragmentAll = SearchFragment.newInstance(100, isFr, "1", source);
        MovieTabFragment fragment = MovieTabFragment.newInstance(1, false, "1", source);
        frags.add(sFragmentAll);
        frags.add(fragment);

        TabPagerAdapter mMovieTabAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);

        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        mTabLayout.setupWithViewPager(mViewPager);
        // The limit equals the tab count of 2, which keeps both child fragments alive while the
        // user swipes between tabs.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.setAdapter(mMovieTabAdapter);
    }

    /**
     * Both values go into the arguments bundle and are read back in onActivityCreated, since the
     * fields are not set here.
     */
    public static MainTabFragment newInstance(boolean isFr, String source) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isFr);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        MainTabFragment fragment = new MainTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a11declined_guide;
    }

    @Override
    protected void lazyLoad() {
        // Runs only after onActivityCreated has built the tabs and only once. Example: a lazyLoad
        // before onActivityCreated is skipped, and the next one after it forwards.
        if (viewCreated && !load && sFragmentAll != null) {
            this.load = true;
            sFragmentAll.lazyLoad();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;

        if (getArguments() != null) {
            isFr = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            source = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // reported only the first time the tab becomes visible
            if (isReport) {
                StatsReporter.reportOrder("1", source);
                isReport=false;
            }
            // Posted on every change to visible, unlike the one-time report above.
            RxBus.getDefault().post(new TabVisibleEvent());
        }
    }
}
