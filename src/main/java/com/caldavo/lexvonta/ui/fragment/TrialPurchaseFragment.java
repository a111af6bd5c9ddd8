/*
 * Shows a trial purchase screen: tapping the background image buys the trial price item, a close
 * control finishes the activity, and an underlined text opens PlanActivity. onViewCreated reads
 * the source and background image from the arguments set by newInstance, then initView requests
 * prices. A successful price load stores the trial item, and a later background tap passes it to
 * BillingManager.purchase. If prices have not arrived yet, the tap requests them again and shows a
 * toast instead. Views of the screen are logged through EventLogger on creation and whenever the
 * fragment becomes visible.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.PriceBean;
import com.caldavo.lexvonta.ui.activity.PlanActivity;
import com.caldavo.lexvonta.util.ByteStringDecoder;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.AppContext;

public class TrialPurchaseFragment extends BaseFragment2 {
    @BindView(R.id.dMxa)
    ImageView iv_bg;
    @BindView(R.id.dNQa)
    ImageView iv_close;
    @BindView(R.id.deKr)
    TextView tv_choose;

    /**
     * Background image passed to ImageLoader; null when no arguments were supplied.
     */
    private String mBgImg;
    /**
     * Trial price item from the last successful price load; null until loadPrices succeeds.
     */
    private PriceBean.PriceData g_p_trial_id;
    /**
     * Source code sent with every log call and to PlanActivity; stays 1 without arguments.
     */
    private int mSource = 1;

    /**
     * The keys used by putInt and putString here must match the ones onViewCreated reads back, or
     * the defaults are kept.
     */
    public static TrialPurchaseFragment newInstance(int source, String bg) {
        Bundle args = new Bundle();
        args.putInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), source);
        args.putString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), bg);
        TrialPurchaseFragment fragment = new TrialPurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.dNQa, R.id.dMxa, R.id.deKr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close control ends the whole host activity, not just this fragment.
            case R.id.dNQa:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            // Logs the tap before buying, so a tap is counted even when prices are not loaded yet.
            case R.id.dMxa:
                EventLogger.reportPlayCount(9, mSource,2);
                buyTopicProduct(g_p_trial_id);
                break;
            // Opens the plan list with the same source, then finishes this screen.
            case R.id.deKr:
                if (getActivity() != null) {
                    PlanActivity.startActivity(getActivity(), mSource);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g21declined_uses;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read before initView because initView loads mBgImg into the
        // background.
        if (getArguments() != null) {
            mSource = getArguments().getInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            mBgImg = getArguments().getString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        // Logged here on creation and again from setUserVisibleHint each time the fragment becomes
        // visible.
        EventLogger.reportCountPair(mSource, 2);
    }

    private void initView() {
        getPriceData();
        ImageLoader.loadImage(getActivity(), iv_bg, mBgImg, 0);
        // setFlags replaces all paint flags with the underline flag alone.
        tv_choose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_choose.setText(ByteStringDecoder.getInstance().getText(924));
    }

    private void getPriceData() {
        // A failed load is ignored, so the trial item keeps its previous value, null on first
        // load.
        BillingManager.getInstance().loadPrices(new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Only a PriceBean.Data result is used; any other object is dropped.
                if (obj instanceof PriceBean.Data) {
                    PriceBean.Data data = (PriceBean.Data) obj;
                    setPriceShow(data);
                }
            }

            @Override
            public void onFailure(Object obj) {

            }
        });
    }

    private void setPriceShow(PriceBean.Data data) {
        g_p_trial_id = data.getTrail();
    }

    /**
     * With no trial item yet, prices are requested again and the user is told, so a later tap can
     * succeed.
     */
    private void buyTopicProduct(Object targetObj) {
        // Prices not loaded yet: request them again and tell the user
        if (targetObj == null) {
            getPriceData();
            ToastUtil.show(AppContext.getStringById(R.string.no_login_google_text));
            return;
        }
        // Both purchase callbacks are empty, so nothing in this fragment reacts to the purchase
        // result.
        BillingManager.getInstance().purchase(getActivity(), AppConfig.getInstance().billingConfig, targetObj, new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {


            }

            @Override
            public void onFailure(Object obj) {

            }
        });
    }

    @Override
    public void setViewText() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            EventLogger.reportCountPair(mSource, 2);
        }
    }
}
