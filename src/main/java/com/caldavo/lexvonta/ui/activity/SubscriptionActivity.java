/*
 * Shows the subscription purchase page and starts purchases from it. onCreate binds texts, asks
 * BillingManager for prices and fills the account and current-plan area through loadData. A price
 * result goes through setFinalShowData, resetProductStatus, setProductValue and setPriceShow into
 * selectBuyProduct, which stores the chosen entry in selectTrailType and puts its price on the buy
 * button. buyProduct checks the user flags and the current store purchase, then shows a notice, a
 * confirm dialog or an account chooser, or buys at once. Selection compares PriceData objects by
 * reference, so setProductValue must fill the shared fields before any tile is selected.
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
import android.widget.ImageView;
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
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.PriceBean;
import com.caldavo.lexvonta.data.event.LoginEvent;
import com.caldavo.lexvonta.data.event.RefreshEvent;
import com.caldavo.lexvonta.ui.dialogs.AccountDialog;
import com.caldavo.lexvonta.ui.dialogs.ConfirmDialog;
import com.caldavo.lexvonta.ui.dialogs.ErrorDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ByteStringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.ClickUtil;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.SpanHelper;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.DateUtils;
import com.caldavo.lexvonta.util.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SubscriptionActivity extends BaseActivity {
    /*** 上报来源 */
    private int mSource = 1;
    /**
     * Read from the launching intent in onCreate. loadData treats 0 as "show the plan from store
     * purchases"; any other value shows plan details only for logged-in users, taken from the user
     * record.
     */
    private int mType;
    /**
     * Status label sent with every subscription click and show report. It starts as "1", and
     * loadData switches it to "2" when the current product id, lowercased, contains a decoded
     * marker.
     */
    private String mStatusSource = "1";
    // 多个不同类型的sku，通过payLine区分显示
    private int payLine = 0;
    /**
     * Row for the payTypePaypal line. Its click id switches payLine to 1 and redraws prices, but
     * only when the line actually changes.
     */
    @BindView(R.id.dkYF)
    RelativeLayout r_pay_pal;
    /**
     * Row for the payTypeGoogle line. Its click switches payLine back to 0. Both pay rows are
     * hidden unless multi-pay is enabled.
     */
    @BindView(R.id.deaJ)
    RelativeLayout r_pay_google;
    @BindView(R.id.dlib)
    RadioButton rb_google;
    @BindView(R.id.dGIw)
    RadioButton rb_paypal;
    /**
     * Product area. It is hidden in favour of llNoSub when isNoSub is set, and in favour of
     * ll_product_retry when prices fail to load or setPriceShow throws.
     */
    @BindView(R.id.dhwS)
    RelativeLayout ll_product;
    /**
     * Retry frame. Its button calls autoRefresh on swipeRefresh, which runs the pull listener and
     * so verifySp; it does not call getPriceData.
     */
    @BindView(R.id.dgtf)
    FrameLayout ll_product_retry;
    /**
     * A pull on this layout runs verifySp. verifySp calls finishRefresh in both of its callbacks,
     * so the spinner stops whether the query succeeds or fails.
     */
    @BindView(R.id.dllK)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.dcnq)
    NestedScrollView scroll_view;
    /*** no_sub布局 **/
    @BindView(R.id.dcWT)
    LinearLayout llNoSub;
    @BindView(R.id.dgnW)
    TextView tv_title;
    @BindView(R.id.dkni)
    TextView tvCancelSub;
    @BindView(R.id.dNDN)
    RelativeLayout rl_al_login;
    @BindView(R.id.dIvz)
    ImageView iv_user_head;
    @BindView(R.id.djLy)
    TextView tv_user_name;
    @BindView(R.id.dKnV)
    TextView tv_user_email;
    /**
     * Sync row. loadData shows it only for a logged-in user who has none of bb, ubt and tbu set. A
     * successful sync from showBindAccountDialog hides it again.
     */
    @BindView(R.id.dNrd)
    LinearLayout tv_sync;
    @BindView(R.id.dFTH)
    TextView tv_login;
    @BindView(R.id.dlhg)
    TextView tv_current_plan_text;
    @BindView(R.id.dnTX)
    TextView tv_current_plan_ex_data;
    @BindView(R.id.dJIW)
    TextView tv_ed_title;
    @BindView(R.id.dNuu)
    RelativeLayout rl_ed;
    @BindView(R.id.dmDE)
    TextView tv_re_sub;
    @BindView(R.id.dCmh)
    IconImageView iv_s_icon_go_band;
    @BindView(R.id.ddNV)
    IconImageView iv_g;
    @BindView(R.id.ddQY)
    IconImageView iv_p;
    @BindView(R.id.dfnZ)
    IconImageView iv_s_logo;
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
    @BindView(R.id.dHjw)
    TextView t6;
    @BindView(R.id.dAHH)
    TextView tv_no_sub_notice_1;
    @BindView(R.id.dAiC)
    TextView tv_no_sub_notice_2;

    /*** 一次性产品 **/
    @BindView(R.id.dfmP)
    TextView tv_product_current_des;
    /**
     * One-time tiles. They are hidden together when one_f_year_id is null, and each one passes its
     * one_f_ entry to selectBuyProduct when tapped.
     */
    @BindView(R.id.dGst)
    LinearLayout ll_one_month;
    @BindView(R.id.deXp)
    LinearLayout ll_one_week;
    @BindView(R.id.dJTZ)
    LinearLayout ll_one_year;
    @BindView(R.id.dLoQ)
    TextView tv_one_month_title;
    @BindView(R.id.dLQg)
    TextView tv_one_month_price;
    @BindView(R.id.dlvF)
    TextView tv_one_week_title;
    @BindView(R.id.dEKz)
    TextView tv_one_week_price;
    @BindView(R.id.dJdX)
    TextView tv_one_year_title;
    @BindView(R.id.dfQx)
    TextView tv_one_year_price;

    /*** 一次性产品 **/

    /*** 当前的家庭订阅产品购买价格布局 **/
    @BindView(R.id.dNYT)
    TextView btn_buy_p;
    @BindView(R.id.dExI)
    TextView btn_retry;
    @BindView(R.id.diGn)
    LinearLayout llIndMonth;
    @BindView(R.id.dLHf)
    LinearLayout llIndWeek;
    @BindView(R.id.dGWF)
    LinearLayout llIndYear;
    @BindView(R.id.dMSl)
    LinearLayout llIndTrial;

    @BindView(R.id.dIBr)
    TextView tvIndMonthTitle;
    @BindView(R.id.dcZN)
    TextView tvIndMonthPrice;
    @BindView(R.id.diMj)
    TextView tvIndWeekPrice;
    @BindView(R.id.dmLW)
    TextView tvIndWeekTitle;
    @BindView(R.id.dnoe)
    TextView tvIndYearPrice;
    @BindView(R.id.dadU)
    TextView tvIndYearTitle;
    @BindView(R.id.dmUn)
    TextView tvIndTrialPrice;
    @BindView(R.id.dJLk)
    TextView tvIndTrialTitle;

    /**
     * initView strikes this text through. setDiscountPrice fills it with what the tier would cost
     * at the weekly rate.
     */
    @BindView(R.id.dDAc)
    TextView tvIndMonthOldPrice;
    @BindView(R.id.dEEF)
    TextView tvIndYearOldPrice;
    /**
     * Shows the saving against the weekly rate, for example "-80%". selectBuyProduct gives it the
     * highlighted background when its tile is selected.
     */
    @BindView(R.id.deky)
    TextView tvIndMonthPercentage;
    @BindView(R.id.dClx)
    TextView tvIndYearPercentage;

    @BindView(R.id.dClS)
    TextView tvIndTrialOldPrice;
    /**
     * Badge on the trial tile. Its background switches to the selected drawable only when the
     * trial entry is chosen.
     */
    @BindView(R.id.dEsp)
    FrameLayout tv_ind_flag_trail;

    /*** 当前的家庭订阅产品购买价格布局 **/
    private String mtID;
    // sub和优惠
    private PriceBean.Data productBean;
    /**
     * Product ids read from data1's family entry by setProductValue. On payLine 1,
     * selectBuyProduct matches tiles by comparing these strings.
     */
    private String f_month_id, f_week_id, f_year_id, f_trial_id;
    /**
     * Entries for the payLine 0 tiles. setProductValue sets week, month and year;
     * setFamilyPriceShow sets the trial when it is shown. selectBuyProduct and getProductUrl
     * compare against them with ==, so the exact same objects must be passed in.
     */
    private PriceBean.PriceData g_f_month_id, g_f_week_id, g_f_year_id, g_f_trial_id;
    /**
     * One-time entries from setProductValue. setPriceShow maps a selection whose pType is not "0"
     * back onto these.
     */
    private PriceBean.PriceData one_f_month_id, one_f_week_id, one_f_year_id;
    /*** 当前选中的产品 **/
    private PriceBean.PriceData selectTrailType;
    /**
     * Built in setFamilyPriceShow from the price of the tier the trial replaces. selectBuyProduct
     * formats it into the trial description.
     */
    String indTrailOldPrice = "";

    /**
     * Handles the buy button: payLine is the pay type string, buyType the selected id, and
     * selectProduct the selected entry. After the fast-click and banned-user guards it branches on
     * the pay type. Only the payTypeGoogle branch looks at the current store purchase and at the
     * user flags tbu, ubt and bb. Each path ends in one of four ways: a notice, a confirm dialog
     * whose confirm buys, an account chooser, or a direct call to getProductUrl.
     */
    private void buyProduct(String payLine, String buyType, PriceBean.PriceData selectProduct) {
        // Drops a repeat tap inside ClickUtil's window, so one press cannot start two purchases.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (UserManager.isLoggedIn()) {
            // A logged-in banned user gets the error dialog, whose retry opens
            // CancelSubscriptionActivity, and the purchase stops here.
            if (UserManager.isBanned()) {
                showSubErrorDialog();
                return;
            }
        }
        // The payTypePaypal line requires login. Without it the method opens the page with
        // argument "8" and returns without buying.
        if (TextUtils.equals(payLine, AppConfig.getInstance().payTypePaypal)) {

            if (!UserManager.isLoggedIn()) {
                IntentHelper.openDetailPage(this, "8");
                return;
            }

            // An empty id means the selection is unknown, so prices are reloaded instead of
            // buying. Otherwise the id string goes to getProductUrl, which maps it to a report
            // type by substring.
            if (TextUtils.isEmpty(buyType)) {
                getPriceData();
            } else {
                getProductUrl(payLine, buyType);
            }
        } else {
            // Any pay type that matches neither configured line falls through both tests, and
            // nothing happens.
            if (TextUtils.equals(payLine, AppConfig.getInstance().payTypeGoogle)) {
                // google
                if (selectProduct == null) {
                    // With no selected entry, prices are reloaded and a toast is shown; nothing is
                    // bought.
                    getPriceData();
                    ToastUtil.show(AndroidUtils.getStringById(R.string.no_login_google_text));
                    return;
                }
                // A null purchase leads to the else branch after the tbu checks, where only
                // isSameProduct is compared.
                Purchase currentPurchase = PurchaseManager.getInstance().getCurrentPurchase();
                // Guests skip every flag and product check and buy directly in the final else.
                if (UserManager.isLoggedIn()) {
                    if (currentPurchase != null) {
                        // With tbu set, ubt and then bb decide the path. If ubt is not set, the
                        // account chooser opens.
                        if (UserManager.getUserInfo().tbu) {
                            if (UserManager.getUserInfo().ubt) {
                                // With bb also set, the purchase starts at once and no products
                                // are compared.
                                if (UserManager.getUserInfo().bb) {
                                    getProductUrl(payLine, selectProduct);
                                } else {
                                    // Dialog texts for the same-product notice. Text 619 also
                                    // serves as the single button of every notice in this method.
                                    String google693 = ByteStringDecoder.getInstance().getString(957);
                                    String google694 = ByteStringDecoder.getInstance().getString(619);
                                    // 对比当前谷歌购买的产品与所选产品
                                    if (TextUtils.equals(currentPurchase.getProducts().get(0), selectProduct.getId())
                                            && isSameProduct(selectProduct.getId())) {
                                        // 同产品，直接给提示
                                        showUserBuyStatusDialog(google693, google694, "", true);
                                    } else {
                                        // The four cases cross two tests. First, whether the
                                        // purchase's first product id equals the selected id.
                                        // Second, whether isSameProduct matches the selected id
                                        // against the user's pid. Equal id and same pid gives a
                                        // notice only. Equal id with a different pid gives a
                                        // notice chosen by shelf and app_id. A different id always
                                        // asks for confirmation, and only confirm buys.
                                        if (TextUtils.equals(currentPurchase.getProducts().get(0), selectProduct.getId())
                                                && !isSameProduct(selectProduct.getId())) {
                                            String subGoogleProd = ByteStringDecoder.getInstance().getString(955);
                                            // shelf "1" keeps text 955, app_id "403" uses text
                                            // 956, and any other case formats text 953 with
                                            // app_name.
                                            if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")) {
                                                subGoogleProd = ByteStringDecoder.getInstance().getString(955);
                                            } else {
                                                if (TextUtils.equals("403", UserManager.getUserInfo().app_id)) {
                                                    subGoogleProd = ByteStringDecoder.getInstance().getString(956);
                                                } else {
                                                    subGoogleProd = TextFormatter.format(ByteStringDecoder.getInstance().getString(953),
                                                            UserManager.getUserInfo().app_name);
                                                }
                                            }
                                            showUserBuyStatusDialog(subGoogleProd, google694, "", true);
                                        } else if (!TextUtils.equals(currentPurchase.getProducts().get(0), selectProduct.getId())
                                                && isSameProduct(selectProduct.getId())) {
                                            // Different id but the same pid tier: confirming calls
                                            // getProductUrl. The message names the selected tier
                                            // through getGoogleSubName, which may be empty for an
                                            // id that matches no marker.
                                            ConfirmDialog confirmDialog = new ConfirmDialog(this, "",
                                                    ByteStringDecoder.getInstance().getString(942), ByteStringDecoder.getInstance().getString(589),
                                                    new ConfirmDialog.Callback2() {
                                                        @Override
                                                        public void onConfirm() {
                                                            getProductUrl(payLine, selectProduct);
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                        }
                                                    });
                                            confirmDialog.show();
                                            // As with every dialog in this class, the message is
                                            // set after show().
                                            confirmDialog.setMessage(TextFormatter.format(ByteStringDecoder.getInstance().getString(954),
                                                    getGoogleSubName(selectProduct.getId())));
                                        } else if (!TextUtils.equals(currentPurchase.getProducts().get(0), selectProduct.getId())
                                                && !isSameProduct(selectProduct.getId())) {
                                            // Neither the id nor the pid matches. The confirm
                                            // message follows the same shelf and app_id choice
                                            // used for the notice above, with texts 951, 952 and
                                            // 959.
                                            ConfirmDialog confirmDialog = new ConfirmDialog(this, "",
                                                    ByteStringDecoder.getInstance().getString(942), ByteStringDecoder.getInstance().getString(589),
                                                    new ConfirmDialog.Callback2() {
                                                        @Override
                                                        public void onConfirm() {
                                                            getProductUrl(payLine, selectProduct);
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                        }
                                                    });
                                            confirmDialog.show();
                                            if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")) {
                                                confirmDialog.setMessage(ByteStringDecoder.getInstance().getString(951));
                                            } else {
                                                if (TextUtils.equals("403", UserManager.getUserInfo().app_id)) {
                                                    confirmDialog.setMessage(ByteStringDecoder.getInstance().getString(952));
                                                } else {
                                                    confirmDialog.setMessage(TextFormatter.format(ByteStringDecoder.getInstance().getString(959),
                                                            UserManager.getUserInfo().app_name));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // 选择用哪个绑定账号购买
                                AccountDialog accountDialog = new AccountDialog(this, "", UserManager.getUserInfo().brand_mail,
                                        UserManager.getUserInfo().email, ByteStringDecoder.getInstance().getString(589),
                                        new AccountDialog.AccountCallback() {
                                            @Override
                                            public void onUseUid() {
                                                // Buys under the account's own uid as the token.
                                                getProductUrlGoogle(selectProduct, UserManager.getUserInfo().uid);
                                            }

                                            @Override
                                            public void onUseBrandUid() {
                                                // Buys under brand_uid as the token.
                                                getProductUrlGoogle(selectProduct, UserManager.getUserInfo().brand_uid);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                // Reached when tbu is set and ubt is not. The dialog lists
                                // brand_mail and email, and the user picks which account pays.
                                accountDialog.show();
                                accountDialog.setMessage(ByteStringDecoder.getInstance().getString(960));
                            }
                        } else {
                            // tbu is not set. With ubt set, the same four-case comparison as above
                            // runs. Without ubt, the purchase starts directly.
                            if (UserManager.getUserInfo().ubt) {
                                String google693 = ByteStringDecoder.getInstance().getString(957);
                                String google694 = ByteStringDecoder.getInstance().getString(619);
                                // 对比当前谷歌购买的产品与所选产品
                                if (TextUtils.equals(currentPurchase.getProducts().get(0), selectProduct.getId())
                                        && isSameProduct(selectProduct.getId())) {
                                    // 同产品，直接给提示
                                    showUserBuyStatusDialog(google693, google694, "", true);
                                } else {
                                    if (TextUtils.equals(currentPurchase.getProducts().get(0), selectProduct.getId())
                                            && !isSameProduct(selectProduct.getId())) {
                                        String subGoogleProd = ByteStringDecoder.getInstance().getString(955);
                                        if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")) {
                                            subGoogleProd = ByteStringDecoder.getInstance().getString(955);
                                        } else {
                                            if (TextUtils.equals("403", UserManager.getUserInfo().app_id)) {
                                                subGoogleProd = ByteStringDecoder.getInstance().getString(956);
                                            } else {
                                                subGoogleProd = TextFormatter.format(ByteStringDecoder.getInstance().getString(953),
                                                        UserManager.getUserInfo().app_name);
                                            }
                                        }

                                        showUserBuyStatusDialog(subGoogleProd, google694, "", true);
                                    } else if (!TextUtils.equals(currentPurchase.getProducts().get(0), selectProduct.getId())
                                            && isSameProduct(selectProduct.getId())) {
                                        ConfirmDialog confirmDialog = new ConfirmDialog(this, "",
                                                ByteStringDecoder.getInstance().getString(942), ByteStringDecoder.getInstance().getString(589),
                                                new ConfirmDialog.Callback2() {
                                                    @Override
                                                    public void onConfirm() {
                                                        getProductUrl(payLine, selectProduct);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                        confirmDialog.show();
                                        confirmDialog.setMessage(TextFormatter.format(ByteStringDecoder.getInstance().getString(954),
                                                getGoogleSubName(selectProduct.getId())));
                                    } else if (!TextUtils.equals(currentPurchase.getProducts().get(0), selectProduct.getId())
                                            && !isSameProduct(selectProduct.getId())) {
                                        ConfirmDialog confirmDialog = new ConfirmDialog(this, "",
                                                ByteStringDecoder.getInstance().getString(942), ByteStringDecoder.getInstance().getString(589),
                                                new ConfirmDialog.Callback2() {
                                                    @Override
                                                    public void onConfirm() {
                                                        getProductUrl(payLine, selectProduct);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                        confirmDialog.show();
                                        if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")) {
                                            confirmDialog.setMessage(ByteStringDecoder.getInstance().getString(951));
                                        } else {
                                            if (TextUtils.equals("403", UserManager.getUserInfo().app_id)) {
                                                confirmDialog.setMessage(ByteStringDecoder.getInstance().getString(952));
                                            } else {
                                                confirmDialog.setMessage(TextFormatter.format(ByteStringDecoder.getInstance().getString(959),
                                                        UserManager.getUserInfo().app_name));
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Neither tbu nor ubt is set, so no comparison is made and buying
                                // proceeds.
                                getProductUrl(payLine, selectProduct);
                            }
                        }
                    } else {
                        // No current store purchase. With ubt set only isSameProduct is checked,
                        // and both outcomes end in a notice rather than a purchase. Without ubt,
                        // buying proceeds.
                        if (UserManager.getUserInfo().ubt) {
                            String google692 = ByteStringDecoder.getInstance().getString(957);
                            String google694 = ByteStringDecoder.getInstance().getString(619);
                            if (isSameProduct(selectProduct.getId())) {
                                // 同产品，直接给提示
                                showUserBuyStatusDialog(google692, google694, "", true);
                            } else {
                                // Notice text: shelf "1" uses text 961; app_id "403" formats text
                                // 962 with the tier name; otherwise text 963 is formatted with the
                                // tier name and app_name.
                                if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")) {
                                    google692 = ByteStringDecoder.getInstance().getString(961);
                                } else {
                                    if (TextUtils.equals("403", UserManager.getUserInfo().app_id)) {
                                        google692 = TextFormatter.format(ByteStringDecoder.getInstance().getString(962),
                                                getGoogleSubName(selectProduct.getId()));
                                    } else {
                                        google692 = TextFormatter.format(ByteStringDecoder.getInstance().getString(963),
                                                getGoogleSubName(selectProduct.getId()), UserManager.getUserInfo().app_name);
                                    }
                                }
                                showUserBuyStatusDialog(google692, ByteStringDecoder.getInstance().getString(619), "", true);
                            }
                        } else {
                            getProductUrl(payLine, selectProduct);
                        }
                    }
                } else {
                    // A guest on the payTypeGoogle line buys with no ownership checks.
                    getProductUrl(payLine, selectProduct);
                }
            }
        }
    }

    /**
     * Turns a product id into a display name using substring tests against decoded markers. If the
     * id contains the outer marker, one of three inner markers picks the name. Otherwise three
     * further markers are tried in order, and the first match wins. An empty id, or an id that
     * matches nothing, returns the empty string. loadData then keeps the existing plan text.
     */
    private String getGoogleSubName(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String result = "";
        // Tested first so that its inner tests refine the match before the broader checks below
        // are tried.
        String monthStr = ByteStringDecoder
                .decode(new byte[]{}, new byte[]{});

        if (text.contains(monthStr)) {
            if (text.contains(ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{}))) {
                result = ByteStringDecoder
                        .decode(new byte[]{}, new byte[]{});
            } else if (text.contains(ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{}))) {
                result = ByteStringDecoder
                        .decode(new byte[]{}, new byte[]{});
            } else if (text.contains(ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{}))) {
                result = ByteStringDecoder
                        .decode(new byte[]{}, new byte[]{});
            }
        } else if (text.contains(ByteStringDecoder
                .decode(new byte[]{}, new byte[]{}))) {
            result = ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{});
        } else if (text.contains(ByteStringDecoder
                .decode(new byte[]{}, new byte[]{}))) {
            result = ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{});
        } else if (text.contains(ByteStringDecoder
                .decode(new byte[]{}, new byte[]{}))) {
            result = ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{});
        }
        // The result stays the empty string unless some branch above assigned it.
        return result;
    }

    /**
     * 获取产品价格数据并刷新页面，无订阅时显示no_sub布局
     */
    final void getPriceData() {
        // isNoSub shows the notice layout and loads nothing. Otherwise the product area is shown
        // at once, and prices arrive asynchronously.
        if (AppConfig.getInstance().isNoSub()) {
            // no sub
            ll_product.setVisibility(View.GONE);
            llNoSub.setVisibility(View.VISIBLE);
            setNoSubNotice();
        } else {
            // sub
            ll_product.setVisibility(View.VISIBLE);
            llNoSub.setVisibility(View.GONE);
            BillingManager.getInstance().loadPrices(new PurchaseCallback() {
                @Override
                public void onSuccess(Object data) {
                    // On success, productBean is stored before setFinalShowData runs, because
                    // every later step reads it. A result of any other type is handled like a
                    // failure.
                    if (data instanceof PriceBean.Data) {
                        productBean = (PriceBean.Data) data;
                        setFinalShowData();
                    } else {
                        if (ll_product_retry != null) {
                            ll_product_retry.setVisibility(View.VISIBLE);
                            ll_product.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Object data) {
                    // On failure the retry frame replaces the product area; productBean keeps any
                    // earlier value.
                    if (ll_product_retry != null) {
                        ll_product_retry.setVisibility(View.VISIBLE);
                        ll_product.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 上报所选产品类型，并通过对应的支付渠道发起购买
     */
    private void getProductUrl(String payType, Object date) {
        // Builds a report item type from the purchase argument, reports it, then purchases. A
        // String id maps by marker to "2", "3" or "7". A PriceData that is the same object as
        // g_f_trial_id gives "9". Any other PriceData uses the same markers, giving "20", "21" or
        // "19" instead when pType is "1". An id that matches no marker leaves itemType empty, and
        // the purchase still goes ahead.
        String itemType = "";
        if (date instanceof String) {
            String id = (String) date;
            if (id.contains(ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{}))) {
                itemType = "2";
            } else if (id.contains(ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{}))) {
                itemType = "3";
            } else if (id.contains(ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{}))) {
                itemType = "7";
            }
        } else if (date instanceof PriceBean.PriceData) {
            // Compared by reference, so only the exact object stored by setFamilyPriceShow counts
            // as the trial.
            if (date == g_f_trial_id) {
                itemType = "9";
            } else {
                PriceBean.PriceData priceData = (PriceBean.PriceData) date;
                String id = priceData.getId();
                // pType "1" switches each tier to its one-time report code, for example a
                // month-marker id gives "20" instead of "2".
                String oneTime = priceData.getpType();
                if (id.contains(ByteStringDecoder
                        .decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", oneTime)) {
                        itemType = "20";
                    } else {
                        itemType = "2";
                    }
                } else if (id.contains(ByteStringDecoder
                        .decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", oneTime)) {
                        itemType = "21";
                    } else {
                        itemType = "3";
                    }
                } else if (id.contains(ByteStringDecoder
                        .decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", oneTime)) {
                        itemType = "19";
                    } else {
                        itemType = "7";
                    }
                }
            }
        }
        // payT is "1" for payTypeGoogle and "2" for any other type; it fills two report slots.
        String payT = "2";
        if (TextUtils.equals(payType, AppConfig.getInstance().payTypeGoogle)) {
            payT = "1";
        }
        // The report is sent before purchase is called, so it is sent even if the purchase later
        // fails.
        StatsReporter.reportSource(itemType, mSource, "3",
                payT, payT);
        // The payTypeGoogle purchase passes no callback and shows no progress. Other pay types
        // show a progress dialog that either callback dismisses, and failure also shows a toast.
        if (TextUtils.equals(payType, AppConfig.getInstance().payTypeGoogle)) {
            BillingManager.getInstance().purchase(SubscriptionActivity.this, payType,
                    date, null);
        } else {
            showProgressDialog(0);
            BillingManager.getInstance().purchase(SubscriptionActivity.this, payType,
                    date, new PurchaseCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(Object data) {
                            dismissProgressDialog();
                            ToastUtil.show(ByteStringDecoder.getInstance()
                                    .getString(1266));
                        }
                    });
        }
    }

    /**
     * Re-queries product details through verifySp, then buys with the chosen account token. The
     * purchase runs whatever isVerified holds. If the query fails, verifySp never calls back, so
     * no purchase starts.
     */
    private void getProductUrlGoogle(PriceBean.PriceData date, String token) {
        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onVerified(boolean isVerified) {
                BillingManager.getInstance().purchaseWithAccount(SubscriptionActivity.this, "",
                    date, token, new PurchaseCallback() {
                        @Override
                        public void onSuccess(Object data) {

                        }

                        @Override
                        public void onFailure(Object data) {
                        }
                    });
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * 默认选中谷歌支付
     */
    private void initView() {
        // Sets the fixed texts, strikes through old prices, wires pull-to-refresh and checks the
        // payTypeGoogle radio. onCreate calls it before getPriceData, so titles are in place
        // before any price arrives.
        tv_title.setText(ByteStringDecoder.getInstance().getString(1026));
        t1.setText(ByteStringDecoder.getInstance().getString(923));
        t2.setText(ByteStringDecoder.getInstance().getString(1265));
        t3.setText(ByteStringDecoder.getInstance().getString(920));
        t4.setText(ByteStringDecoder.getInstance().getString(933));
        t5.setText(ByteStringDecoder.getInstance().getString(982));
        t6.setText(ByteStringDecoder.getInstance().getString(918));
        t3.setTextColor(getResources().getColor(R.color.aFW));
        Drawable drawableNew = getResources().getDrawable(R.drawable.x4cudgel_player);
        t3.setCompoundDrawablesWithIntrinsicBounds(drawableNew, null, null, null);
        tv_no_sub_notice_2.setText(ByteStringDecoder.getInstance().getString(922));


        tv_one_year_title
                .setText(ByteStringDecoder
                        .decode(new byte[]{}, new byte[]{}));
        tv_one_month_title
                .setText(ByteStringDecoder
                        .decode(new byte[]{}, new byte[]{}));

        tv_one_week_title
                .setText(ByteStringDecoder
                        .decode(new byte[]{}, new byte[]{}));

        // Titles start in their payLine 0 form. setPriceShow rewrites them for whichever line is
        // active.
        setProductName(0);
        // setFlags replaces all existing paint flags with the strike-through flag alone.
        tvIndYearOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndMonthOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 下拉刷新
        swipeRefresh.setOnRefreshListener(refreshlayout -> {
            verifySp(new BillingManager.VerifyCallback() {});
        });
        // Only the radio is checked here. payLine keeps its value until resetProductStatus or a
        // pay-row tap sets it.
        rb_google.setChecked(true);
    }

    /**
     * 判断sku与用户当前订阅的产品是否算作相同产品
     */
    private boolean isSameProduct(String sku) {
        // Decides whether sku counts as the product in the user's pid. An empty pid never matches,
        // and identical strings always match. If sku or pid carries one of the leading markers,
        // only an exact match counts, so those branches return false here. Otherwise the pair
        // matches when sku contains one tier marker and pid contains its paired marker, tried over
        // three pairs.
        String orderSku = UserManager.getUserInfo().pid;
        if (TextUtils.isEmpty(orderSku)) {
            return false;
        }
        // Identical ids return before any marker test, so the branches below only see differing
        // strings.
        if (TextUtils.equals(sku, orderSku)) {
            return true;
        }
        if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (orderSku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return TextUtils.equals(sku, orderSku);
            } else {
                return false;
            }
        } else if (orderSku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        } else {
            if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                    && orderSku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            } else if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                    && orderSku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            } else if (sku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                    && orderSku.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            // No marker pair matched, so the ids are different products.
            return false;
        }
    }

    /**
     * 重置页面显示
     *
     * @param payLine 支付渠道，0：谷歌，1：PayPal
     */
    private void resetProductStatus(int payLine) {
        // Clears the selection, shows both pay rows only when multi-pay is on, reloads the price
        // fields from productBean, then redraws for the given line.
        this.payLine = payLine;
        // Clearing first makes setPriceShow choose a default tile, the trial or the month, instead
        // of restoring an old selection.
        selectTrailType = null;

        if (AppConfig.getInstance().isMultiPayEnabled()) {
            r_pay_google.setVisibility(View.VISIBLE);
            r_pay_pal.setVisibility(View.VISIBLE);
            rb_google.setChecked(true);
            rb_paypal.setChecked(false);
        } else {
            r_pay_google.setVisibility(View.GONE);
            r_pay_pal.setVisibility(View.GONE);
        }
        // Must run before setPriceShow, because it assigns the PriceData references that the tiles
        // and the selection are compared against.
        setProductValue(productBean);
        setPriceShow(this.payLine);
    }

    /**
     * 按支付渠道展示价格，并选中默认或之前选中的产品
     */
    private void setPriceShow(int payLine) {
        try {
            // Without price data there is nothing to draw, and the tiles keep their current state.
            if (productBean == null) {
                return;
            }
            // All three tiers are made visible first, then setFamilyPriceShow may hide the one the
            // trial replaces.
            llIndMonth.setVisibility(View.VISIBLE);
            llIndYear.setVisibility(View.VISIBLE);
            llIndWeek.setVisibility(View.VISIBLE);
            setProductName(payLine);
            setFamilyPriceShow(payLine);

            // With no selection, payLine 0 picks the trial when it exists; otherwise the month
            // tile is picked. On payLine 1, selectBuyProduct matches f_month_id by string.
            if (selectTrailType == null) {
                if (g_f_trial_id != null && payLine == 0) {
                    selectBuyProduct(f_trial_id, g_f_trial_id);
                } else {
                    selectBuyProduct(f_month_id, g_f_month_id);
                }
            } else {
                // With pType "0", the old id's marker maps back to the matching tier. The trial is
                // preferred when it is shown and its id carries the same marker. So after a trial
                // appears, a month or year selection moves onto the trial.
                if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                    if (selectTrailType.getId().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1")
                                && g_f_trial_id.getId().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(f_trial_id, g_f_trial_id);
                        } else {
                            selectBuyProduct(f_month_id, g_f_month_id);
                        }
                    } else if (selectTrailType.getId().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1")
                                && g_f_trial_id.getId().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(f_trial_id, g_f_trial_id);
                        } else {
                            selectBuyProduct(f_year_id, g_f_year_id);
                        }
                    } else if (selectTrailType.getId().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct(f_week_id, g_f_week_id);
                    }
                } else {
                    // 一次性
                    if (selectTrailType.getId().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Other pType values return the selection to the matching one-time entry,
                        // keyed by the same markers.
                        selectBuyProduct(f_month_id, one_f_month_id);
                    } else if (selectTrailType.getId().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct(f_year_id, one_f_year_id);
                    } else if (selectTrailType.getId().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct(f_week_id, one_f_week_id);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, such as a missing entry, swaps the product area for the retry frame.
            if (ll_product_retry != null) {
                ll_product_retry.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);
            }
        }
    }

    private void setProductName(int type) {
        // type 0 uses indexed strings, and any other type uses decoded literals.
        // setFamilyPriceShow calls this again, so titles always follow the drawn line.
        if (type == 0) {
            tvIndMonthTitle.setText(ByteStringDecoder.getInstance().getString(885));
            tvIndYearTitle.setText(ByteStringDecoder.getInstance().getString(881));
            tvIndWeekTitle.setText(ByteStringDecoder.getInstance().getString(898));
        } else {
            tvIndMonthTitle.setText(ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{}));

            tvIndYearTitle.setText(ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{}));
            tvIndWeekTitle.setText(ByteStringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shows what a tier would cost at the weekly rate, and how much the tier saves. The currency
     * symbol is price with its digits removed. The weekly amount is divided by 7 for a day, then
     * multiplied by 30 and 365. Example: a weekly 7.00 gives 1.0 a day, 30.00 a month and 365.00 a
     * year. A yearly price of 73 then gives 1 - 73/365 = 0.8, shown as "-80%" in an English
     * locale.
     */
    private void setDiscountPrice(String t, String price, String discount) {
        try {
            String symbol = AndroidUtils.removeDigits(price);
            double oneWeekPrice = AndroidUtils.parseNumber(price);

            double oneDayPrice = oneWeekPrice / 7f;
            double oneMonthPrice = oneDayPrice * 30f;
            double oneYearPrice = oneDayPrice * 365f;
            // ##0.00 keeps two decimals and at least one integer digit, so 30 prints as 30.00.
            DecimalFormat df = new DecimalFormat("##0.00");
            String monthPrice = df.format(oneMonthPrice);
            String yearPrice = df.format(oneYearPrice);
            NumberFormat percentageInstance = NumberFormat.getPercentInstance();
            // t is matched against decoded labels in order: year, month, then two trial labels.
            // The trial labels set only the old-price text and no percentage.
            if (TextUtils.equals(t, ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(symbol + yearPrice);
                // The saving compares the real price against the weekly-rate price for the same
                // span. A price above that span price gives a negative saving.
                double mdis = 1f - AndroidUtils.parseNumber(discount) / oneYearPrice;
                String percent = percentageInstance.format(mdis);
                tvIndYearPercentage.setText("-" + percent);
            } else if (TextUtils.equals(t, ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndMonthOldPrice.setText(symbol + monthPrice);
                double mdis = 1f - AndroidUtils.parseNumber(discount) / oneMonthPrice;
                String percent = percentageInstance.format(mdis);
                tvIndMonthPercentage.setText("-" + percent);
            } else if (TextUtils.equals(t, ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndTrialOldPrice.setText(symbol + monthPrice);
            } else if (TextUtils.equals(t, ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndTrialOldPrice.setText(symbol + yearPrice);
            }
        } catch (Exception e) {
            // Any parse or format error is caught here, and the texts keep their previous values.
            System.out.println();
        }
    }

    /*** 家庭订阅价格显示，含一次性产品与优惠试用 **/
    private void setFamilyPriceShow(int payLine) {
        // Fills tile prices for the active line. The one-time tiles get prices only when
        // one_f_year_id exists; otherwise all three are hidden. payLine 0 uses the g_f_ entries
        // plus the family trial. payLine 1 uses data1's family entry and hides the trial when that
        // entry exists.
        if (productBean == null) {
            return;
        }
        setProductName(payLine);
        // The year entry alone decides whether all three one-time tiles show prices.
        if (tv_one_year_price != null && one_f_year_id != null) {
            tv_one_year_price.setText(one_f_year_id.getPrice());
            tv_one_month_price.setText(one_f_month_id.getPrice());
            tv_one_week_price.setText(one_f_week_id.getPrice());
        } else {
            ll_one_month.setVisibility(View.GONE);
            ll_one_week.setVisibility(View.GONE);
            ll_one_year.setVisibility(View.GONE);
        }
        PriceBean.BuyUser buyUser = null;
        if (productBean.getData1() != null && productBean.getData1().getFamily() != null) {
            buyUser = productBean.getData1().getFamily();
        }
        // payLine 0 needs g_f_week_id, because the week price is the base for both discount lines.
        if (payLine == 0 && g_f_week_id != null) {
            // 谷歌
            if (tvIndWeekPrice != null) {
                tvIndWeekPrice.setText(g_f_week_id.getPrice());
            }
            if (tvIndMonthPrice != null) {
                tvIndMonthPrice.setText(g_f_month_id.getPrice());
                // Monthly discount: week price as the base, month price as the real cost.
                setDiscountPrice(ByteStringDecoder.decode(new byte[]{}, new byte[]{}),
                        g_f_week_id.getPrice(), g_f_month_id.getPrice());
            }
            if (tvIndYearPrice != null) {
                tvIndYearPrice.setText(g_f_year_id.getPrice());
                setDiscountPrice(ByteStringDecoder.decode(new byte[]{}, new byte[]{}),
                        g_f_week_id.getPrice(), g_f_year_id.getPrice());
            }
            // The family trial entry from productBean. Only a show value of "1" makes the trial
            // tile visible.
            PriceBean.PriceData dynTrailProduct = productBean.getFamilyTrial();
            if (TextUtils.equals("1", dynTrailProduct.getShow())) {
                String discount = "";
                String oldPrice = "";
                // cntNew has the form "discount##oldPrice"; for example "1.99##9.99" gives the
                // discount 1.99 and the old price 9.99. An empty cntNew leaves both blank.
                if (!TextUtils.isEmpty(dynTrailProduct.getCntNew())) {
                    discount = dynTrailProduct.getCntNew().split("##")[0];
                    oldPrice = dynTrailProduct.getCntNew().split("##")[1];
                }
                llIndTrial.setVisibility(View.VISIBLE);
                // name picks the tier the trial replaces. That tier is hidden, and its price
                // starts indTrailOldPrice. The year and month cases also retitle the trial tile.
                // Any other name hides no tier.
                switch (dynTrailProduct.getName()) {
                    case "week":
                        llIndWeek.setVisibility(View.GONE);
                        indTrailOldPrice = g_f_week_id.getPrice() + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case "year":
                        llIndYear.setVisibility(View.GONE);
                        indTrailOldPrice = g_f_year_id.getPrice() + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        tvIndTrialTitle.setText(ByteStringDecoder.getInstance().getString(881));
                        break;
                    case "month":
                        llIndMonth.setVisibility(View.GONE);
                        indTrailOldPrice = g_f_month_id.getPrice() + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        tvIndTrialTitle.setText(ByteStringDecoder.getInstance().getString(885));
                        break;
                }
                // Storing the entry here is what lets selectBuyProduct and getProductUrl recognise
                // the trial by reference.
                g_f_trial_id = dynTrailProduct;
                tvIndTrialPrice.setText(discount);
                tvIndTrialOldPrice.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{})
                        + " " + oldPrice);
            } else {
                // With the trial off, all three tiers are shown again.
                llIndTrial.setVisibility(View.GONE);
                llIndMonth.setVisibility(View.VISIBLE);
                llIndYear.setVisibility(View.VISIBLE);
                llIndWeek.setVisibility(View.VISIBLE);
            }
        } else if (payLine == 1) {
            // Without data1's family entry, payLine 1 leaves the tiles as they were.
            if (buyUser != null) {
                if (tvIndWeekPrice != null) {
                    tvIndWeekPrice.setText(buyUser.getWeek().getPrice());
                }
                if (tvIndMonthPrice != null) {
                    tvIndMonthPrice.setText(buyUser.getMonth().getPrice());
                    setDiscountPrice(ByteStringDecoder.decode(new byte[]{}, new byte[]{}),
                            buyUser.getWeek().getPrice(), buyUser.getMonth().getPrice());
                }
                if (tvIndYearPrice != null) {
                    tvIndYearPrice.setText(buyUser.getYear().getPrice());
                    setDiscountPrice(ByteStringDecoder.decode(new byte[]{}, new byte[]{}),
                            buyUser.getWeek().getPrice(), buyUser.getYear().getPrice());
                }
                llIndTrial.setVisibility(View.GONE);
                llIndMonth.setVisibility(View.VISIBLE);
                llIndYear.setVisibility(View.VISIBLE);
                llIndWeek.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Highlights one tile and puts its price on the buy button. Every tile is first reset to the
     * normal background, then the match gets the selected one. payLine 0 matches priceData by
     * reference and stores it in selectTrailType. payLine 1 matches prdId against the f_ ids and
     * writes prdId into selectTrailType's id, which buyProduct later reads. If nothing matches,
     * the button shows only its prefix.
     */
    private void selectBuyProduct(String prdId, PriceBean.PriceData priceData) {
        // On payLine 0 a null entry is ignored, so the previous highlight and selection stay.
        if (payLine == 0 && priceData == null) {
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
        // Stays empty when no branch below matches a tile.
        String finalPrice = "";
        if (payLine == 0) {
            // 谷歌购买一周、月、年
            selectTrailType = priceData;
            tv_product_current_des.setTextColor(getResources().getColor(R.color.acc));
            tv_product_current_des.setVisibility(View.VISIBLE);
            tv_product_current_des.setText("* " + ByteStringDecoder.getInstance().getString(925));
            // The trial gets a different description colour and a text built from
            // indTrailOldPrice, highlighted by SpanHelper.
            if (priceData == g_f_trial_id) {
                tv_product_current_des.setTextColor(getResources().getColor(R.color.ajp));
                tv_ind_flag_trail.setBackgroundResource(R.drawable.p14corrals_header);
                llIndTrial.setBackgroundResource(R.drawable.z13button_skipped);
                String middleTrialStr = TextFormatter.format(ByteStringDecoder.getInstance().getString(1142), indTrailOldPrice);
                String leftTrialStr = ByteStringDecoder.getInstance().getString(1143);
                SpannableString text = SpanHelper.highlightText(getResources().getColor(R.color.acc),
                        middleTrialStr, leftTrialStr);
                tv_product_current_des.setText(text);
                // The price is read back from the tile text, so setFamilyPriceShow must have
                // filled it first.
                finalPrice = tvIndTrialPrice.getText().toString();
            } else {
                if (priceData == g_f_month_id) {
                    tvIndMonthPercentage.setBackgroundResource(R.drawable.p14corrals_header);
                    llIndMonth.setBackgroundResource(R.drawable.z13button_skipped);
                    finalPrice = tvIndMonthPrice.getText().toString();
                } else if (priceData == g_f_year_id) {
                    tvIndYearPercentage.setBackgroundResource(R.drawable.p14corrals_header);
                    llIndYear.setBackgroundResource(R.drawable.z13button_skipped);
                    finalPrice = tvIndYearPrice.getText().toString();
                } else if (priceData == g_f_week_id) {
                    llIndWeek.setBackgroundResource(R.drawable.z13button_skipped);
                    finalPrice = tvIndWeekPrice.getText().toString();
                } else if (priceData == one_f_week_id) {
                    // One-time tiles hide the description but keep its space, because INVISIBLE
                    // still takes layout room.
                    tv_product_current_des.setVisibility(View.INVISIBLE);
                    ll_one_week.setBackgroundResource(R.drawable.z13button_skipped);
                    finalPrice = tv_one_week_price.getText().toString();
                } else if (priceData == one_f_month_id) {
                    tv_product_current_des.setVisibility(View.INVISIBLE);
                    ll_one_month.setBackgroundResource(R.drawable.z13button_skipped);
                    finalPrice = tv_one_month_price.getText().toString();
                } else if (priceData == one_f_year_id) {
                    tv_product_current_des.setVisibility(View.INVISIBLE);
                    ll_one_year.setBackgroundResource(R.drawable.z13button_skipped);
                    finalPrice = tv_one_year_price.getText().toString();
                }
            }
        } else if (payLine == 1) {
            // payLine 1 never shows the description line.
            tv_product_current_des.setVisibility(View.INVISIBLE);
            selectTrailType.setId(prdId);
            if (TextUtils.equals(prdId, f_trial_id)) {
                tv_ind_flag_trail.setBackgroundResource(R.drawable.p14corrals_header);
                llIndTrial.setBackgroundResource(R.drawable.z13button_skipped);
                finalPrice = tvIndTrialPrice.getText().toString();
            } else if (TextUtils.equals(prdId, f_month_id)) {
                tvIndMonthPercentage.setBackgroundResource(R.drawable.p14corrals_header);
                llIndMonth.setBackgroundResource(R.drawable.z13button_skipped);
                finalPrice = tvIndMonthPrice.getText().toString();
            } else if (TextUtils.equals(prdId, f_year_id)) {
                tvIndYearPercentage.setBackgroundResource(R.drawable.p14corrals_header);
                llIndYear.setBackgroundResource(R.drawable.z13button_skipped);
                finalPrice = tvIndYearPrice.getText().toString();
            } else if (TextUtils.equals(prdId, f_week_id)) {
                llIndWeek.setBackgroundResource(R.drawable.z13button_skipped);
                finalPrice = tvIndWeekPrice.getText().toString();
            }
        }
        // Button text is text 1144, a space, and the selected tile's price.
        btn_buy_p.setText(ByteStringDecoder.getInstance().getString(1144)
                + " " + finalPrice);
    }

    private void setProductValue(PriceBean.Data data) {
        // Null data leaves every field as it was.
        if (data == null) {
            return;
        }
        one_f_week_id = data.getOneTimeFamilyWeek();
        one_f_month_id = data.getOneTimeFamilyMonth();
        one_f_year_id = data.getOneTimeFamilyYear();
        g_f_week_id = data.getFamilyWeek();
        g_f_month_id = data.getFamilyMonth();
        g_f_year_id = data.getFamilyYear();

        // The f_ ids are set only when data1's family entry exists; otherwise they keep any
        // earlier values.
        if (data.getData1() != null && data.getData1().getFamily() != null) {
            PriceBean.BuyUser buyUser = data.getData1().getFamily();
            f_week_id = buyUser.getWeek().getId();
            f_month_id = buyUser.getMonth().getId();
            f_year_id = buyUser.getYear().getId();
        }
    }

    private void setNoSubNotice() {
        // The single-notice mode hides the second line and uses text 926; otherwise both lines
        // show, and the first uses text 929.
        if (AppConfig.getInstance().isSingleNotice()) {
            tv_no_sub_notice_2.setVisibility(View.GONE);
            tv_no_sub_notice_1.setText(ByteStringDecoder.getInstance().getString(926));
        } else {
            tv_no_sub_notice_2.setVisibility(View.VISIBLE);
            tv_no_sub_notice_1.setText(ByteStringDecoder.getInstance().getString(929));
        }
    }

    /**
     * 校验订阅状态，结束下拉刷新后回调结果
     */
    private void verifySp(BillingManager.VerifyCallback callback) {
        // On success the result is cast to Boolean and passed to the callback. On failure the
        // refresh only ends, so no caller's onError is ever called from here. A null callback just
        // ends the refresh, which is how LoginEvent uses it.
        BillingManager.getInstance().queryProductDetails(new PurchaseCallback() {
            @Override
            public void onSuccess(Object data) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
                if (callback != null) {
                    callback.onVerified((Boolean) data);
                }
            }

            @Override
            public void onFailure(Object data) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * 显示产品布局，按可用的支付渠道重置页面
     */
    private void setFinalShowData() {
        // The retry frame is hidden only if it is still bound; the product area is shown either
        // way.
        if (ll_product_retry != null) {
            ll_product_retry.setVisibility(View.GONE);
            ll_product.setVisibility(View.VISIBLE);
        }
        llNoSub.setVisibility(View.GONE);
        ll_product.setVisibility(View.VISIBLE);

        if (AppConfig.getInstance().isMultiPayEnabled()
                || AppConfig.getInstance().isGooglePayEnabled()) {
            resetProductStatus(0);
        } else {
            resetProductStatus(1);
        }
    }

    private void showSubErrorDialog() {
        // Retry leads to CancelSubscriptionActivity with the same source; cancel does nothing.
        new ErrorDialog(this, new ErrorDialog.ErrorCallback() {
            @Override
            public void onRetry() {
                CancelSubscriptionActivity.startActivity(SubscriptionActivity.this, mSource);
            }

            @Override
            public void onCancel() {

            }
        }).show();

    }

    /**
     * Both callbacks are empty, so the dialog only informs the user. single true reduces it to one
     * button; buyProduct passes true every time.
     */
    private void showUserBuyStatusDialog(String title, String cancel, String ok, boolean single) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "",
                cancel, ok,
                new ConfirmDialog.Callback2() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        confirmDialog.show();
        confirmDialog.setMessage(title);
        if (single) {
            confirmDialog.setSingleButton();
        }
    }

    // =============================================================
    // 外部入口
    public static void startActivity(Context context, int source) {
        // The extra key comes from the same decode call that onCreate uses to read it back.
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}),
                source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w14pouches_original;
    }

    /*** 跳转到下一界面后，回来时的验证 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 182 is handled. With multi-pay, products are refreshed for the
        // account, verified, and the page is redrawn through setFinalShowData. Otherwise only a
        // verify runs, and its result is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 182) {
            if (AppConfig.getInstance().isMultiPayEnabled()) {
                // A failed refresh does nothing, so the page keeps its current prices.
                BillingManager.getInstance().refreshProducts(null, AppConfig.getInstance().getAccountId(),
                        false, new BillingManager.DataCallback() {
                    @Override
                    public void onSuccess(PriceBean.Data priceData) {
                        verifySp(new BillingManager.VerifyCallback() {
                            @Override
                            public void onVerified(boolean isVerified) {
                                setFinalShowData();
                            }

                            @Override
                            public void onError(String message) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
            } else {
                verifySp(new BillingManager.VerifyCallback() {
                    @Override
                    public void onVerified(boolean isVerified) {

                    }

                    @Override
                    public void onError(String message) {
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0. A source of 7 skips the count report.
        mSource = getIntent().getIntExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (mSource != 7) {
            StatsReporter.reportCountPair(mSource, 3);
        }
        // Views are set up before prices load and before loadData reads mType, which is read just
        // before it.
        initView();
        getPriceData();
        mType = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // true makes loadData also send the show report. Event-driven reloads pass false.
        loadData(true);
    }

    @OnClick({R.id.dlpV, R.id.dkYF, R.id.deaJ, R.id.dNYT, R.id.dExI,
            R.id.dGst, R.id.deXp, R.id.dJTZ,
            R.id.dMSl, R.id.diGn, R.id.dLHf, R.id.dGWF,
            R.id.dFTH, R.id.dmDE, R.id.dNrd, R.id.dkni})
    public void onViewClicked(View view) {
        // Pay-row taps redraw only when payLine changes. Tile taps select directly. The one-time
        // tiles pass f_ ids too, so on payLine 1 the prdId string decides the match.
        switch (view.getId()) {
            case R.id.dlpV:
                finish();
                break;
            case R.id.deaJ:
                if (payLine != 0) {
                    payLine = 0;
                    rb_google.setChecked(true);
                    rb_paypal.setChecked(false);
                    setPriceShow(payLine);
                }
                break;
            case R.id.dkYF:
                if (payLine != 1) {
                    payLine = 1;
                    rb_google.setChecked(false);
                    rb_paypal.setChecked(true);
                    setPriceShow(payLine);
                }
                break;
            case R.id.dNYT:
                // Buying needs a selection. The pay type follows payLine, and both the selected id
                // and the entry go to buyProduct.
                if (selectTrailType != null) {
                    String payType = AppConfig.getInstance().payTypePaypal;
                    if (payLine == 0) {
                        payType = AppConfig.getInstance().payTypeGoogle;

                    }
                    buyProduct(payType, selectTrailType.getId(), selectTrailType);
                }
                break;
            case R.id.dExI:
                if (swipeRefresh != null) {
                    // Retry runs the pull listener, and so verifySp; it does not reload prices.
                    swipeRefresh.autoRefresh();
                }
                break;
            case R.id.dGst:
                selectBuyProduct(f_month_id, one_f_month_id);
                break;
            case R.id.deXp:
                selectBuyProduct(f_week_id, one_f_week_id);
                break;
            case R.id.dJTZ:
                selectBuyProduct(f_year_id, one_f_year_id);
                break;
            case R.id.dMSl:
                selectBuyProduct(f_trial_id, g_f_trial_id);
                break;
            case R.id.diGn:
                selectBuyProduct(f_month_id, g_f_month_id);
                break;
            case R.id.dLHf:
                selectBuyProduct(f_week_id, g_f_week_id);
                break;
            case R.id.dGWF:
                selectBuyProduct(f_year_id, g_f_year_id);
                break;
            case R.id.dFTH:

                // Click reports use the codes "1" for login, "2" for sync, "3" for re-subscribe
                // and "4" for cancel, each together with mStatusSource.
                StatsReporter.reportSubscriptionClick(mStatusSource,"1");
                IntentHelper.openDefaultPage(this, "21");
                break;
            case R.id.dmDE:
                StatsReporter.reportSubscriptionClick(mStatusSource,"3");
                // Re-subscribe opens a URL made from decoded parts, the first product id of the
                // current purchase and the package name. Without a purchase, nothing happens.
                Purchase purchase = PurchaseManager.getInstance().getCurrentPurchase();
                if (purchase != null) {
                    String skuId = purchase.getProducts().get(0);
                    ScreenUtil.openUrl(this, StringDecoder.decode(new byte[]{}, new byte[]{}) + skuId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName());
                }
                break;
            case R.id.dNrd:

                StatsReporter.reportSubscriptionClick(mStatusSource,"2");
                // Type "1" marks the bind dialog as opened from the sync row.
                showBindAccountDialog(StringDecoder.getInstance().getString(958),"1");
                break;
            case R.id.dkni:
                StatsReporter.reportSubscriptionClick(mStatusSource,"4");
                IntentHelper.openPageByIndex(this, 0);
                break;
        }
    }

    @Override
    public void setViewText() {
        // Icons are set by index through IconImageView.
        iv_s_logo.setMyImageDrawable(83);
        iv_g.setMyImageDrawable(207);
        iv_p.setMyImageDrawable(24);
        iv_s_icon_go_band.setMyImageDrawable(172);
        tv_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tvCancelSub.setText(StringDecoder.getInstance().getString(930));
        tv_re_sub.setText(StringDecoder.getInstance().getString(890));
    }

    @Override
    protected Subscription subscribeEvents() {
        // Handles bus events on the main thread. LoginEvent verifies without a callback, and
        // RefreshEvent starts pull-to-refresh. The login, logout and purchase-update keys reload
        // the purchase list, then may offer the bind dialog before redrawing the account area
        // without a show report.
        return RxBus.getInstance().getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object msg) {
                        if (msg instanceof LoginEvent) {
                            verifySp(null);
                        } else if (msg instanceof RefreshEvent) {
                            swipeRefresh.autoRefresh();
                        } else if (msg != null && (msg.equals(ApiKeys.EVENT_USER_LOGIN) || msg.equals(ApiKeys.EVENT_USER_LOGOUT) || msg.equals(ApiKeys.EVENT_PURCHASE_UPDATE))) {
                            PurchaseManager.getInstance().queryProductList(new PurchaseCallback() {
                                @Override
                                public void onSuccess(Object result) {

                                    if ( PurchaseManager.getInstance().getCurrentPurchase() != null ) {
                                        if ( UserManager.isLoggedIn() ) {
                                            // The bind dialog opens only for a logged-in owner of
                                            // a store purchase who has neither tbu nor ubt set.
                                            if ( !UserManager.getUser().tbu && !UserManager.getUser().ubt ) {
                                                showBindAccountDialog(StringDecoder.getInstance().getString(969),"2");
                                            }
                                        }
                                    }
                                    // Runs after every successful query, whether or not the dialog
                                    // opened.
                                    loadData(false);
                                }

                                @Override
                                public void onFailure(Object result) {

                                }
                            });
                        }
                    }
                })
                .subscribe(RxBus.getLifecycleEvent());
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Fills the cancel link, account row and current-plan area from UserManager and store
     * purchases. When obtain is true it also sends the show report. With mType 0, the first store
     * purchase gives the plan name and decides between cancel and re-subscribe. With no purchase,
     * the user's pid, sub and expiry fields are used instead.
     */
    private void loadData(boolean obtain) {

        // The cancel link hides only for a subscribed user who is not account-subscribed and has
        // no store purchase. The mType 0 branch below may override this.
        if (UserManager.isSubscribed()) {
            if (UserManager.isAccountSubscribed()) {
                tvCancelSub.setVisibility(View.VISIBLE);
            } else {
                if (PurchaseManager.getInstance().getCurrentPurchase() == null) {
                    tvCancelSub.setVisibility(View.GONE);
                } else {
                    tvCancelSub.setVisibility(View.VISIBLE);
                }
            }

        } else {
            tvCancelSub.setVisibility(View.VISIBLE);
        }

        if (UserManager.isLoggedIn()) {
            rl_al_login.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            // bb shows name and email. ubt or tbu leaves the current visibility. Neither flag
            // shows the sync row.
            if (UserManager.getUser().bb) {
                tv_user_name.setVisibility(View.VISIBLE);
                tv_user_email.setVisibility(View.VISIBLE);
                tv_sync.setVisibility(View.GONE);
            } else {
                if (UserManager.getUser().ubt || UserManager.getUser().tbu) {


                } else {
                    tv_user_name.setVisibility(View.GONE);
                    tv_user_email.setVisibility(View.GONE);
                    tv_sync.setVisibility(View.VISIBLE);
                }
            }
            ImageLoader.loadImage(this, iv_user_head, UserManager.getUser().user_face, R.drawable.m17surety_history);
            tv_user_name.setText(UserManager.getUser().user_name);
            // Falls back to phone when email is empty; if both are empty, the previous text stays.
            if (!TextUtils.isEmpty(UserManager.getUser().email)) {
                tv_user_email.setText(UserManager.getUser().email);
            } else {
                if (!TextUtils.isEmpty(UserManager.getUser().phone)) {
                    tv_user_email.setText(UserManager.getUser().phone);
                }

            }
        } else {
            rl_al_login.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
        }


        if (mType == 0) {

            tv_ed_title.setVisibility(View.GONE);
            rl_ed.setVisibility(View.GONE);

            List<Purchase> list = PurchaseManager.getInstance().getPurchases();
            // Only the first purchase and its first product id are used.
            if (list.size() > 0) {
                Purchase purchase = list.get(0);
                String sku = purchase.getProducts().get(0);

                if (!TextUtils.isEmpty(sku)) {
                    if (sku.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mStatusSource = "2";
                    }
                }
                String subName = getGoogleSubName(sku);
                if (!TextUtils.isEmpty(subName)) {
                    tv_current_plan_text.setText(subName);
                }
                // An auto-renewing purchase offers cancel; otherwise re-subscribe is offered.
                if (purchase.isAutoRenewing()) {
                    tvCancelSub.setVisibility(View.VISIBLE);
                    tv_re_sub.setVisibility(View.GONE);
                } else {
                    tvCancelSub.setVisibility(View.GONE);
                    tv_re_sub.setVisibility(View.VISIBLE);
                }
            } else {
                // With no store purchase, name and email show and the sync row hides, even for
                // guests.
                tv_user_name.setVisibility(View.VISIBLE);
                tv_user_email.setVisibility(View.VISIBLE);
                tv_sync.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(UserManager.getUser().pid)) {
                    String subName = getGoogleSubName(UserManager.getUser().pid);
                    if (!TextUtils.isEmpty(subName)) {
                        tv_current_plan_text.setText(subName);
                    }
                    if (UserManager.getUser().pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mStatusSource = "2";
                    }
                }
                // sub "0" shows the expiry section. A non-empty expires_date_ms other than "0" is
                // parsed as a long and formatted into text 877; otherwise text 1148 is shown.
                if (TextUtils.equals(UserManager.getUser().sub, "0")) {
                    if (!TextUtils.isEmpty(UserManager.getUser().expires_date_ms) && !TextUtils.equals("0", UserManager.getUser().expires_date_ms)) {
                        tv_current_plan_ex_data.setText(TextFormatter.format(StringDecoder.getInstance().getString(877), DateUtils.formatMonthDayYear(Long.parseLong(!TextUtils.isEmpty(UserManager.getUser().expires_date_ms) ? UserManager.getUser().expires_date_ms : "0"))));
                    } else {
                        tv_current_plan_ex_data.setText(StringDecoder.getInstance().getString(1148));
                    }
                    tv_ed_title.setVisibility(View.VISIBLE);
                    rl_ed.setVisibility(View.VISIBLE);

                }


            }
        } else {
            if (UserManager.isLoggedIn()) {
                if (!TextUtils.isEmpty(UserManager.getUser().pid)) {
                    if (UserManager.getUser().pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mStatusSource = "2";
                    }
                    String subName = getGoogleSubName(UserManager.getUser().pid);
                    if (!TextUtils.isEmpty(subName)) {
                        tv_current_plan_text.setText(subName);
                    }
                }


                // Hidden first, so that only sub "0" makes the expiry section visible.
                tv_ed_title.setVisibility(View.GONE);
                rl_ed.setVisibility(View.GONE);
                if (TextUtils.equals(UserManager.getUser().sub, "0")) {
                    tv_ed_title.setVisibility(View.VISIBLE);
                    rl_ed.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(UserManager.getUser().expires_date_ms) && !TextUtils.equals("0", UserManager.getUser().expires_date_ms)) {
                        tv_current_plan_ex_data.setText(TextFormatter.format(StringDecoder.getInstance().getString(877), DateUtils.formatMonthDayYear(Long.parseLong(!TextUtils.isEmpty(UserManager.getUser().expires_date_ms) ? UserManager.getUser().expires_date_ms : "0"))));
                    } else {
                        tv_current_plan_ex_data.setText(StringDecoder.getInstance().getString(1148));
                    }
                }
            }
        }

        // Only the first load reports: a logged-in user sends "1" with bb as "1" or "2", and a
        // guest sends "2" with an empty flag.
        if (obtain) {
            if (UserManager.isLoggedIn()) {
                StatsReporter.reportSubscriptionShow(mStatusSource,"1",UserManager.getUser().bb?"1":"2");
            } else {
                StatsReporter.reportSubscriptionShow(mStatusSource,"2","");
            }
        }


    }

    private void showBindAccountDialog(String msg, String type) {
        // type is passed to the dialog: "1" from the sync row, "2" from the purchase-update event.
        // Confirm syncs the purchase with the server. Success swaps the sync row for name and
        // email and shows a toast; failure only shows a toast.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, type, StringDecoder.getInstance().getString(948), StringDecoder.getInstance().getString(941), StringDecoder.getInstance().getString(589), new ConfirmDialog.Callback2() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                PurchaseManager.getInstance().syncWithServer(new PurchaseManager.SyncCallback() {

                    @Override
                    public void onFailure() {
                        ToastUtil.show(StringDecoder.getInstance().getString(970));
                    }

                    @Override
                    public void onSuccess() {

                        tv_user_name.setVisibility(View.VISIBLE);
                        tv_user_email.setVisibility(View.VISIBLE);
                        tv_sync.setVisibility(View.GONE);
                        ToastUtil.show(StringDecoder.getInstance().getString(972));

                    }
                });
            }
        });
        confirmDialog.show();
        confirmDialog.setMessage(msg);
    }
}
