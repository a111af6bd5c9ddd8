/*
 * Shows either a trial offer or a monthly offer and starts a purchase through BillingManager.
 * onViewCreated reads the source code from the arguments, logs a view count unless the source is
 * 7, sets up texts and loads prices. setPriceShow then picks the trial product when its show flag
 * is "1" and the monthly product otherwise, stores the pick in g_p_trial_id and fills the price
 * texts. Tapping the trial row logs an event and calls buyProduct, which either reloads prices (if
 * none are stored yet) or queries product details and then launches the purchase. The other clicks
 * close the screen or open SubscriptionPlanActivity and close.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.bean.PriceBean;
import com.caldavo.lexvonta.ui.activity.SubscriptionPlanActivity;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;

public class TrialSubscribeFragment extends BaseFragment {
    /**
     * Defaults to 1 when no arguments are set; it is passed to event logs and to
     * SubscriptionPlanActivity.
     */
    private int mSource = 1;
    /**
     * Product picked by setPriceShow; it stays null until prices have loaded.
     */
    private PriceBean.PriceData g_p_trial_id;

    @BindView(R.id.dmUn)
    TextView tvIndTrialPrice;
    @BindView(R.id.dNzp)
    TextView tvIndTrialBtn;
    @BindView(R.id.dMSl)
    LinearLayout llIndTrial;
    @BindView(R.id.deKr)
    TextView tvChoose;
    @BindView(R.id.dHLW)
    TextView t1;
    @BindView(R.id.dHkW)
    TextView t2;
    @BindView(R.id.dHlQ)
    TextView t3;
    @BindView(R.id.dHjx)
    TextView t4;
    @BindView(R.id.dHkE)
    TextView t5;
    @BindView(R.id.doTm)
    TextView tv_title1;
    @BindView(R.id.doTB)
    TextView tv_title2;
    @BindView(R.id.dHhy)
    IconImageView iv_s_icon_p_bg_new;
    /**
     * A null product means prices have not loaded, so the tap only reloads them and the user must
     * tap again to buy.
     */
    private void buyProduct(PriceBean.PriceData productData) {
        if (productData == null) {
            getPriceData();
        } else {
            getProductUrl(productData);
        }
    }
    /**
     * A failed load is ignored, leaving g_p_trial_id and the texts unchanged.
     */
    private void getPriceData() {
        BillingManager.getInstance().loadPrices(new PurchaseCallback() {
            @Override
            public void onSuccess(Object result) {
                // Results of any other type are ignored.
                if (result instanceof PriceBean.Data) {
                    setPriceShow((PriceBean.Data) result);
                }
            }

            @Override
            public void onFailed(Object error) {

            }
        });
    }


    /**
     * The purchase is launched on any verifySp result, true or false; if the detail query fails,
     * onResult never runs and no purchase starts.
     */
    private void getProductUrl(Object skuDetails) {
        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onResult(boolean isVerify) {
                BillingManager.getInstance().purchase(getActivity(),
                        AppConfig.getInstance().purchaseParam
                        ,skuDetails,  new PurchaseCallback() {
                            @Override
                            public void onSuccess(Object result) {

                            }

                            @Override
                            public void onFailed(Object error) {

                            }
                        });
            }

            @Override
            public void onFailed(String failedMsg) {

            }
        });
    }

    private void initView() {
        // Underlines the link-style text that opens the full plan list.
        tvChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvChoose.setText(StringDecoder.getInstance().getString(924));
    }

    /**
     * Packs the create flag and the source code into the arguments; onViewCreated reads the source
     * back.
     */
    public static TrialSubscribeFragment newInstance(boolean create, int source) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), create);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        TrialSubscribeFragment fragment = new TrialSubscribeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setPriceShow(PriceBean.Data priceData) {
        PriceBean.PriceData month = priceData.getMonth();
        PriceBean.PriceData trail = priceData.getTrail();
        // A show flag of "1" selects the trial product; any other value falls back to the monthly
        // one.
        if (TextUtils.equals("1",trail.getShow())){
            tvIndTrialPrice.setVisibility(View.VISIBLE);

            try {
                // getCntNew holds two parts joined by "##". For "A##B", cnts is {"A","B"} and both
                // go into intr_price. For plain "A", cnts[1] throws and the catch below shows "A"
                // as is.
                if (!TextUtils.isEmpty(trail.getCntNew())) {
                    String[] cnts = trail.getCntNew().split("##");
                    tvIndTrialBtn.setText(String.format(AndroidUtils.getStringById(R.string.intr_price), cnts[0], cnts[1]));
                }
            } catch (Exception e) {
                tvIndTrialBtn.setText(trail.getCntNew());
            }

            // Builds the label as price, slash, name; for example, price "4.99" and name "week"
            // give "4.99/week" before formatting.
            tvIndTrialPrice.setText(TextFormatter.format(StringDecoder.getInstance().getString(1170), trail.getPrice() + "/" + trail.getName()));
            g_p_trial_id = trail;
        }else {
            // Monthly offer: shows the monthly price with a suffix and hides the separate trial
            // price line.
            tvIndTrialBtn.setText(month.getPrice()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvIndTrialPrice.setVisibility(View.GONE);
            g_p_trial_id = month;
        }
    }

    /**
     * Casts the query result to Boolean for the callback; with a null callback the query still
     * runs and its result is discarded.
     */
    private void verifySp(BillingManager.VerifyCallback callback) {
        BillingManager.getInstance().queryProductDetails(new PurchaseCallback() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.onResult((Boolean) result);
                }
            }

            @Override
            public void onFailed(Object error) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes product details on each resume without acting on the result.
        verifySp(null);
    }

    @OnClick({R.id.dNQa, R.id.dMSl,R.id.deKr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dNQa:
                if (getActivity() != null)
                    getActivity().finish();
                break;
            case R.id.deKr:
                // Opens the plan list with the same source, then closes this screen.
                SubscriptionPlanActivity.startActivity(getActivity(), mSource);
                if (getActivity() != null)
                    getActivity().finish();
                break;
            case R.id.dMSl:
                // Logged before the purchase attempt, so taps made before prices load are counted
                // too.
                EventLogger.reportPlayCount(9,mSource,1);
                buyProduct(g_p_trial_id);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Source 7 is not reported.
        if (mSource != 7) {
            EventLogger.reportCountPair(mSource, 1);
        }
        initView();
        getPriceData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d23first_initial;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Sets the header icon and the static texts from the StringDecoder string table.
     */
    @Override
    public void setViewText() {
        iv_s_icon_p_bg_new.setMyImageDrawable(40);
        t1.setText(StringDecoder.getInstance().getString(923));
        t2.setText(StringDecoder.getInstance().getString(915));
        t3.setText(StringDecoder.getInstance().getString(918));
        t4.setText(StringDecoder.getInstance().getString(982));
        t5.setText(StringDecoder.getInstance().getString(933));
        tv_title1.setText(StringDecoder.getInstance().getString(1193));
        tv_title2.setText(StringDecoder.getInstance().getString(1207));
    }


}
