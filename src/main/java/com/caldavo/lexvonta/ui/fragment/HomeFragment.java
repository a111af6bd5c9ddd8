package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.ui.adapter.TabPagerAdapter;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.ui.widget.MainViewPager;
import com.caldavo.lexvonta.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/** The main screen's pager of the top-level fragments (bound by HomeFragment_ViewBinding). */
public class HomeFragment extends BaseFragment2 {
    TabLayout mTabLayout;
    MainViewPager mViewPager;
    IconImageView iv_message;
    ImageView iv_setting;
    IconImageView iv_feedback;
    IconImageView iv_send_music;
    View view_div;
    TextView tv_message_size;
    TextView tv_message_size_count;
    LinearLayout banner_container;
    LinearLayout ll_login;
    TextView tv_login;
    LinearLayout ly_login_success_view;
    CircleImageView iv_login_header;
    CircleImageView iv_user_head;
    TextView tv_login_name;
    AppBarLayout mAppbarLayout;
    TextView tv_used;
    TextView tv_available;
    ProgressBar down_progress;
    TextView tv_used_title;
    TextView tv_available_title;
    TextView tv_family_plan;
    FrameLayout fl_guide;
    LinearLayout ll_continue;
    TextView tv_unLock;
    TextView tv_3;
    TextView tv_2;
    TextView tv_1;
    TextView tv_g_title;
    IconImageView iv_s_icon_free;

    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private InfiniteVideoFragment shorts;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPage(HomeTabFragment.newInstance(true), R.string.tab_home);
        addPage(PlayRecordFragment.newInstance(""), R.string.tab_history);
        addPage(MinePageFragment.newInstance(0), R.string.tab_mine);
        addPage(LiveTvFragment.newInstance(false, 0), R.string.tab_live);
        addPage(new QuickExtensionFragment(), R.string.tab_settings);
        addPage(FlexTabFragment.newInstance(false), R.string.tab_channels);
        addPage(MovieTabFragment3.newInstance(false, null, ""), R.string.tab_feed);
        addPage(new CategoryFragment((id, title) -> ActivityLauncher.openCategory(getContext(), title), 0, false), R.string.tab_categories);
        addPage(new HotwordFragment((id, title) -> IntentHelper.openSearchPage(getContext(), 1, title), 0, false), R.string.tab_hotwords);
        addPage(TrailerListFragment.newInstance(false, ""), R.string.tab_trailers);
        addPage(MediaListFragment.newInstance(MediaListFragment.COLLECTION), R.string.tab_favorites);
        addPage(SubscriptionFragment.newInstance(false, 0, ""), R.string.tab_premium);
        addPage(HistoryFragment.newInstance(""), R.string.tab_short_history);
        shorts = InfiniteVideoFragment.newInstance("", 0, 0);
        addPage(shorts, R.string.tab_shorts);
        addPage(MediaListFragment.newInstance(MediaListFragment.REMINDME), R.string.tab_remind);
        addPage(MediaListFragment.newInstance(MediaListFragment.TOPIC), R.string.tab_topics);
        addPage(MediaListFragment.newInstance(MediaListFragment.SHORT), R.string.tab_saved_shorts);
        addPage(new DownloadsFragment(), R.string.tab_downloads);
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), pages, titles) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // a page keeps its view once built and comes back as it was left (HomeTabFragment builds its tabs once)
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment page = (Fragment) super.instantiateItem(container, position);
                // a kept page's view is still in the pager, which lays out only the pages it holds: lay it out again
                if (page.getView() != null) container.requestLayout();
                return page;
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                playShortsIfShown();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // a turn across the short-video page shows it for a moment, which starts its first video
                if (state == ViewPager.SCROLL_STATE_IDLE) playShortsIfShown();
            }
        });
    }

    /** The short video plays while its page is shown, and not while another screen is over the main screen. */
    private void playShortsIfShown() {
        if (pages.get(mViewPager.getCurrentItem()) == shorts) shorts.onVideoPlayStart(); else shorts.onVideoPlayPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        playShortsIfShown();
    }

    @Override
    public void onStop() {
        super.onStop();
        shorts.onVideoPlayPause();
    }

    private void addPage(Fragment page, int title) {
        pages.add(page);
        titles.add(getString(title));
    }

    public void showPage(int position) {
        mViewPager.setCurrentItem(position);
    }

    /** The main screen's edit control: the history page on show enters or leaves its select mode. */
    public void setSelect(boolean select) {
        Fragment page = pages.get(mViewPager.getCurrentItem());
        if (page instanceof PlayRecordFragment) ((PlayRecordFragment) page).setSelect(select);
        if (page instanceof HistoryFragment) ((HistoryFragment) page).setSelect(select);
    }

    /** Shows the first page of that class (the download notification shows the downloads page). */
    public void showPage(Class<? extends Fragment> page) {
        for (int i = 0; i < pages.size(); i++)
            if (page.isInstance(pages.get(i))) {
                showPage(i);
                return;
            }
    }
}
