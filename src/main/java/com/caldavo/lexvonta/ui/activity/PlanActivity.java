/*
 * Shows the subscription plan screen: it loads prices through BillingManager, fills the plan rows,
 * keeps one plan and one pay channel selected, and starts a purchase when the buy button is
 * pressed. onCreate calls initView and then getPriceData; a successful price load stores
 * productBean and runs setFinalShowData, then resetProductStatus, setProductValue, setPriceShow
 * and selectBuyProduct, in that order. setProductValue must run before any selection, because the
 * channel-0 rows are matched by object identity against the cached PriceData references. Row
 * clicks change the shared selectTrailType and payLine. The buy button passes them to buyProduct,
 * which checks UserSession account flags and the first store purchase before it reaches
 * getProductUrl or getProductUrlGoogle.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.PriceInfo;
import com.caldavo.lexvonta.data.event.PurchaseStateEvent;
import com.caldavo.lexvonta.data.event.RefreshEvent;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.ui.dialogs.AccountDialog;
import com.caldavo.lexvonta.ui.dialogs.ConfirmDialog2;
import com.caldavo.lexvonta.ui.dialogs.ErrorDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.ClickGuard;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.FormatUtils;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.SpanHelper;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PlanActivity extends BaseActivity {
    @BindView(R.id.dHgc)
    RelativeLayout ll_product;
    @BindView(R.id.dMgP)
    TextView tvIndTrialPrice;
    @BindView(R.id.dCGs)
    TextView tvIndMonthPrice;
    @BindView(R.id.dnxp)
    TextView tvIndYearPrice;
    @BindView(R.id.depj)
    TextView tvIndMonthPercentage;
    @BindView(R.id.dCRU)
    TextView tvIndYearPercentage;

    @BindView(R.id.dDEn)
    TextView tvIndMonthOldPrice;
    @BindView(R.id.dEmU)
    TextView tvIndYearOldPrice;
    @BindView(R.id.dCra)
    TextView tvIndTrialOldPrice;

    @BindView(R.id.dJUc)
    TextView tvIndTrialTitle;
    @BindView(R.id.dmXc)
    TextView tvIndWeekTitle;
    @BindView(R.id.daac)
    TextView tvIndYearTitle;
    @BindView(R.id.dIms)
    TextView tvIndMonthTitle;

    @BindView(R.id.diVI)
    TextView tvIndWeekPrice;
    @BindView(R.id.dDuT)
    LinearLayout llIndTrial;
    @BindView(R.id.dLPG)
    LinearLayout llIndWeek;
    @BindView(R.id.diqf)
    LinearLayout llIndMonth;
    @BindView(R.id.dMQc)
    LinearLayout llIndYear;
    @BindView(R.id.dEfK)
    LinearLayout ll_one_week;
    @BindView(R.id.dhCi)
    LinearLayout ll_one_month;
    @BindView(R.id.dkcO)
    LinearLayout ll_one_year;
    @BindView(R.id.dohL)
    TextView btn_buy_p;
    @BindView(R.id.dFAF)
    TextView tv_product_current_des;
    @BindView(R.id.dGgI)
    FrameLayout ll_product_retry;
    @BindView(R.id.dfJT)
    TextView btn_retry;
    @BindView(R.id.dfdz)
    FrameLayout tv_ind_flag_trail;

    /**
     * Old-price text shown in the trial description. setFamilyPriceShow sets it when a family
     * trial is shown, and the trial branch of selectBuyProduct inserts it into string 1142. It
     * stays empty until a trial is shown.
     */
    String indTrailOldPrice = "";

    @BindView(R.id.degu)
    RelativeLayout r_pay_google;
    @BindView(R.id.dKhT)
    RelativeLayout r_pay_pal;
    @BindView(R.id.dlMf)
    RadioButton rb_google;
    @BindView(R.id.dGvG)
    RadioButton rb_paypal;

    @BindView(R.id.dETv)
    TextView tv_one_week_price;
    @BindView(R.id.dmEw)
    TextView tv_one_month_price;
    @BindView(R.id.dFGA)
    TextView tv_one_year_price;

    @BindView(R.id.dLcf)
    TextView tv_one_week_title;
    @BindView(R.id.dmbW)
    TextView tv_one_month_title;
    @BindView(R.id.dJie)
    TextView tv_one_year_title;

    @BindView(R.id.dAHl)
    TextView tv_no_sub_notice_1;
    @BindView(R.id.dAiK)
    TextView tv_no_sub_notice_2;
    @BindView(R.id.dCEp)
    LinearLayout llNoSub;

    @BindView(R.id.dgzH)
    TextView tv_title;
    @BindView(R.id.dHSw)
    TextView t1;
    @BindView(R.id.dHRd)
    TextView t2;
    @BindView(R.id.dHsK)
    TextView t3;
    @BindView(R.id.dHrB)
    TextView t4;
    @BindView(R.id.dHrk)
    TextView t5;
    @BindView(R.id.dHqu)
    TextView t6;
    @BindView(R.id.dcwS)
    NestedScrollView scroll_view;

    @BindView(R.id.dlql)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.ddur)
    IconImageView iv_g;
    @BindView(R.id.ddXL)
    IconImageView iv_p;
    @BindView(R.id.dFBi)
    IconImageView iv_s_logo;

    /**
     * Price payload from the last successful loadPrices call. It is null until then, and
     * setFamilyPriceShow and setPriceShow return early while it is null.
     */
    private PriceInfo.Data productBean;

    /**
     * The plan currently selected for purchase. resetProductStatus clears it so that setPriceShow
     * picks a default. Under payLine 0 it is replaced by the clicked PriceData; under payLine 1
     * the held object gets setId with the row's string id instead. The buy button does nothing
     * while it is null.
     */
    private PriceInfo.PriceData selectTrailType;
    /**
     * String product ids for payLine 1. setProductValue copies week, month and year from data1's
     * family entry, and selectBuyProduct matches them with TextUtils.equals.
     */
    private String f_trial_id, f_month_id, f_year_id, f_week_id;
    /**
     * Cached channel-0 PriceData references. selectBuyProduct and getProductUrl compare against
     * them with ==, so a selection only highlights when it is the very object cached here.
     * g_f_trial_id is set only when setFamilyPriceShow shows a family trial.
     */
    private PriceInfo.PriceData g_f_trial_id, g_f_week_id, g_f_month_id, g_f_year_id;
    /**
     * One-time plan references, matched by identity like the channel-0 ones. Their rows are hidden
     * when one_f_year_id or the year price view is missing.
     */
    private PriceInfo.PriceData one_f_week_id, one_f_month_id, one_f_year_id;
    /**
     * Entry source passed to the analytics calls and to CancelSubscriptionActivity. onCreate
     * overwrites the default of 1 with the intent extra, which is 0 when the extra is absent.
     */
    private int mSource = 1;
    private String mtID;
    /**
     * Selected pay channel. The buy button maps 0 to TYPE_GOOGLE and any other value to
     * TYPE_PAYPAL. It changes only through resetProductStatus and the two channel rows in
     * onViewClicked.
     */
    private int payLine = 0;
    /**
     * Decides whether a purchase may start and which dialog, if any, stands in front of it. The
     * checks run in this order: a fast-click guard, a subscription-error state, then rules for the
     * chosen channel. For TYPE_GOOGLE the outcome depends on the login state, on the first
     * purchase held by BillingManager, on the account flags ubt, tbu and bb, and on two
     * comparisons. One compares the purchase's first product with priceData's id; the other is
     * isSameProduct against the account's pid. Every dialog that confirms a purchase ends in
     * getProductUrl or getProductUrlGoogle. A channel key that is neither constant does nothing.
     */
    private void buyProduct(String pauyKey, String skStr, PriceInfo.PriceData priceData) {
        // Drops repeated taps inside ClickGuard's window, so that two purchase flows or two
        // dialogs are not opened at once.
        if (ClickGuard.isFastClick()) {
            return;
        }

        // A logged-in user with a subscription error is sent to the error dialog, whose confirm
        // action opens CancelSubscriptionActivity, and no purchase starts.
        if (UserSession.isLoggedIn() && UserSession.hasSubError()) {
            showSubErrorDialog();
            return;
        }

        // The TYPE_PAYPAL channel needs a login and a string product id. A logged-out user is sent
        // to the page opened with "8". An empty id triggers a fresh price load instead of a
        // purchase.
        if (TextUtils.equals(pauyKey, AdConfig.getInstance().TYPE_PAYPAL)) {
            if (!UserSession.isLoggedIn()) {
                ActivityLauncher.openPage(this, "8");
                return;
            }
            if (TextUtils.isEmpty(skStr)) {
                getPriceData();
                return;
            }

            getProductUrl(pauyKey, skStr);
        } else if (TextUtils.equals(pauyKey, AdConfig.getInstance().TYPE_GOOGLE)) {
            // No PriceData means prices were not ready, so prices are reloaded and a toast is
            // shown rather than buying nothing.
            if (priceData == null) {
                getPriceData();
                ToastUtils.showToast(UiUtils.getStringRes(R.string.no_login_google_text));
                return;
            }

            // The first purchase known to BillingManager. When it is present, its
            // getProducts().get(0) is compared with the candidate id in each branch below.
            Purchase lastPurchase = BillingManager.getInstance().getFirstPurchase();
            // Logged-out users buy on the TYPE_GOOGLE channel at once, with no account-based
            // checks.
            if (!UserSession.isLoggedIn()) {
                getProductUrl(pauyKey, priceData);
            } else {
                // With no store purchase, the ubt flag alone decides. If it is set, an information
                // dialog is shown and nothing is bought. Its text is 957 when isSameProduct
                // matches; otherwise it is 961 when shelf is "1", 962 when app_id is "403", and
                // 963 formatted with the plan label and the account's app_name. If ubt is clear,
                // the purchase starts.
                if (lastPurchase == null) {
                    if (UserSession.getAccountInfo().ubt) {
                        if (isSameProduct(priceData.getId())) {
                            showUserBuyStatusDialog(StringResolver.instance().get(957), StringResolver.instance().get(619), "", true);
                        } else {
                            if (TextUtils.equals(UserSession.getAccountInfo().shelf, "1")) {
                                showUserBuyStatusDialog(StringResolver.instance().get(961), StringResolver.instance().get(619), "", true);
                            } else if (TextUtils.equals("403", UserSession.getAccountInfo().app_id)) {
                                showUserBuyStatusDialog(FormatUtils.format(StringResolver.instance().get(962), getGoogleSubName(priceData.getId())), StringResolver.instance().get(619), "", true);
                            } else {
                                showUserBuyStatusDialog(FormatUtils.format(StringResolver.instance().get(963), new String[]{getGoogleSubName(priceData.getId()), UserSession.getAccountInfo().app_name}), StringResolver.instance().get(619), "", true);
                            }
                        }
                    } else {
                        getProductUrl(pauyKey, priceData);
                    }
                    return;
                }

                // When tbu is false, only ubt gates the purchase. Each of the four combinations of
                // "purchase product equals this id" and isSameProduct gets its own outcome.
                if (!UserSession.getAccountInfo().tbu) {
                    if (UserSession.getAccountInfo().ubt) {
                        // Both comparisons match: the user already holds this plan, so only the
                        // 957 notice is shown.
                        if (TextUtils.equals(lastPurchase.getProducts().get(0), priceData.getId()) && isSameProduct(priceData.getId())) {
                            showUserBuyStatusDialog(StringResolver.instance().get(957), StringResolver.instance().get(619), "", true);
                        } else if (TextUtils.equals(lastPurchase.getProducts().get(0), priceData.getId()) && !isSameProduct(priceData.getId())) {
                            if (TextUtils.equals(UserSession.getAccountInfo().shelf, "1")) {
                                showUserBuyStatusDialog(StringResolver.instance().get(955), StringResolver.instance().get(619), "", true);
                            } else if (TextUtils.equals("403", UserSession.getAccountInfo().app_id)) {
                                showUserBuyStatusDialog(StringResolver.instance().get(956), StringResolver.instance().get(619), "", true);
                            } else {
                                showUserBuyStatusDialog(FormatUtils.format(StringResolver.instance().get(953), UserSession.getAccountInfo().app_name), StringResolver.instance().get(619), "", true);
                            }
                        } else if (!TextUtils.equals(lastPurchase.getProducts().get(0), priceData.getId()) && isSameProduct(priceData.getId())) {
                            ConfirmDialog2 dialog = new ConfirmDialog2(this, "",
                                    StringResolver.instance().get(942), StringResolver.instance().get(589), new ConfirmDialog2.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getProductUrl(pauyKey, priceData);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            // The message is set after show(). showUserBuyStatusDialog and every
                            // other ConfirmDialog2 in this class use the same order.
                            dialog.show();
                            dialog.setMessage(FormatUtils.format(StringResolver.instance().get(954), new String[]{getGoogleSubName(priceData.getId())}));
                        } else if (!TextUtils.equals(lastPurchase.getProducts().get(0), priceData.getId()) && !isSameProduct(priceData.getId())) {
                            ConfirmDialog2 dialog = new ConfirmDialog2(this, "",
                                    StringResolver.instance().get(942), StringResolver.instance().get(589), new ConfirmDialog2.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getProductUrl(pauyKey, priceData);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            dialog.show();
                            if (TextUtils.equals(UserSession.getAccountInfo().shelf, "1")) {
                                dialog.setMessage(StringResolver.instance().get(951));
                            } else if (TextUtils.equals("403", UserSession.getAccountInfo().app_id)) {
                                dialog.setMessage(StringResolver.instance().get(952));
                            } else {
                                dialog.setMessage(FormatUtils.format(StringResolver.instance().get(959), new String[]{UserSession.getAccountInfo().app_name}));
                            }
                        }
                    } else {
                        getProductUrl(pauyKey, priceData);
                    }
                    return;
                }

                // When tbu is true and ubt is set, bb skips every check and buys at once.
                // Otherwise the same four-way matrix as above applies.
                if (UserSession.getAccountInfo().ubt) {
                    if (UserSession.getAccountInfo().bb) {
                        getProductUrl(pauyKey, priceData);
                    } else if (TextUtils.equals(lastPurchase.getProducts().get(0), priceData.getId()) && isSameProduct(priceData.getId())) {
                        showUserBuyStatusDialog(StringResolver.instance().get(957), StringResolver.instance().get(619), "", true);
                    } else if (TextUtils.equals(lastPurchase.getProducts().get(0), priceData.getId()) && !isSameProduct(priceData.getId())) {
                        if (TextUtils.equals(UserSession.getAccountInfo().shelf, "1")) {
                            showUserBuyStatusDialog(StringResolver.instance().get(955), StringResolver.instance().get(619), "", true);
                        } else if (TextUtils.equals("403", UserSession.getAccountInfo().app_id)) {
                            showUserBuyStatusDialog(StringResolver.instance().get(956), StringResolver.instance().get(619), "", true);
                        } else {
                            showUserBuyStatusDialog(FormatUtils.format(StringResolver.instance().get(953), UserSession.getAccountInfo().app_name), StringResolver.instance().get(619), "", true);
                        }

                    } else if (!TextUtils.equals(lastPurchase.getProducts().get(0), priceData.getId()) && isSameProduct(priceData.getId())) {
                        ConfirmDialog2 dialog = new ConfirmDialog2(this, "",
                                StringResolver.instance().get(942), StringResolver.instance().get(589), new ConfirmDialog2.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getProductUrl(pauyKey, priceData);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
                        dialog.setMessage(FormatUtils.format(StringResolver.instance().get(954), new String[]{getGoogleSubName(priceData.getId())}));
                    } else if (!TextUtils.equals(lastPurchase.getProducts().get(0), priceData.getId()) && !isSameProduct(priceData.getId())) {
                        ConfirmDialog2 dialog = new ConfirmDialog2(this, "",
                                StringResolver.instance().get(942), StringResolver.instance().get(589), new ConfirmDialog2.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getProductUrl(pauyKey, priceData);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
                        if (TextUtils.equals(UserSession.getAccountInfo().shelf, "1")) {
                            dialog.setMessage(StringResolver.instance().get(951));
                        } else if (TextUtils.equals("403", UserSession.getAccountInfo().app_id)) {
                            dialog.setMessage(StringResolver.instance().get(952));
                        } else {
                            dialog.setMessage(FormatUtils.format(StringResolver.instance().get(959), new String[]{UserSession.getAccountInfo().app_name}));
                        }
                    }
                } else {
                    AccountDialog dialog = new AccountDialog(this, "",
                            UserSession.getAccountInfo().brand_mail, UserSession.getAccountInfo().email, StringResolver.instance().get(589), new AccountDialog.AccountCallback() {
                        @Override
                        public void onUseUid() {
                            getProductUrlGoogle(priceData, UserSession.getAccountInfo().uid);
                        }

                        @Override
                        public void onUseBrandUid() {
                            getProductUrlGoogle(priceData, UserSession.getAccountInfo().brand_uid);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    dialog.show();
                    dialog.setContent(StringResolver.instance().get(960));
                }
            }
        }

    }

    /**
     * Returns a display label for a product id, used in the dialog texts. An empty or null id
     * gives "". It tests one marker substring first, then picks among three labels inside each
     * half of the split. An id that matches no inner test also gives "".
     */
    private String getGoogleSubName(String id) {
        if (TextUtils.isEmpty(id))
            return "";

        String result = "";
        if (id.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            if (id.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                result = StringResolver.decode(new byte[]{}, new byte[]{});
            else if (id.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                result = StringResolver.decode(new byte[]{}, new byte[]{});
            else if (id.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                result = StringResolver.decode(new byte[]{}, new byte[]{});
        } else {
            if (id.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                result = StringResolver.decode(new byte[]{}, new byte[]{});
            else if (id.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                result = StringResolver.decode(new byte[]{}, new byte[]{});
            else if (id.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                result = StringResolver.decode(new byte[]{}, new byte[]{});
        }

        return result;
    }

    final void getPriceData() {
        // When the config reports no subscription offer, the plan list is hidden and the notice
        // panel is shown. No price request is made in that case.
        if (AdConfig.getInstance().hasNoSubscription()) {
            ll_product.setVisibility(View.GONE);
            llNoSub.setVisibility(View.VISIBLE);
            setNoSubNotice();
        } else {
            ll_product.setVisibility(View.VISIBLE);
            llNoSub.setVisibility(View.GONE);

            // A result that is not a PriceInfo.Data counts as a failure, just like onError. Both
            // show the retry panel in place of the plan list. The null check guards against the
            // view field being null when the callback arrives.
            BillingManager.getInstance().loadPrices(new PurchaseCallback() {
                @Override
                public void onSuccess(Object data) {
                    if (data instanceof PriceInfo.Data) {
                        productBean = (PriceInfo.Data) data;
                        setFinalShowData();
                    } else {
                        if (ll_product_retry != null) {
                            ll_product_retry.setVisibility(View.VISIBLE);
                            ll_product.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Object error) {
                    if (ll_product_retry != null) {
                        ll_product_retry.setVisibility(View.VISIBLE);
                        ll_product.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    /**
     * Works out an analytics content code from the product argument, reports the click, and then
     * starts the purchase. The code starts as "7" and keeps that value whenever no branch
     * overrides it. For example, a String id that contains neither of the first two markers but
     * does contain the third keeps "7". Passing g_f_trial_id itself gives "9", because that check
     * uses identity. Any other PriceData is classed by id substring, and a getpType of "1" turns
     * "2" into "20", "3" into "21", and the third marker into "19".
     */
    private void getProductUrl(String key, Object skStr) {
        String contentType = "7";
        if (skStr instanceof String) {
            String id = (String) skStr;
            if (id.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                contentType = "2";
            } else if (id.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                contentType = "3";
            } else if (!id.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                contentType = "";
            }
        } else if (skStr instanceof PriceInfo.PriceData) {
            // Identity check: only the exact trial object that setFamilyPriceShow cached counts as
            // the trial, even if another PriceData has an equal id.
            if (skStr == g_f_trial_id) {
                contentType = "9";
            } else {
                PriceInfo.PriceData priceData = (PriceInfo.PriceData) skStr;
                if (priceData.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", priceData.getpType())) {
                        contentType = "20";
                    } else {
                        contentType = "2";
                    }
                } else if (priceData.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", priceData.getpType())) {
                        contentType = "21";
                    } else {
                        contentType = "3";
                    }
                } else if (priceData.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", priceData.getpType())) {
                        contentType = "19";
                    }
                } else {
                    contentType = "";
                }
            }

        } else {
            contentType = "";
        }

        // Example: buying g_f_trial_id on TYPE_GOOGLE reports ("9", mSource, "3", "1", "1"). Both
        // trailing codes are "1" for TYPE_GOOGLE and "2" for any other key.
        EventReporter.reportProductClick(contentType, mSource, "3",
                TextUtils.equals(key, AdConfig.getInstance().TYPE_GOOGLE) ? "1" : "2",
                TextUtils.equals(key, AdConfig.getInstance().TYPE_GOOGLE) ? "1" : "2");

        // The TYPE_GOOGLE purchase gets no callback and no progress dialog. The other channel
        // shows a progress dialog that both callback paths dismiss, and a failure also shows toast
        // 1266.
        if (TextUtils.equals(key, AdConfig.getInstance().TYPE_GOOGLE)) {
            BillingManager.getInstance().purchase(PlanActivity.this, key, skStr, null);
        } else {
            showProgressDialog(0);
            BillingManager.getInstance().purchase(PlanActivity.this,
                    key,
                    skStr, new PurchaseCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Object error) {
                            dismissProgressDialog();
                            ToastUtils.showToast(StringResolver.instance().get(1266));
                        }
                    });
        }
    }

    /**
     * Re-queries product details through verifySp, then buys for the uid picked in AccountDialog.
     * The purchase runs on any successful query, whatever isSubscribed says. A failed query leaves
     * the purchase unstarted, because verifySp never calls the callback's onError. The purchase's
     * own result is ignored.
     */
    private void getProductUrlGoogle(PriceInfo.PriceData skStr, String uid) {
        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onResult(boolean isSubscribed) {
                BillingManager.getInstance().purchaseWithAccount(PlanActivity.this, "", skStr, uid, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onError(Object error) {
                    }
                });
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Sets fixed texts, the initial channel-0 row titles and the Google radio state before any
     * prices arrive.
     */
    private void initView() {
        tv_title.setText(StringResolver.instance().get(1026));
        tv_one_year_title.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        tv_one_month_title.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        tv_one_week_title.setText(StringResolver.decode(new byte[]{}, new byte[]{}));

        t1.setText(StringResolver.instance().get(923));
        t2.setText(StringResolver.instance().get(1265));
        t3.setText(StringResolver.instance().get(920));
        t3.setTextColor(getResources().getColor(R.color.afE));
        Drawable drawable_f = getResources().getDrawable(R.drawable.a24name_bawled);
        t3.setCompoundDrawablesWithIntrinsicBounds(drawable_f, null, null, null);
        t4.setText(StringResolver.instance().get(933));
        t5.setText(StringResolver.instance().get(982));
        t6.setText(StringResolver.instance().get(918));

        tv_no_sub_notice_2.setText(StringResolver.instance().get(922));

        setProductName(0);
        // Paint.setFlags replaces the paint's whole flag set with strike-through only, for the
        // month and year old prices. The trial old price is not struck here.
        tvIndYearOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndMonthOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Pull-to-refresh only re-queries product details through verifySp with a callback that
        // overrides nothing. The refresh indicator is cleared on success or error, but prices are
        // not reloaded. The retry button and RefreshEvent reach this same listener through
        // autoRefresh.
        swipeRefresh.setOnRefreshListener(refreshLayout -> verifySp(new BillingManager.VerifyCallback() {}));

        rb_google.setChecked(true);
    }

    /**
     * Tells whether the key names the same plan as the account's stored pid. An empty pid always
     * gives false, and an exact string match always gives true. Otherwise the result comes from
     * paired substring markers. If the pid contains one marker, the result is false. It is true
     * only when key and pid share the marker tested in the same branch. With no matching pair the
     * result stays false.
     */
    private boolean isSameProduct(String key) {
        String oldSubId = UserSession.getAccountInfo().pid;
        if (TextUtils.isEmpty(oldSubId)) {
            return false;
        }
        if (TextUtils.equals(key, oldSubId)) {
            return true;
        }

        boolean isSame = false;
        if (key.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            if (oldSubId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                isSame = TextUtils.equals(key, oldSubId);
            }
        } else {
            if (oldSubId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                isSame = false;
            } else if ((key.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) && (oldSubId.contains(StringResolver.decode(new byte[]{}, new byte[]{})))) {
                isSame = true;
            } else if ((key.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) && (oldSubId.contains(StringResolver.decode(new byte[]{}, new byte[]{})))) {
                isSame = true;
            } else {
                if ((key.contains(StringResolver.decode(new byte[]{}, new byte[]{})))) {
                    if (oldSubId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        isSame = true;
                    }
                }
            }
        }
        return isSame;
    }

    /**
     * Rebuilds the screen for a channel. Clearing selectTrailType makes setPriceShow choose a
     * default plan. The two channel rows appear, reset to the Google radio, only when the config
     * offers several pay channels. setProductValue must run before setPriceShow, so that the
     * identity comparisons in selectBuyProduct see the newly loaded objects.
     */
    private void resetProductStatus(int payLine2) {
        payLine = payLine2;
        selectTrailType = null;
        if (AdConfig.getInstance().hasMultiplePayChannels()) {
            r_pay_google.setVisibility(View.VISIBLE);
            r_pay_pal.setVisibility(View.VISIBLE);
            rb_google.setChecked(true);
            rb_paypal.setChecked(false);
        } else {
            r_pay_google.setVisibility(View.GONE);
            r_pay_pal.setVisibility(View.GONE);
        }

        setProductValue(productBean);
        setPriceShow(payLine2);
    }

    /**
     * Highlights one plan row, records it as the selection, and puts its price on the buy button.
     * Every row and badge is first reset to the unselected background, so at most one row stays
     * highlighted. Under payLine 0 the row is found by the identity of id. Under payLine 1 it is
     * found by comparing skStr with the string ids. When nothing matches, no row is highlighted
     * and the button reads string 1144 followed by a space.
     */
    private void selectBuyProduct(String skStr, PriceInfo.PriceData id) {
        // On payLine 0 a row whose PriceData is missing cannot be selected, so the current
        // highlight and selection stay as they are.
        if (payLine == 0 && id == null) // pay google
            return;
        ll_one_week.setBackgroundResource(R.drawable.k12list_running);
        ll_one_month.setBackgroundResource(R.drawable.k12list_running);
        ll_one_year.setBackgroundResource(R.drawable.k12list_running);
        llIndTrial.setBackgroundResource(R.drawable.k12list_running);

        llIndMonth.setBackgroundResource(R.drawable.k12list_running);
        llIndYear.setBackgroundResource(R.drawable.k12list_running);
        llIndWeek.setBackgroundResource(R.drawable.k12list_running);
        tv_ind_flag_trail.setBackgroundResource(R.drawable.p11needs_loop);
        tvIndMonthPercentage.setBackgroundResource(R.drawable.p11needs_loop);
        tvIndYearPercentage.setBackgroundResource(R.drawable.p11needs_loop);

        String buyPrice = "";
        if (payLine == 0) {
            selectTrailType = id;
            tv_product_current_des.setTextColor(getResources().getColor(R.color.acC));
            tv_product_current_des.setVisibility(View.VISIBLE);
            // The default note for subscription rows. The trial branch replaces it, and the
            // one-time rows hide it with INVISIBLE, so the layout keeps its space.
            tv_product_current_des.setText("* " + StringResolver.instance().get(925));

            if (id == g_f_trial_id) {
                tv_product_current_des.setTextColor(getResources().getColor(R.color.aIb));
                tv_ind_flag_trail.setBackgroundResource(R.drawable.m2linear_resource);
                llIndTrial.setBackgroundResource(R.drawable.t7titles_uses);

                // The trial note puts indTrailOldPrice into string 1142 and highlights string 1143
                // inside it in colour acC.
                String freeTrais = FormatUtils.format(StringResolver.instance().get(1142), new String[]{indTrailOldPrice});
                String activeProduct = StringResolver.instance().get(1143);
                SpannableString spannableString = SpanHelper.highlightText(getResources().getColor(R.color.acC), freeTrais, activeProduct);

                tv_product_current_des.setText(spannableString);

                // The button price is read back from the row's TextView. The rows must therefore
                // already be filled, which is why setPriceShow calls setFamilyPriceShow before it
                // selects.
                buyPrice = tvIndTrialPrice.getText().toString();
            } else if (id == g_f_month_id) {
                tvIndMonthPercentage.setBackgroundResource(R.drawable.m2linear_resource);
                llIndMonth.setBackgroundResource(R.drawable.t7titles_uses);
                buyPrice = tvIndMonthPrice.getText().toString();
            } else if (id == g_f_year_id) {
                tvIndYearPercentage.setBackgroundResource(R.drawable.m2linear_resource);
                llIndYear.setBackgroundResource(R.drawable.t7titles_uses);
                buyPrice = tvIndYearPrice.getText().toString();
            } else if (id == g_f_week_id) {
                llIndWeek.setBackgroundResource(R.drawable.t7titles_uses);
                buyPrice = tvIndWeekPrice.getText().toString();
            } else if (id == one_f_week_id) {
                tv_product_current_des.setVisibility(View.INVISIBLE);
                ll_one_week.setBackgroundResource(R.drawable.t7titles_uses);
                buyPrice = tv_one_week_price.getText().toString();
            } else if (id == one_f_month_id) {
                tv_product_current_des.setVisibility(View.INVISIBLE);
                ll_one_month.setBackgroundResource(R.drawable.t7titles_uses);
                buyPrice = tv_one_month_price.getText().toString();
            } else if (id == one_f_year_id) {
                tv_product_current_des.setVisibility(View.INVISIBLE);
                ll_one_year.setBackgroundResource(R.drawable.t7titles_uses);
                buyPrice = tv_one_year_price.getText().toString();
            }

        } else if (payLine == 1) {
            tv_product_current_des.setVisibility(View.INVISIBLE);
            // On payLine 1 the held selection object gets the row's string id through setId,
            // instead of being replaced.
            selectTrailType.setId(skStr);
            if (TextUtils.equals(skStr, f_trial_id)) {
                tv_ind_flag_trail.setBackgroundResource(R.drawable.m2linear_resource);
                llIndTrial.setBackgroundResource(R.drawable.t7titles_uses);
                buyPrice = tvIndTrialPrice.getText().toString();
            } else if (TextUtils.equals(skStr, f_month_id)) {
                tvIndMonthPercentage.setBackgroundResource(R.drawable.m2linear_resource);
                llIndMonth.setBackgroundResource(R.drawable.t7titles_uses);
                buyPrice = tvIndMonthPrice.getText().toString();
            } else if (TextUtils.equals(skStr, f_year_id)) {
                tvIndYearPercentage.setBackgroundResource(R.drawable.m2linear_resource);
                llIndYear.setBackgroundResource(R.drawable.t7titles_uses);
                buyPrice = tvIndYearPrice.getText().toString();
            } else if (TextUtils.equals(skStr, f_week_id)) {
                llIndWeek.setBackgroundResource(R.drawable.t7titles_uses);
                buyPrice = tvIndWeekPrice.getText().toString();
            }
        }
        btn_buy_p.setText(StringResolver.instance().get(1144) + " " + buyPrice);
    }

    /**
     * Fills an old-price and discount badge from a weekly price. The week's number is scaled to a
     * day, then to 30 and 365 days. The third argument is the plan's own price as the callers pass
     * it, and the badge shows one minus that price over the scaled week price. Example: a week
     * price parsed as 7 gives 1 per day, 30.00 a month and 365.00 a year. A year plan priced 182.5
     * then gives 1 − 0.5 = 0.5, shown as "-50%" by the percent formatter of the default locale.
     */
    private void setDiscountPrice(String type, String currentPrice, String oldPrice) {
        try {
            // sy is currentPrice after UiUtils.removeNumbers, and it is put in front of each
            // derived amount.
            String sy = UiUtils.removeNumbers(currentPrice);
            double perWeekPrice = UiUtils.parseNumber(currentPrice) / 7f;
            double perMonthPrice = perWeekPrice * 30f;
            double perYearPrice = perWeekPrice * 365f;

            DecimalFormat df1 = new DecimalFormat("##0.00");
            String monthPrice = df1.format(perMonthPrice);
            String yearPrice = df1.format(perYearPrice);

            NumberFormat nf = NumberFormat.getPercentInstance();
            // The first branch fills the year row's old price and discount. The second fills the
            // month row's. The last two write only the trial old price, using the month or year
            // equivalent.
            if (TextUtils.equals(type, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(sy + yearPrice);

                String discount = nf.format((1 - (UiUtils.parseNumber(oldPrice) / perYearPrice)));

                tvIndYearPercentage.setText("-" + discount);
            } else if (TextUtils.equals(type, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                tvIndMonthOldPrice.setText(sy + monthPrice);

                String discount = nf.format((1 - (UiUtils.parseNumber(oldPrice) / perMonthPrice)));
                tvIndMonthPercentage.setText("-" + discount);
            } else if (TextUtils.equals(type, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                tvIndTrialOldPrice.setText(sy + monthPrice);
            } else if (TextUtils.equals(type, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                tvIndTrialOldPrice.setText(sy + yearPrice);

            }

        } catch (Exception e) {
            System.out.println();
        }


    }

    /**
     * Writes prices into the rows for a channel. The one-time rows are filled whenever their data
     * exists. The subscription rows are filled from the cached g_f_* objects on channel 0, or from
     * data1's family entry on channel 1. On channel 0 the week price is the base for both discount
     * badges, and a visible family trial takes the place of one period row.
     */
    private void setFamilyPriceShow(int channel) {
        if (productBean == null)
            return;

        setProductName(channel);

        // All three one-time rows are filled or hidden together, decided only by the year view and
        // one_f_year_id.
        if (tv_one_year_price != null && one_f_year_id != null) {
            tv_one_year_price.setText(one_f_year_id.getPrice());
            tv_one_month_price.setText(one_f_month_id.getPrice());
            tv_one_week_price.setText(one_f_week_id.getPrice());
        } else {
            ll_one_month.setVisibility(View.GONE);
            ll_one_week.setVisibility(View.GONE);
            ll_one_year.setVisibility(View.GONE);
        }

        PriceInfo.BuyUser buyUser = null;
        if (productBean.getData1() != null && productBean.getData1().getFamily() != null) {
            buyUser = productBean.getData1().getFamily();
        }

        if (channel == 0 && g_f_week_id != null) {
            if (tvIndWeekPrice != null) {
                tvIndWeekPrice.setText(g_f_week_id.getPrice());
            }

            if (tvIndMonthPrice != null) {
                tvIndMonthPrice.setText(g_f_month_id.getPrice());
                setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_month_id.getPrice());
            }

            if (tvIndYearPrice != null) {
                tvIndYearPrice.setText(g_f_year_id.getPrice());
                setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_year_id.getPrice());
            }

            PriceInfo.PriceData familyTrial = productBean.getFamilyTrial();
            // A show value of "1" turns the trial row on. Otherwise the trial row is hidden and
            // all three period rows are shown again.
            if (TextUtils.equals("1", familyTrial.getShow())) {
                String trailPrice = "", oldPrice = "";
                if (!TextUtils.isEmpty(familyTrial.getCntNew())) {
                    // getCntNew is split on "##": the part before it is the trial price and the
                    // part after it the old price. Example: "0.99##4.99" gives "0.99" and "4.99".
                    // A non-empty value without "##" throws on the second index, and the catch in
                    // setPriceShow then shows the retry panel.
                    trailPrice = familyTrial.getCntNew().split("##")[0];
                    oldPrice = familyTrial.getCntNew().split("##")[1];
                }
                llIndTrial.setVisibility(View.VISIBLE);
                String trailType = familyTrial.getName();
                // the trial replaces the plan row whose period it names
                if (trailType.hashCode() == 3645428 && trailType.equals("")) {
                    llIndWeek.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_week_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                } else if (trailType.equals("month")) {
                    llIndMonth.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_month_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                    tvIndTrialTitle.setText(StringResolver.instance().get(885));
                } else if (trailType.equals("year")) {
                    llIndYear.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_year_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                    tvIndTrialTitle.setText(StringResolver.instance().get(881));
                }

                // From here on, the identity checks in selectBuyProduct, setPriceShow and
                // getProductUrl recognise this object as the trial.
                g_f_trial_id = familyTrial;
                tvIndTrialPrice.setText(trailPrice);
                tvIndTrialOldPrice.setText(StringResolver.decode(new byte[]{}, new byte[]{}) + " " + oldPrice);
            } else {
                llIndTrial.setVisibility(View.GONE);
                llIndMonth.setVisibility(View.VISIBLE);
                llIndYear.setVisibility(View.VISIBLE);
                llIndWeek.setVisibility(View.VISIBLE);
            }
        } else if (channel == 1 && buyUser != null) {

            if (tvIndWeekPrice != null) {
                tvIndWeekPrice.setText(buyUser.getWeek().getPrice());
            }

            if (tvIndMonthPrice != null) {
                tvIndMonthPrice.setText(buyUser.getMonth().getPrice());
                setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), buyUser.getWeek().getPrice(), buyUser.getMonth().getPrice());
            }

            if (tvIndYearPrice != null) {
                tvIndYearPrice.setText(buyUser.getYear().getPrice());
                setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), buyUser.getWeek().getPrice(), buyUser.getYear().getPrice());
            }

            llIndTrial.setVisibility(View.GONE);
            llIndMonth.setVisibility(View.VISIBLE);
            llIndYear.setVisibility(View.VISIBLE);
            llIndWeek.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after prices load or a subscription refresh. It hides the retry and no-sub panels and
     * rebuilds the screen. payLine 0 is chosen when several pay channels exist or the config
     * reports a subscription; otherwise payLine 1.
     */
    private void setFinalShowData() {
        if (ll_product_retry != null) {
            ll_product_retry.setVisibility(View.GONE);
            ll_product.setVisibility(View.VISIBLE);
        }
        llNoSub.setVisibility(View.GONE);
        ll_product.setVisibility(View.VISIBLE);

        if (AdConfig.getInstance().hasMultiplePayChannels() || AdConfig.getInstance().isSubscribed()) {
            resetProductStatus(0);
        } else {
            resetProductStatus(1);
        }
    }

    /**
     * String 926 with no second line when a trial is available; otherwise string 929 with the
     * second notice shown.
     */
    private void setNoSubNotice() {
        if (AdConfig.getInstance().isTrialAvailable()) {
            tv_no_sub_notice_2.setVisibility(View.GONE);
            tv_no_sub_notice_1.setText(StringResolver.instance().get(926));
        } else {
            tv_no_sub_notice_2.setVisibility(View.VISIBLE);
            tv_no_sub_notice_1.setText(StringResolver.instance().get(929));
        }
    }

    /**
     * Redraws the rows for a channel and then picks which plan to select. All three period rows
     * are made visible first, so a row that a trial hid for the other channel comes back. The
     * selection is restored only on channel toggles, because resetProductStatus clears it. Any
     * exception, including one from selectBuyProduct, swaps the list for the retry panel.
     */
    private void setPriceShow(int channel) {
        try {

            if (productBean == null) {
                return;
            }

            llIndMonth.setVisibility(View.VISIBLE);
            llIndYear.setVisibility(View.VISIBLE);
            llIndWeek.setVisibility(View.VISIBLE);

            setProductName(channel);
            setFamilyPriceShow(channel);

            // With no selection, the default is the trial when one is cached and channel is 0;
            // otherwise it is the monthly plan.
            if (selectTrailType == null) {
                if (g_f_trial_id != null && channel == 0) {
                    selectBuyProduct(f_trial_id, g_f_trial_id);
                } else {
                    selectBuyProduct(f_month_id, g_f_month_id);
                }
            } else {
                // A pType of "0" keeps the same period on the subscription rows, and a cached,
                // shown trial with the matching marker wins over the month or year plan. Any other
                // pType moves the selection to the one-time row of the same period.
                if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                    if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1") && g_f_trial_id.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(f_trial_id, g_f_trial_id);
                        } else {
                            selectBuyProduct(f_month_id, g_f_month_id);
                        }
                    } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1") && g_f_trial_id.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(f_trial_id, g_f_trial_id);
                        } else {
                            selectBuyProduct(f_year_id, g_f_year_id);
                        }

                    } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct(f_week_id, g_f_week_id);
                    }
                } else {
                    if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct(f_month_id, one_f_month_id);
                    } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct(f_year_id, one_f_year_id);
                    } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct(f_week_id, one_f_week_id);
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
     * Channel 0 uses localized period titles from StringResolver. Any other channel uses fixed
     * titles.
     */
    private void setProductName(int channel) {
        if (channel == 0) {
            tvIndMonthTitle.setText(StringResolver.instance().get(885));
            tvIndYearTitle.setText(StringResolver.instance().get(881));
            tvIndWeekTitle.setText(StringResolver.instance().get(898));
        } else {
            tvIndMonthTitle.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
            tvIndYearTitle.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
            tvIndWeekTitle.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Caches the PriceData references that the row comparisons depend on. A null payload changes
     * nothing. The string ids are updated only when data1's family entry exists; otherwise the
     * earlier values stay.
     */
    private void setProductValue(PriceInfo.Data productData) {
        if (productData == null) {
            return;
        }
        one_f_week_id = productData.getOneTimeFamilyWeek();
        one_f_month_id = productData.getOneTimeFamilyMonth();
        one_f_year_id = productData.getOneTimeFamilyYear();

        g_f_week_id = productData.getFamilyWeek();
        g_f_month_id = productData.getFamilyMonth();
        g_f_year_id = productData.getFamilyYear();

        if (productData.getData1() != null && productData.getData1().getFamily() != null) {
            PriceInfo.BuyUser buyUser = productData.getData1().getFamily();
            f_week_id = buyUser.getWeek().getId();
            f_month_id = buyUser.getMonth().getId();
            f_year_id = buyUser.getYear().getId();
        }

    }

    /**
     * Confirm opens CancelSubscriptionActivity with the current source; cancel only closes the
     * dialog.
     */
    private void showSubErrorDialog() {
        ErrorDialog subErrorDialog = new ErrorDialog(this, new ErrorDialog.ErrorCallback() {
            @Override
            public void onConfirm() {
                CancelSubscriptionActivity.startActivity(PlanActivity.this, mSource);
            }

            @Override
            public void onCancel() {
            }
        });
        subErrorDialog.show();
    }

    /**
     * An information dialog with listeners that do nothing. When isTwoButton is true the cancel
     * button is hidden, and every caller here passes true with an empty cancel label.
     */
    private void showUserBuyStatusDialog(String message, String ok, String cancel, boolean isTwoButton) {
        ConfirmDialog2 dialog = new ConfirmDialog2(this, "",
                ok, cancel, new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        dialog.setMessage(message);
        if (isTwoButton) {
            dialog.hideCancelButton();
        }
    }

    /**
     * Launches the screen and stores from under the same key expression that onCreate reads back
     * into mSource.
     */
    public static void startActivity(Context context, int from) {
        Intent intent = new Intent(context, PlanActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}),
                from);
        context.startActivity(intent);
    }

    /**
     * Re-queries product details and clears the pull-to-refresh indicator on both outcomes. On
     * success the result is cast to Boolean and passed to the callback. A null callback is
     * allowed. The callback's onError is never called from here.
     */
    private void verifySp(BillingManager.VerifyCallback callback) {
        BillingManager.getInstance().queryProductDetails(new PurchaseCallback() {
            @Override
            public void onSuccess(Object result) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
                if (callback != null) {
                    callback.onResult((Boolean) result);
                }
            }

            @Override
            public void onError(Object error) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 182 is handled. With several pay channels the subscription is
        // refreshed for the config's user id, details are re-queried, and setFinalShowData
        // rebuilds the rows. Otherwise only the details are re-queried.
        if (requestCode == 182) {
            if (AdConfig.getInstance().hasMultiplePayChannels()) {
                BillingManager.getInstance().refreshSubscription(null,
                        AdConfig.getInstance().getUserId(), false, new BillingManager.PurchaseListener() {
                            @Override
                            public void onSuccess(PriceInfo.Data data) {
                                verifySp(new BillingManager.VerifyCallback() {
                                    @Override
                                    public void onResult(boolean isSubscribed) {
                                        setFinalShowData();
                                    }

                                    @Override
                                    public void onError(String msg) {

                                    }
                                });
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });
            } else {
                verifySp(new BillingManager.VerifyCallback() {
                    @Override
                    public void onResult(boolean isSubscribed) {
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives source 0. Source 7 skips the page-entry report.
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 0);
        if (mSource != 7) {
            EventReporter.reportPageEnter(mSource, 3);
        }
        // initView sets the static texts and the refresh listener before getPriceData starts,
        // which may show the no-sub panel at once or fill the rows later from the callback.
        initView();
        getPriceData();
    }

    /**
     * Maps taps to actions. Each plan row passes its string id and its PriceData to
     * selectBuyProduct. The two channel rows switch payLine and redraw only when the channel
     * actually changes. The buy button needs an existing selection. The retry button triggers the
     * refresh listener.
     */
    @OnClick({R.id.dDuT, R.id.dLPG, R.id.diqf, R.id.dMQc, R.id.dEfK, R.id.dhCi, R.id.dkcO, R.id.dKhT, R.id.degu,
            R.id.dohL, R.id.dlto, R.id.dfJT})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dDuT:
                selectBuyProduct(f_trial_id, g_f_trial_id);
                break;
            case R.id.dLPG:
                selectBuyProduct(f_week_id, g_f_week_id);
                break;
            case R.id.diqf:
                selectBuyProduct(f_month_id, g_f_month_id);
                break;
            case R.id.dMQc:
                selectBuyProduct(f_year_id, g_f_year_id);
                break;
            case R.id.dEfK:
                selectBuyProduct(f_week_id, one_f_week_id);
                break;
            case R.id.dhCi:
                selectBuyProduct(f_month_id, one_f_month_id);
                break;
            case R.id.dkcO:
                selectBuyProduct(f_year_id, one_f_year_id);
                break;
            case R.id.dlto:
                finish();
                break;
            case R.id.dKhT:
                if (payLine != 1) {
                    payLine = 1;
                    rb_google.setChecked(false);
                    rb_paypal.setChecked(true);
                    setPriceShow(payLine);
                }
                break;
            case R.id.degu:
                if (payLine != 0) {
                    payLine = 0;
                    rb_google.setChecked(true);
                    rb_paypal.setChecked(false);
                    setPriceShow(payLine);
                }
                break;

            case R.id.dohL:
                if (selectTrailType != null) {
                    // The channel follows payLine: 0 maps to TYPE_GOOGLE and any other value to
                    // TYPE_PAYPAL. The selection supplies both the string id and the PriceData
                    // that buyProduct checks.
                    String channel = (payLine == 0) ? AdConfig.getInstance().TYPE_GOOGLE : AdConfig.getInstance().TYPE_PAYPAL;
                    buyProduct(channel, selectTrailType.getId(), selectTrailType);
                }
                break;
            case R.id.dfJT:
                if (swipeRefresh != null) {
                    swipeRefresh.autoRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z22index_dialog;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected Subscription subscribeEvents() {
        // Bus events are handled on the main thread. A purchase-state change re-queries product
        // details with no callback, and a refresh event starts the pull-to-refresh flow. Stream
        // errors go to RxBus's shared error action.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof PurchaseStateEvent) {
                            verifySp(null);
                        } else if (o instanceof RefreshEvent) {
                            swipeRefresh.autoRefresh();
                        }
                    }
                }).subscribe(RxBus.getErrorAction());

    }

    @Override
    public void setViewText() {
        iv_s_logo.setMyImageDrawable(83);
        iv_g.setMyImageDrawable(207);
        iv_p.setMyImageDrawable(24);
    }
}
