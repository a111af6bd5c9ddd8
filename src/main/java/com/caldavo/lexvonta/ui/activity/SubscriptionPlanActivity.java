/*
 * Shows individual and family subscription plans priced through BillingManager, highlights the
 * plan the user taps, and then either starts a store purchase or shows a dialog chosen from the
 * user's session and existing purchase. onCreate reads the launch source, wires pull-to-refresh
 * and requests prices. The price callback fills six SkuDetails fields, which the click handler
 * later passes to buyProduct. setLocalSubStatus runs after both price loading and refresh: it
 * shows all six plan rows again, then hides the one matching the first stored purchase. The cancel
 * button routes to a page, a reminder dialog or the store's subscription management, and
 * finishThisPage reports to the server and returns RESULT_OK to the caller that opened the screen
 * with request code 100.
 */
package com.caldavo.lexvonta.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.Purchase;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.net.ApiConstants;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.util.Toaster;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.data.bean.PriceInfo;
import com.caldavo.lexvonta.ui.dialogs.AccountDialog;
import com.caldavo.lexvonta.ui.dialogs.SubRemindDialog;
import com.caldavo.lexvonta.ui.dialogs.ConfirmDialog2;
import com.caldavo.lexvonta.ui.dialogs.ErrorDialog;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.FormatUtils;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SubscriptionPlanActivity extends BaseActivity {

    /**
     * Launch source read from the intent in onCreate, defaulting to 1 when the extra is missing;
     * it is only forwarded to CancelSubscriptionActivity when the user confirms the error dialog.
     */
    private int source;

    /**
     * Bound to the same view id that onViewClicked handles by setting RESULT_OK and finishing, so
     * tapping it closes the screen with a success result and no purchase.
     */
    @BindView(R.id.dgUR)
    TextView tv_keep;
    @BindView(R.id.dlql)
    SmartRefreshLayout swipeRefresh;
    /**
     * The three individual plan rows, in week, month, year order, pair with personalWeekSku,
     * personalMonthSku and personalYearSku in onViewClicked, setBtnSelect and setLocalSubStatus;
     * keep those three places in step if a row is added.
     */
    @BindView(R.id.dcue)
    LinearLayout ly_indi_1;
    @BindView(R.id.dcuS)
    LinearLayout ly_indi_2;
    @BindView(R.id.dcUw)
    LinearLayout ly_indi_3;
    /**
     * The three family plan rows, again week, month, year, pair with familyWeekSku, familyMonthSku
     * and familyYearSku in the same three methods.
     */
    @BindView(R.id.dbgO)
    LinearLayout ly_fam_1;
    @BindView(R.id.dEBU)
    LinearLayout ly_fam_2;
    @BindView(R.id.dEAx)
    LinearLayout ly_fam_3;
    @BindView(R.id.dhvf)
    TextView tv_fam_title;
    @BindView(R.id.dJPT)
    TextView tv_indi_title;
    /**
     * Price labels are numbered by period, not by declaration order: price1 takes the week price,
     * price2 the month and price3 the year, for both the individual and the family sets.
     */
    @BindView(R.id.dbIH)
    TextView tv_indi_price3;
    @BindView(R.id.dbIQ)
    TextView tv_indi_price2;
    @BindView(R.id.dbjM)
    TextView tv_indi_price1;
    @BindView(R.id.dOeF)
    TextView tv_fam_price1;
    @BindView(R.id.dOdb)
    TextView tv_fam_price3;
    @BindView(R.id.dGAJ)
    TextView tv_fam_price2;
    @BindView(R.id.dmrY)
    TextView tv_desc_chang;
    @BindView(R.id.dNij)
    TextView tv_cancel;
    @BindView(R.id.djMR)
    TextView toolbar_title;

    /**
     * The six SKU fields stay null until the price callback assigns them. buyProduct treats a null
     * one by reloading prices, and setBtnSelect compares them by reference, so the objects stored
     * here are the ones that must be passed back on click.
     */
    private SkuDetails personalWeekSku;
    private SkuDetails personalMonthSku;
    private SkuDetails personalYearSku;
    private SkuDetails familyWeekSku;
    private SkuDetails familyMonthSku;
    private SkuDetails familyYearSku;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 1, so source always holds a value even when the screen is started
        // without startActivity.
        source = getIntent().getIntExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), 1);
        // initView only registers the refresh listener. getPriceData then starts an asynchronous
        // load whose callback writes the price labels and row visibility, so the views must
        // already be bound at this point.
        initView();
        getPriceData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y13frontiers_insanely;
    }

    @Override
    protected String pageName() {
        return null;
    }

    private void initView() {
        // Pull-to-refresh runs verifySp with a callback that overrides nothing; verifySp itself
        // stops the refresh animation on success or failure and re-applies setLocalSubStatus on
        // success.
        swipeRefresh.setOnRefreshListener(refreshLayout -> verifySp(new BillingManager.VerifyCallback() {}));
    }

    /**
     * Final step of every purchase path except the account-choice one. If UserSession reports a
     * payment today, it shows the error dialog and starts nothing; otherwise it launches
     * BillingManager.purchase with AdConfig's productId, the chosen SKU and no callback.
     */
    private void getProductUrl(Object skuDetails) {
        boolean payToday = UserSession.isPayToday();
        if (payToday) {
            showSubErrorDialog();
            return;
        }
        BillingManager.getInstance().purchase(this, AdConfig.getInstance().productId, skuDetails, null);
    }

    private void showSubErrorDialog() {
        // Confirming the error dialog opens CancelSubscriptionActivity with this screen's source;
        // cancelling only closes the dialog.
        ErrorDialog subErrorDialog = new ErrorDialog(this, new ErrorDialog.ErrorCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                CancelSubscriptionActivity.startActivity(SubscriptionPlanActivity.this, source);
            }
        });
        subErrorDialog.show();
    }

    /**
     * cancel sub
     */
    private void cancelSub() {
        // When login is required, a logged-out user is sent to page "9", and a logged-in user must
        // be subscribed according to AdConfig with user info sub not equal to "0", otherwise a
        // toast ends the flow.
        if (AdConfig.getInstance().isLoginRequired()) {
            if (!UserSession.isLoggedIn()) {
                ActivityLauncher.openPage(SubscriptionPlanActivity.this, "9");
                return;
            }
            if (!AdConfig.getInstance().isSubscribed() || TextUtils.equals(UserSession.getUserInfo().sub, "0")) {
                ToastUtils.showToast(SubscriptionPlanActivity.this, UiUtils.getStringRes(R.string.Not_subscribed));
                return;
            }
        }
        // This subscription check applies whether or not login is required, so a user who is not
        // subscribed according to AdConfig never reaches the billing branches below.
        if (!AdConfig.getInstance().isSubscribed()) {
            ToastUtils.showToast(SubscriptionPlanActivity.this, UiUtils.getStringRes(R.string.Not_subscribed));
            return;
        }
        List<Purchase> purchases = BillingManager.getInstance().getPurchases();
        // Three routes are checked in order. With a stored purchase and a logged-in user who paid
        // today, it jumps straight to a page and finishes. A logged-in user whose bb flag is
        // false, with app_os "1" and a stored purchase, gets the reminder dialog. Everyone else is
        // sent to the store's subscription management.
        if (purchases.size() > 0 && UserSession.isLoggedIn() && UserSession.isPayToday()) {
            ScreenUtil.startPage(SubscriptionPlanActivity.this, StringResolver.resolve(new byte[]{}, new byte[]{}));
            finishThisPage();
        } else if (UserSession.isLoggedIn() && !UserSession.getUserInfo().bb && TextUtils.equals(UserSession.getUserInfo().app_os, "1") && purchases.size() > 0) {
            // Only the first purchase and its first product id are considered, so with several
            // purchases the rest are ignored here.
            Purchase pu = purchases.get(0);
            // Both names come from getGoogleSubName and may be empty when the id matches none of
            // its substrings; the dialog receives them as they are.
            String sub_p = getGoogleSubName(pu.getProducts().get(0));
            String curr_sub_p = getGoogleSubName(UserSession.getUserInfo().pid);
            // The dialog is told it is an upgrade only when user info sub equals "1"; any other
            // value, including null, gives false.
            boolean is_upgrade = TextUtils.equals(UserSession.getUserInfo().sub, "1");
            // The positive and neutral buttons both open the same resolved page and then finish
            // with a report and RESULT_OK; cancel leaves the screen open.
            SubRemindDialog cancelSubscriptionDialog = new SubRemindDialog(this, sub_p, pu.isAutoRenewing(), curr_sub_p, is_upgrade, new SubRemindDialog.RemindCallback() {
                @Override
                public void onPositiveClick() {
                    ScreenUtil.startPage(SubscriptionPlanActivity.this, StringResolver.resolve(new byte[]{}, new byte[]{}));
                    finishThisPage();
                }

                @Override
                public void onNeutralClick() {
                    ScreenUtil.startPage(SubscriptionPlanActivity.this, StringResolver.resolve(new byte[]{}, new byte[]{}));
                    finishThisPage();
                }

                @Override
                public void onCancel() {
                }
            });
            cancelSubscriptionDialog.show();
        } else {
            // Success from subscription management finishes the screen through finishThisPage;
            // failure does nothing, so the user stays on the plan list.
            BillingManager.getInstance().openSubscriptionManagement(SubscriptionPlanActivity.this, "", new PurchaseCallback() {
                @Override
                public void onSuccess(Object obj) {
                    finishThisPage();
                }

                @Override
                public void onFailure(Object obj) {

                }
            });
        }

    }

    /**
     * The payment report is sent asynchronously and is not awaited. setResult comes before finish
     * so the launching activity receives RESULT_OK.
     */
    private void finishThisPage() {
        reportServerFB();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Maps a store product id to a display name by substring tests. An outer test picks one of two
     * groups, and within a group the inner tests run in order, so the first match wins. An empty
     * or null id and an id matching no inner test both return "".
     */
    private String getGoogleSubName(String googleSub) {
        if (TextUtils.isEmpty(googleSub)) {
            return "";
        }
        String sub_show_name = "";
        if (googleSub.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            if (googleSub.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                sub_show_name = StringResolver.resolve(new byte[]{}, new byte[]{});
            } else if (googleSub.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                sub_show_name = StringResolver.resolve(new byte[]{}, new byte[]{});
            } else if (googleSub.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                sub_show_name = StringResolver.resolve(new byte[]{}, new byte[]{});
            }
        } else {
            if (googleSub.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                sub_show_name = StringResolver.resolve(new byte[]{},
                        new byte[]{});
            } else if (googleSub.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                sub_show_name = StringResolver.resolve(new byte[]{},
                        new byte[]{});
            } else if (googleSub.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                sub_show_name = StringResolver.resolve(new byte[]{},
                        new byte[]{});
            }
        }
        return sub_show_name;
    }

    /**
     * getPriceData
     */
    final void getPriceData() {
        // Only a PriceInfo.Data result is used. Any other success payload and any failure are
        // ignored, which leaves the SKU fields and labels as they were, null on the first load.
        BillingManager.getInstance().loadPrices(new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof PriceInfo.Data) {
                    PriceInfo.Data data = (PriceInfo.Data) obj;
                    setPriceShow(data);
                    setFamilyPriceShow(data);
                    // Visibility is reset only after both price sets are shown, so rows appear
                    // with prices already in place and the owned plan hidden.
                    setLocalSubStatus();
                }
            }

            @Override
            public void onFailure(Object error) {

            }
        });
    }

    /**
     * Each SKU field is assigned even when its label is null. Every PriceData returned by Data is
     * dereferenced without a check, so Data must supply week, month and year.
     */
    private void setPriceShow(PriceInfo.Data data) {
        PriceInfo.PriceData week = data.getWeek();
        if (tv_indi_price1 != null) {
            tv_indi_price1.setText(week.getPrice());
        }
        personalWeekSku = week.getSkuDetails();

        PriceInfo.PriceData month = data.getMonth();
        if (tv_indi_price2 != null) {
            tv_indi_price2.setText(month.getPrice());
        }
        personalMonthSku = month.getSkuDetails();

        PriceInfo.PriceData year = data.getYear();
        if (tv_indi_price3 != null) {
            tv_indi_price3.setText(year.getPrice());
        }
        personalYearSku = year.getSkuDetails();

    }

    /**
     * Same as setPriceShow for the family getters: week goes to fam_price1, month to fam_price2,
     * year to fam_price3, and the SKUs go to the family fields.
     */
    private void setFamilyPriceShow(PriceInfo.Data data) {
        PriceInfo.PriceData week = data.getFamilyWeek();
        if (tv_fam_price1 != null) {
            tv_fam_price1.setText(week.getPrice());
        }
        familyWeekSku = week.getSkuDetails();

        PriceInfo.PriceData month = data.getFamilyMonth();
        if (tv_fam_price2 != null) {
            tv_fam_price2.setText(month.getPrice());
        }
        familyMonthSku = month.getSkuDetails();

        PriceInfo.PriceData year = data.getFamilyYear();
        if (tv_fam_price3 != null) {
            tv_fam_price3.setText(year.getPrice());
        }
        familyYearSku = year.getSkuDetails();
    }


    @Override
    protected void setViewText() {
        // Labels come from StringResolver by numeric id: 1027 for the individual title, 1026 for
        // the family title, 1058 for the toolbar, 1028 for the description, 1053 for cancel and
        // 1086 for keep. The views are used without null checks.
        tv_indi_title.setText(StringResolver.getInstance().getString(1027));
        tv_fam_title.setText(StringResolver.getInstance().getString(1026));
        toolbar_title.setText(StringResolver.getInstance().getString(1058));
        tv_desc_chang.setText(StringResolver.getInstance().getString(1028));
        tv_cancel.setText(StringResolver.getInstance().getString(1053));
        tv_keep.setText(StringResolver.getInstance().getString(1086));
    }

    @OnClick({R.id.dewh, R.id.dgUR, R.id.dcue, R.id.dcuS, R.id.dcUw, R.id.dbgO, R.id.dEBU, R.id.dEAx, R.id.dNij})
    public void onViewClicked(View view) {
        // The dewh view only finishes, with no result set. dgUR (tv_keep) finishes with RESULT_OK.
        // dNij runs cancelSub, and each plan row passes its own SKU field to buyProduct.
        switch (view.getId()) {
            case R.id.dewh:
                finish();
                break;
            case R.id.dgUR:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.dNij:
                cancelSub();
                break;
            case R.id.dcue:
                // A row tapped before prices arrive passes null, which buyProduct answers by
                // reloading prices and showing a toast.
                buyProduct(personalWeekSku);
                break;
            case R.id.dcuS:
                buyProduct(personalMonthSku);
                break;
            case R.id.dcUw:
                buyProduct(personalYearSku);
                break;
            case R.id.dbgO:
                buyProduct(familyWeekSku);
                break;
            case R.id.dEBU:
                buyProduct(familyMonthSku);
                break;
            case R.id.dEAx:
                buyProduct(familyYearSku);
                break;

        }
    }


    /*check sp*/
    private void verifySp(BillingManager.VerifyCallback verifyCallback) {
        // Queries product details and, on success, unboxes the payload as a Boolean for the
        // callback, so the success object must be a non-null Boolean.
        BillingManager.getInstance().queryProductDetails(new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The refresh layout is null-checked here because this callback can arrive after
                // the view is gone.
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
                if (verifyCallback != null) {
                    verifyCallback.onVerified((Boolean) obj);
                }

                // Re-applies the owned-plan hiding after every successful query, since the
                // purchase list may have changed.
                setLocalSubStatus();
            }

            @Override
            public void onFailure(Object error) {
                // On failure only the animation stops and the callback is never invoked, so a
                // purchase waiting in getProductUrlGoogle does not start.
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
            }
        });
    }

    private void reportServerFB() {
        // Reports to the server with fixed arguments and the user's email; both outcomes are
        // ignored, so a failed report never blocks finishing.
        RequestApi.reportPayment(18, "5", 0, "", "", UserSession.getUserInfo().email, new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Account-choice purchase path. It runs verifySp first and, once that succeeds, calls
     * purchaseWithAccount with the chosen user id whatever hasSp is. It skips the paid-today check
     * in getProductUrl, and all outcomes are ignored.
     */
    private void getProductUrlGoogle(Object skuDetails, String userId) {

        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onVerified(boolean hasSp) {
                BillingManager.getInstance().purchaseWithAccount(SubscriptionPlanActivity.this, AdConfig.getInstance().productId, skuDetails, userId, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                    }

                    @Override
                    public void onFailure(Object error) {
                    }
                });
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * All six rows are made visible first, so a row hidden for an earlier purchase comes back when
     * the purchase changes. An empty purchase list leaves every row shown.
     */
    private void setLocalSubStatus() {
        ly_indi_1.setVisibility(View.VISIBLE);
        ly_indi_2.setVisibility(View.VISIBLE);
        ly_indi_3.setVisibility(View.VISIBLE);
        ly_fam_1.setVisibility(View.VISIBLE);
        ly_fam_2.setVisibility(View.VISIBLE);
        ly_fam_3.setVisibility(View.VISIBLE);
        List<Purchase> purchases = BillingManager.getInstance().getPurchases();
        if (purchases.size() > 0) {
            Purchase purchase = purchases.get(0);
            // Several month and year product ids map to the same individual row, while each family
            // period has a single id. An id matching none of them hides nothing; for example, a
            // FAMILY_MONTH_SKU purchase hides only ly_fam_2.
            String productId = purchase.getProducts().get(0);
            // Hide the plan the user already owns
            if (TextUtils.equals(productId, ApiConstants.WEEK_SKU)) {
                ly_indi_1.setVisibility(View.GONE);
            } else if (TextUtils.equals(productId, ApiConstants.MONTH_SKU_1) || TextUtils.equals(productId, ApiConstants.MONTH_SKU_2)
                    || TextUtils.equals(productId, ApiConstants.MONTH_SKU_3) || TextUtils.equals(productId, ApiConstants.MONTH_SKU_4)) {
                ly_indi_2.setVisibility(View.GONE);
            } else if (TextUtils.equals(productId, ApiConstants.YEAR_SKU_1) || TextUtils.equals(productId, ApiConstants.YEAR_SKU_2)
                    || TextUtils.equals(productId, ApiConstants.YEAR_SKU_3)) {
                ly_indi_3.setVisibility(View.GONE);
            } else if (TextUtils.equals(productId, ApiConstants.FAMILY_WEEK_SKU)) {
                ly_fam_1.setVisibility(View.GONE);
            } else if (TextUtils.equals(productId, ApiConstants.FAMILY_MONTH_SKU)) {
                ly_fam_2.setVisibility(View.GONE);
            } else if (TextUtils.equals(productId, ApiConstants.FAMILY_YEAR_SKU)) {
                ly_fam_3.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Decides whether a candidate SKU counts as the same product as the user's stored pid. An
     * empty pid gives false and an exact match gives true. A first resolved marker in either id
     * settles the result early. Otherwise it returns true only when the candidate contains the
     * first string and the pid the second string of one of three resolved pairs.
     */
    private boolean isSameProduct(String product_id) {
        String curr_product_id = UserSession.getUserInfo().pid;
        if (TextUtils.isEmpty(curr_product_id)) {
            return false;
        }
        if (TextUtils.equals(product_id, curr_product_id)) {
            return true;
        }
        if (product_id.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            if (curr_product_id.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                return TextUtils.equals(product_id, curr_product_id);
            } else {
                return false;
            }
        }
        if (curr_product_id.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            return false;
        }

        if (product_id.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))
                && curr_product_id.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (product_id.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))
                && curr_product_id.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (product_id.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))
                && curr_product_id.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    private void buyProduct(SkuDetails skuDetails) {
        // The tapped row is highlighted before any check, so the selection shows even when the
        // purchase is refused or a dialog appears.
        setBtnSelect(skuDetails);
        if (skuDetails == null) {
            getPriceData();
            Toaster.show(UiUtils.getStringRes(R.string.no_login_google_text));
            return;
        }
        // A logged-out user buys directly. A logged-in user with no stored purchase and the ubt
        // flag set gets only an information dialog. With a stored purchase the tbu, ubt and bb
        // flags choose between a direct purchase, the account dialog, and the four-case check that
        // compares the stored product with the SKU and applies isSameProduct.
        Purchase first_purchase = BillingManager.getInstance().getFirstPurchase();
        boolean is_login = UserSession.isLoggedIn();
        if (is_login) {
            if (first_purchase != null) {
                if (UserSession.getUserInfo().tbu) {
                    if (UserSession.getUserInfo().ubt) {
                        if (UserSession.getUserInfo().bb) {
                            // When the bb flag is set, the stored purchase is not compared at all,
                            // and the flow goes straight to getProductUrl with its paid-today
                            // check.
                            getProductUrl(skuDetails);
                        } else {

                            // In the four-case check, when both the stored product and
                            // isSameProduct match, dialog 957 is shown. When the product matches
                            // but isSameProduct does not, one of 955, 956 or 953 is shown. Neither
                            // case starts a purchase. The two mismatched-product cases ask for
                            // confirmation, and confirming calls getProductUrl.
                            if (TextUtils.equals(first_purchase.getProducts().get(0), skuDetails.getSku())
                                    && isSameProduct(skuDetails.getSku())) {
                                showUserBuyStatusDialog(StringResolver.getInstance().getString(957), StringResolver.getInstance().getString(619), "", true);
                            } else if (TextUtils.equals(first_purchase.getProducts().get(0), skuDetails.getSku())
                                    && !isSameProduct(skuDetails.getSku())) {

                                // The text is chosen in this order: shelf "1" first, then app_id
                                // "403", otherwise text 953 formatted with the user's app_name.
                                if (TextUtils.equals(UserSession.getUserInfo().shelf, "1")) {
                                    showUserBuyStatusDialog(StringResolver.getInstance().getString(955), StringResolver.getInstance().getString(619), "", true);
                                } else if (TextUtils.equals("403", UserSession.getUserInfo().app_id)) {
                                    showUserBuyStatusDialog(StringResolver.getInstance().getString(956), StringResolver.getInstance().getString(619), "", true);
                                } else {
                                    showUserBuyStatusDialog(FormatUtils.format(StringResolver.getInstance().getString(953), UserSession.getUserInfo().app_name), StringResolver.getInstance().getString(619), "", true);
                                }

                            } else if (!TextUtils.equals(first_purchase.getProducts().get(0), skuDetails.getSku())
                                    && isSameProduct(skuDetails.getSku())) {

                                ConfirmDialog2 sameProductDialog = new ConfirmDialog2(this, "",
                                        StringResolver.getInstance().getString(942),
                                        StringResolver.getInstance().getString(589),
                                        new ConfirmDialog2.ConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                getProductUrl(skuDetails);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });

                                sameProductDialog.show();
                                // The confirmation text is 954 formatted with the display name
                                // from getGoogleSubName, which may be empty for an unmatched SKU.
                                sameProductDialog.setContent(FormatUtils.format(StringResolver.getInstance().getString(954), getGoogleSubName(skuDetails.getSku())));


                            } else if (!TextUtils.equals(first_purchase.getProducts().get(0), skuDetails.getSku())
                                    && !isSameProduct(skuDetails.getSku())) {
                                ConfirmDialog2 noSameProductDialog = new ConfirmDialog2(this, "",
                                        StringResolver.getInstance().getString(942),
                                        StringResolver.getInstance().getString(589),
                                        new ConfirmDialog2.ConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                getProductUrl(skuDetails);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });

                                noSameProductDialog.show();

                                // The text follows the same shelf, then app_id, then default
                                // order: 951, 952, or 959 formatted with app_name.
                                if (TextUtils.equals(UserSession.getUserInfo().shelf, "1")) {
                                    noSameProductDialog.setContent(StringResolver.getInstance().getString(951));
                                } else if (TextUtils.equals("403", UserSession.getUserInfo().app_id)) {
                                    noSameProductDialog.setContent(StringResolver.getInstance().getString(952));
                                } else {
                                    noSameProductDialog.setContent(FormatUtils.format(StringResolver.getInstance().getString(959), UserSession.getUserInfo().app_name));
                                }

                            }

                        }

                    } else {
                        // When tbu is set but ubt is not, the user picks between the brand account
                        // (brand_mail) and their own (email). The choice decides whether uid or
                        // brand_uid goes to getProductUrlGoogle; cancel does nothing.
                        String email1 = UserSession.getUserInfo().brand_mail;
                        String email2 = UserSession.getUserInfo().email;
                        AccountDialog dialog = new AccountDialog(this, "", email1, email2, StringResolver.getInstance().getString(589),
                                new AccountDialog.AccountCallback() {
                                    @Override
                                    public void onUserAccount() {
                                        getProductUrlGoogle(skuDetails, UserSession.getUserInfo().uid);
                                    }

                                    @Override
                                    public void onBrandAccount() {
                                        getProductUrlGoogle(skuDetails, UserSession.getUserInfo().brand_uid);

                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        dialog.show();
                        dialog.setContent(StringResolver.getInstance().getString(960));
                    }

                } else {
                    // With tbu unset and ubt set, the same four-case check as the bb-false branch
                    // runs, with the same texts and outcomes.
                    if (UserSession.getUserInfo().ubt) {

                        if (TextUtils.equals(first_purchase.getProducts().get(0), skuDetails.getSku())
                                && isSameProduct(skuDetails.getSku())) {
                            showUserBuyStatusDialog(StringResolver.getInstance().getString(957), StringResolver.getInstance().getString(619), "", true);
                        } else if (TextUtils.equals(first_purchase.getProducts().get(0), skuDetails.getSku())
                                && !isSameProduct(skuDetails.getSku())) {
                            if (TextUtils.equals(UserSession.getUserInfo().shelf, "1")) {
                                showUserBuyStatusDialog(StringResolver.getInstance().getString(955), StringResolver.getInstance().getString(619), "", true);
                            } else if (TextUtils.equals("403", UserSession.getUserInfo().app_id)) {
                                showUserBuyStatusDialog(StringResolver.getInstance().getString(956), StringResolver.getInstance().getString(619), "", true);
                            } else {
                                showUserBuyStatusDialog(FormatUtils.format(StringResolver.getInstance().getString(953), UserSession.getUserInfo().app_name), StringResolver.getInstance().getString(619), "", true);
                            }
                        } else if (!TextUtils.equals(first_purchase.getProducts().get(0), skuDetails.getSku())
                                && isSameProduct(skuDetails.getSku())) {

                            ConfirmDialog2 cancelDialog = new ConfirmDialog2(this, "",
                                    StringResolver.getInstance().getString(942),
                                    StringResolver.getInstance().getString(589),
                                    new ConfirmDialog2.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            getProductUrl(skuDetails);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });

                            cancelDialog.show();
                            cancelDialog.setContent(FormatUtils.format(StringResolver.getInstance().getString(954), getGoogleSubName(skuDetails.getSku())));

                        } else if (!TextUtils.equals(first_purchase.getProducts().get(0), skuDetails.getSku())
                                && !isSameProduct(skuDetails.getSku())) {

                            ConfirmDialog2 confirmDialog = new ConfirmDialog2(this, "",
                                    StringResolver.getInstance().getString(942),
                                    StringResolver.getInstance().getString(589),
                                    new ConfirmDialog2.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            getProductUrl(skuDetails);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });

                            confirmDialog.show();
                            if (TextUtils.equals(UserSession.getUserInfo().shelf, "1")) {
                                confirmDialog.setContent(StringResolver.getInstance().getString(951));
                            } else if (TextUtils.equals("403", UserSession.getUserInfo().app_id)) {
                                confirmDialog.setContent(StringResolver.getInstance().getString(952));
                            } else {
                                confirmDialog.setContent(FormatUtils.format(StringResolver.getInstance().getString(959), UserSession.getUserInfo().app_name));
                            }
                        }

                    } else {
                        // With tbu and ubt both unset, the stored purchase is ignored and the
                        // purchase starts directly.
                        getProductUrl(skuDetails);
                    }
                }


            } else {
                // Logged in with no stored purchase: ubt set means a dialog only, never a
                // purchase; ubt unset means a direct purchase.
                if (UserSession.getUserInfo().ubt) {
                    if (isSameProduct(skuDetails.getSku())) {
                        showUserBuyStatusDialog(StringResolver.getInstance().getString(957), StringResolver.getInstance().getString(619), "", true);

                    } else {
                        if (TextUtils.equals(UserSession.getUserInfo().shelf, "1")) {
                            showUserBuyStatusDialog(StringResolver.getInstance().getString(961), StringResolver.getInstance().getString(619), "", true);
                        } else if (TextUtils.equals("403", UserSession.getUserInfo().app_id)) {
                            // Text 962 takes only the display name, and text 963 takes the display
                            // name and then app_name, in that argument order.
                            showUserBuyStatusDialog(FormatUtils.format(StringResolver.getInstance().getString(962), getGoogleSubName(skuDetails.getSku())), StringResolver.getInstance().getString(619), "", true);
                        } else {
                            showUserBuyStatusDialog(FormatUtils.format(StringResolver.getInstance().getString(963), getGoogleSubName(skuDetails.getSku()), UserSession.getUserInfo().app_name), StringResolver.getInstance().getString(619), "", true);
                        }

                    }
                } else {
                    getProductUrl(skuDetails);
                }
            }

        } else {
            //not login
            getProductUrl(skuDetails);
        }
    }

    /**
     * Both listener methods are empty, so this dialog only informs the user and never leads to a
     * purchase. Every caller passes "" for the left label and true for single-button mode, which
     * is applied after show.
     */
    private void showUserBuyStatusDialog(String content, String right_button, String left_button, boolean is_single) {
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(this, "",
                right_button,
                left_button,
                new ConfirmDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });

        confirmDialog2.show();
        confirmDialog2.setContent(content);
        if (is_single) {
            confirmDialog2.setSingleButton();
        }
    }

    private void setBtnSelect(SkuDetails sku) {
        // Every row is reset to the unselected drawable before one is highlighted, so at most one
        // row is ever marked. A SKU identical to none of the fields leaves them all unselected.
        ly_indi_1.setBackgroundResource(R.drawable.p12contained_mannered);
        ly_indi_2.setBackgroundResource(R.drawable.p12contained_mannered);
        ly_indi_3.setBackgroundResource(R.drawable.p12contained_mannered);
        ly_fam_1.setBackgroundResource(R.drawable.p12contained_mannered);
        ly_fam_2.setBackgroundResource(R.drawable.p12contained_mannered);
        ly_fam_3.setBackgroundResource(R.drawable.p12contained_mannered);
        if (sku == personalWeekSku) {
            ly_indi_1.setBackgroundResource(R.drawable.n20publish_selected);
        } else if (sku == personalMonthSku) {
            ly_indi_2.setBackgroundResource(R.drawable.n20publish_selected);
        } else if (sku == personalYearSku) {
            ly_indi_3.setBackgroundResource(R.drawable.n20publish_selected);
        } else if (sku == familyWeekSku) {
            ly_fam_1.setBackgroundResource(R.drawable.n20publish_selected);
        } else if (sku == familyMonthSku) {
            ly_fam_2.setBackgroundResource(R.drawable.n20publish_selected);
        } else if (sku == familyYearSku) {
            ly_fam_3.setBackgroundResource(R.drawable.n20publish_selected);
        }
    }

    public static void startActivity(Activity context, int source) {
        Intent intent = new Intent(context, SubscriptionPlanActivity.class);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), source);
        // Started for result with request code 100, so the caller's onActivityResult receives
        // RESULT_OK from finishThisPage or the keep button, and no result from the dewh close.
        context.startActivityForResult(intent, 100);
    }
}
