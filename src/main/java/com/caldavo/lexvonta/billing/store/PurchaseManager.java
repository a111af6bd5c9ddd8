package com.caldavo.lexvonta.billing.store;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.events.Events;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.data.bean.PriceBean;
import com.caldavo.lexvonta.data.bean.PurchaseItem;
import com.caldavo.lexvonta.data.bean.UserStatusBean;
import com.caldavo.lexvonta.data.event.LoginEvent;
import com.caldavo.lexvonta.data.event.UserInfoRefreshEvent;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PurchaseManager implements PurchaseAction {
    private static PurchaseManager instance;
    static com.android.billingclient.api.BillingClient billingClient;
    WeakReference<Context> contextRef;
    //已保存的订阅交易信息
    private static List<Purchase> purchases = new ArrayList<>();
    private static String pendingProductId;

    PurchaseManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public Purchase getCurrentPurchase() {
        if (purchases.size() < 1)
            return null;

        return purchases.get(0);
    }

    public String getCurrentSku() {
        if (purchases.size() < 1)
            return "";

        return purchases.get(0).getPurchaseToken();
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }

    private static void handlePurchase(Purchase purchase) {
        //Google支付成功
        PurchaseManager manager = PurchaseManager.getInstance();
        if (manager.isSubscriptionSupported()) {
            return;
        }

        List<PurchaseItem> mList = new ArrayList<>();
        PurchaseItem purchaseItem = JsonParser.fromJson(purchase.getOriginalJson(), PurchaseItem.class);
        mList.add(purchaseItem);
        String tempPurchases = SpUtil.getString(App.getContext(), ConstantStrings.SP_PURCHASES, "");
        RequestApi.postRecord321(UserManager.getUserInfo().uid, pendingProductId, tempPurchases, JsonParser.toJson(mList), new ApiCallback() {
            @Override
            public void onSuccess(int code, String body) {
                UserStatusBean response = JsonParser.fromJson(body, UserStatusBean.class);
                if (response != null) {
                    applyServerData(response, 0);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
        List<Purchase> tempList = new ArrayList<>();
        tempList.add(purchase);
        savePurchases(tempList);

        com.android.billingclient.api.AcknowledgePurchaseResponseListener listener = new com.android.billingclient.api.AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    if (billingClient != null) {
                        billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        Purchase purchase = list.get(i);
                                        //记录订单确认信息
                                        EventLogger.logOrderConfirm(purchase.getProducts().get(0), 1, 3, purchase.getPurchaseTime(), purchase.isAutoRenewing() ? 1 : 2);
                                    }
                                }
                            }
                        });
                    }
                }
                System.out.println();
            }
        };

        if (purchase.getPurchaseState() == 1) {

            if (!purchase.isAcknowledged()) {
                com.android.billingclient.api.AcknowledgePurchaseParams acknowledgePurchaseParams =
                        com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
            }
        }
    }


    public static void savePurchases(List<Purchase> purchases) {
        if (null != purchases && purchases.size() > 0) {
            List<PurchaseItem> mList = new ArrayList<>();
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                PurchaseItem purchaseItem = JsonParser.fromJson(purchase.getOriginalJson(), PurchaseItem.class);
                mList.add(purchaseItem);
            }
            SpUtil.putString(App.getContext(), ConstantStrings.SP_PURCHASES, JsonParser.toJson(mList));
            PurchaseManager.purchases.clear();
            PurchaseManager.purchases.addAll(purchases);
        } else {
            SpUtil.putString(App.getContext(), ConstantStrings.SP_PURCHASES, "");
            PurchaseManager.purchases.clear();
        }
    }

    private static void applyServerData(UserStatusBean response, int userType) {
        List<UserStatusBean.Data> userList = response.getData();
        UserStatusBean.Data user = userList.get(0);
        if (null != user) {
            if (user.getLogout() == 1) {
                UserManager.logout(true);
                return;
            }
            boolean atooMaster = user.getValue() == 1 || user.getVal() == 1;
            AppConfig.getInstance().setPremium(atooMaster);
            UserInfo userInfo = UserManager.getUserInfo();
            userInfo.fid = user.getFid();
            userInfo.master = user.getMaster();
            userInfo.val = user.getVal();
            userInfo.pid = user.getPid();
            userInfo.sub = user.getSub();
            userInfo.bb = user.isBb();
            userInfo.app_id = user.getApp_id();
            userInfo.shelf = user.getShelf();
            userInfo.app_os = user.getApp_os();
            userInfo.brand_uid = user.getUid();
            userInfo.brand_mail = user.getMail();
            userInfo.app_name = user.getApp_name();
            userInfo.tbu = user.isTbu();
            userInfo.ubt = user.isUbt();
            userInfo.expires_date_ms = user.getExpires_date_ms();
            String c1 = user.getC1();
            String c2 = user.getC2();
            String c3 = user.getC3();
            if (!TextUtils.isEmpty(c1) && !TextUtils.isEmpty(c2) && !TextUtils.equals(c1, "0")) {
                if (TextUtils.isEmpty(SpUtil.getString(App.getApp(), ConstantStrings.SP_C_VALUES, ""))) {
                    SpUtil.putString(App.getApp(), ConstantStrings.SP_C_VALUES, c1 + "##" + c2 + "##" + c3);
                }
            }

            UserManager.saveUserInfo(null, userInfo);
            //记录订单状态信息
            Purchase purchase = PurchaseManager.getInstance().getCurrentPurchase();
            int autoRenew = purchase != null ? (purchase.isAutoRenewing() ? 1 : 2) : 2;
            int stopService = AppConfig.getInstance().isServiceStopped() ? 1 : 2;
            int payStatus = 4;
            boolean isShareAccount = AppConfig.getInstance().isShareAccount();
            //是否父账户 1  否 2
            String isMaster = user.getValue() == 1 ? "1" : "2";
            String isVal = user.getVal() == 1 ? "1" : "2";
            //是否绑定邮箱 1  否 2
            String isBindEmail = !user.isTbu() && !user.isUbt() ? "1" : "2";
            EventLogger.reportPurchase(user.getPid(), stopService, payStatus, isShareAccount ? "1" : "2", isMaster, isVal, user.getMaster(), user.getFid(), UserManager.getUserInfo().email, user.getStartTimeMillis() + "", autoRenew, isBindEmail);
            LoginEvent event = new LoginEvent(userType);
            RxBus.getDefault().post(event);
        }
    }


    public interface SyncCallback {
        void onSuccess();

        void onFailure();
    }


    public void syncUserState(SyncCallback callback) {
        String tempPurchases = SpUtil.getString(App.getContext(), ConstantStrings.SP_PURCHASES, "");
        RequestApi.postRecord323(UserManager.getUserInfo().uid, tempPurchases, "", "1", "0", new ApiCallback() {
            @Override
            public void onSuccess(int code, String body) {
                UserStatusBean response = JsonParser.fromJson(body, UserStatusBean.class);
                if (response != null) {
                    List<UserStatusBean.Data> userList = response.getData();
                    UserStatusBean.Data user = userList.get(0);
                    if (null != user) {
                        if (user.getLogout() == 1) {
                            UserManager.logout(true);
                            return;
                        }
                        boolean atooMaster = user.getValue() == 1 || user.getVal() == 1;
                        AppConfig.getInstance().setPremium(atooMaster);
                        UserInfo userInfo = UserManager.getUserInfo();
                        userInfo.fid = user.getFid();
                        userInfo.master = user.getMaster();
                        userInfo.val = user.getVal();
                        userInfo.pid = user.getPid();
                        userInfo.sub = user.getSub();
                        userInfo.bb = user.isBb();
                        userInfo.app_id = user.getApp_id();
                        userInfo.shelf = user.getShelf();
                        userInfo.app_os = user.getApp_os();
                        userInfo.brand_uid = user.getUid();
                        userInfo.brand_mail = user.getMail();
                        userInfo.app_name = user.getApp_name();
                        userInfo.tbu = user.isTbu();
                        userInfo.ubt = user.isUbt();
                        userInfo.expires_date_ms = user.getExpires_date_ms();
                        UserManager.saveUserInfo(null, userInfo);
                        //记录订单状态信息
                        Purchase purchase = PurchaseManager.getInstance().getCurrentPurchase();
                        int autoRenew = purchase != null ? (purchase.isAutoRenewing() ? 1 : 2) : 2;
                        int stopService = AppConfig.getInstance().isServiceStopped() ? 1 : 2;
                        int payStatus = 4;
                        boolean isShareAccount = AppConfig.getInstance().isShareAccount();
                        //是否父账户 1  否 2
                        String isMaster = user.getValue() == 1 ? "1" : "2";
                        String isVal = user.getVal() == 1 ? "1" : "2";
                        //是否绑定邮箱 1  否 2
                        String isBindEmail = !user.isTbu() && !user.isUbt() ? "1" : "2";
                        EventLogger.reportPurchase(user.getPid(), stopService, payStatus, isShareAccount ? "1" : "2", isMaster, isVal, user.getMaster(), user.getFid(), UserManager.getUserInfo().email, user.getStartTimeMillis() + "", autoRenew, isBindEmail);
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }


    public interface PurchasesCallback {
        void onPurchases(List<PurchaseItem> data);
    }


    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager(App.getContext());
            billingClient = com.android.billingclient.api.BillingClient.newBuilder(App.getContext())
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                            //拦截订阅结果返回
                            if (billingResult.getResponseCode() == 0 && purchases != null) {
                                for (Purchase purchase : purchases) {
                                    try {
                                        Events.getInstance().send(com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(App.getApp());
                                        fa.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                                    } catch (Exception e) {

                                    }
                                    if (purchase.getPurchaseState() == 1) {
                                        AppConfig.getInstance().setSubscribed(true);
                                    }
                                    handlePurchase(purchase);
                                }
                            }
                        }
                    })
                    .enablePendingPurchases()
                    .build();
        }
        return instance;
    }

    String formatPeriodCount(String period) {
        if (TextUtils.isEmpty(period))
            return "";

        char countChar = period.charAt(1);
        char t = period.charAt(2);
        String format = "";
        String timeName = String.valueOf(countChar);
        int countNum = Integer.valueOf(timeName);
        if (TextUtils.equals("" + t, "")) {
            format = timeName + (countNum > 1 ? " days" : "st day");
        } else if (TextUtils.equals("" + t, "")) {
            format = timeName + (countNum > 1 ? " months" : "st month");
        } else if (TextUtils.equals("" + t, "")) {
            format = timeName + (countNum > 1 ? " years" : "st year");
        } else if (TextUtils.equals("" + t, "")) {
            format = timeName + (countNum > 1 ? " weeks" : "");
        }
        return format;
    }

    String formatFreeTrialDays(String period) {
        if (TextUtils.isEmpty(period))
            return "";

        char countChar = period.charAt(1);
        char t = period.charAt(2);
        String format = "";
        String timeName = String.valueOf(countChar);
        int countNum = Integer.valueOf(timeName);
        if (TextUtils.equals("" + t, "")) {
            format = timeName + (countNum > 1 ? " Days" : "st day");
        } else if (TextUtils.equals("" + t, "")) {
            format = countNum * 30 + " Days";
        } else if (TextUtils.equals("" + t, "")) {
            format = countNum * 365 + " Days";
        } else if (TextUtils.equals("" + t, "")) {
            format = countNum * 7 + " Days";
        }
        return format;
    }

    String getPeriodLabel(String text) {
        String period = "";
        char t = text.charAt(2);
        if (TextUtils.equals("" + t, "")) {
            period = com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + t, "")) {
            period = com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + t, "")) {
            period = com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return period;
    }

    public boolean isSubscriptionSupported() {
        BillingResult billingResult =
                billingClient.isFeatureSupported("fff");
        return billingResult.getResponseCode() == 0;
    }


    @Override
    public void pay(Activity activity, String skuId, Object priceData, PurchaseCallback callback) {
        if (activity == null || activity.isFinishing() || priceData == null)
            return;

        pendingProductId = "";
        PriceBean.PriceData data = (PriceBean.PriceData) priceData;
        if (data.getSkuDetails() != null) {
            String sku = PurchaseManager.getInstance().getCurrentSku();
            if (TextUtils.isEmpty(sku)) {
                com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                        .setSkuDetails(data.getSkuDetails())
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);
            } else {
                BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(sku)
                        .setReplaceProrationMode(5)
                        .build();
                com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(updateParams)
                        .setSkuDetails(data.getSkuDetails())
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);

            }
        }
        if (callback != null) {
            callback.onResult(true);
        }
    }


    @Override
    public void loadPriceList(PurchaseCallback callback) {
        PriceBean.Data priceBean = new PriceBean.Data();
        String currentSku = getCurrentPlanSku();
        PriceBean.PriceData week = new PriceBean.PriceData();
        week.setId(ApiKeys.SKU_WEEK);
        week.setpType("0");
        priceBean.setWeek(week);
        PriceBean.PriceData month = new PriceBean.PriceData();
        if (currentSku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            month.setId(currentSku);
        } else {
            month.setId(ApiKeys.SKU_MONTH);
        }
        month.setpType("0");
        priceBean.setMonth(month);
        PriceBean.PriceData year = new PriceBean.PriceData();
        if (currentSku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            year.setId(currentSku);
        } else {
            year.setId(ApiKeys.SKU_YEAR);
        }
        year.setpType("0");
        priceBean.setYear(year);
        PriceBean.PriceData trial = new PriceBean.PriceData();
        trial.setShow("0");
        trial.setpType("0");
        priceBean.setTrail(trial);
        PriceBean.PriceData familyWeek = new PriceBean.PriceData();
        familyWeek.setId(ApiKeys.SKU_FAMILY_WEEK);
        familyWeek.setpType("0");
        priceBean.setFamilyWeek(familyWeek);
        PriceBean.PriceData familyMonth = new PriceBean.PriceData();
        familyMonth.setId(ApiKeys.SKU_FAMILY_MONTH);
        familyMonth.setpType("0");
        priceBean.setFamilyMonth(familyMonth);
        PriceBean.PriceData familyYear = new PriceBean.PriceData();
        familyYear.setId(ApiKeys.SKU_FAMILY_YEAR);
        familyYear.setpType("0");
        priceBean.setFamilyYear(familyYear);
        PriceBean.PriceData familyTrial = new PriceBean.PriceData();
        familyTrial.setShow("0");
        familyTrial.setpType("0");
        priceBean.setFamilyTrial(familyTrial);
        if (billingClient != null) {
            billingClient.startConnection(new ProductLoader(this, currentSku, week, month, year, familyYear, familyWeek, familyMonth, trial, familyTrial, callback, priceBean));
        }
    }


    public void queryPrices(PurchaseCallback callback) {
        loadPriceList(callback);
    }

    public void queryProductPrice(final String skuId, final PurchaseCallback callback) {
        PriceBean.PriceData trialPrice = new PriceBean.PriceData();
        trialPrice.setId(skuId);
        if (billingClient != null) {
            billingClient.startConnection(new FreeTrialLoader(this, callback, skuId, trialPrice));
        }
    }

    String targetInfo;
    String targetProductId;
    boolean hasTargetPurchase = false;
    boolean checkPending = false;

    public void checkTrialEligibility(TrialCallback callback) {
        hasTargetPurchase = false;
        checkPending = false;
        String currentSku = getCurrentPlanSku();

        if (billingClient != null) {
            billingClient.startConnection(new TrialChecker(this, currentSku, callback));
        }
    }

    public void queryProductList(PurchaseCallback callback) {
        //查询当前订阅
        if (billingClient != null) {
            billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            ThreadHelper.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppConfig.getInstance().setSubscribed(list.size() > 0);
                                    if (callback != null) {
                                        callback.onResult(list);
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        callback.onError(com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    @Override
    public void refreshUserInfo(PurchaseCallback callback) {
        if (billingClient != null) {
            billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            ThreadHelper.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppConfig.getInstance().setSubscribed(list.size() > 0);
                                    savePurchases(list);
                                    final String tempPurchases = SpUtil.getString(App.getContext(), ConstantStrings.SP_PURCHASES, "");
                                    RequestApi.postRecord323(UserManager.getUserInfo().uid, tempPurchases, "", "1", "0", new ApiCallback() {
                                        @Override
                                        public void onSuccess(int code, String body) {
                                            UserStatusBean response = JsonParser.fromJson(body, UserStatusBean.class);
                                            if (response != null) {
                                                List<UserStatusBean.Data> userList = response.getData();
                                                UserStatusBean.Data user = userList.get(0);
                                                if (null != user) {
                                                    if (user.getLogout() == 1) {
                                                        UserManager.logout(true);
                                                        return;
                                                    }
                                                    boolean atooMaster = user.getValue() == 1 || user.getVal() == 1;
                                                    AppConfig.getInstance().setPremium(atooMaster);
                                                    UserInfo userInfo = UserManager.getUserInfo();
                                                    userInfo.fid = user.getFid();
                                                    userInfo.master = user.getMaster();
                                                    userInfo.val = user.getVal();
                                                    userInfo.pid = user.getPid();
                                                    userInfo.sub = user.getSub();
                                                    userInfo.bb = user.isBb();
                                                    userInfo.app_id = user.getApp_id();
                                                    userInfo.shelf = user.getShelf();
                                                    userInfo.app_os = user.getApp_os();
                                                    userInfo.brand_uid = user.getUid();
                                                    userInfo.brand_mail = user.getMail();
                                                    userInfo.app_name = user.getApp_name();
                                                    userInfo.tbu = user.isTbu();
                                                    userInfo.ubt = user.isUbt();
                                                    userInfo.expires_date_ms = user.getExpires_date_ms();
                                                    UserManager.saveUserInfo(null, userInfo);
                                                    UserInfoRefreshEvent event = new UserInfoRefreshEvent();
                                                    RxBus.getDefault().post(event);

                                                    //记录订单状态信息
                                                    Purchase purchase = getCurrentPurchase();
                                                    int autoRenew = purchase != null ? (purchase.isAutoRenewing() ? 1 : 2) : 2;
                                                    int stopService = AppConfig.getInstance().isServiceStopped() ? 1 : 2;
                                                    int payStatus = 4;
                                                    boolean isShareAccount = AppConfig.getInstance().isShareAccount();
                                                    //是否父账户 1  否 2
                                                    String isMaster = user.getValue() == 1 ? "1" : "2";
                                                    String isVal = user.getVal() == 1 ? "1" : "2";
                                                    //是否绑定邮箱 1  否 2
                                                    String isBindEmail = !user.isTbu() && !user.isUbt() ? "1" : "2";
                                                    EventLogger.reportPurchase(user.getPid(), stopService, payStatus, isShareAccount ? "1" : "2", isMaster, isVal, user.getMaster(), user.getFid(), UserManager.getUserInfo().email, user.getStartTimeMillis() + "", autoRenew, isBindEmail);
                                                    if (callback != null) {
                                                        callback.onResult((user.getValue() == 1 || user.getVal() == 1));
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailed(int code, String message) {
                                            if (callback != null) {
                                                callback.onError(message);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        callback.onError(com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
    }

    @Override
    public void activate(Activity activity, String skuId, PurchaseCallback callback) {

    }

    public void syncWithServer(SyncCallback callback) {
        //同步服务器购买状态
        if (!UserManager.isLoggedIn())
            return;
        String tempPurchases = SpUtil.getString(App.getContext(), ConstantStrings.SP_PURCHASES, "");
        RequestApi.postStringPair322(UserManager.getUserInfo().uid, tempPurchases, new ApiCallback() {
            @Override
            public void onSuccess(int code, String body) {
                UserStatusBean response = JsonParser.fromJson(body, UserStatusBean.class);
                if (response != null) {
                    applyServerData(response, 1);
                    if (callback != null && response.getData() != null) {
                        if (response.getData().get(0).isTbu() && response.getData().get(0).isUbt()) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    @Override
    public void queryExpireDate(Activity activity, final String url, final PurchaseCallback callback) {
        ScreenUtil.openPage(activity, com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (callback != null) {
            callback.onResult(true);
        }
    }

    @Override
    public void redeemCode(Activity activity, final String code, final PurchaseCallback callback) {

    }

    public void queryPurchases(PurchasesCallback callback) {
        if (billingClient != null) {
            List<PurchaseItem> mList = new ArrayList<>();
            billingClient.startConnection(new PurchaseRestorer(this, mList, callback));
        }
    }

    public void purchaseWithAccount(Activity activity, String skuId, Object priceData, String accountId, PurchaseCallback callback) {
        if (activity == null || activity.isFinishing() || priceData == null)
            return;

        pendingProductId = accountId;
        PriceBean.PriceData data = (PriceBean.PriceData) priceData;
        if (data.getSkuDetails() != null) {
            String sku = PurchaseManager.getInstance().getCurrentSku();
            if (TextUtils.isEmpty(sku)) {
                com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                        .setSkuDetails(data.getSkuDetails())
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);
            } else {
                BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(sku)
                        .setReplaceProrationMode(5)
                        .build();
                com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(updateParams)
                        .setSkuDetails(data.getSkuDetails())
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);

            }
        }
        if (callback != null) {
            callback.onResult(true);
        }

    }


    public String getCurrentPlanSku() {
        String currentPlan = SpUtil.getString(App.getApp(), ConstantStrings.SP_CURRENT_PLAN, "");
        String sku = ApiKeys.SKU_MONTH;
        if (TextUtils.equals(currentPlan, com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sku = ApiKeys.SKU_YEAR;
        } else if (TextUtils.equals(currentPlan, com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sku = ApiKeys.SKU_YEAR_2;
        } else if (TextUtils.equals(currentPlan, com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sku = ApiKeys.SKU_YEAR_3;
        } else if (TextUtils.equals(currentPlan, com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sku = ApiKeys.SKU_MONTH_2;
        } else if (TextUtils.equals(currentPlan, com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sku = ApiKeys.SKU_MONTH;
        } else if (TextUtils.equals(currentPlan, com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sku = ApiKeys.SKU_MONTH_3;
        } else if (TextUtils.equals(currentPlan, com.caldavo.lexvonta.util.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sku = ApiKeys.SKU_MONTH_4;
        }
        return sku;
    }

    public interface TrialCallback {
        void onResult(boolean eligible);
    }

}
