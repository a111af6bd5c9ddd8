/*
 * Shows a tabbed board of movie charts. newInstance packs ids, counters and two serializable lists
 * into the arguments Bundle. onActivityCreated reads them back into fields and then calls
 * initTabView, which builds one MovieChartFragment per sub-board entry, wires the tabs to the
 * ViewPager and opens the page whose sid equals subBoardId. Selecting a page or becoming visible
 * sends a report through pointShowSh. Selecting a page also moves subBoardId, so the see-all click
 * opens TabbedDetailActivity on the current sub-board.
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
import com.caldavo.lexvonta.data.bean.BoardConfBean;
import com.caldavo.lexvonta.data.bean.MovieListBean;
import com.caldavo.lexvonta.ui.activity.TabbedDetailActivity;
import com.caldavo.lexvonta.ui.adapter.TabPagerAdapter;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class MovieBoardFragment extends BaseFragment2 {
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
     * title, movieId, source and movieType are only passed through to EventReporter.
     */
    private String title;
    private String movieId;
    private int source;
    private int movieType;
    private String categoryId;
    /**
     * Starts as the requested sub-board and is overwritten on every page selection, so it tracks
     * the tab on screen.
     */
    private String subBoardId;
    /**
     * Set only when a sub-board matches the requested subBoardId; otherwise reports carry null
     * here.
     */
    private String boardName;
    private ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> mListData;
    private ArrayList<BoardConfBean.ConfBean.SubBean> mSubData;

    /**
     * Parallel to titles: index i of both lists describes pager page i.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Needs bound views and the argument fields, so it runs only from onActivityCreated. Both
     * lists are cleared first so a repeated call does not duplicate pages. With null or empty
     * mSubData no pages are built, but the see-all and close controls are still shown and wired.
     */
    private void initTabView() {
        fl_loading.setVisibility(View.GONE);
        titles.clear();
        frags.clear();
        // Stays -1 when no sid matches, leaving the pager on page 0 and boardName unset.
        int currentPosition = -1;
        if (mSubData != null && mSubData.size() > 0) {
            for (int i = 0; i < mSubData.size(); i++) {
                titles.add(mSubData.get(i).getTitle());
                // Only the matching entry receives the preloaded mListData; the others get null.
                // The fourth argument is true for the match and for index 0, so with three entries
                // and a match at 1, pages 0 and 1 get true and page 2 gets false.
                if (TextUtils.equals(subBoardId, mSubData.get(i).getSid())) {
                    frags.add(MovieChartFragment.newInstance(mSubData.get(i).getTitle(), categoryId, mSubData.get(i).getSid(), true, mListData, 0));
                    currentPosition = i;
                } else {
                    frags.add(MovieChartFragment.newInstance(mSubData.get(i).getTitle(), categoryId, mSubData.get(i).getSid(), i == 0 ? true : false, null, 0));
                }

            }
            TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
            for (int position = 0; position < titles.size(); position++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(position)));
            }
            mTabLayout.setupWithViewPager(mViewPager);
            // The limit equals the page count, so every chart page is kept alive when scrolled
            // away; five sub-boards give a limit of five.
            mViewPager.setOffscreenPageLimit(mSubData.size());
            //给ViewPager设置适配器
            mViewPager.setAdapter(mTabPagerAdapter);
            if (currentPosition != -1) {
                boardName = mSubData.get(currentPosition).getTitle();
                // Setting the item after the adapter is attached is what makes the initial tab the
                // requested sub-board.
                mViewPager.setCurrentItem(currentPosition);
            }
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The report is sent before subBoardId is updated below, so it carries the
                    // previously selected sub-board's id.
                    pointShowSh();
                    if (MovieBoardFragment.this.mSubData != null && MovieBoardFragment.this.mSubData.size() >= position) {
                        MovieBoardFragment.this.subBoardId = MovieBoardFragment.this.mSubData.get(position).getSid();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        tv_see_all_top.setVisibility(View.VISIBLE);
        iv_close_tab.setVisibility(View.VISIBLE);
        tv_see_all_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event code 44 uses the boardName and subBoardId current at click time, not the
                // ones from launch.
                EventReporter.reportDetailEvent(movieId, title, source, 44, "", "", movieType, 0, "","1",boardName,subBoardId);
                // Passes "2" together with the category and the currently selected sub-board.
                TabbedDetailActivity.startActivity(MovieBoardFragment.this.getActivity(), "2", categoryId, subBoardId);

            }
        });
        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() returns null once the fragment is detached, so the back press is
                // skipped then.
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
    }

    /**
     * Each value goes under a key from StringResolver.decode, and onActivityCreated reads them
     * back with the same decode calls. Both lists must be serializable ArrayLists to fit in the
     * Bundle.
     */
    public static MovieBoardFragment newInstance(String movieId, String title, int source, int movieType, String categoryId, String subBoardId, ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> data, ArrayList<BoardConfBean.ConfBean.SubBean> mSubData) {
        Bundle args = new Bundle();
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), categoryId);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), subBoardId);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), movieId);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), title);
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), movieType);
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), data);
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), mSubData);
        MovieBoardFragment fragment = new MovieBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void pointShowSh() {
        // Event code 42 marks the board being shown; both callers send it with the current
        // sub-board fields.
        EventReporter.reportDetailEvent(movieId, title, source, 42, "", "", movieType, 0, "","1",boardName,subBoardId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the fields keep null or 0, and initTabView still runs, showing only
        // the two controls.
        if (getArguments() != null) {
            movieId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            title = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
            movieType = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
            categoryId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            subBoardId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            // Unchecked casts: a non-list value under this key would fail here with
            // ClassCastException.
            mListData = (ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
            mSubData = (ArrayList<BoardConfBean.ConfBean.SubBean>) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        initTabView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the transition to visible is reported; becoming hidden sends nothing.
        if (isVisibleToUser) {
            pointShowSh();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {
        // The label comes from StringResolver's table by its index rather than from Android
        // resources.
        tv_see_all_top.setText(StringResolver.getInstance().getString(238));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.w22timeout_custom;
    }
}
