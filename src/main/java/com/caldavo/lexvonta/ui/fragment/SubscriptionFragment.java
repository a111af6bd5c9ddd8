/*
 * Shows the subscription screen: the user's current plan, the individual and family price cards
 * for two payment lines, and the buy, restore, cancel and support actions. Prices arrive from
 * BillingManager.loadPrices into productBean. setFinalShowData then calls resetProductStatus,
 * which copies the PriceData entries into the g_*, one_*, p_* and f_* fields; setPriceShow fills
 * the cards and selectBuyProduct marks one of them as selectTrailType. A buy click passes that
 * selection to buyProduct, which checks login, the account flags and the existing purchase before
 * getProductUrl logs the purchase and starts it through BillingManager. verifySp re-queries
 * purchases and on success ends in setSubStatus, which redraws the current-plan cards; RxBus
 * events, pull-to-refresh and onActivityResult all re-enter this refresh path.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.core.user.AccountManager;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.core.manager.config.PayConfig;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.util.ToastHelper;
import com.caldavo.lexvonta.data.bean.NoticeResponse;
import com.caldavo.lexvonta.data.bean.ProductBean;
import com.caldavo.lexvonta.data.event.LoginEvent;
import com.caldavo.lexvonta.data.event.SubRefreshEvent;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.activity.CancelSubscriptionActivity;
import com.caldavo.lexvonta.ui.activity.SubscriptionActivity;
import com.caldavo.lexvonta.ui.activity.TermsActivity;
import com.caldavo.lexvonta.ui.dialogs.AccountDialog;
import com.caldavo.lexvonta.ui.dialogs.ConfirmDialog;
import com.caldavo.lexvonta.ui.dialogs.ErrorDialog;
import com.caldavo.lexvonta.ui.dialogs.NoticeHolder;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AnalyticsUtil;
import com.caldavo.lexvonta.util.AppInfoUtil;
import com.caldavo.lexvonta.util.ClickUtil;
import com.caldavo.lexvonta.util.DateUtils;
import com.caldavo.lexvonta.util.FormatUtil;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ResUtil;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.SpUtil.SPUtil;
import com.caldavo.lexvonta.util.SpKeys;
import com.caldavo.lexvonta.util.SpanHelper;
import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.TextResources;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.util.VipStateUtil;
import com.caldavo.lexvonta.view.ClockRestoreSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The bound view fields stay null until Butter Knife binds the layout. Several callbacks below
 * therefore test a view for null before using it, and lazyLoad waits for viewCreated.
 */
