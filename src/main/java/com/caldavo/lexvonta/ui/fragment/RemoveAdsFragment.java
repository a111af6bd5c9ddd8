/*
 * Shows ad-removal offers (yearly, monthly and introductory plans), together with invite, family
 * and restore entries and a banner ad. Each button tap sends StatsReporter.reportPlayCount with
 * its own event code and mSource. The plan rows also pass their view tag to buyTopicProduct, which
 * only shows a toast. mSource comes from the arguments in onViewCreated, the banner is shown on
 * resume and while visible and hidden when not, and setViewText fills the labels and builds the
 * tappable restore link.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.core.ad.banner.AdBannerManager;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.ui.widget.ProgressLineView;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.AppUtils;
import com.caldavo.lexvonta.view.ClockRestoreSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemoveAdsFragment extends BaseFragment2 {
    @BindView(R.id.dDfE)
    ProgressLineView progressLine;
    @BindView(R.id.dhcl)
    TextView tvAllFull;
    @BindView(R.id.doJu)
    TextView tvWatchVideo;
    @BindView(R.id.dKal)
    TextView tvITitle;

    @BindView(R.id.dhoa)
    View rl_invite;

    @BindView(R.id.dDTK)
    LinearLayout banner_container;

    @BindView(R.id.dNkr)
    LinearLayout ly_introductory2;
    @BindView(R.id.dIvv)
    LinearLayout ly_month2;//月

    @BindView(R.id.dlwi)
    LinearLayout ly_cast;
    @BindView(R.id.dNNk)
    LinearLayout ly_introductory;
    @BindView(R.id.dEKO)
    LinearLayout ly_year;
    @BindView(R.id.dgsh)
    LinearLayout ly_month;
    @BindView(R.id.dMWK)
    LinearLayout ly_go_d;
    @BindView(R.id.dlzl)
    LinearLayout ly_remove_m;
    @BindView(R.id.dfHt)
    LinearLayout ly_restore;
    @BindView(R.id.dmFK)
    LinearLayout ly_w_d;
    @BindView(R.id.dmDy)
    LinearLayout ly_w_s;


    @BindView(R.id.dgnW)
    TextView tv_title;
    @BindView(R.id.dMkQ)
    TextView tv_month_m;
    @BindView(R.id.dMKG)
    TextView tv_month_s;
    @BindView(R.id.dKwX)
    TextView tv_month_s2;


    @BindView(R.id.daEi)
    TextView tv_item_remove_ad_dev;

    @BindView(R.id.dMCC)
    TextView tv_year_price2;
    @BindView(R.id.dMdO)
    TextView tv_year_price3;
    @BindView(R.id.dBbK)
    TextView tv_month_price2;
    @BindView(R.id.dBYn)
    IconImageView iv_s_icon_frame;
    @BindView(R.id.ddVn)
    IconImageView iv_s_icon_rd_shuttle;

    @BindView(R.id.doUi)
    TextView tv_title6;
    @BindView(R.id.dIPL)
    TextView tv_title_5;
    @BindView(R.id.dNWh)
    TextView tv_title_7;
    @BindView(R.id.dIsn)
    TextView tv_plan_num;
    @BindView(R.id.dHOk)
    TextView tv_month_price3;

    @BindView(R.id.djQT)
    TextView tv_year_s;
    @BindView(R.id.dBdq)
    TextView tv_s_title;





    @BindView(R.id.dhzs)
    TextView tv_restore_text;
    @BindView(R.id.dKhJ)
    TextView tv_family_plan_txt;
    @BindView(R.id.dEUE)
    TextView tv_invite_text;
    @BindView(R.id.doTB)
    TextView tv_title2;
    @BindView(R.id.dHpI)
    TextView tv_introductory_m2;
    @BindView(R.id.dAMS)
    TextView tvInvite;
    @BindView(R.id.dCJM)
    TextView tv_month_m2;
    @BindView(R.id.dbki)
    TextView tv_intr_price1;
    @BindView(R.id.dllK)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.doTL)
    TextView tv_title3;
    @BindView(R.id.dALP)
    TextView tv_introductory_m;
    @BindView(R.id.dHtZ)
    TextView tv_intr_price;
    @BindView(R.id.djSo)
    TextView tv_year_m;
    @BindView(R.id.diUO)
    TextView tv_month_price;

    @BindView(R.id.dKjf)
    LinearLayout rl_go_to_family;

    /**
     * Stays 1 when there are no arguments; the value 7 skips the screen report in onViewCreated.
     */
    private int mSource = 1;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.n15strewed_file;
    }

    /**
     * Shows a toast with text from StringDecoder.decode; the click handler passes the tapped plan
     * row's view tag as product.
     */
    private void buyTopicProduct(Object product) {
        ToastUtil.show(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void initView() {
        // The two earlier prices are drawn struck through, beside the current ones.
        tv_month_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_year_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }

    /**
     * Both source and tag go into the arguments, but onViewCreated reads back only source.
     */
    public static RemoveAdsFragment newInstance(int source,String tag){
        RemoveAdsFragment removeAdsFragment = new RemoveAdsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),source);
        bundle.putString(StringDecoder.decode(new byte[]{},new byte[]{}),tag);
        removeAdsFragment.setArguments(bundle);

        return removeAdsFragment;
    }




    @Override
    public void onResume() {
        super.onResume();
        // The banner needs an Activity, so it is not shown while detached.
        if (getActivity() != null) {
            AdBannerManager.getInstance().showBanner(banner_container, getActivity());
        }

    }



    /**
     * Event codes per view: year 3, month2 2, family 10, introductory 9, introductory2 12, restore
     * 5, month 7, invite 6, watch video 4. Only the year, month2, introductory and month rows call
     * buyTopicProduct, with that row's tag; for example, tapping ly_year sends (3, mSource, 1) and
     * then passes ly_year.getTag().
     */
    @OnClick({R.id.dEKO,R.id.dIvv,
            R.id.dKjf, R.id.dNNk, R.id.dNkr, R.id.dfHt,
            R.id.dgsh, R.id.dhoa, R.id.doJu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dEKO:
                StatsReporter.reportPlayCount(3,mSource,1);
                buyTopicProduct(ly_year.getTag());
                break;
            case R.id.dIvv:
                StatsReporter.reportPlayCount(2,mSource,1);
                buyTopicProduct(ly_month2.getTag());
                break;
            case R.id.dKjf:
                StatsReporter.reportPlayCount(10,mSource,1);
                break;
            case R.id.dNNk:
                StatsReporter.reportPlayCount(9,mSource,1);
                buyTopicProduct(ly_introductory.getTag());
                break;
            case R.id.dNkr:
                StatsReporter.reportPlayCount(12,mSource,1);
                break;
            case R.id.dfHt:
                StatsReporter.reportPlayCount(5,mSource,1);
                break;
            case R.id.dgsh:
                StatsReporter.reportPlayCount(7,mSource,1);
                buyTopicProduct(ly_month.getTag());
                break;

            case R.id.dhoa: //分享邀请计划
                StatsReporter.reportPlayCount(6,mSource,1);
                break;

            case R.id.doJu:
                StatsReporter.reportPlayCount(4,mSource,1);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null){
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        initView();
        // mSource is read before initView and the report, so the report uses the argument value
        // and not the default 1.
        if(mSource != 7) {
            StatsReporter.reportCountPair(mSource, 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reports the screen again and shows the banner;
        // becoming hidden hides it, but only once the container is bound.
        if (isVisibleToUser) {
            StatsReporter.reportCountPair(mSource, 1);
            if (getActivity() != null) {
                AdBannerManager.getInstance().showBanner(banner_container, getActivity());
            }

        } else {
            if (getActivity() != null && banner_container != null) {
                AdBannerManager.getInstance().hideBanner();
            }
        }


        // 当界面不可见的时候，也要 转化显示的是  观看视频
        try {
            // By Java precedence this is (visible && videoMode == 1) || videoUnavailable, so the
            // title swap also runs while hidden when video is unavailable; for example, with
            // videoMode 0, hidden, and video unavailable, the title is set and watch-video is
            // hidden.
            if (isVisibleToUser && AppConfig.getInstance().videoMode == 1 || AppConfig.getInstance().isVideoUnavailable()) {
                // tvITitle is null until views are bound, since this hint can arrive before the
                // view exists; any exception in this block is caught and ignored.
                if (tvITitle != null) {
                    tvITitle.setText(StringDecoder.getInstance().getText(459));
                    tvWatchVideo.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){}
    }



    @Override
    public void setViewText() {
        // The numbers choose icons and texts through IconImageView and StringDecoder; their
        // meaning is not shown here.
        iv_s_icon_frame.setMyImageDrawable(64);
        iv_s_icon_rd_shuttle.setMyImageDrawable(302);
        tvAllFull.setText(StringDecoder.getInstance().getText(517));
        tvWatchVideo.setText(StringDecoder.getInstance().getText(314));
        tvITitle.setText(StringDecoder.getInstance().getText(459));
        tv_invite_text.setText(StringDecoder.getInstance().getText(787));
        tv_title.setText(AndroidUtils.getStringById(R.string.all_ads_removed_on));

        // Each of the three subscription labels gets the same string, wrapped in parentheses with
        // a leading space.
        tv_month_s.setText(" ("+ AndroidUtils.getStringById(R.string.prodcat_sub_success) +")");
        tv_month_s2.setText(" ("+AndroidUtils.getStringById(R.string.prodcat_sub_success) +")");
        tv_year_s.setText(" ("+AndroidUtils.getStringById(R.string.prodcat_sub_success) +")");

        // Shows the device's Android ID in the screen.
        tv_item_remove_ad_dev.setText(AppUtils.getAndroidId(App.getContext()));



        tv_title6.setText(StringDecoder.getInstance().getText(799));
        tv_title_5.setText(StringDecoder.getInstance().getText(798));
        tv_title_7.setText(StringDecoder.getInstance().getText(795));
        tv_s_title.setText(StringDecoder.getInstance().getText(847));




        String text = AndroidUtils.getStringById(R.string.tap_Restore_text);
        final String click_text = AndroidUtils.getStringById(R.string.tap_Restore_text2);
        SpannableString spannableString = new SpannableString(text);
        // Tapping the span sends event code 5, the same code as the restore row, and shows a toast
        // in place of a restore.
        ClockRestoreSpan restoreSpan = new ClockRestoreSpan(getContext(), "", new ClockRestoreSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                StatsReporter.reportPlayCount(5,mSource,1);
                ToastUtil.show(AndroidUtils.getStringById(R.string.no_login_google_text));
            }
        });
        // click_text must occur in text; otherwise start is -1 and setSpan throws. Example: a
        // 30-character text with the 7-character link text starting at 20 gives a span from 20 to
        // 27, using the last occurrence if there is more than one.
        int start = text.lastIndexOf(click_text);
        spannableString.setSpan(restoreSpan,start,start + click_text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance()); // 必须添加这个链接才回上
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.aib));
        tv_restore_text.setText(spannableString);
    }
}
