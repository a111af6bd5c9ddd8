/*
 * Shows a collapsible cover image above a tab strip whose pages are ChannelTabFragment instances.
 * onCreate reads three ids from the launching intent, wires the back, search and retry views, and
 * calls loadData. loadData posts id1 and id2, parses the response, loads the cover and builds the
 * tabs through initTabView. The selected tab's title and id are kept in public static fields that
 * page changes update and report and that the search click reads; onDestroy blanks them. An event
 * bus subscription hides the quick controls on two event strings, while onResume shows them.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.TabTopicsBean;
import com.caldavo.lexvonta.data.bean.MovieListBean;
import com.caldavo.lexvonta.ui.adapter.TabPagerAdapter;
import com.caldavo.lexvonta.ui.fragment.ChannelTabFragment;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TabbedDetailActivity extends BaseActivity {

    @BindView(R.id.dcFY)
    ImageView iv_big_cover;

    @BindView(R.id.deQW)
    ImageView iv_back;

    @BindView(R.id.dCeo)
    ImageView iv_search;

    @BindView(R.id.dlAd)
    TextView tv_bar_title;

    @BindView(R.id.dgWk)
    TabLayout mTabLayout;

    @BindView(R.id.djrj)
    ViewPager mViewPager;

    @BindView(R.id.dhId)
    AppBarLayout mAppbarLayout;

    @BindView(R.id.dKgN)
    FrameLayout fl_loading;

    @BindView(R.id.dlog)
    LinearLayout ly_progress;

    @BindView(R.id.dExI)
    Button btn_retry;

    /**
     * Both lists are only appended to, in step, so index i of each belongs to the same tab.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    String id1;
    String id2;
    String source;

    /**
     * Static, so every instance of this activity shares them, and they keep their values until
     * onDestroy blanks them.
     */
    public static String tabId;
    public static String tabName;

    /**
     * Builds one fragment per conf entry. The entry whose id equals id1 gets id1, id2, the
     * preloaded results and a true flag, and its index becomes the selected tab. Every other entry
     * gets its own id, an empty second id and no results, with the true flag only at index 0.
     * Example: conf ids A, B, C with id1 equal to B selects tab 1 and gives only B the results. If
     * no id matches, tab 0 is selected.
     */
    private void initTabView(final List<TabTopicsBean.ConfBean> confBeans,ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> results) {

        int selectedIndex = 0;
        if (confBeans != null && confBeans.size() > 0) {
            for (int i = 0; i < confBeans.size(); i++) {
                titles.add(confBeans.get(i).getTitle());
                if (TextUtils.equals(id1, confBeans.get(i).getId())) {
                    frags.add(ChannelTabFragment.newInstance(source, confBeans.get(i).getTitle(), id1, id2, true, results,confBeans.get(i).getSub()));
                    selectedIndex = i;
                } else {
                    frags.add(ChannelTabFragment.newInstance(source, confBeans.get(i).getTitle(), confBeans.get(i).getId(), "", i == 0,null,confBeans.get(i).getSub()));
                }
            }
        }

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), frags, titles);

        for (int i = 0; i < titles.size(); i++) {

            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }

        mTabLayout.setupWithViewPager(mViewPager);
        // The offscreen limit equals the tab count, so built pages stay alive instead of being
        // recreated when scrolled away.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.setAdapter(pagerAdapter);
        // The page listener is attached after setCurrentItem, so the initial selection never
        // reaches onPageSelected; the statics are set for it directly here.
        if (confBeans != null && confBeans.size() > 0) {
            tabName = confBeans.get(selectedIndex).getTitle();
            tabId = confBeans.get(selectedIndex).getId();
        }
        mViewPager.setCurrentItem(selectedIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {

            }

            @Override
            public void onPageSelected(int position) {

                try {
                    // Updates the statics to the new tab and reports the tab plus the sid and
                    // title of its first sub entry. Any exception, such as from an empty sub list,
                    // is caught and ignored, so switching tabs carries on.
                    if (confBeans != null && confBeans.size() >= position) {
                        tabName = confBeans.get(position).getTitle();
                        tabId = confBeans.get(position).getId();
                        StatsReporter.reportNotify("1",tabId,tabName,
                                confBeans.get(position).getSub().get(0).getSid(),
                                confBeans.get(position).getSub().get(0).getTitle(),"");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Posts id1 and id2. A parsed response with both data and conf hides the loading overlay,
     * loads the cover with a fallback drawable and builds the tabs. A response missing either, or
     * a failed request, leaves the overlay up with the progress hidden and the retry button shown;
     * retry calls this method again.
     */
    private void loadData() {
        RequestApi.postStringPair231(id1, id2, new ApiCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TabTopicsBean tabtopics = JsonParser.fromJson(response, TabTopicsBean.class);
                if (tabtopics != null && tabtopics.getData() != null && tabtopics.getConf() != null) {
                    fl_loading.setVisibility(View.GONE);
                    ImageLoader.loadImage(TabbedDetailActivity.this, iv_big_cover, tabtopics.getBgcover(),R.drawable.a5display_manual);
                    initTabView(tabtopics.getConf(), tabtopics.getData());
                } else {
                    ly_progress.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // fade the cover out and the bar title in while the app bar collapses
                float alpha = (float) Math.abs(offset) / appBarLayout.getTotalScrollRange();
                // The offset is zero or negative. With a scroll range of 200 and an offset of -50,
                // alpha is 0.25, so the cover shows at 0.75 and the title at 0.25.
                iv_big_cover.setAlpha(1 - alpha);
                tv_bar_title.setAlpha(alpha);
            }
        });
    }

    /**
     * These extra keys must match those decoded in onCreate for id1, id2 and source respectively.
     */
    public static void startActivity(Context context, String source, String id1, String id2) {
        Intent intent = new Intent(context, TabbedDetailActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id1);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id2);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    public String getId1() {
        return id1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t22figures_atlanta;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before loadData so the request and initTabView see the ids; a missing extra leaves
        // its field null.
        id1 = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        id2 = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports from the static fields, so the event reflects the last selected tab.
                StatsReporter.reportNotify("4",tabId,tabName,"","","");
                IntentHelper.openTabPage(TabbedDetailActivity.this, 11);
            }
        });
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanked so no later reader of the statics sees this activity's last tab; a new instance
        // sets them again in initTabView.
        tabName = "";
        tabId = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        showQuickControlsView();
    }

    @Override
    protected Subscription subscribeEvents() {
        // Both bus events hide the quick controls and any other event is ignored; observeOn
        // delivers them on the main thread, where the view change must run.
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String && TextUtils.equals((String) o, ConstantStrings.EVENT_HIDE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        } else if (o instanceof String && TextUtils.equals((String) o, ConstantStrings.EVENT_HIDE_QUICK_CONTROLS_ALT)) {
                            hideQuickControlsView();
                        }
                    }
                }).subscribe(RxBus.defaultHandler());
    }

}