public class SubscriptionFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance in the process. After checkUserDoubleBill shows
     * the double-billing dialog once, this is false and no later instance shows it again until the
     * process restarts, whatever the SHOW_DOUBLE_BILL_TIP preference says.
     */
    private static boolean isShowDBDialog = true;
    @BindView(R.id.dNYT)
    TextView btn_buy_p;
    @BindView(R.id.dMFL)
    TextView btn_buy_p1;
    @BindView(R.id.djkJ)
    TextView btn_buy_p1_p;
    @BindView(R.id.dExI)
    TextView btn_retry;
    @BindView(R.id.dHZw)
    CardView cardPlan;
    @BindView(R.id.dbKw)
    CardView card_identity;
    @BindView(R.id.dCrE)
    IconImageView iv_free_flag;
    @BindView(R.id.ddNV)
    IconImageView ivGoldBadge;
    @BindView(R.id.dBao)
    ImageView iv_go_vp1;
    @BindView(R.id.dBbI)
    ImageView iv_go_vp2;
    @BindView(R.id.ddmG)
    IconImageView ivLifetimeBadge;
    @BindView(R.id.ddQY)
    IconImageView ivPremiumBadge;
    @BindView(R.id.ddsN)
    IconImageView ivRoyalBadge;
    @BindView(R.id.dduw)
    IconImageView iv_s_itop;
    @BindView(R.id.dCoD)
    IconImageView iv_s_r_lg;
    @BindView(R.id.dopq)
    IconImageView iv_s_teleg;
    @BindView(R.id.devR)
    IconImageView iv_s_tr;
    @BindView(R.id.ddKO)
    IconImageView iv_s_wa;
    @BindView(R.id.dNyz)
    RelativeLayout llAddFamily;
    @BindView(R.id.dery)
    LinearLayout llChangTab;
    @BindView(R.id.diGn)
    LinearLayout llIndMonth;
    @BindView(R.id.dMSl)
    LinearLayout llIndTrial;
    @BindView(R.id.dLHf)
    LinearLayout llIndWeek;
    @BindView(R.id.dGWF)
    LinearLayout llIndYear;
    @BindView(R.id.dlno)
    LinearLayout llNoSubNotice;
    @BindView(R.id.dGst)
    LinearLayout ll_one_month;
    @BindView(R.id.deXp)
    LinearLayout ll_one_week;
    @BindView(R.id.dJTZ)
    LinearLayout ll_one_year;
    @BindView(R.id.dhwS)
    RelativeLayout ll_product;
    @BindView(R.id.dgtf)
    FrameLayout ll_product_retry;
    @BindView(R.id.dFCz)
    LinearLayout ll_user_server_plan;
    @BindView(R.id.deaJ)
    RelativeLayout r_pay_google;
    @BindView(R.id.dkYF)
    RelativeLayout r_pay_pal;
    @BindView(R.id.dlib)
    RadioButton rb_google;
    @BindView(R.id.dGIw)
    RadioButton rb_paypal;
    @BindView(R.id.diQT)
    LinearLayout rl_bottom;
    @BindView(R.id.dcnq)
    NestedScrollView scroll_view;
    @BindView(R.id.dllK)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.dHLW)
    TextView tvTitleOne;
    @BindView(R.id.dHkW)
    TextView tvTitleTwo;
    @BindView(R.id.dHlQ)
    TextView tvTitleThree;
    @BindView(R.id.dHjx)
    TextView tvTitleFour;
    @BindView(R.id.dHkE)
    TextView tvTitleFive;
    @BindView(R.id.dHjw)
    TextView tvTitleSix;
    @BindView(R.id.dHIk)
    TextView tvTitleEight;
    @BindView(R.id.dCIQ)
    TextView tvAddFamilyBtn;
    @BindView(R.id.dkni)
    TextView tvCancelSub;
    @BindView(R.id.dDAc)
    TextView tvIndMonthOldPrice;
    @BindView(R.id.deky)
    TextView tvIndMonthPercentage;
    @BindView(R.id.dcZN)
    TextView tvIndMonthPrice;
    @BindView(R.id.dIBr)
    TextView tvIndMonthTitle;
    @BindView(R.id.dClS)
    TextView tvIndTrialOldPrice;
    @BindView(R.id.dmUn)
    TextView tvIndTrialPrice;
    @BindView(R.id.dJLk)
    TextView tvIndTrialTitle;
    @BindView(R.id.diMj)
    TextView tvIndWeekPrice;
    @BindView(R.id.dmLW)
    TextView tvIndWeekTitle;
    @BindView(R.id.dEEF)
    TextView tvIndYearOldPrice;
    @BindView(R.id.dClx)
    TextView tvIndYearPercentage;
    @BindView(R.id.dnoe)
    TextView tvIndYearPrice;
    @BindView(R.id.dadU)
    TextView tvIndYearTitle;
    @BindView(R.id.djSN)
    TextView tvUserCurrentProduct;
    @BindView(R.id.dFbO)
    TextView tvUserCurrentType;
    @BindView(R.id.doXr)
    TextView tvUserFree;
    @BindView(R.id.dlhg)
    TextView tv_current_plan_text;
    @BindView(R.id.dIED)
    TextView tv_fam;
    @BindView(R.id.dLKc)
    TextView tv_family_title;
    @BindView(R.id.dhQG)
    TextView tv_ind;
    @BindView(R.id.dEsp)
    FrameLayout tv_ind_flag_trail;
    @BindView(R.id.dILS)
    TextView tv_n_d_title;
    @BindView(R.id.dhgz)
    TextView tv_n_d_txt;
    @BindView(R.id.dHDa)
    TextView tv_n_d_update;
    @BindView(R.id.dLQg)
    TextView tv_one_month_price;
    @BindView(R.id.dLoQ)
    TextView tv_one_month_title;
    @BindView(R.id.dEKz)
    TextView tv_one_week_price;
    @BindView(R.id.dlvF)
    TextView tv_one_week_title;
    @BindView(R.id.dfQx)
    TextView tv_one_year_price;
    @BindView(R.id.dJdX)
    TextView tv_one_year_title;
    @BindView(R.id.dHUo)
    TextView tvProductDescOne;
    @BindView(R.id.dfmP)
    TextView tv_product_current_des;
    @BindView(R.id.dNov)
    TextView tv_r_txt_des;
    @BindView(R.id.dool)
    TextView tv_r_txt_title;
    @BindView(R.id.dhzs)
    TextView tv_restore_text;
    @BindView(R.id.dHbu)
    TextView tv_server_user_current_product;
    @BindView(R.id.dlsd)
    TextView tv_server_user_current_type;
    @BindView(R.id.dLFE)
    TextView tv_sub_terms;
    @BindView(R.id.dnhb)
    TextView tv_terms_text;
    @BindView(R.id.dcJO)
    TextView tv_user_syn;
    @BindView(R.id.dNiz)
    TextView tv_xcid;
    @BindView(R.id.dbHx)
    View view_div;

    /**
     * Last price payload from loadPrices. setProductValue, setPriceShow and setFamilyPriceShow
     * read it and return early while it is null, so no card is drawn before the first successful
     * load.
     */
    private ProductBean.Data productBean;
    /**
     * Read from the fragment arguments. When true, onViewCreated loads prices and plan status at
     * once instead of waiting for lazyLoad.
     */
    private boolean forceLoad;
    private String mtId;
    /**
     * Entry source passed to every analytics call and to CancelSubscriptionActivity. The
     * initializer 1 holds only when there are no arguments; with arguments but no matching key,
     * Bundle.getInt gives 0. Value 7 skips the page-show log in onViewCreated.
     */
    private int mSource = 1;
    private int productFlag = 0;//0 ind  1 family
    /**
     * Changed by resetProductStatus and the two payment-row clicks. selectBuyProduct treats 0 as a
     * selection by PriceData object and 1 as a selection by id string.
     */
    private int payLine = 0;//0 google play 1 paypal

    /**
     * PriceData used on the Google Play line (payid 0): g_p_* for the individual group, g_f_* for
     * the family group, and one_* and one_f_* for the one-time products. selectBuyProduct and
     * getProductUrl compare a selection against these fields by reference, not by id, so the
     * fields must hold the exact objects taken from productBean.
     */
    private ProductBean.PriceData g_p_week_id, g_p_month_id, g_p_year_id, g_p_trial_id
            ,one_year_id,one_month_id,one_week_id,one_f_year_id,one_f_month_id,one_f_week_id;
    private ProductBean.PriceData g_f_week_id, g_f_month_id, g_f_year_id, g_f_trial_id;
    /**
     * Plain product ids read from productBean.getData1(): p_* from the person entry and f_* from
     * the family entry. On the PayPal line (payLine 1), selectBuyProduct matches the clicked card
     * against these strings.
     */
    private String p_trial_id, p_week_id, p_month_id, p_year_id;
    private String f_trial_id, f_week_id, f_month_id, f_year_id;
    /**
     * Regular price text shown after a trial ends. setPriceShow or setFamilyPriceShow builds it
     * from the matching plan price plus a TextResources.decrypt suffix, and selectBuyProduct reads
     * it. A trial selection therefore shows the right follow-on price only after a price pass has
     * run. The text keeps its last value when the trial card is hidden.
     */
    String indTrailOldPrice = "";
    private boolean load = false;
    /**
     * Set in onViewCreated before initView. lazyLoad checks it so that a visibility-triggered load
     * never writes to unbound views.
     */
    private boolean viewCreated = false;

    /**
     * Current card choice. On the Google Play line it is the PriceData object of the chosen card.
     * resetProductStatus clears it so that setPriceShow picks a default; a non-null value makes
     * setPriceShow choose the same kind of plan again after a tab or payment switch. The buy
     * buttons do nothing while it is null.
     */
    private ProductBean.PriceData selectTrailType;
    /**
     * The argument keys come from the same TextResources.decrypt calls that onViewCreated reads
     * with, so a key change must be made in both places. If the keys do not match, the values read
     * back as 0, false and null.
     */
    public static SubscriptionFragment newInstance(boolean load, int source, String mt_id) {
        Bundle args = new Bundle();
        args.putBoolean(TextResources.decrypt(new byte[]{}, new byte[]{}), load);
        args.putInt(TextResources.decrypt(new byte[]{}, new byte[]{}), source);
        args.putString(TextResources.decrypt(new byte[]{}, new byte[]{}), mt_id);
        SubscriptionFragment fragment = new SubscriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.z10unleashed_prefers;
    }

    /**
     * Runs when BaseFragment asks the page to load. It does nothing until onViewCreated has set
     * viewCreated, because both calls below write to bound views.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            getPriceData();
            setSubStatus();
        }
    }

    @Override
    public void setViewText() {
        ivGoldBadge.setMyImageDrawable(207);
        ivPremiumBadge.setMyImageDrawable(24);
        iv_free_flag.setMyImageDrawable(555);
        ivLifetimeBadge.setMyImageDrawable(556);
        ivRoyalBadge.setMyImageDrawable(554);
    }

    /**
     * Order matters here. Arguments are read first so that mSource is right for the page-show log,
     * and viewCreated is set before initView. The optional forced load runs last, after initView
     * has set the titles and the refresh listener.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(TextResources.decrypt(new byte[]{}, new byte[]{}));
            mtId = getArguments().getString(TextResources.decrypt(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(TextResources.decrypt(new byte[]{}, new byte[]{}));
        }
        // Source 7 is left out of the page-show log here; setUserVisibleHint still logs each time
        // the page becomes visible.
        if (mSource != 7) {
            AnalyticsUtil.logPageShow(mSource, 1);
        }

        viewCreated = true;
        initView();
        if (forceLoad){
            getPriceData();
            setSubStatus();
        }
    }

    /**
     * Fills static texts and icons, strikes through the old prices, and wires pull-to-refresh and
     * the two clickable spans. It also checks the Google Play radio button. Prices and plan status
     * are drawn later by getPriceData and setSubStatus.
     */
    private void initView() {
        iv_s_r_lg.setMyImageDrawable(300);
        iv_s_tr.setMyImageDrawable(373);
        iv_s_wa.setMyImageDrawable(130);
        iv_s_teleg.setMyImageDrawable(259);
        iv_s_itop.setMyImageDrawable(321);

        tv_one_year_title.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
        tv_one_month_title.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
        tv_one_week_title.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
        tv_xcid.setText(AppInfoUtil.getXcid(App.getInstance()));
        tv_family_title.setText(TextResources.getInstance().getText(931));
        tvProductDescOne.setText(TextResources.getInstance().getText(920));
        tv_user_syn.setText(TextResources.getInstance().getText(948));

        tv_fam.setText(TextResources.getInstance().getText(919));
        tv_ind.setText(TextResources.getInstance().getText(921));
        tvTitleOne.setText(TextResources.getInstance().getText(923));
        tvTitleTwo.setText(TextResources.getInstance().getText(915));
        tvTitleThree.setText(TextResources.getInstance().getText(920));

        tvTitleFour.setText(TextResources.getInstance().getText(933));
        tvTitleFive.setText(TextResources.getInstance().getText(982));
        tvTitleSix.setText(TextResources.getInstance().getText(918));
        tvTitleEight.setText(TextResources.getInstance().getText(1282));

        tv_current_plan_text.setText(TextResources.getInstance().getText(916));
        tvCancelSub.setText(TextResources.getInstance().getText(930));

        setProductName(0);
        tv_r_txt_title.setText(TextResources.getInstance().getText(1126));
        tv_r_txt_des.setText(TextResources.getInstance().getText(1135));

        // Old prices are drawn struck through. setFlags replaces the paint's flags rather than
        // adding to them.
        tvIndYearOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndMonthOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndTrialOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Pull-to-refresh re-queries purchases through verifySp with a PriceCallback. Both the
        // success path and the failure path of verifySp end the refresh animation.
        swipeRefresh.setOnRefreshListener(refreshLayout -> verifySp(new PriceCallback(this)));
        String text = ResUtil.getString(R.string.tap_Restore_text);
        String textRe = ResUtil.getString(R.string.tap_Restore_text2);
        SpannableString spannableString3 = new SpannableString(text);

        // Tapping the restore span logs click 5 and re-queries purchases. A toast appears only on
        // success; errors are ignored.
        ClockRestoreSpan clockRestoreSpan = new ClockRestoreSpan(getContext(), "", new ClockRestoreSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                AnalyticsUtil.logClick(5, mSource, 1);
                verifySp(new BillingManager.VerifyCallback() {
                    @Override
                    public void onResult(boolean success) {
                        ToastHelper.show(ResUtil.getString(R.string.refresh_success));
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
            }
        });
        // The span covers the last occurrence of textRe inside text. Example: a text of length 30
        // that ends with a 7-character textRe gives p = 23 and a span from 23 to 30. If text does
        // not contain textRe, p is -1 and setSpan throws, and this call is not inside the try
        // below.
        int p = text.lastIndexOf(textRe);
        spannableString3.setSpan(clockRestoreSpan, p, p + textRe.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.aib));
        tv_restore_text.setText(spannableString3);
        // The terms link is built inside try. A missing link phrase or a failed lookup leaves
        // tv_terms_text unset instead of ending initView.
        try {
            String textId = TextResources.getInstance().getText(1295);
            String textRedId = TextResources.getInstance().getText(728);

            SpannableString spannableString4 = new SpannableString(textId);
            ClockRestoreSpan clockRestoreSpan2 = new ClockRestoreSpan(getContext(), "", new ClockRestoreSpan.onClockRestore() {
                @Override
                public void clockRestore() {
                    TermsActivity.startActivity(getActivity());
                }
            });
            int p1 = textId.lastIndexOf(textRedId);
            spannableString4.setSpan(clockRestoreSpan2, p1, p1 + textRedId.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_terms_text.setMovementMethod(LinkMovementMethod.getInstance());
            tv_terms_text.setHighlightColor(getResources().getColor(R.color.aib));
            tv_terms_text.setText(spannableString4);
        } catch (Exception e) {}
        tv_sub_terms.setText(TextResources.getInstance().getText(1025));

        // Google Play starts checked; resetProductStatus sets the radio pair again once prices
        // load.
        rb_google.setChecked(true);
    }


    @Override
    protected Subscription subscribeEvents() {
            return  RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<Object>() {
                        @Override
                        public void call(Object obj) {
                            // After a purchase is made, restored or changed, the steps run in this
                            // order: products are refreshed, purchases are verified, and only then
                            // are VIP state and prices reloaded. If either step fails, the chain
                            // stops silently.
                            if(obj != null && (obj.equals(ApiKeys.PURCHASE_SUCCESS) || obj.equals(ApiKeys.PURCHASE_RESTORED) || obj.equals(ApiKeys.PURCHASE_CHANGED))) {
                                BillingManager.getInstance().refreshProducts(null, PayConfig.getInstance().getChannel(), false, new BillingManager.DataCallback() {
                                    @Override
                                    public void onSuccess(ProductBean.Data pdData) {
                                        verifySp(new BillingManager.VerifyCallback() {
                                            @Override
                                            public void onResult(boolean success) {
                                                VipStateUtil.refresh(App.getContext());
                                                getPriceData();
                                                // The bind-account prompt appears only when a
                                                // purchase exists and the logged-in user has neither
                                                // tbu nor ubt set. It passes type "2", while the
                                                // manual sync click passes "1".
                                                if (BillingManager.getInstance().getFirstPurchase() != null && AccountManager.isLoggedIn() && !AccountManager.getUser().tbu && !AccountManager.getUser().ubt) {
                                                    SubscriptionFragment.showBindAccountDialog(getActivity(), TextResources.getInstance().getText(969), "2");
                                                }
                                            }

                                            @Override
                                            public void onError(String errorMsg) {

                                            }
                                        });

                                    }

                                    @Override
                                    public void onFailure(String msg) {

                                    }
                                });
                            } else if (obj instanceof LoginEvent) {
                                // With a payment choice, the product list is refreshed before
                                // prices reload. Without one, verifySp(null) still redraws the
                                // plan status through setSubStatus, but prices are not reloaded.
                                if (PayConfig.getInstance().hasPayChoice()) {
                                    BillingManager.getInstance().refreshProducts(null, PayConfig.getInstance().getChannel(), false, new BillingManager.DataCallback() {
                                        @Override
                                        public void onSuccess(ProductBean.Data pdData) {
                                            verifySp(new BillingManager.VerifyCallback() {
                                                @Override
                                                public void onResult(boolean success) {
                                                    getPriceData();
                                                }

                                                @Override
                                                public void onError(String errorMsg) {
                                                }
                                            });

                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                        }
                                    });
                                } else {
                                    verifySp(null);
                                }
                                if (getActivity() != null) {
                                    int type = ((LoginEvent) obj).flag;
                                    // The preference is written false before the call, so the code
                                    // gift opens at most once until the preference is reset. The
                                    // cast assumes the host is DetailActivity2.
                                    if (type == 0 && SPUtil.getBoolean(App.getContext(), SpKeys.SHOW_CODE_GIFT, true)) {
                                        SPUtil.putBoolean(App.getContext(), SpKeys.SHOW_CODE_GIFT, false);
                                        ((DetailActivity2) getActivity()).onCodeGiftClick();
                                    }
                                }
                                // If the user is still logged out after a login event, the page
                                // for "28" opens.
                                if (!AccountManager.isLoggedIn()) {
                                    if (getActivity() != null) {
                                        IntentHelper.openDetailPair(getActivity(), "28", "");
                                    }
                                }

                            } else if (obj instanceof SubRefreshEvent) {
                                // autoRefresh triggers the listener set in initView, so this bus
                                // event follows the same path as a manual pull.
                                swipeRefresh.autoRefresh();
                            }
                        }
                    }).subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Re-queries purchases through BillingManager.queryProductDetails. On success it stops the
     * refresh animation, passes the result cast to Boolean to the callback, then redraws the
     * status; the cast throws if the result is not a Boolean. On failure it only stops the
     * animation and never calls callback.onError, so any steps a caller chained after it do not
     * run. A null callback is allowed.
     */
    private void verifySp(BillingManager.VerifyCallback callback) {
        BillingManager.getInstance().queryProductDetails(new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
                if (callback != null) {
                    callback.onResult((Boolean) obj);
                }
                // setSubStatus runs after the callback, so it sees any state the callback has
                // already changed.
                setSubStatus();
            }

            @Override
            public void onFailure(Object obj) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
            }
        });
    }

    private String getSubName(String id) {
        if (TextUtils.equals(id,p_week_id)){
            return TextResources.decrypt(new byte[]{}, new byte[]{});
        }else if(TextUtils.equals(id,p_month_id)){
            return TextResources.decrypt(new byte[]{}, new byte[]{});
        }else if(TextUtils.equals(id,p_year_id)){
            return TextResources.decrypt(new byte[]{}, new byte[]{});
        }
        return "";
    }

    private String getGoogleOfferToken(ProductBean.PriceData data) {
        if (data != null) {
            return data.getOfferToken();
        }
        return null;
    }

    /**
     * Chooses which plan views show from PayConfig.isSubscribed, the login state with the user's
     * bb, tbu and ubt flags, and the local purchase list. For a subscribed, logged-in user: bb
     * set, or no local purchase, draws the plan from server data. Otherwise ubt shows the local
     * plan plus the server row, tbu alone shows only the local plan, and neither flag shows the
     * sync link. Logged-out users see the local plan only. The whole body sits in try, so any
     * exception stops the redraw part-way and is ignored.
     */
    private void setSubStatus() {
        try {
            if (PayConfig.getInstance().isSubscribed()) {
                card_identity.setVisibility(View.VISIBLE);
                cardPlan.setVisibility(View.VISIBLE);
                tvUserFree.setVisibility(View.GONE);
                iv_go_vp2.setVisibility(View.VISIBLE);
                tvUserCurrentProduct.setVisibility(View.VISIBLE);
                tvUserCurrentType.setVisibility(View.VISIBLE);
                if (AccountManager.isLoggedIn()) {
                    // getPurchases must return a non-null list; a size below 1 means there is no
                    // local purchase to describe.
                    if (AccountManager.getUser().bb || BillingManager.getInstance().getPurchases().size() < 1) {
                        setUserServerCurrentPlan();
                        tv_user_syn.setVisibility(View.GONE);
                        ll_user_server_plan.setVisibility(View.GONE);
                        view_div.setVisibility(View.GONE);
                        iv_go_vp1.setVisibility(View.GONE);
                    } else {
                        if (AccountManager.getUser().tbu || AccountManager.getUser().ubt) {
                            if (AccountManager.getUser().ubt) {
                                setUserLocalCurrentPlan(true);
                                tv_user_syn.setVisibility(View.GONE);
                                ll_user_server_plan.setVisibility(View.VISIBLE);
                                view_div.setVisibility(View.VISIBLE);
                                iv_go_vp1.setVisibility(View.VISIBLE);
                            } else if (AccountManager.getUser().tbu && !AccountManager.getUser().ubt) {
                                setUserLocalCurrentPlan(false);
                                tv_user_syn.setVisibility(View.GONE);
                                ll_user_server_plan.setVisibility(View.GONE);
                                view_div.setVisibility(View.GONE);
                                iv_go_vp1.setVisibility(View.GONE);
                            }
                        } else {
                            setUserLocalCurrentPlan(false);
                            tv_user_syn.setVisibility(View.VISIBLE);
                            ll_user_server_plan.setVisibility(View.GONE);
                            view_div.setVisibility(View.GONE);
                            iv_go_vp1.setVisibility(View.GONE);
                        }
                    }
                } else {
                    setUserLocalCurrentPlan(false);
                    tv_user_syn.setVisibility(View.GONE);
                    ll_user_server_plan.setVisibility(View.GONE);
                    view_div.setVisibility(View.GONE);
                    iv_go_vp1.setVisibility(View.GONE);
                }
                // This method only ever hides Cancel. Within this class, only the two plan methods
                // set it visible.
                if (PayConfig.getInstance().isCancelHidden()) {
                    tvCancelSub.setVisibility(View.GONE);
                }
            } else {
                // Not subscribed: every plan card, row and arrow is hidden and the free label is
                // shown. The identity card's color is reset here even though the card is hidden.
                tv_user_syn.setVisibility(View.GONE);
                llAddFamily.setVisibility(View.GONE);
                cardPlan.setVisibility(View.GONE);
                card_identity.setCardBackgroundColor(getResources().getColor(R.color.aeE));
                card_identity.setVisibility(View.GONE);
                tvUserFree.setVisibility(View.VISIBLE);
                iv_go_vp2.setVisibility(View.GONE);
                tvUserCurrentProduct.setVisibility(View.GONE);
                tvUserCurrentType.setVisibility(View.GONE);
                ll_user_server_plan.setVisibility(View.GONE);
                view_div.setVisibility(View.GONE);
                iv_go_vp1.setVisibility(View.GONE);
            }
            // The code gift is offered only when the host is DetailActivity2 and this page is the
            // visible one.
            if(getActivity()instanceof DetailActivity2){
                if (getUserVisibleHint()) {
                    ((DetailActivity2) getActivity()).showCodeGift();

                }
            }
            // The purchase bar is only hidden here. getPriceData shows it again when it reloads
            // prices without a notice.
            if(PayConfig.getInstance().isPurchaseHidden()){
                rl_bottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }
    /**
     * Describes the first local purchase by passing its first product id to getGoogleSubName. The
     * result is split on '-': the part before becomes the type label and the part after the
     * product label, so "A-B" gives "A" and "B". With isServer, the card is also styled from the
     * server user's val and the server row is filled. Without it, the family row follows whether
     * the local name contains a decoded key. An empty name leaves the labels as they were; a name
     * without '-' makes the index fail, and setSubStatus catches that.
     */
    private void setUserLocalCurrentPlan(boolean isServer) {
        List<Purchase> purchases = BillingManager.getInstance().getPurchases();
        if (purchases.size() > 0) {
            Purchase purchase = purchases.get(0);
            String subName = getGoogleSubName(purchase.getProducts().get(0));
            if (!TextUtils.isEmpty(subName)) {
                if (isServer) {
                    // val 1 styles the card as family and shows the add-family row. Admins always
                    // see Cancel; other members see it only when a local purchase exists.
                    if (AccountManager.getUser().val == 1) {
                        llAddFamily.setVisibility(View.VISIBLE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.agg));
                        tv_server_user_current_type.setText(TextResources.getInstance().getText(919));
                        if (AccountManager.isFamilyAdmin()) {
                            tvAddFamilyBtn.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
                            tvCancelSub.setVisibility(View.VISIBLE);
                        } else {
                            tvAddFamilyBtn.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
                            if (BillingManager.getInstance().getFirstPurchase() == null) {
                                tvCancelSub.setVisibility(View.GONE);
                            } else {
                                tvCancelSub.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        llAddFamily.setVisibility(View.GONE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.aIC));
                        tv_server_user_current_type.setText(TextResources.getInstance().getText(921));
                    }
                    if (TextUtils.equals(AccountManager.getUser().sub, "0")) {
                        if (!TextUtils.isEmpty(AccountManager.getUser().expires_date_ms) && !TextUtils.equals("0", AccountManager.getUser().expires_date_ms)){
                            tvUserCurrentProduct.setText(FormatUtil.format(TextResources.getInstance().getText(877),DateUtils.formatMonthDayYear(Long.parseLong(TextUtils.isEmpty(AccountManager.getUser().expires_date_ms) ? "0" : AccountManager.getUser().expires_date_ms))));
                        }else {
                            tvUserCurrentProduct.setText(TextResources.getInstance().getText(1148));
                        }
                    } else {
                        // When sub is not "0", the server row shows pn. If pn is empty, it shows
                        // the product half of the name derived from pid.
                        if (!TextUtils.isEmpty(AccountManager.getUser().pn)) {
                            tv_server_user_current_product.setText(AccountManager.getUser().pn);
                        } else if (!TextUtils.isEmpty(AccountManager.getUser().pid)) {
                            String name = getGoogleSubName(AccountManager.getUser().pid);
                            if (!TextUtils.isEmpty(name)) {
                                tv_server_user_current_product.setText(name.split("-")[1]);
                            }
                        }

                    }
                } else {
                    if (subName.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                        tvAddFamilyBtn.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
                        llAddFamily.setVisibility(View.VISIBLE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.agg));
                    } else {
                        llAddFamily.setVisibility(View.GONE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.aIC));
                    }
                }
                tvUserCurrentType.setText(subName.split("-")[0]);
                tvUserCurrentProduct.setText(subName.split("-")[1]);
            }
            // A purchase that no longer auto-renews replaces the product label with text 1148,
            // even when the name lookup gave nothing.
            if(!purchase.isAutoRenewing()){
                tvUserCurrentProduct.setText(TextResources.getInstance().getText(1148));
            }
        }
    }

    /**
     * Draws the current plan only from the logged-in user's server fields; setSubStatus uses it
     * when bb is set or there is no local purchase. val 1 gives family styling and the add-family
     * row; any other value gives individual styling. The product label comes from expires_date_ms
     * when sub is "0", otherwise from pn or from the name derived from pid.
     */
    private void setUserServerCurrentPlan() {
        if (AccountManager.getUser().val == 1) {
            llAddFamily.setVisibility(View.VISIBLE);
            card_identity.setCardBackgroundColor(getResources().getColor(R.color.agg));
            tvUserCurrentType.setText(TextResources.getInstance().getText(919));
            if (AccountManager.isFamilyAdmin()) {
                tvAddFamilyBtn.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
                tvCancelSub.setVisibility(View.VISIBLE);
            } else {
                tvAddFamilyBtn.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
                if (BillingManager.getInstance().getFirstPurchase() == null) {
                    tvCancelSub.setVisibility(View.GONE);
                } else {
                    tvCancelSub.setVisibility(View.VISIBLE);
                }
            }
        } else {
            llAddFamily.setVisibility(View.GONE);
            card_identity.setCardBackgroundColor(getResources().getColor(R.color.aIC));
            tvUserCurrentType.setText(TextResources.getInstance().getText(921));
        }
        // The end date is shown only for a non-empty, non-"0" millisecond value, formatted by
        // DateUtils.formatMonthDayYear into text 877. Otherwise text 1148 is shown. A value that
        // is not a whole number makes Long.parseLong throw, and setSubStatus catches that.
        if (TextUtils.equals(AccountManager.getUser().sub, "0")) {
            if (!TextUtils.isEmpty(AccountManager.getUser().expires_date_ms) && !TextUtils.equals("0", AccountManager.getUser().expires_date_ms)){
                tvUserCurrentProduct.setText(FormatUtil.format(TextResources.getInstance().getText(877),DateUtils.formatMonthDayYear(Long.parseLong(TextUtils.isEmpty(AccountManager.getUser().expires_date_ms) ? "0" : AccountManager.getUser().expires_date_ms))));
            }else {
                tvUserCurrentProduct.setText(TextResources.getInstance().getText(1148));
            }
        } else {
            if (!TextUtils.isEmpty(AccountManager.getUser().pn)) {
                tvUserCurrentProduct.setText(AccountManager.getUser().pn);
            } else if (!TextUtils.isEmpty(AccountManager.getUser().pid)) {
                String name = getGoogleSubName(AccountManager.getUser().pid);
                if (!TextUtils.isEmpty(name)) {
                    tvUserCurrentProduct.setText(name.split("-")[1]);
                }
            }

        }
    }
    /**
     * Maps a product id to a display name by testing for decoded substrings in a fixed order. The
     * first test guards three nested ones, and the first match wins. It returns an empty string
     * for an empty id or when nothing matches; callers test for empty before splitting the name on
     * '-'.
     */
    private String getGoogleSubName(String productId) {
        if (TextUtils.isEmpty(productId)) return "";
        String subName = "";
        if (productId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
            if (productId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                subName = TextResources.decrypt(new byte[]{}, new byte[]{});
            } else if (productId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                subName = TextResources.decrypt(new byte[]{}, new byte[]{});
            } else if (productId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                subName = TextResources.decrypt(new byte[]{}, new byte[]{});
            }
        } else if (productId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
            subName = TextResources.decrypt(new byte[]{}, new byte[]{});
        } else if (productId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
            subName = TextResources.decrypt(new byte[]{}, new byte[]{});
        } else if (productId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
            subName = TextResources.decrypt(new byte[]{}, new byte[]{});
        }
        return subName;
    }

    /**
     * Checks whether a product counts as the same as the user's server pid. An empty pid gives
     * false, and equal ids give true. If either id contains the first decoded key, only exact
     * equality counts and a mixed pair gives false. Otherwise, two differing ids still count as
     * the same when both contain the keys of one of the three later pairs.
     */
    private boolean isSameProduct(String payProductId) {
        String currentProduct =  AccountManager.getUser().pid;
        if (TextUtils.isEmpty(currentProduct)) return false;
        if (TextUtils.equals(payProductId,currentProduct)){
            return true;
        }
        if (payProductId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
            if (currentProduct.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                return TextUtils.equals(payProductId,currentProduct);
            } else {
                return false;
            }
        } else {
            if (currentProduct.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                return false;
            } else {
                if (payProductId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))
                        && currentProduct.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                    return true;
                }
                if (payProductId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))
                        && currentProduct.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                    return true;
                }
                if (payProductId.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))
                        && currentProduct.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Every purchase passes these checks, in this order. A fast repeat click is dropped, family
     * plans need login, and a recorded subscription error shows the error dialog; then the flow
     * splits by payment line. PayPal needs login and a product id, and refuses a switch between
     * family and individual while subscribed. Google Play needs a selection. For logged-in users
     * it then weighs the local first purchase, the tbu, ubt and bb flags, shelf and app_id, and
     * chooses to buy at once, confirm first, ask for an account, or only explain why the purchase
     * is blocked.
     */
    private void buyProduct(String product, String productId, ProductBean.PriceData selectType) {
        if(ClickUtil.isFastClick())return;
        if(productFlag == 1 && !AccountManager.isLoggedIn()){
            IntentHelper.openDefaultPage(getActivity(), "5");
            return;
        }
        if (AccountManager.isLoggedIn() && AccountManager.hasSubError()){
            showSubErrorDialog();
            return;
        }
        if (TextUtils.equals(product, PayConfig.getInstance().payPal)) { //paypal
            if (!AccountManager.isLoggedIn()) {
                IntentHelper.openDefaultPage(getActivity(), "8");
                return;
            }
            // An empty id means prices are not loaded yet, so prices are reloaded instead of
            // buying.
            if (TextUtils.isEmpty(productId)) {
                getPriceData();
            } else {
                if (PayConfig.getInstance().isSubscribed() && ((AccountManager.getUser().val == 1 && productFlag == 0) || (AccountManager.getUser().val == 0 && productFlag == 1))) {
                    // current plan and selected plan differ in family/individual type
                    showUserBuyStatusDialog(TextResources.getInstance().getText(961), TextResources.getInstance().getText(619),"",true);
                    return;
                }
                getProductUrl(product, productId);
            }
        } else if (TextUtils.equals(product, PayConfig.getInstance().googlePay)) { //google play
            // Without a selection, prices are reloaded and a toast tells the user.
            if (selectType == null) {
                getPriceData();
                ToastHelper.show(ResUtil.getString(R.string.no_login_google_text));
            } else {
                Purchase result = BillingManager.getInstance().getFirstPurchase();
                if (AccountManager.isLoggedIn()) {
                    if (result != null) {
                        // With both tbu and ubt set, a set bb lets the purchase start at once.
                        // Otherwise, choosing the same product as the local purchase is blocked.
                        // The explanation is picked by isSameProduct, then shelf "1", then app_id
                        // "403", else a text naming app_name. A different product asks for
                        // confirmation first.
                        if (AccountManager.getUser().tbu) {
                            if (AccountManager.getUser().ubt) {
                                if (AccountManager.getUser().bb) {
                                    getProductUrl(product, selectType);
                                } else {
                                    if (TextUtils.equals(result.getProducts().get(0), selectType.getId())) {
                                        if (isSameProduct(selectType.getId())) {
                                            showUserBuyStatusDialog(TextResources.getInstance().getText(957), TextResources.getInstance().getText(619),"",true);
                                        } else {
                                            if (TextUtils.equals(AccountManager.getUser().shelf, "1")) {
                                                showUserBuyStatusDialog(TextResources.getInstance().getText(955), TextResources.getInstance().getText(619),"",true);
                                            } else if (TextUtils.equals("403", AccountManager.getUser().app_id)) {
                                                showUserBuyStatusDialog(TextResources.getInstance().getText(956), TextResources.getInstance().getText(619),"",true);
                                            } else {
                                                showUserBuyStatusDialog(FormatUtil.format(TextResources.getInstance().getText(953), AccountManager.getUser().app_name), TextResources.getInstance().getText(619),"",true);
                                            }
                                        }
                                    } else {
                                        if (isSameProduct(selectType.getId())) {
                                            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "", TextResources.getInstance().getText(942), TextResources.getInstance().getText(589), new ConfirmDialog.Callback2() {
                                                @Override
                                                public void onCancel() {

                                                }

                                                @Override
                                                public void onConfirm() {
                                                    getProductUrl(product, selectType);
                                                }
                                            });
                                            confirmDialog.show();
                                            String name = getGoogleSubName(selectType.getId());
                                            // The message names the chosen plan through
                                            // getGoogleSubName; an unmatched id leaves the name
                                            // empty in the text.
                                            confirmDialog.setMessage(FormatUtil.format(TextResources.getInstance().getText(954), name));
                                        } else {
                                            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "", TextResources.getInstance().getText(942), TextResources.getInstance().getText(589), new ConfirmDialog.Callback2() {
                                                @Override
                                                public void onCancel() {

                                                }

                                                @Override
                                                public void onConfirm() {
                                                    getProductUrl(product, selectType);
                                                }
                                            });
                                            confirmDialog.show();
                                            if (TextUtils.equals(AccountManager.getUser().shelf, "1")) {
                                                confirmDialog.setMessage(TextResources.getInstance().getText(951));
                                            } else if (TextUtils.equals("403", AccountManager.getUser().app_id)) {
                                                confirmDialog.setMessage(TextResources.getInstance().getText(952));
                                            } else {
                                                confirmDialog.setMessage(FormatUtil.format(TextResources.getInstance().getText(959), AccountManager.getUser().app_name));
                                            }
                                        }

                                    }
                                }
                            } else {
                                // tbu without ubt: the user picks their own account or the brand
                                // account, and getProductUrlGoogle buys with that account's uid.
                                final AccountDialog accountDialog = new AccountDialog(getActivity(), "", AccountManager.getUser().brand_mail, AccountManager.getUser().email, TextResources.getInstance().getText(589), new AccountDialog.AccountCallback() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onSelectAccount() {
                                        getProductUrlGoogle(selectType, AccountManager.getUser().uid);

                                    }

                                    @Override
                                    public void onSelectBrandAccount() {
                                        getProductUrlGoogle(selectType, AccountManager.getUser().brand_uid);
                                    }
                                });
                                accountDialog.show();
                                accountDialog.setMessage(TextResources.getInstance().getText(960));
                            }
                        } else {
                            // tbu not set: a ubt user goes through the same same-product checks
                            // and confirmations as above; any other user buys at once.
                            if (AccountManager.getUser().ubt) {
                                if (TextUtils.equals(result.getProducts().get(0), selectType.getId())) {
                                    if (isSameProduct(selectType.getId())) {
                                        showUserBuyStatusDialog(TextResources.getInstance().getText(957), TextResources.getInstance().getText(619),"",true);
                                    } else {
                                        if (TextUtils.equals(AccountManager.getUser().shelf, "1")) {
                                            showUserBuyStatusDialog(TextResources.getInstance().getText(955), TextResources.getInstance().getText(619),"",true);
                                        } else if (TextUtils.equals("403", AccountManager.getUser().app_id)) {
                                            showUserBuyStatusDialog(TextResources.getInstance().getText(956), TextResources.getInstance().getText(619),"",true);
                                        } else {
                                            showUserBuyStatusDialog(FormatUtil.format(TextResources.getInstance().getText(953), AccountManager.getUser().app_name), TextResources.getInstance().getText(619),"",true);
                                        }
                                    }
                                } else {
                                    if (isSameProduct(selectType.getId())) {
                                        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "", TextResources.getInstance().getText(942), TextResources.getInstance().getText(589), new ConfirmDialog.Callback2() {
                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onConfirm() {
                                                getProductUrl(product, selectType);
                                            }
                                        });
                                        confirmDialog.show();
                                        String name = getGoogleSubName(selectType.getId());
                                        confirmDialog.setMessage(FormatUtil.format(TextResources.getInstance().getText(954), name));
                                    } else {
                                        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "", TextResources.getInstance().getText(942), TextResources.getInstance().getText(589), new ConfirmDialog.Callback2() {
                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onConfirm() {
                                                getProductUrl(product, selectType);
                                            }
                                        });
                                        confirmDialog.show();
                                        if (TextUtils.equals(AccountManager.getUser().shelf, "1")) {
                                            confirmDialog.setMessage(TextResources.getInstance().getText(951));
                                        } else if (TextUtils.equals("403", AccountManager.getUser().app_id)) {
                                            confirmDialog.setMessage(TextResources.getInstance().getText(952));
                                        } else {
                                            confirmDialog.setMessage(FormatUtil.format(TextResources.getInstance().getText(959), AccountManager.getUser().app_name));
                                        }
                                    }
                                }
                            } else {
                                getProductUrl(product, selectType);
                            }
                        }
                    } else if (BillingManager.getInstance().hasPurchaseHistory()) {
                        // No local purchase but a purchase history: the stored LAST_SUB_ACCOUNT
                        // string decides. A non-empty value without the decoded key buys at once.
                        // Otherwise a ubt user is told why the purchase is blocked, and any other
                        // user buys.
                        String biz = SPUtil.getString(App.getContext(), SpKeys.LAST_SUB_ACCOUNT, "");
                        if (!TextUtils.isEmpty(biz) && !TextUtils.isEmpty(biz) && !biz.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            getProductUrl(product, selectType);
                        } else if (AccountManager.getUser().ubt) {
                            if (isSameProduct(selectType.getId())) {
                                showUserBuyStatusDialog(TextResources.getInstance().getText(957), TextResources.getInstance().getText(619),"",true);
                            } else if (TextUtils.equals(AccountManager.getUser().shelf, "1")) {
                                showUserBuyStatusDialog(TextResources.getInstance().getText(961), TextResources.getInstance().getText(619),"",true);
                            } else if (TextUtils.equals("403", AccountManager.getUser().app_id)) {
                                showUserBuyStatusDialog(FormatUtil.format(TextResources.getInstance().getText(962), getGoogleSubName(selectType.getId())), TextResources.getInstance().getText(619),"",true);
                            } else {
                                showUserBuyStatusDialog(FormatUtil.format(TextResources.getInstance().getText(963), getGoogleSubName(selectType.getId()), AccountManager.getUser().app_name), TextResources.getInstance().getText(619),"",true);
                            }
                        } else {
                            getProductUrl(product, selectType);
                        }
                    } else {
                        // No local purchase and no history: ubt users get the same blocking
                        // explanations; everyone else buys at once.
                        if (AccountManager.getUser().ubt) {
                            if (isSameProduct(selectType.getId())) {
                                showUserBuyStatusDialog(TextResources.getInstance().getText(957), TextResources.getInstance().getText(619),"",true);
                            } else if (TextUtils.equals(AccountManager.getUser().shelf, "1")) {
                                showUserBuyStatusDialog(TextResources.getInstance().getText(961), TextResources.getInstance().getText(619),"",true);
                            } else if (TextUtils.equals("403", AccountManager.getUser().app_id)) {
                                showUserBuyStatusDialog(FormatUtil.format(TextResources.getInstance().getText(962), getGoogleSubName(selectType.getId())), TextResources.getInstance().getText(619),"",true);
                            } else {
                                showUserBuyStatusDialog(FormatUtil.format(TextResources.getInstance().getText(963), getGoogleSubName(selectType.getId()), AccountManager.getUser().app_name), TextResources.getInstance().getText(619),"",true);
                            }
                        } else {
                            getProductUrl(product, selectType);
                        }
                    }
                } else {
                    // Logged-out users always buy directly on the Google Play line.
                    getProductUrl(product, selectType);
                }
            }
        }
    }
    /**
     * Needs a host activity. Confirming opens the cancel-subscription screen with the current
     * source.
     */
    private void showSubErrorDialog() {
        if (getActivity() == null) return;
        ErrorDialog errorDialog = new ErrorDialog(getActivity(), new ErrorDialog.ErrorCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                CancelSubscriptionActivity.startActivity(getActivity(), mSource);
            }
        });
        errorDialog.show();
    }


    /**
     * Logs the purchase to analytics and starts it through BillingManager. id is either a product
     * id string (PayPal) or a PriceData (Google Play), and the sku code sent to analytics is
     * derived from it. Google Play purchases start with no callback. Other lines show a progress
     * dialog until BillingManager reports back, and a toast on failure.
     */
    private void getProductUrl(String user_status, Object id) {
        String sku = "7";
        // For string ids, the first matching decoded key gives "2" or "3", the third key keeps the
        // default "7", and anything else gives "". Any value that is neither a String nor a
        // PriceData also gives "".
        if (id instanceof String) {
            String id1 = (String) id;
            if (id1.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                sku = "2";
            } else if (id1.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                sku = "3";
            } else if (!id1.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                sku = "";
            }
        } else if (!(id instanceof ProductBean.PriceData)) {
            sku = "";
        } else if (id == g_p_trial_id || id == g_f_trial_id) {
            // Trial selections are recognised by reference to the two trial fields and logged as
            // "9" before any id test.
            sku = "9";
        } else {
            // For other PriceData, pType "1" marks a one-time product and gives "20", "21" or "19"
            // by key. Subscriptions give "2" or "3", and a subscription with the third key keeps
            // "7". Example: an id with the first key and pType "1" gives "20".
            ProductBean.PriceData priceData = (ProductBean.PriceData) id;
            if (priceData.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                if (TextUtils.equals("1", priceData.getpType())) { //One time purchase
                    sku = "20";
                } else {
                    sku = "2";
                }
            } else if (priceData.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                if (TextUtils.equals("1", priceData.getpType())) { //One time purchase
                    sku = "21";
                } else {
                    sku = "3";
                }
            } else if (priceData.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                if (TextUtils.equals("1", priceData.getpType())) { //One time purchase
                    sku = "19";
                }
            } else {
                sku = "";
            }
        }
        // The current selection can override the code. When its cntNew contains the decoded
        // marker, an id containing "year" gives "35" and one containing "month" gives "34",
        // whatever id was passed in.
        if (selectTrailType != null) {
            if (!TextUtils.isEmpty(selectTrailType.getCntNew()) && selectTrailType.getCntNew().contains(TextResources.decrypt(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(selectTrailType.getId())) {
                if (selectTrailType.getId().contains("year")) {
                    sku = "35";
                } else if (selectTrailType.getId().contains("month")) {
                    sku = "34";
                }
            }
        }
        // status is "1" for the individual group and "3" for family. plint and sources are both
        // "1" for Google Play and "2" otherwise.
        String status = productFlag == 0 ? "1" : "3";
        String plint = TextUtils.equals(user_status, PayConfig.getInstance().googlePay) ? "1" : "2";
        String sources = TextUtils.equals(user_status, PayConfig.getInstance().googlePay) ? "1" : "2";
        AnalyticsUtil.logPurchase(sku, mSource, status, plint, sources);
        if (TextUtils.equals(user_status, PayConfig.getInstance().googlePay)) {
            BillingManager.getInstance().purchase(getActivity(), user_status, id, null);
        } else {
            showProgressDialog();
            BillingManager.getInstance().purchase(getActivity(), user_status, id, new PurchaseCallback() {
                @Override
                public void onSuccess(Object obj) {
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Object obj) {
                    dismissProgressDialog();
                    ToastHelper.show(TextResources.getInstance().getText(1266));
                }

            });
        }
    }

    /**
     * Re-checks purchases first and only then buys with the chosen account id through
     * purchaseWithAccount. If verifySp fails, nothing is bought, because its failure path never
     * calls back.
     */
    private void getProductUrlGoogle(ProductBean.PriceData id, String bind) {
        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onResult(boolean success) {
                BillingManager.getInstance().purchaseWithAccount(getActivity(), "", id, bind, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                    }

                    @Override
                    public void onFailure(Object obj) {
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
            }
        });

    }
    /**
     * Informational dialog whose two buttons do nothing. title goes in the dialog's third argument
     * and cancel in the fourth. needMore switches it to a single button, and every call in this
     * class passes true.
     */
    private void showUserBuyStatusDialog(String msg, String title,String cancel,boolean needMore) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "", title, cancel, new ConfirmDialog.Callback2() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
        confirmDialog.show();
        confirmDialog.setMessage(msg);
        if (needMore){
            confirmDialog.setSingleButton();
        }
    }
    /**
     * Opens cancellation only while PayConfig reports a subscription; otherwise it shows a toast.
     */
    private void cancelSub() {
        if (!PayConfig.getInstance().isSubscribed()) {
            ToastUtil.show(mActivity, ResUtil.getString(R.string.Not_subscribed));
            return;
        }
        CancelSubscriptionActivity.startActivity(getActivity(), mSource);
    }

    /**
     * A notice in NoticeHolder replaces the product area and the purchase bar with the notice
     * view. Without a notice, both are shown and prices load asynchronously. A ProductBean.Data
     * result is stored and drawn through setFinalShowData; any other result, or a failure, swaps
     * the product area for the retry frame. The null test on ll_product_retry covers the bound
     * view being null when the callback arrives.
     */
    final void getPriceData() {
        if (NoticeHolder.notice != null) {
            ll_product.setVisibility(View.GONE);
            llNoSubNotice.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            setNoSubNotice();
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            ll_product.setVisibility(View.VISIBLE);
            llNoSubNotice.setVisibility(View.GONE);
            BillingManager.getInstance().loadPrices(new PurchaseCallback() {
                @Override
                public void onSuccess(Object obj) {
                    if (obj instanceof ProductBean.Data) {
                        productBean = (ProductBean.Data) obj;
                        setFinalShowData();
                    } else {
                        if (ll_product_retry != null) {
                            ll_product_retry.setVisibility(View.VISIBLE);
                            ll_product.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Object obj) {
                    if (ll_product_retry != null) {
                        ll_product_retry.setVisibility(View.VISIBLE);
                        ll_product.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Fills the notice from NoticeHolder.notice; getPriceData calls it only after checking that
     * the notice is non-null. The middle text depends on the subscription state. Tapping update
     * opens a link built from the notice's fields.
     */
    private void setNoSubNotice() {
        NoticeResponse.DataBean.GdNstllBean nstllBean = NoticeHolder.notice;
        tv_n_d_title.setText(nstllBean.getTitle());
        tv_n_d_txt.setText(PayConfig.getInstance().isSubscribed() ? TextResources.getInstance().getText(1425) : TextResources.getInstance().getText(1427));
        tv_n_d_update.setText(nstllBean.getUpdate());
        tv_n_d_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenUtil.openLink(getActivity(), AppInfoUtil.buildUpdateUrl(nstllBean.getL1(), nstllBean.getA1(), nstllBean.getU_product(), nstllBean.getU_status()));
            }
        });
    }

    /**
     * Redraws the price cards for the current productFlag and the given payment line, then
     * restores or makes a selection. It first shows the month, year and week cards, then hides
     * whichever one the trial card stands in for. Individual Google Play prices need g_p_week_id;
     * PayPal prices need the person entry. Any exception, such as a null trial, price or name, is
     * caught and swaps the product area for the retry frame.
     */
    private void setPriceShow(int payid) {
        try {
            if (productBean == null) {
                return;
            }
            llIndMonth.setVisibility(View.VISIBLE);
            llIndYear.setVisibility(View.VISIBLE);
            llIndWeek.setVisibility(View.VISIBLE);

            setProductName(payid);

            if (productFlag == 0) {
                ProductBean.BuyUser p_user = null;
                if (productBean.getData1() != null) {
                    p_user = productBean.getData1().getPerson();
                }
                if (payid == 0 && g_p_week_id != null) {//google play
                    ProductBean.PriceData trail = productBean.getTrail();
                    // The trial shows when its show field is "1". If cntNew is present it must
                    // contain "##"; otherwise the [1] index fails and the retry frame appears.
                    if (TextUtils.equals("1", trail.getShow())) {
                        String offerCnt = "";
                        String offerDes = "";
                        if (!TextUtils.isEmpty(trail.getCntNew())) {
                            offerCnt = trail.getCntNew().split("##")[0];
                            offerDes = trail.getCntNew().split("##")[1];
                        }
                        llIndTrial.setVisibility(View.VISIBLE);
                        // 0 week, 1 month, 2 year, -1 none
                        String name = trail.getName();
                        int trialType;
                        // hashCode only narrows the branch. equals then confirms the exact name,
                        // so another name with a colliding hash still gives -1. A null name
                        // throws, which ends in the retry frame.
                        switch (name.hashCode()) {
                            case 3645428:
                                trialType = name.equals("") ? 0 : -1;
                                break;
                            case 3704893:
                                trialType = name.equals("year") ? 2 : -1;
                                break;
                            case 104080000:
                                trialType = name.equals("month") ? 1 : -1;
                                break;
                            default:
                                trialType = -1;
                                break;
                        }
                        // The trial replaces the month card. The month card is hidden, the trial
                        // card takes the month title and price, and the follow-on text is the
                        // month price plus a decoded suffix.
                        if (trialType == 1) {
                            llIndMonth.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_month_id.getPrice() + TextResources.decrypt(new byte[]{}, new byte[]{});
                            tvIndTrialTitle.setText(TextResources.getInstance().getText(885));
                            setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                            tvIndTrialPrice.setText(g_p_month_id.getPrice());
                        } else if (trialType == 2) {
                            indTrailOldPrice = g_p_year_id.getPrice() + TextResources.decrypt(new byte[]{}, new byte[]{});
                            llIndYear.setVisibility(View.GONE);
                            tvIndTrialTitle.setText(TextResources.getInstance().getText(881));
                            setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                            tvIndTrialPrice.setText(g_p_year_id.getPrice());
                        } else if (trialType == 0) {
                            llIndWeek.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_week_id.getPrice() + TextResources.decrypt(new byte[]{}, new byte[]{});
                        }
                        // g_p_trial_id is set here and is not cleared by setProductValue or
                        // resetProductStatus, so later passes still see the last trial shown.
                        g_p_trial_id = trail;

                    } else {
                        llIndTrial.setVisibility(View.GONE);
                        llIndMonth.setVisibility(View.VISIBLE);
                        llIndYear.setVisibility(View.VISIBLE);
                        llIndWeek.setVisibility(View.VISIBLE);
                    }
                    // One-time prices are filled only when one_year_id exists, and the month and
                    // week one-time entries are then read as well, so all three are expected
                    // together. Otherwise the three one-time rows are hidden.
                    if (tv_one_year_price != null && one_year_id != null) {
                        tv_one_year_price.setText(one_year_id.getPrice());
                        tv_one_month_price.setText(one_month_id.getPrice());
                        tv_one_week_price.setText(one_week_id.getPrice());
                    } else {
                        ll_one_month.setVisibility(View.GONE);
                        ll_one_week.setVisibility(View.GONE);
                        ll_one_year.setVisibility(View.GONE);
                    }
                    if (tvIndWeekPrice != null) {
                        tvIndWeekPrice.setText(g_p_week_id.getPrice());
                    }

                    if (tvIndMonthPrice != null) {
                        tvIndMonthPrice.setText(g_p_month_id.getPrice());
                        //set monthly old price and percentage off
                        setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                    }
                    if (tvIndYearPrice != null) {
                        tvIndYearPrice.setText(g_p_year_id.getPrice());
                        setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                    }
                } else if (payid == 1 && p_user != null) {//paypal
                    // PayPal shows the person entry's week, month and year prices and never a
                    // trial.
                    if (tvIndWeekPrice != null) {
                        tvIndWeekPrice.setText(p_user.getWeek().getPrice());
                    }
                    if (tvIndMonthPrice != null) {
                        tvIndMonthPrice.setText(p_user.getMonth().getPrice());
                        setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), p_user.getWeek().getPrice(), p_user.getMonth().getPrice());
                    }
                    if (tvIndYearPrice != null) {
                        tvIndYearPrice.setText(p_user.getYear().getPrice());
                        setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), p_user.getWeek().getPrice(), p_user.getYear().getPrice());
                    }
                    llIndTrial.setVisibility(View.GONE);
                    llIndMonth.setVisibility(View.VISIBLE);
                    llIndYear.setVisibility(View.VISIBLE);
                    llIndWeek.setVisibility(View.VISIBLE);
                }
            } else {
                setFamilyPriceShow(payid);
            }
            // With no selection, the trial is chosen on Google Play when one was loaded; otherwise
            // the month plan is chosen.
            if (selectTrailType == null) {
                if (productFlag == 0) {
                    if (g_p_trial_id != null && payid == 0) {
                        selectBuyProduct(p_trial_id, g_p_trial_id);
                    } else
                        selectBuyProduct(p_month_id, g_p_month_id);
                } else {
                    if (g_f_trial_id != null && payid == 0) {
                        selectBuyProduct(f_trial_id, g_f_trial_id);
                    } else
                        selectBuyProduct(f_month_id, g_f_month_id);
                }
            } else {
                // With a previous selection, the same kind of plan is chosen again in the group
                // now active. pType "0" subscriptions map by decoded key to the trial (when that
                // trial shows and matches the key), month, year or week; other pTypes map to the
                // one-time entries. This keeps the choice when the user switches between the
                // family and individual tabs.
                if (productFlag == 1) {
                    if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                        if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            if ((g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1")) && g_f_trial_id.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct(f_trial_id, g_f_trial_id);
                            } else
                                selectBuyProduct(f_month_id, g_f_month_id);
                        } else if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            if ((g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1")) && g_f_trial_id.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {

                                selectBuyProduct(f_trial_id, g_f_trial_id);
                            } else
                                selectBuyProduct(f_year_id, g_f_year_id);

                        } else if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(f_week_id, g_f_week_id);
                        }
                    } else {//one time product
                        if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(f_month_id, one_f_month_id);
                        } else if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(f_year_id, one_f_year_id);
                        } else if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(f_week_id, one_f_week_id);
                        }
                    }
                } else {
                    if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                        if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            if ((g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1")) && g_p_trial_id.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct(p_trial_id, g_p_trial_id);
                            } else
                                selectBuyProduct(p_month_id, g_p_month_id);
                        } else if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            if ((g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1")) && g_p_trial_id.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct(p_trial_id, g_p_trial_id);
                            } else
                                selectBuyProduct(p_year_id, g_p_year_id);

                        } else if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(p_week_id, g_p_week_id);
                        }
                    } else {
                        if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(p_month_id, one_month_id);
                        } else if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(p_year_id, one_year_id);
                        } else if (selectTrailType.getId().contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(p_week_id, one_week_id);
                        }
                    }
                }
            }

        } catch (Exception e) {
            if (ll_product_retry != null) {
                ll_product_retry.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Switches to the individual tab by setting productFlag to 0 and restyling both tabs and the
     * third title. Callers follow with setPriceShow, which reads productFlag.
     */
    private void setSelectInd() {
        productFlag = 0;
        tv_ind.setBackground(mActivity.getResources().getDrawable(R.drawable.y2service_offset));
        tv_fam.setBackground(mActivity.getResources().getDrawable(R.drawable.g22palettes_line));
        tvTitleThree.setTextColor(getResources().getColor(R.color.aAR));
        Drawable drawable = getResources().getDrawable(R.drawable.g3between_page);
        tvTitleThree.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }
    /**
     * Family counterpart: sets productFlag to 1 and applies the family styling and icon.
     */
    private void setSelectFam() {
        productFlag = 1;
        tv_fam.setBackground(mActivity.getResources().getDrawable(R.drawable.y2service_offset));
        tv_ind.setBackground(mActivity.getResources().getDrawable(R.drawable.g22palettes_line));
        tvTitleThree.setTextColor(getResources().getColor(R.color.aFW));
        Drawable drawable = getResources().getDrawable(R.drawable.x4cudgel_player);
        tvTitleThree.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }
    /**
     * Marks one card as selected and writes the buy button text. All card and badge backgrounds
     * are reset first, then one is highlighted. On Google Play (payLine 0), the PriceData is the
     * choice and is stored in selectTrailType, and a null one is ignored. On PayPal, the id
     * decides which card is highlighted.
     */
    private void selectBuyProduct(String id, ProductBean.PriceData selectType) {
        if (payLine == 0 && selectType == null) {
            return;
        }
        ll_one_week.setBackgroundResource(R.drawable.g21welcomed_louisiana);
        ll_one_month.setBackgroundResource(R.drawable.g21welcomed_louisiana);
        ll_one_year.setBackgroundResource(R.drawable.g21welcomed_louisiana);
        llIndTrial.setBackgroundResource(R.drawable.g21welcomed_louisiana);
        llIndMonth.setBackgroundResource(R.drawable.g21welcomed_louisiana);
        llIndWeek.setBackgroundResource(R.drawable.g21welcomed_louisiana);
        llIndYear.setBackgroundResource(R.drawable.g21welcomed_louisiana);
        tv_ind_flag_trail.setBackgroundResource(R.drawable.n21data_manual);
        tvIndMonthPercentage.setBackgroundResource(R.drawable.n21data_manual);
        tvIndYearPercentage.setBackgroundResource(R.drawable.n21data_manual);
        String price = "";
        String priTrail = "";
        String priOther = "";
        if (payLine == 0) {
            selectTrailType = selectType;
            tv_product_current_des.setTextColor(getResources().getColor(R.color.acc));
            tv_product_current_des.setVisibility(View.VISIBLE);
            iv_free_flag.setVisibility(View.GONE);
            String des = TextResources.getInstance().getText(925);
            tv_product_current_des.setText("* "+des);
            // Cards are told apart by object identity against the fields, so selectType must be
            // the very object stored there.
            if (selectType == g_p_trial_id || selectType == g_f_trial_id) {
                tv_product_current_des.setTextColor(getResources().getColor(R.color.ajp));

                tv_ind_flag_trail.setBackgroundResource(R.drawable.p14corrals_header);
                llIndTrial.setBackgroundResource(R.drawable.z13button_skipped);
                String fullTrailPrice = "";
                // cntNew is split on "##": the part before becomes the button's main text and the
                // part after its second line. Example: "A##B" gives priTrail "A" and priOther "B".
                // The description then reads "* A", a decoded joiner, "B, then ", indTrailOldPrice
                // and text 1143.
                if (!TextUtils.isEmpty(selectType.getCntNew())) {
                    priTrail = selectType.getCntNew().split("##")[0];
                    priOther = selectType.getCntNew().split("##")[1];
                    fullTrailPrice = priTrail + TextResources.decrypt(new byte[]{}, new byte[]{}) + priOther;
                    SpannableString spannableString = SpanHelper.highlightText(getResources().getColor(R.color.acc), "* " + fullTrailPrice + ", then " + indTrailOldPrice + TextResources.getInstance().getText(1143), TextResources.getInstance().getText(1143));
                    tv_product_current_des.setText(spannableString);
                    // The free badge shows only for the individual trial, and only when the trial
                    // part contains the decoded marker.
                    if (selectType == g_p_trial_id && priTrail.contains(TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                        iv_free_flag.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without cntNew, the description is text 1142 with indTrailOldPrice inserted,
                    // and the button shows the trial's own price.
                    String str = FormatUtil.format(TextResources.getInstance().getText(1142), indTrailOldPrice);
                    SpannableString spannableString = SpanHelper.highlightText(getResources().getColor(R.color.acc), str, TextResources.getInstance().getText(1143));
                    tv_product_current_des.setText(spannableString);
                    fullTrailPrice = selectType.getPrice();
                }
                price = fullTrailPrice;

            } else if (selectType == g_p_month_id || selectType == g_f_month_id) {
                tvIndMonthPercentage.setBackgroundResource(R.drawable.p14corrals_header);
                // Regular cards reuse the price already written into their label, so setPriceShow
                // must have filled that label first.
                price = tvIndMonthPrice.getText().toString();
                llIndMonth.setBackgroundResource(R.drawable.z13button_skipped);
            } else if (selectType == g_p_year_id || selectType == g_f_year_id) {
                tvIndYearPercentage.setBackgroundResource(R.drawable.p14corrals_header);
                price = tvIndYearPrice.getText().toString();
                llIndYear.setBackgroundResource(R.drawable.z13button_skipped);
            } else if (selectType == g_p_week_id || selectType == g_f_week_id) {
                price = tvIndWeekPrice.getText().toString();
                llIndWeek.setBackgroundResource(R.drawable.z13button_skipped);
            } else if (selectType == one_week_id || selectType == one_f_week_id) {
                // One-time cards also replace the description with text 1405.
                price = tv_one_week_price.getText().toString();
                tv_product_current_des.setText(TextResources.getInstance().getText(1405));
                ll_one_week.setBackgroundResource(R.drawable.z13button_skipped);

            } else if (selectType == one_month_id || selectType == one_f_month_id) {
                price = tv_one_month_price.getText().toString();
                tv_product_current_des.setText(TextResources.getInstance().getText(1405));
                ll_one_month.setBackgroundResource(R.drawable.z13button_skipped);
            } else if (selectType == one_year_id || selectType == one_f_year_id) {
                price = tv_one_year_price.getText().toString();
                tv_product_current_des.setText(TextResources.getInstance().getText(1405));
                ll_one_year.setBackgroundResource(R.drawable.z13button_skipped);
            }
        } else if (payLine == 1) {
            tv_product_current_des.setVisibility(View.INVISIBLE);

            // PayPal writes the id into selectTrailType. That is the same object as the g_* or
            // one_* field it was last set from, so that field's id changes too, and buyProduct
            // later reads the id back from it.
            selectTrailType.setId(id);
            if (TextUtils.equals(id, p_trial_id) || TextUtils.equals(id, f_trial_id)) {//trial
                tv_ind_flag_trail.setBackgroundResource(R.drawable.p14corrals_header);
                llIndTrial.setBackgroundResource(R.drawable.z13button_skipped);
                price = tvIndTrialPrice.getText().toString();
            } else if (TextUtils.equals(id, p_month_id) || TextUtils.equals(id, f_month_id)) {
                tvIndMonthPercentage.setBackgroundResource(R.drawable.p14corrals_header);
                price = tvIndMonthPrice.getText().toString();
                llIndMonth.setBackgroundResource(R.drawable.z13button_skipped);
            } else if (TextUtils.equals(id, p_year_id) || TextUtils.equals(id, f_year_id)) {
                tvIndYearPercentage.setBackgroundResource(R.drawable.p14corrals_header);
                price = tvIndYearPrice.getText().toString();
                llIndYear.setBackgroundResource(R.drawable.z13button_skipped);
            } else if (TextUtils.equals(id, p_week_id) || TextUtils.equals(id, f_week_id)) {
                price = tvIndWeekPrice.getText().toString();
                llIndWeek.setBackgroundResource(R.drawable.z13button_skipped);
            }
        }
        // The button shows text 1144 and the price, unless a trial offer split gave a main text;
        // in that case the offer parts go on the two labels.
        if (TextUtils.isEmpty(priTrail)) {
            btn_buy_p1.setText(TextResources.getInstance().getText(1144) + " " + price);
            btn_buy_p1_p.setText("");
        } else {
            btn_buy_p1.setText(priTrail);
            btn_buy_p1_p.setText(TextResources.decrypt(new byte[]{}, new byte[]{}) + priOther);
        }
    }

    /**
     * Derives notional prices from the weekly price: the daily price is week/7, a month is 30 days
     * and a year 365. Example: a week price of 7.00 gives 1.00 per day, a month of 30.00 and a
     * year of 365.00. A month price of 20.00 then shows the old price as the currency symbol plus
     * "30.00" and the percentage as "-33%", since 1 - 20/30 is about 0.333 and the default percent
     * format rounds to whole percent in an English locale. type picks which labels are written.
     */
    private void setDiscountPrice(String type, String week, String me) {
        try {
            String icon = ResUtil.getCurrencySymbol(week);
            double weekD = ResUtil.parsePrice(week) / 7.00;
            double mothD = 30.00 * weekD;
            double yearD = weekD * 365.00;
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String month = decimalFormat.format(mothD);
            String year = decimalFormat.format(yearD);
            NumberFormat percent = NumberFormat.getPercentInstance();
            // The two year types write the yearly old price and a fixed decoded label. The label
            // is INVISIBLE, keeping its space, while that group's trial is loaded.
            if (TextUtils.equals(type, TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(icon + year);
                double price = ResUtil.parsePrice(me);
                percent.format(1 - price / yearD);
                tvIndYearPercentage.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
                if (g_p_trial_id == null) {
                    tvIndYearPercentage.setVisibility(View.VISIBLE);
                } else {
                    tvIndYearPercentage.setVisibility(View.INVISIBLE);
                }
            } else if (TextUtils.equals(type, TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(icon + year);
                double price = ResUtil.parsePrice(me);
                percent.format(1 - price / yearD);
                tvIndYearPercentage.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
                if (g_f_trial_id == null) {
                    tvIndYearPercentage.setVisibility(View.VISIBLE);
                } else {
                    tvIndYearPercentage.setVisibility(View.INVISIBLE);
                }
            } else if (TextUtils.equals(type, TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                tvIndMonthOldPrice.setText(icon + month);
                double price = ResUtil.parsePrice(me);
                String clearDown = percent.format(1 - price / mothD);
                tvIndMonthPercentage.setText("-" + clearDown);

            } else if (TextUtils.equals(type, TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                // The two trial types only set the trial card's old price, monthly or yearly.
                tvIndTrialOldPrice.setText(icon + month);
            } else if (TextUtils.equals(type, TextResources.decrypt(new byte[]{}, new byte[]{}))) {
                tvIndTrialOldPrice.setText(icon + year);
            }
        } catch (Exception e) {
            // A parse failure is swallowed; any labels not yet written keep their previous text.
            System.out.println();
        }
    }

    /**
     * Google Play titles come from texts 885, 881 and 898; the other line uses decoded strings.
     */
    private void setProductName(int payid) {
        if (payid == 0) {
            tvIndMonthTitle.setText(TextResources.getInstance().getText(885));
            tvIndYearTitle.setText(TextResources.getInstance().getText(881));
            tvIndWeekTitle.setText(TextResources.getInstance().getText(898));
        } else {
            tvIndMonthTitle.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
            tvIndYearTitle.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
            tvIndWeekTitle.setText(TextResources.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Family counterpart of the individual branch of setPriceShow. It uses the g_f_* fields, the
     * family trial, and the family entry of getData1 for PayPal. It has no try of its own;
     * exceptions reach setPriceShow's catch.
     */
    private void setFamilyPriceShow(int payid) {
        if (productBean == null) return;
        setProductName(payid);
        if (tv_one_year_price != null && one_f_year_id != null) {
            tv_one_year_price.setText(one_f_year_id.getPrice());
            tv_one_month_price.setText(one_f_month_id.getPrice());
            tv_one_week_price.setText(one_f_week_id.getPrice());
        } else {
            ll_one_month.setVisibility(View.GONE);
            ll_one_week.setVisibility(View.GONE);
            ll_one_year.setVisibility(View.GONE);
        }
        ProductBean.BuyUser u_user = null;
        if (productBean.getData1() != null) {
            u_user = productBean.getData1().getFamily();
        }
        if (payid == 0 && g_f_week_id != null) { //google play
            ProductBean.PriceData trail = productBean.getFamilyTrial();
            if (TextUtils.equals("1", trail.getShow())) {
                String offerCnt = "";
                String offerDes = "";
                if (!TextUtils.isEmpty(trail.getCntNew())) {
                    offerCnt = trail.getCntNew().split("##")[0];
                    offerDes = trail.getCntNew().split("##")[1];
                }
                llIndTrial.setVisibility(View.VISIBLE);
                // 0 week, 1 month, 2 year, -1 none
                String name = trail.getName();
                int trialType;
                switch (name.hashCode()) {
                    case 3645428:
                        trialType = name.equals("") ? 0 : -1;
                        break;
                    case 3704893:
                        trialType = name.equals("year") ? 2 : -1;
                        break;
                    case 104080000:
                        trialType = name.equals("month") ? 1 : -1;
                        break;
                    default:
                        trialType = -1;
                        break;
                }
                if (trialType == 1) {
                    llIndMonth.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_month_id.getPrice() + TextResources.decrypt(new byte[]{}, new byte[]{});
                    tvIndTrialTitle.setText(TextResources.getInstance().getText(885));
                    tvIndTrialPrice.setText(g_f_month_id.getPrice());
                    setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_month_id.getPrice());
                } else if (trialType == 2) {
                    llIndYear.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_year_id.getPrice() + TextResources.decrypt(new byte[]{}, new byte[]{});
                    tvIndTrialTitle.setText(TextResources.getInstance().getText(881));
                    tvIndTrialPrice.setText(g_f_year_id.getPrice());
                    setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_year_id.getPrice());
                } else if (trialType == 0) {
                    llIndWeek.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_week_id.getPrice() + TextResources.decrypt(new byte[]{}, new byte[]{});
                }
                // As with g_p_trial_id, the family trial stays set once it has been shown.
                g_f_trial_id = trail;
            } else {
                llIndTrial.setVisibility(View.GONE);
                llIndMonth.setVisibility(View.VISIBLE);
                llIndYear.setVisibility(View.VISIBLE);
                llIndWeek.setVisibility(View.VISIBLE);
            }
            if (tvIndWeekPrice != null) {
                tvIndWeekPrice.setText(g_f_week_id.getPrice());
            }

            if (tvIndMonthPrice != null) {
                tvIndMonthPrice.setText(g_f_month_id.getPrice());
                setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_month_id.getPrice());
            }
            if (tvIndYearPrice != null) {
                tvIndYearPrice.setText(g_f_year_id.getPrice());
                setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_year_id.getPrice());
            }
        } else if (payid == 1 && u_user != null) {//paypal
            if (tvIndWeekPrice != null) {
                tvIndWeekPrice.setText(u_user.getWeek().getPrice());
            }
            if (tvIndMonthPrice != null) {
                tvIndMonthPrice.setText(u_user.getMonth().getPrice());
                setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), u_user.getWeek().getPrice(), u_user.getMonth().getPrice());
            }
            if (tvIndYearPrice != null) {
                tvIndYearPrice.setText(u_user.getYear().getPrice());
                setDiscountPrice(TextResources.decrypt(new byte[]{}, new byte[]{}), u_user.getWeek().getPrice(), u_user.getYear().getPrice());
            }
            llIndTrial.setVisibility(View.GONE);
            llIndMonth.setVisibility(View.VISIBLE);
            llIndYear.setVisibility(View.VISIBLE);
            llIndWeek.setVisibility(View.VISIBLE);
        }
    }

    private void setLayoutParams(LinearLayout view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Returns early if the host is gone or finishing, because the calls below touch views and
     * resources. Google Play becomes the active line when a payment choice exists or Google Pay is
     * enabled; otherwise PayPal does.
     */
    private void setFinalShowData() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (ll_product_retry != null) {
            ll_product_retry.setVisibility(View.GONE);
            ll_product.setVisibility(View.VISIBLE);
        }
        ll_product.setVisibility(View.VISIBLE);
        if (PayConfig.getInstance().hasPayChoice() || PayConfig.getInstance().isGooglePayEnabled()) {
            resetProductStatus(0);//google play
        } else {
            resetProductStatus(1);//paypal
        }
    }

    /**
     * Starts a fresh display. It stores the line, clears the selection so that setPriceShow picks
     * a default, sets the payment rows, switches to individual, copies productBean into the
     * fields, and only then draws the prices. The order matters because setPriceShow reads
     * productFlag and the fields set just before it.
     */
    private void resetProductStatus(int payId) {
        payLine = payId;
        selectTrailType = null;
        if (PayConfig.getInstance().hasPayChoice()) {
            r_pay_google.setVisibility(View.VISIBLE);
            r_pay_pal.setVisibility(View.VISIBLE);
            rb_google.setChecked(true);
            rb_paypal.setChecked(false);
        } else {
            r_pay_google.setVisibility(View.GONE);
            r_pay_pal.setVisibility(View.GONE);
        }
        setSelectInd();
        setProductValue(productBean);
        setPriceShow(payId);
    }

    /**
     * Copies the payload into the fields. Google Play PriceData comes straight from productBean.
     * The id strings come from getData1 and keep their values from the last load when that entry
     * is missing. Each week, month and year entry inside a present entry must be non-null, or
     * getId throws; there is no catch here.
     */
    private void setProductValue(ProductBean.Data productBean) {
        if (productBean == null) return;
        g_p_week_id = productBean.getWeek();
        g_p_month_id = productBean.getMonth();
        g_p_year_id = productBean.getYear();

        one_year_id = productBean.getOneTimeYear();
        one_month_id = productBean.getOneTimeMonth();
        one_week_id = productBean.getOneTimeWeek();
        one_f_week_id = productBean.getOneTimeFamilyWeek();
        one_f_month_id = productBean.getOneTimeFamilyMonth();
        one_f_year_id = productBean.getOneTimeFamilyYear();

        if (productBean.getData1() != null && productBean.getData1().getPerson() != null) {
            ProductBean.BuyUser user = productBean.getData1().getPerson();
            p_week_id = user.getWeek().getId();
            p_month_id = user.getMonth().getId();
            p_year_id = user.getYear().getId();
        }

        g_f_week_id = productBean.getFamilyWeek();
        g_f_month_id = productBean.getFamilyMonth();
        g_f_year_id = productBean.getFamilyYear();
        if (productBean.getData1() != null && productBean.getData1().getFamily() != null) {
            ProductBean.BuyUser familyUser = productBean.getData1().getFamily();
            f_week_id = familyUser.getWeek().getId();
            f_month_id = familyUser.getMonth().getId();
            f_year_id = familyUser.getYear().getId();
        }
    }

    /**
     * Each time the page becomes visible, it logs a page show and checks for double billing.
     * Unlike the log in onViewCreated, this one also runs for source 7.
     */
    @Override
    public void setUserVisibleHint(boolean setUserVisibleHint) {
        super.setUserVisibleHint(setUserVisibleHint);
        if (setUserVisibleHint) {
            AnalyticsUtil.logPageShow(mSource, 1);
            checkUserDoubleBill();
        }
    }

    /**
     * Warns when more than one local purchase exists. It stays silent if the user opted out
     * through the preference or the dialog has already appeared in this process. Confirm opens a
     * link from TextResources.decrypt.
     */
    private void checkUserDoubleBill() {
        if (BillingManager.getInstance().getPurchases().size() > 1 && SPUtil.getBoolean(getContext(), SpKeys.SHOW_DOUBLE_BILL_TIP, true) && isShowDBDialog) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), TextResources.getInstance().getText(1145), TextResources.getInstance().getText(930), TextResources.getInstance().getText(1147), new ConfirmDialog.Callback2() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    ScreenUtil.openUrl(getActivity(), TextResources.decrypt(new byte[]{}, new byte[]{}));
                }
            });
            confirmDialog.show();
            confirmDialog.setMessage(TextResources.getInstance().getText(1146));
            confirmDialog.showNoRemindOption();
            isShowDBDialog = false;
        }
    }

    /**
     * Logged-out users get the status redrawn on every resume; for logged-in users the status is
     * redrawn only through verifySp.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AccountManager.isLoggedIn()){
            setSubStatus();
        }
    }

    private void upgradeSub(String sku) {
        BillingManager.getInstance().changePlan(getActivity(), sku, new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {
                ToastHelper.show(ResUtil.getString(R.string.prodcat_sub_success));
                verifySp(null);
            }

            @Override
            public void onFailure(Object obj) {
                ToastHelper.show(TextResources.decrypt(new byte[]{}, new byte[]{}) + obj);
            }
        });

    }

    private void resumeSub(String sku) {
        BillingManager.getInstance().openSubscriptionManagement(getActivity(), sku, new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {
                ToastHelper.show(TextResources.getInstance().getText(884));
                verifySp(null);
            }

            @Override
            public void onFailure(Object obj) {
                ToastHelper.show(TextResources.decrypt(new byte[]{}, new byte[]{}) + obj);
            }
        });
    }

    /**
     * For request 182 with a payment choice, products are refreshed, purchases verified and the
     * whole price display rebuilt. Without a choice, purchases are only re-verified, which still
     * redraws the status.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 182 ) {
            if (PayConfig.getInstance().hasPayChoice()) {
                BillingManager.getInstance().refreshProducts(null, PayConfig.getInstance().getChannel(), false, new BillingManager.DataCallback() {
                    @Override
                    public void onSuccess(ProductBean.Data pdData) {
                        verifySp(new BillingManager.VerifyCallback() {
                            @Override
                            public void onResult(boolean success) {
                                setFinalShowData();
                            }

                            @Override
                            public void onError(String errorMsg) {

                            }
                        });
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }else {
                verifySp(new BillingManager.VerifyCallback() {
                    @Override
                    public void onResult(boolean success) {
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
            }
        }
    }

    /**
     * Butter Knife binds the numeric ids listed, and a case runs only when the clicked view's id
     * equals its R.id constant, so both lists must change together. Card clicks pick a plan
     * through selectBuyProduct, tab and payment clicks redraw through setPriceShow, and the buy
     * buttons hand selectTrailType to buyProduct.
     */
    @OnClick({2131363272, 2131362546, 2131362775, 2131363307, 2131362453, 2131362711, 2131363460, 2131362367,
            2131362204, 2131362283, 2131362411, 2131362115, 2131362999, 2131363444, 2131363125, 2131362827, 2131362763,
            2131362625, 2131362479, 2131363121, 2131362174, 2131362175, 2131362758})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dAiC:
                // Opens the stored feedback URL in a browser; nothing happens while none is
                // stored.
                if (TextUtils.isEmpty(SPUtil.getString(getContext(), SpKeys.feedbackUrlKey, ""))) return;
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SPUtil.getString(getContext(), SpKeys.feedbackUrlKey, ""))));
                break;
            case R.id.dBao:
                AnalyticsUtil.logClick(22, mSource, 1);
                SubscriptionActivity.startActivity(getActivity(),0);
                break;
            // iv_go_vp2 opens SubscriptionActivity with 1 while iv_go_vp1 is visible, and with 0
            // otherwise.
            case R.id.dBbI:
                AnalyticsUtil.logClick(22, mSource, 1);
                if (iv_go_vp1.getVisibility() == View.VISIBLE) {
                    SubscriptionActivity.startActivity(getActivity(),1);
                }else {
                    SubscriptionActivity.startActivity(getActivity(),0);
                }
                break;
            // tvAddFamilyBtn needs login; logged-in users open the cancel-subscription screen with
            // source 3.
            case R.id.dCIQ:
                if (AccountManager.isLoggedIn()) {
                    CancelSubscriptionActivity.startActivity(getActivity(), 3);
                } else {
                    IntentHelper.openDetailPair(getActivity(), "6", "");
                }
                break;
            case R.id.dDdn:
                FeedbackFragment.jumpTelegram(mActivity);
                break;
            case R.id.dExI:
                if (swipeRefresh != null) {
                    swipeRefresh.autoRefresh();
                }
                break;
            case R.id.dFYo:
                FeedbackFragment.jumpWhatsapp(mActivity);
                break;
            case R.id.dGWF:
                if (productFlag == 0) {
                    selectBuyProduct(p_year_id, g_p_year_id);
                } else {
                    selectBuyProduct(f_year_id, g_f_year_id);
                }
                break;
            // ll_one_month selects one_month_id or one_f_month_id, the one-time entries, not the
            // subscription month.
            case R.id.dGst:
                if (productFlag == 0) {
                    selectBuyProduct(p_month_id, one_month_id);
                } else {
                    selectBuyProduct(f_month_id, one_f_month_id);
                }
                break;
            case R.id.dIED:
                setSelectFam();
                setPriceShow(payLine);
                break;
            case R.id.dJTZ:
                if (productFlag == 0) {
                    selectBuyProduct(p_year_id, one_year_id);
                } else {
                    selectBuyProduct(f_year_id, one_f_year_id);
                }
                break;
            case R.id.dLHf:
                if (productFlag == 0) {
                    selectBuyProduct(p_week_id, g_p_week_id);
                } else {
                    selectBuyProduct(f_week_id, g_f_week_id);
                }
                break;
            case R.id.dMBJ:
            // These buttons buy the current selection on the current line. buyProduct receives
            // both the id and the object, and each payment line uses the one it needs.
            case R.id.dMFL:
            case R.id.dNYT:
                if (selectTrailType != null) {
                    buyProduct(payLine == 0 ? PayConfig.getInstance().googlePay : PayConfig.getInstance().payPal, selectTrailType.getId(), selectTrailType);
                }
                break;
            case R.id.dMSl:
                if (productFlag == 0) {
                    selectBuyProduct(p_trial_id, g_p_trial_id);
                } else {
                    selectBuyProduct(f_trial_id, g_f_trial_id);
                }
                break;
            case R.id.dcJO:
                AnalyticsUtil.logClick(17, mSource, 1);
                showBindAccountDialog(getActivity(), TextResources.getInstance().getText(958),"1");
                break;
            case R.id.deXp:
                if (productFlag == 0) {
                    selectBuyProduct(p_week_id, one_week_id);
                } else {
                    selectBuyProduct(f_week_id, one_f_week_id);
                }
                break;
            case R.id.deaJ:
                // The payment line is switched and redrawn only when it actually changes.
                // selectTrailType is kept, so setPriceShow picks the same kind of plan on the new
                // line.
                if (payLine != 0) {
                    payLine = 0;
                    rb_google.setChecked(true);
                    rb_paypal.setChecked(false);
                    setPriceShow(0);
                }
                break;
            case R.id.dhQG:
                setSelectInd();
                setPriceShow(payLine);
                break;
            case R.id.diGn:
                if (productFlag == 0) {
                    selectBuyProduct(p_month_id, g_p_month_id);
                } else {
                    selectBuyProduct(f_month_id, g_f_month_id);
                }
                break;
            case R.id.dkYF:
                if (payLine != 1) {
                    payLine = 1;
                    rb_google.setChecked(false);
                    rb_paypal.setChecked(true);
                    setPriceShow(1);
                }
                break;
            case R.id.dkni:
                AnalyticsUtil.logClick(14, mSource, 1);
                cancelSub();
                break;
            default:
                break;
        }
    }

    /**
     * Static; the purchase event handler calls it with type "2" and the sync link with type "1".
     * Confirming asks BillingManager to resync the user state, then toasts text 970 on failure or
     * 972 on success.
     */
    public static void showBindAccountDialog(Context context,String msg, String type) {
        ConfirmDialog accountDialog = new ConfirmDialog(context, type, TextResources.getInstance().getText(948), TextResources.getInstance().getText(941), TextResources.getInstance().getText(589), new ConfirmDialog.Callback2() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                BillingManager.getInstance().refreshUserState(new BillingManager.SyncCallback() {
                    @Override
                    public void onFailed() {
                        ToastHelper.show(TextResources.getInstance().getText(970));

                    }

                    @Override
                    public void onSuccess() {
                        ToastHelper.show(TextResources.getInstance().getText(972));
                    }

                });
            }
        });
        accountDialog.show();
        accountDialog.setMessage(msg);
    }
}
