/*
 * Lists three individual and three family subscription plans with their store prices, starts a
 * purchase for the row the user taps, or starts cancellation of the current subscription, then
 * reports the outcome to the caller. onCreate reads the launch source and calls getPriceData,
 * which stores a PriceBean.Data in prices and copies each plan's SkuDetails into the six SKU
 * fields. Taps reach buyProduct, which checks login, the current purchase and user flags, then
 * shows a notice, asks for confirmation, or calls getProductUrl/getProductUrlGoogle. Those map the
 * SkuDetails back to its price entry through priceOf. setLocalSubStatus hides the row of the plan
 * already owned, and cancellation ends in finishThisPage with RESULT_OK.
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

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.util.ToastHelper;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.PriceBean;
import com.caldavo.lexvonta.ui.dialogs.AccountDialog;
import com.caldavo.lexvonta.ui.dialogs.ConfirmDialog;
import com.caldavo.lexvonta.ui.dialogs.ErrorDialog;
import com.caldavo.lexvonta.ui.dialogs.SubRemindDialog;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;
import com.caldavo.lexvonta.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 订阅购买与取消页面
 */
public class SubscriptionActivity2 extends BaseActivity {
    @BindView(R.id.dmEY)
    TextView tv_desc_chang;
    @BindView(R.id.djCn)
    TextView toolbar_title;
    @BindView(R.id.detP)
    LinearLayout ly_fam_1;
    @BindView(R.id.deUF)
    LinearLayout ly_fam_2;
    @BindView(R.id.deTZ)
    LinearLayout ly_fam_3;
    @BindView(R.id.dcKl)
    LinearLayout ly_indi_1;
    @BindView(R.id.dclD)
    LinearLayout ly_indi_2;
    @BindView(R.id.dcLA)
    LinearLayout ly_indi_3;
    @BindView(R.id.doWX)
    TextView tv_fam_price1;
    @BindView(R.id.dgoQ)
    TextView tv_fam_price2;
    @BindView(R.id.dowZ)
    TextView tv_fam_price3;
    @BindView(R.id.dbha)
    TextView tv_indi_price1;
    @BindView(R.id.dbGJ)
    TextView tv_indi_price2;
    @BindView(R.id.dbgx)
    TextView tv_indi_price3;
    @BindView(R.id.dJhS)
    TextView tv_indi_title;
    @BindView(R.id.dhJn)
    TextView tv_fam_title;
    @BindView(R.id.dllK)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.dnWg)
    TextView tv_cancel;
    @BindView(R.id.dgjs)
    TextView tv_keep;

    /**
     * Launch source, taken from the intent extra with a default of 1. It is used only when the
     * account-error dialog opens CancelSubscriptionActivity.
     */
    private int mSource;
    /**
     * Store products of the family plans, filled by setFamilyPriceShow. They stay null until a
     * price load succeeds, and setBtnSelect and priceOf compare them by reference, not by content.
     */
    private SkuDetails f_week_id;
    private SkuDetails f_month_id;
    private SkuDetails f_year_id;
    /**
     * Store products of the individual plans, filled by setPriceShow. Like the family fields, they
     * are null before the first successful load, and a null here makes buyProduct reload prices
     * instead of buying.
     */
    private SkuDetails g_p_week_id;
    private SkuDetails g_p_month_id;
    private SkuDetails g_p_year_id;
    /**
     * Last price data loaded. It is assigned before any SKU field is set, so it is never null when
     * buyProduct reaches priceOf with a non-null product.
     */
    private PriceBean.Data prices;


    /**
     * Starts this screen with request code 100, so the caller's onActivityResult gets RESULT_OK
     * when the user keeps the plan or a cancellation flow finishes. If the screen is closed any
     * other way, no result is set.
     */
    public static void startActivity(Activity activity, int source) {
        Intent intent = new Intent(activity, SubscriptionActivity2.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g17screen_until;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses 1 as the source when the extra is missing, for example if this screen is opened
        // without startActivity.
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        initView();
        // Prices arrive asynchronously, so until the callback runs all six SKU fields are null and
        // tapping a plan only triggers another load.
        getPriceData();
    }


    @Override
    protected String pageName() {
        return null;
    }


    private void initView() {
        // Pull-to-refresh re-queries the store products through verifySp. That call stops the
        // refresh animation on success and on failure, and on success it re-applies the owned-plan
        // hiding.
        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            verifySp(new BillingManager.VerifyCallback() {});
        });
    }

    final void getPriceData() {
        BillingManager.getInstance().loadPrices(new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Results that are not a PriceBean.Data are ignored, and any earlier prices and
                // SKU fields stay as they were.
                if (obj instanceof PriceBean.Data) {
                    PriceBean.Data data = (PriceBean.Data) obj;
                    // prices is set before the SKU fields so that priceOf can find the entry for
                    // any product a later tap passes in. setLocalSubStatus runs last, once every
                    // row is filled.
                    prices = data;
                    setPriceShow(data);
                    setFamilyPriceShow(data);
                    setLocalSubStatus();
                }
            }

            @Override
            public void onFailure(Object obj) {

            }
        });
    }

    /**
     * Fills the individual rows in order: week goes to price1/ly_indi_1, month to
     * price2/ly_indi_2, year to price3/ly_indi_3. The null checks guard only the text views, and
     * each SkuDetails is stored even when its label is missing.
     */
    private void setPriceShow(PriceBean.Data data) {
        PriceBean.PriceData week = data.getWeek();
        if (tv_indi_price1 != null) tv_indi_price1.setText(week.getPrice());
        g_p_week_id = week.getSkuDetails();

        PriceBean.PriceData month = data.getMonth();
        if (tv_indi_price2 != null) tv_indi_price2.setText(month.getPrice());
        g_p_month_id = month.getSkuDetails();

        PriceBean.PriceData year = data.getYear();
        if (tv_indi_price3 != null) tv_indi_price3.setText(year.getPrice());
        g_p_year_id = year.getSkuDetails();
    }

    /**
     * Same mapping as setPriceShow for the family entries: family week, month and year go to
     * tv_fam_price1..3 and to f_week_id, f_month_id and f_year_id.
     */
    private void setFamilyPriceShow(PriceBean.Data data) {
        PriceBean.PriceData week = data.getFamilyWeek();
        if (tv_fam_price1 != null) tv_fam_price1.setText(week.getPrice());
        f_week_id = week.getSkuDetails();

        PriceBean.PriceData month = data.getFamilyMonth();
        if (tv_fam_price2 != null) tv_fam_price2.setText(month.getPrice());
        f_month_id = month.getSkuDetails();

        PriceBean.PriceData year = data.getFamilyYear();
        if (tv_fam_price3 != null) tv_fam_price3.setText(year.getPrice());
        f_year_id = year.getSkuDetails();
    }

    /**
     * Each plan row's ID matches its layout field: dcKl/dclD/dcLA are ly_indi_1..3 and
     * detP/deUF/deTZ are ly_fam_1..3, so each row buys the SKU filled for the same position. deQW
     * closes with no result, and dgjs closes with RESULT_OK.
     */
    @OnClick({R.id.dcKl, R.id.dcLA, R.id.dclD, R.id.detP, R.id.deTZ, R.id.deUF, R.id.dnWg, R.id.deQW,R.id.dgjs})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.dcLA:
                buyProduct(g_p_year_id);
                break;
            case R.id.dcKl:
                buyProduct(g_p_week_id);
                break;
            case R.id.dclD:
                buyProduct(g_p_month_id);
                break;
            case R.id.deTZ://F-YEAR
                buyProduct(f_year_id);
                break;
            case R.id.deUF://F-MONTH
                buyProduct(f_month_id);
                break;
            case R.id.detP://F-week
                buyProduct(f_week_id);
                break;
            case R.id.dnWg://CANCEL
                cancelSub();
                break;
            case R.id.deQW:
                finish();
                break;
            case R.id.dgjs:

                setResult(RESULT_OK);
                finish();

                break;
        }
    }

    /**
     * 买按钮的选中样式
     */
    private void setBtnSelect(SkuDetails id) {
        // All six rows are reset to the unselected background first, so at most one row stays
        // highlighted. The else-if chain then compares by reference and highlights the first field
        // holding the same object.
        ly_indi_1.setBackgroundResource(R.drawable.i13quote_subtitle);
        ly_indi_2.setBackgroundResource(R.drawable.i13quote_subtitle);
        ly_indi_3.setBackgroundResource(R.drawable.i13quote_subtitle);
        ly_fam_1.setBackgroundResource(R.drawable.i13quote_subtitle);
        ly_fam_2.setBackgroundResource(R.drawable.i13quote_subtitle);
        ly_fam_3.setBackgroundResource(R.drawable.i13quote_subtitle);

        if (id == g_p_week_id) {
            ly_indi_1.setBackgroundResource(R.drawable.t6progress_ratings);
        } else if (id == g_p_month_id) {
            ly_indi_2.setBackgroundResource(R.drawable.t6progress_ratings);
        } else if (id == g_p_year_id) {
            ly_indi_3.setBackgroundResource(R.drawable.t6progress_ratings);
        } else if (id == f_week_id) {
            ly_fam_1.setBackgroundResource(R.drawable.t6progress_ratings);
        } else if (id == f_month_id) {
            ly_fam_2.setBackgroundResource(R.drawable.t6progress_ratings);
        } else if (id == f_year_id) {
            ly_fam_3.setBackgroundResource(R.drawable.t6progress_ratings);
        }
    }

    /**
     * 点击按钮进入购买订阅的逻辑
     */
    private void buyProduct(final SkuDetails pid) {
        // The tapped row is highlighted before any check, so its selection shows even when the
        // purchase is then refused or deferred.
        setBtnSelect(pid);
        // A null product means prices are not loaded for that plan. The screen asks for them again
        // and shows a toast, and no purchase starts.
        if (pid == null) {
            getPriceData();
            ToastHelper.show(AndroidUtils.getStringById(R.string.no_login_google_text));
        } else {
            // The current purchase from PurchaseManager decides between the subscribed branch and
            // the unsubscribed branch below. Users who are not logged in skip all of this and go
            // straight to getProductUrl.
            Purchase currentPurchase = PurchaseManager.getInstance().getCurrentPurchase();
            if (UserManager.isLogin()) {
                // With an existing purchase, the path depends on the user flags tbu, ubt and bb.
                // Each leaf either shows a notice, asks for confirmation, lets the user choose an
                // account, or buys at once.
                if (currentPurchase != null) {
                    //已订阅
                    if (UserManager.getUser().tbu) {
                        // 品牌账号
                        if (UserManager.getUser().ubt) {
                            //同账号
                            if (UserManager.getUser().bb) {
                                // When bb is set, the purchase starts with no comparison against
                                // the current subscription and no confirmation.
                                getProductUrl(pid);
                            } else {
                                // Only the first product of the current purchase is compared with
                                // the tapped SKU.
                                List<String> list = currentPurchase.getProducts();
                                if (TextUtils.equals(list.get(0), pid.getSku())) {
                                    // The tapped SKU equals the current purchase. If it also
                                    // matches the user's stored pid, notice 957 is shown.
                                    // Otherwise the text depends on shelf being "1", then on
                                    // app_id being "403", and in any other case it is formatted
                                    // with app_name. None of these notices buys anything.
                                    if (isSameProduct(pid.getSku())) {
                                        showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                                    } else {
                                        //当前订阅
                                        if (TextUtils.equals(UserManager.getUser().shelf, "1")) {
                                            showUserBuyStatusDialog(StringDecoder.getInstance().getString(955), StringDecoder.getInstance().getString(619), "", true);
                                        } else if (TextUtils.equals("403", UserManager.getUser().app_id)) {
                                            showUserBuyStatusDialog(StringDecoder.getInstance().getString(956), StringDecoder.getInstance().getString(619), "", true);
                                        } else {
                                            showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().getString(953), UserManager.getUser().app_name), StringDecoder.getInstance().getString(619), "", true);
                                        }
                                    }
                                } else {
                                    // The tapped SKU differs from the current purchase, so the
                                    // purchase starts only from the dialog's confirm callback;
                                    // cancel does nothing. This branch puts the plan label from
                                    // getGoogleSubName into the text, and the else branch picks
                                    // its text by shelf and app_id.
                                    if (isSameProduct(pid.getSku())) {
                                        //弹框确认后购买
                                        ConfirmDialog confirmDialog = new ConfirmDialog(this, "", StringDecoder.getInstance().getString(942),
                                                StringDecoder.getInstance().getString(589), new ConfirmDialog.Callback2() {
                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onConfirm() {
                                                getProductUrl(pid);
                                            }
                                        });
                                        confirmDialog.show();
                                        confirmDialog.setContent(TextFormatter.format(StringDecoder.getInstance().getString(954), getGoogleSubName(pid.getSku())));

                                    } else {
                                        //去订阅不同订阅
                                        ConfirmDialog confirmDialog = new ConfirmDialog(this, "", StringDecoder.getInstance().getString(942),
                                                StringDecoder.getInstance().getString(589), new ConfirmDialog.Callback2() {
                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onConfirm() {
                                                getProductUrl(pid);
                                            }
                                        });
                                        confirmDialog.show();
                                        if (TextUtils.equals(UserManager.getUser().shelf, "1")) {
                                            confirmDialog.setContent(StringDecoder.getInstance().getString(951));
                                        } else if (TextUtils.equals("403", UserManager.getUser().app_id)) {
                                            confirmDialog.setContent(StringDecoder.getInstance().getString(952));
                                        } else {
                                            confirmDialog.setContent(TextFormatter.format(StringDecoder.getInstance().getString(959), UserManager.getUser().app_name));
                                        }
                                    }
                                }
                            }
                        } else {//跨账号
                            // When ubt is not set, the dialog shows both emails and the user
                            // chooses which account the purchase is tied to: onCurrentAccount
                            // passes uid and onBrandAccount passes brand_uid to
                            // getProductUrlGoogle.
                            AccountDialog accountDialog = new AccountDialog(this, "", UserManager.getUser().brand_mail, UserManager.getUser().email,
                                    StringDecoder.getInstance().getString(589), new AccountDialog.AccountCallback() {
                                @Override
                                public void onCurrentAccount() {
                                    getProductUrlGoogle(pid, UserManager.getUser().uid);
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onBrandAccount() {
                                    getProductUrlGoogle(pid, UserManager.getUser().brand_uid);
                                }
                            });
                            accountDialog.show();
                            accountDialog.setContent(StringDecoder.getInstance().getString(960));
                        }

                    } else {
                        //一般账号
                        if (UserManager.getUser().ubt) {
                            //同账号
                            //判断订阅是否相同
                            List<String> list = currentPurchase.getProducts();
                            // This follows the same decision tree as the tbu branch with ubt set,
                            // but without the bb shortcut. When ubt is not set, the purchase
                            // starts directly, with no account choice.
                            if (TextUtils.equals(list.get(0), pid.getSku())) {
                                if (isSameProduct(pid.getSku())) {
                                    showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                                } else {
                                    //当前订阅
                                    if (TextUtils.equals(UserManager.getUser().shelf, "1")) {
                                        showUserBuyStatusDialog(StringDecoder.getInstance().getString(955), StringDecoder.getInstance().getString(619), "", true);
                                    } else if (TextUtils.equals("403", UserManager.getUser().app_id)) {
                                        showUserBuyStatusDialog(StringDecoder.getInstance().getString(956), StringDecoder.getInstance().getString(619), "", true);
                                    } else {
                                        showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().getString(953), UserManager.getUser().app_name), StringDecoder.getInstance().getString(619), "", true);
                                    }
                                }
                            } else {
                                if (isSameProduct(pid.getSku())) {
                                    //弹框确认后购买
                                    ConfirmDialog confirmDialog = new ConfirmDialog(this, "", StringDecoder.getInstance().getString(942),
                                            StringDecoder.getInstance().getString(589), new ConfirmDialog.Callback2() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onConfirm() {
                                            getProductUrl(pid);
                                        }
                                    });
                                    confirmDialog.show();
                                    confirmDialog.setContent(TextFormatter.format(StringDecoder.getInstance().getString(954), getGoogleSubName(pid.getSku())));

                                } else {
                                    //去订阅不同订阅
                                    ConfirmDialog confirmDialog = new ConfirmDialog(this, "", StringDecoder.getInstance().getString(942),
                                            StringDecoder.getInstance().getString(589), new ConfirmDialog.Callback2() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onConfirm() {
                                            getProductUrl(pid);
                                        }
                                    });
                                    confirmDialog.show();
                                    if (TextUtils.equals(UserManager.getUser().shelf, "1")) {
                                        confirmDialog.setContent(StringDecoder.getInstance().getString(951));
                                    } else if (TextUtils.equals("403", UserManager.getUser().app_id)) {
                                        confirmDialog.setContent(StringDecoder.getInstance().getString(952));
                                    } else {
                                        confirmDialog.setContent(TextFormatter.format(StringDecoder.getInstance().getString(959), UserManager.getUser().app_name));
                                    }
                                }
                            }
                        } else {
                            //不同账号
                            getProductUrl(pid);
                        }
                    }
                } else {
                    //未订阅
                    if (UserManager.getUser().ubt) { //同账号
                        // With no current purchase and ubt set, every branch here shows a notice
                        // and none calls a purchase method. The text depends on isSameProduct,
                        // then on shelf and app_id; some texts add the plan label and app_name.
                        if (isSameProduct(pid.getSku())) {
                            showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                        } else {
                            //当前订阅
                            if (TextUtils.equals(UserManager.getUser().shelf, "1")) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().getString(961), StringDecoder.getInstance().getString(619), "", true);
                            } else if (TextUtils.equals("403", UserManager.getUser().app_id)) {
                                showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().getString(962), getGoogleSubName(pid.getSku())), StringDecoder.getInstance().getString(619), "", true);
                            } else {
                                showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().getString(963), getGoogleSubName(pid.getSku()), UserManager.getUser().app_name), StringDecoder.getInstance().getString(619), "", true);
                            }
                        }
                    } else {
                        //不同账号
                        getProductUrl(pid);
                    }
                }
            } else {
                //未登录账号，去购买
                getProductUrl(pid);
            }
        }
    }


    /**
     * 同账号弹框的提示展示
     */
    private void showUserBuyStatusDialog(String desc, String btnLeft, String btnRight, boolean has_Cancel) {
        // Both callbacks are empty, so the dialog only informs the user. In this screen every
        // caller passes "" for btnRight and true for has_Cancel, so showCancel runs each time.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "", btnLeft,
                btnRight, new ConfirmDialog.Callback2() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
        confirmDialog.show();
        confirmDialog.setContent(desc);
        if (has_Cancel) {
            confirmDialog.showCancel();
        }
    }

    /**
     * Returns false when the user has no stored pid and true on an exact match. Otherwise the
     * result depends on which decoded substrings the tapped SKU and the stored pid contain, so two
     * different SKUs can count as the same product when each holds a matching marker.
     */
    private boolean isSameProduct(String pid) {
        String sp_id = UserManager.getUser().pid;
        if (TextUtils.isEmpty(sp_id)) return false;
        if (TextUtils.equals(pid, sp_id)) {
            //相同
            return true;
        } else {
            if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (sp_id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return TextUtils.equals(pid, sp_id);
                } else {
                    return false;
                }
            } else {
                if (sp_id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return false;
                } else {
                    if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && sp_id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return true;
                    } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && sp_id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return true;
                    } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && sp_id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * 根据produce_id 得到订阅信息
     */
    private String getGoogleSubName(String pid) {
        // An empty id gives "". Otherwise the label comes from the first decoded marker the id
        // contains: one marker leads to three nested checks, and three more are tried at the top
        // level. If no marker matches, the result is "". The labels only fill dialog text.
        if (TextUtils.isEmpty(pid)) return "";
        String sub = "";
        if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sub = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sub = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sub = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sub = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sub = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sub = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return sub;
    }

    /**
     * 取消订阅
     */
    private void cancelSub() {
        // When the app config requires login, a logged-out user is sent to the detail page with
        // "9" and nothing else happens. A logged-in user whose sub is "0" gets the not-subscribed
        // toast, but only while the subscribed flag is set. Every other case falls through to the
        // checks below.
        if (AppConfig.getInstance().isLoginRequired()) {
            if (!UserManager.isLogin()) {
                IntentHelper.openDetailPage(this, "9");
                return;
            } else {
                if (AppConfig.getInstance().isSubscribed()) {
                    if (TextUtils.equals(UserManager.getUser().sub, "0")) {
                        ToastUtil.show(this, AndroidUtils.getStringById(R.string.Not_subscribed));
                        return;
                    }

                }
            }
        }

        // Whatever the login outcome, cancellation needs the subscribed flag. Without it the toast
        // is shown and no purchase data is read.
        if (!AppConfig.getInstance().isSubscribed()) {
            ToastUtil.show(this, AndroidUtils.getStringById(R.string.Not_subscribed));
            return;
        }
        //有订阅信息，并且订阅了，走取消订阅的流程
        List<Purchase> currentPurchaseList = PurchaseManager.getInstance().getPurchases();
        // With at least one purchase and a logged-in account flagged abnormal, a URL opens in
        // place of a cancel call and the screen finishes through finishThisPage.
        if (currentPurchaseList.size() > 0 && UserManager.isLogin() && UserManager.isAccountAbnormal()) {
            ScreenUtil.openUrl(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishThisPage();
        } else {
            // When bb is not set, app_os is "1" and a purchase exists, a reminder dialog is shown.
            // It gets the label of the first purchase's product, its auto-renew state, the label
            // of the user's stored pid, and whether sub equals "1".
            if (UserManager.isLogin() && !UserManager.getUser().bb && TextUtils.equals(UserManager.getUser().app_os, "1") && currentPurchaseList.size() > 0) {
                //显示订阅升级提示框
                Purchase currentPurchase = currentPurchaseList.get(0);
                String currentSubGame = getGoogleSubName(currentPurchase.getProducts().get(0));
                String subGame = getGoogleSubName(UserManager.getUser().pid);
                new SubRemindDialog(this, currentSubGame, currentPurchase.isAutoRenewing(), subGame, TextUtils.equals(UserManager.getUser().sub, "1") ? true : false, new SubRemindDialog.RemindCallback() {
                    @Override
                    public void onCancelSub() {
                        //取消订阅
                        ScreenUtil.openUrl(SubscriptionActivity2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both dialog choices open a URL and then finish with a result. Closing
                        // the dialog keeps the screen open.
                        finishThisPage();
                    }

                    @Override
                    public void onUpgrade() {
                        //升级订阅
                        ScreenUtil.openUrl(SubscriptionActivity2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        finishThisPage();
                    }

                    @Override
                    public void onClose() {

                    }
                }).show();

            } else {
                // In the remaining cases BillingManager cancels the purchase. Only success
                // finishes the screen, and on failure it stays open.
                BillingManager.getInstance().cancelPurchase(this, "", new PurchaseCallback() {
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
    }

    /**
     * The server report is sent before the result is set and the screen closes. The report is
     * asynchronous, and its callbacks are empty, so its outcome does not change the result.
     */
    private void finishThisPage() {
        reportServerFB();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 给服务端返回一个反馈
     */
    private void reportServerFB() {
        // Sends the fixed values 18, "5", 0 and two empty strings along with the user's email.
        RequestApi.reportPayment(18, "5",
                0, "", "", UserManager.getUser().email, new ApiCallback() {
                    @Override
                    public void onFailed(int ret, String msg) {
                    }

                    @Override
                    public void onSuccess(int ret, String msg) {
                    }
                });
    }

    /**
     * 去下订单
     */
    private void getProductUrl(Object pid) {
        // Abnormal accounts get the error dialog in place of a purchase. Otherwise the product is
        // turned into its price entry and bought with the configured pay type and no callback.
        if (UserManager.isAccountAbnormal()) {
            this.showSubErrorDialog();
        } else {
            BillingManager.getInstance().purchase(this, AppConfig.getInstance().payType, priceOf(pid), null);
        }
    }

    // The billing manager buys a plan by its price entry; this screen keeps the entry's Play product.
    private PriceBean.PriceData priceOf(Object product) {
        // The six entries are checked in the same order as the rows, and null entries are skipped.
        // The match is by object identity, which holds because the SKU fields were copied from
        // these same entries. For example, tapping ly_fam_2 passes f_month_id, which is
        // getFamilyMonth().getSkuDetails(), so the fifth entry is returned. With no match, the
        // result is null.
        for (PriceBean.PriceData plan : new PriceBean.PriceData[]{prices.getWeek(), prices.getMonth(), prices.getYear(), prices.getFamilyWeek(), prices.getFamilyMonth(), prices.getFamilyYear()})
            if (plan != null && plan.getSkuDetails() == product) return plan;
        return null;
    }

    private void getProductUrlGoogle(Object pid, String uid) {
        // The purchase starts only after the product query succeeds and onVerified runs; the isVip
        // value is not used. When the query fails, nothing is bought. uid ties the purchase to
        // whichever account was picked in the account dialog.
        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onVerified(boolean isVip) {
                BillingManager.getInstance().purchaseWithAccount(SubscriptionActivity2.this, AppConfig.getInstance().payType, priceOf(pid), uid, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object obj) {

                    }

                    @Override
                    public void onFailure(Object obj) {

                    }
                });
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    private void verifySp(BillingManager.VerifyCallback verifyCallback) {
        // The refresh animation stops on success and on failure. On success the result is cast to
        // Boolean, passed to the callback when there is one, and the owned-plan rows are updated
        // afterwards.
        BillingManager.getInstance().queryProductDetails(new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
                if (verifyCallback != null) {
                    Boolean isVip = (Boolean) obj;
                    verifyCallback.onVerified(isVip);
                }
                setLocalSubStatus();
            }

            @Override
            public void onFailure(Object obj) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Every row is made visible first, so a plan hidden earlier shows again when the purchase
     * changes. Only the first product of the first purchase is checked, and several month and year
     * SKU ids hide the same row. For example, a purchase of ApiKeys.SKU_MONTH_3 hides ly_indi_2
     * and leaves the other five rows visible. With no purchases, all six stay visible.
     */
    private void setLocalSubStatus() {
        ly_indi_1.setVisibility(View.VISIBLE);
        ly_indi_2.setVisibility(View.VISIBLE);
        ly_indi_3.setVisibility(View.VISIBLE);
        ly_fam_1.setVisibility(View.VISIBLE);
        ly_fam_2.setVisibility(View.VISIBLE);
        ly_fam_3.setVisibility(View.VISIBLE);
        List<Purchase> currentPurchaseList = PurchaseManager.getInstance().getPurchases();
        if (currentPurchaseList.size() > 0) {
            Purchase currentPurchase = currentPurchaseList.get(0);
            String pid = currentPurchase.getProducts().get(0);
            if (TextUtils.equals(pid, ApiKeys.SKU_WEEK)) {
                ly_indi_1.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid, ApiKeys.SKU_MONTH_1)
                    || TextUtils.equals(pid, ApiKeys.SKU_MONTH_2)
                    || TextUtils.equals(pid, ApiKeys.SKU_MONTH_3)
                    || TextUtils.equals(pid, ApiKeys.SKU_MONTH_4)) {
                ly_indi_2.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid, ApiKeys.SKU_YEAR_1)
                    || TextUtils.equals(pid, ApiKeys.SKU_YEAR_2)
                    || TextUtils.equals(pid, ApiKeys.SKU_YEAR_3)) {
                ly_indi_3.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid, ApiKeys.SKU_FAMILY_WEEK)) {
                ly_fam_1.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid, ApiKeys.SKU_FAMILY_MONTH)) {
                ly_fam_2.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid, ApiKeys.SKU_FAMILY_YEAR)) {
                ly_fam_3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 账号数据异常时不允许购买
     */
    private void showSubErrorDialog() {
        // Confirming opens CancelSubscriptionActivity with the launch source this screen received.
        // Cancelling only closes the dialog.
        ErrorDialog errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorCallback() {
            @Override
            public void onConfirm() {
                CancelSubscriptionActivity.startActivity(SubscriptionActivity2.this, mSource);
            }

            @Override
            public void onCancel() {

            }
        });
        errorDialog.show();
    }

    @Override
    protected void setViewText() {
        // Every visible label comes from StringDecoder by index and not from string resources, so
        // changing a label means changing its index here.
        tv_indi_title.setText(StringDecoder.getInstance().getString(1027));
        tv_fam_title.setText(StringDecoder.getInstance().getString(1026));
        toolbar_title.setText(StringDecoder.getInstance().getString(1058));

        tv_desc_chang.setText(StringDecoder.getInstance().getString(1028));
        tv_cancel.setText(StringDecoder.getInstance().getString(1053));
        tv_keep.setText(StringDecoder.getInstance().getString(1086));
    }
}
