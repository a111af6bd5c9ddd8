/*
 * Shows one tab and one MovieListFragment page for each entry of mSubData, opening on the page
 * whose sid equals subId. newInstance packs all inputs into the argument Bundle. onActivityCreated
 * reads them back and then calls initTabView, which needs the bound views. After that, subId
 * follows the selected page and is shared by the stats reports and the see-all launch, while
 * boardName keeps the title of the page matched at start.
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
import com.caldavo.lexvonta.data.bean.MovieConfig;
import com.caldavo.lexvonta.data.bean.MovieListResponse;
import com.caldavo.lexvonta.ui.activity.TabbedDetailActivity;
import com.caldavo.lexvonta.ui.adapter.TabPagerAdapter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.StatsReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * tab 页面
 */
public class MovieTabFragment2 extends BaseFragment2 {

    /**
     * Title of the tab whose sid matched subId when the tabs were built; it stays null if none
     * matched and does not change on swipes, yet every stats report sends it.
     */
    private String boardName;


    private String movieId;

    private String title;
    private int source;
    private int movieType;
    private String groupId;
    private String subId;
    /**
     * Preloaded list that is handed only to the page whose sid matches subId; the other pages get
     * null.
     */
    private ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> mListData;
    /**
     * Tab definitions, each giving a title and a sid; when null or empty, no tabs or pages are
     * built.
     */
    private ArrayList<MovieConfig.ConfBean.SubBean> mSubData;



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

    @BindView(R.id.dnDz)
    ImageView iv_close_tab;
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.dOHp)
    TextView tv_see_all_top;

    @BindView(R.id.dcYi)
    ImageView iv_tr;




    /**
     * Builds tabs and pages from mSubData and wires the see-all and close buttons; the buttons are
     * shown and wired even when there are no tabs.
     */
    private void initTabView() {
        fl_loading.setVisibility(View.GONE);
        // frags and titles are reused fields, so they are cleared to keep them index-aligned with
        // mSubData if this runs again.
        titles.clear();
        frags.clear();
        // Index of the page matching subId; -1 means no match, and the pager then stays on page 0.
        int subId_type = -1;
        if (mSubData != null && mSubData.size() > 0) {
            //动态获取标题
            for (int i = 0; i < mSubData.size(); i++) {
                titles.add(mSubData.get(i).getTitle());
                // TextUtils.equals also matches two nulls; with duplicate sids each match gets
                // mListData and the last one decides the start page. Example: subId "b" and sids
                // a,b,c give page 1 mListData and true, page 0 null and true, page 2 null and
                // false, and start on page 1.
                if (TextUtils.equals(subId,mSubData.get(i).getSid())) {
                    frags.add(MovieListFragment.newInstance(mSubData.get(i).getTitle(), groupId,
                            mSubData.get(i).getSid(), true,  mListData,0));
                    subId_type = i;
                }else {
                    frags.add(MovieListFragment.newInstance(mSubData.get(i).getTitle(), groupId,
                            mSubData.get(i).getSid(), i == 0, null,0));

                }
            }
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
            //创建对应tab标签的文字
            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            //TabLayout 适配ViewPage
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the page count keeps every page alive, so swiping never destroys
            // and recreates a list page.
            mViewPager.setOffscreenPageLimit(mSubData.size());
            mViewPager.setAdapter(adapter);
            if (subId_type != -1 ) {
                boardName = mSubData.get(subId_type).getTitle();
                mViewPager.setCurrentItem(subId_type);
            }
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The report runs before subId is updated, so it carries the sid of the page
                    // being left.
                    pointShowSh();
                    if (mSubData != null && mSubData.size() >= position) {
                        // The selected page's sid becomes the subId that the see-all click and
                        // later reports send.
                        subId = mSubData.get(position).getSid();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }


        tv_see_all_top.setVisibility(View.VISIBLE);
        iv_close_tab.setVisibility(View.VISIBLE);


        tv_see_all_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports event code 44 with the current boardName and subId, then opens the
                // detail screen for groupId at the sid of the page now shown.
                StatsReporter.reportPlaybackStart(movieId,title,source,44,"","",
                        movieType,0,"","1",boardName,subId);
                TabbedDetailActivity.startActivity(getActivity(),"2",groupId,subId);
            }
        });

        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is null once the fragment is detached, so the back action is
                // skipped then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }









    /**
     * Creates the fragment with every input stored in its arguments, so the values are still there
     * if the system recreates it; both lists must be Serializable.
     */
    public static MovieTabFragment2 newInstance(String movieId, String title, int source, int movieType, String groupId, String subId, ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> data,
                                                ArrayList<MovieConfig.ConfBean.SubBean> conf_data) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), groupId);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), subId);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), movieId);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), title);
        args.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), source);
        args.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), movieType);
        args.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        args.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), conf_data);
        MovieTabFragment2 fragment = new MovieTabFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sends event code 42 with the current boardName and subId; used both when a page is selected
     * and when this fragment becomes visible.
     */
    private void pointShowSh() {
        StatsReporter.reportPlaybackStart(movieId,title,source,42,"","",movieType,0,"",
                "1",boardName,subId);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.j19refreshing_link;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments, the fields stay null or 0, no tabs are built, and the buttons are
        // still wired.
        if (getArguments() != null) {
            movieId = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            title = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            source = getArguments().getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
            movieType = getArguments().getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
            groupId = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            subId = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            // These unchecked casts assume the Serializable values are the ArrayLists stored by
            // newInstance.
            mListData = (ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
            mSubData = (ArrayList<MovieConfig.ConfBean.SubBean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        initTabView();
    }



    @Override
    public void onResume() {
        super.onResume();
    }




    /**
     * If this runs before onActivityCreated has read the arguments, the report carries unset
     * fields.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pointShowSh();
        }
    }

    @Override
    protected void setViewText() {
        // Label text comes from StringDecoder by index 238.
        tv_see_all_top.setText(StringDecoder.getInstance().getText(238));
    }


}
