package com.caldavo.lexvonta.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.a0;
import com.android.billingclient.api.b;
import com.android.billingclient.api.b0;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.r_2;
import com.android.billingclient.api.s;
import com.android.billingclient.api.t;
import com.android.billingclient.api.u;
import com.android.billingclient.api.v;
import com.android.billingclient.api.z;
import com.kochava.tracker.events.Events;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.account.UserSession;
import com.caldavo.lexvonta.core.json.JsonUtils;
import com.caldavo.lexvonta.core.json.ThreadUtil;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.net.ApiConstants;
import com.caldavo.lexvonta.net.ApiRequests;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.data.bean.PriceInfo;
import com.caldavo.lexvonta.data.bean.PurchaseRecord;
import com.caldavo.lexvonta.data.bean.SubscriptionResult;
import com.caldavo.lexvonta.data.event.PurchaseStateEvent;
import com.caldavo.lexvonta.data.event.SubscriptionSyncEvent;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.PrefsHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PaymentProvider {

    static d billingClient;
    private static BillingManager instance;
    private static String accountId;
    String productId;
    String trialPeriod;
    boolean trialUsed = false;
    boolean trialChecking = false;
    WeakReference<Context> contextRef;

    BillingManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static void savePurchases(List<r_2> purchases) {

        if (purchases != null && purchases.size() > 0) {
            List<PurchaseRecord> pRecords = new ArrayList<>();
            for (int i = 0; i < purchases.size(); i++) {
                r_2 purchase = purchases.get(i);
                PurchaseRecord pr = JsonUtils.fromJson(purchase.d(), PurchaseRecord.class);
                pRecords.add(pr);
            }

            String purchasesStr = JsonUtils.toJson(pRecords);
            PrefsHelper.putString(App.getContext(), EncodedStrings.PURCHASE_LIST, purchasesStr);
            BillingManager.purchases.clear();
            BillingManager.purchases.addAll(purchases);

        } else {
            PrefsHelper.putString(App.getContext(), EncodedStrings.PURCHASE_LIST, "");
            BillingManager.purchases.clear();
        }
    }

    // Reports a new purchase to the server, stores it locally and acknowledges it if still needed
    private static void acknowledgePurchase(r_2 purchase) {

        if (getInstance().isFeatureSupported()) {
            return;
        }

        List<PurchaseRecord> newPurchases = new ArrayList<>();

        PurchaseRecord newPurchase = JsonUtils.fromJson(purchase.d(), PurchaseRecord.class);

        newPurchases.add(newPurchase);

        String brand_uid = PrefsHelper.getString(App.getContext(), EncodedStrings.PURCHASE_LIST, "");

        String purchaseString = JsonUtils.toJson(newPurchases);

        ApiRequests.uploadPurchase(UserSession.getUser().uid, accountId, brand_uid, purchaseString, new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                SubscriptionResult authResult = JsonUtils.fromJson(data, SubscriptionResult.class);

                if (authResult != null) {

                    applyServerData(authResult, 0);
                }
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });

        List<r_2> purchasesnew = new ArrayList<>();
        purchasesnew.add(purchase);
        savePurchases(purchasesnew);

        c acknowledgePurchaseResponseListener = new c() {
            @Override
            public void e(@NonNull h_2 billingResult) {

                if (billingResult.b() == 0) {

                    if (billingClient != null) {

                        billingClient.n("subs", new u() {
                                    @Override
                                    public void a(@NonNull h_2 billingResult, @NonNull List<r_2> list) {

                                        if (list.size() > 0) {

                                            for (int i = 0; i < list.size(); i++) {

                                                r_2 p = list.get(i);

                                                String productId = p.l().get(0);

                                                EventReporter.reportPurchase(productId, 1, 3, p.h(), p.n()?1:2);
                                            }
                                        }

                                    }
                                }
                        );
                    }
                }

                System.out.println();
            }
        };

        if (purchase.g() == 1) {

            if (!purchase.m()) {

                com.android.billingclient.api.b acknowledgePurchaseParams = b.b()
                        .b(purchase.i())
                        .a();
                billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

            }
        }
    }

    private static void applyServerData(SubscriptionResult authResult, int from) {

        List<SubscriptionResult.Data> datas = authResult.getData();
        SubscriptionResult.Data data = datas.get(0);

        if (data != null) {

            if (data.getLogout()==1) {

                UserSession.logout(true);

                return;
            }

            AdConfig.getInstance().setVip(data.getValue()==1 || data.getVal()==1);

            UserInfo userInfo = UserSession.getUser();
            userInfo.fid = data.getFid();
            userInfo.master = data.getMaster();
            userInfo.val = data.getVal();
            userInfo.pid = data.getPid();
            userInfo.sub = data.getSub();
            userInfo.bb = data.isBb();
            userInfo.app_id = data.getApp_id();
            userInfo.shelf = data.getShelf();
            userInfo.app_os = data.getApp_os();

            userInfo.brand_uid = data.getUid();
            userInfo.brand_mail = data.getMail();
            userInfo.app_name = data.getApp_name();
            userInfo.tbu = data.isTbu();
            userInfo.ubt = data.isUbt();
            userInfo.expires_date_ms = data.getExpires_date_ms();

            String c1 = data.getC1();
            String c2 = data.getC2();
            String c3 = data.getC3();

            if (!TextUtils.isEmpty(c1) && !TextUtils.isEmpty(c2)) {

                if (!TextUtils.equals(c1, "0")) {

                    String y1 = PrefsHelper.getString(App.getInstance(), EncodedStrings.CHANNEL_PARAMS, "");
                    if (TextUtils.isEmpty(y1)) {
                        PrefsHelper.putString(App.getInstance(), EncodedStrings.CHANNEL_PARAMS, c1 + "##" + c2 + "##" + c3);
                    }

                }
            }
            UserSession.saveUser(null, userInfo);

            r_2 fPurchase = getInstance().getFirstPurchase();

            int isFirst = 2;
            if (fPurchase != null) isFirst = fPurchase.n() ? 1 : 2;

            EventReporter.reportBillingState(data.getPid(), AdConfig.getInstance().isVip() ? 1 : 2, 4, AdConfig.getInstance().isSubscribed() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserSession.getUser().email, data.getStartTimeMillis(), isFirst, data.isTbu() || data.isUbt() ? "2" : "1");

            RxBus.getDefault().post(new PurchaseStateEvent(from));
        }
    }

    public static BillingManager getInstance() {
        if (instance == null) {

            instance = new BillingManager(App.getContext());

            v purchasesUpdatedListener = new v() {
                @Override
                public void d(@NonNull h_2 billingResult, @Nullable List<r_2> list) {
                    if (billingResult.b() == 0 && list != null) {
                        for (r_2 purchase : list) {

                            try {

                                Events.getInstance().send(StringResolver.decode(new byte[]{}, new byte[]{}));

                            } catch (Exception e) {
                                // tracking failures must not block the purchase handling
                            }

                            AdConfig.getInstance().setSubscribed(true);

                            acknowledgePurchase(purchase);
                        }

                    }
                }
            };

            billingClient = com.android.billingclient.api.d.i(App.getContext()).c(purchasesUpdatedListener).b().a();

        }
        return instance;
    }

    private static List<r_2> purchases = new ArrayList<>();

    final String formatPeriodCount(String freePeriod) {

        if (TextUtils.isEmpty(freePeriod)) {

            return "";
        }

        // second character is the count, third one the period unit
        char countChar = freePeriod.charAt(1);
        char unitChar = freePeriod.charAt(2);

        String numberStr = String.valueOf(countChar);

        String periodStr = "";

        int number = Integer.valueOf(numberStr);

        if (TextUtils.equals("" + unitChar, "")) {

            periodStr = numberStr + (number > 1 ? " days" : "st day");

        } else if (TextUtils.equals("" + unitChar, "")) {

            periodStr = numberStr + (number > 1 ? " months" : "st month");
        } else if (TextUtils.equals("" + unitChar, "")) {

            periodStr = numberStr + (number > 1 ? " years" : "st year");
        } else if (TextUtils.equals("" + unitChar, "")) {

            periodStr = numberStr + (number > 1 ? " weeks" : "");
        }

        return periodStr;
    }

    final String getPeriodLabel(String periodTag) {

        String tag = "";
        char c = periodTag.charAt(2);
        if (TextUtils.equals("" + c, "")) {

            tag = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + c, "")) {

            tag = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + c, "")) {

            tag = StringResolver.decode(new byte[]{}, new byte[]{});
        }

        return tag;
    }

    final String formatFreeDays(String freeTrialPeriod) {
        if (TextUtils.isEmpty(freeTrialPeriod)) {
            return "";
        }

        char countChar = freeTrialPeriod.charAt(1);
        char unitChar = freeTrialPeriod.charAt(2);

        String numberStr = String.valueOf(countChar);

        String freeDays = "";

        int number = Integer.valueOf(numberStr);

        if (TextUtils.equals("" + unitChar, "")) {

            freeDays = numberStr + (number > 1 ? " Days" : "st day");

        } else if (TextUtils.equals("" + unitChar, "")) {

            freeDays = (number * 30) + " Days";

        } else if (TextUtils.equals("" + unitChar, "")) {

            freeDays = (number * 365) + " Days";

        } else if (TextUtils.equals("" + unitChar, "")) {

            freeDays = (number * 7) + " Days";
        }

        return freeDays;
    }

    public boolean isFeatureSupported() {

        h_2 p = billingClient.e("fff");
        return p.b() == 0;
    }

    public void refreshUserState(SyncCallback callback) {

        String brand_uid = PrefsHelper.getString(App.getContext(), EncodedStrings.PURCHASE_LIST, "");
        ApiRequests.syncSubscription(UserSession.getUser().uid, brand_uid, "", "1", "0", new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {

                SubscriptionResult authResult = JsonUtils.fromJson(data, SubscriptionResult.class);

                if (authResult != null) {

                    List<SubscriptionResult.Data> datas = authResult.getData();
                    SubscriptionResult.Data data2 = datas.get(0);

                    if (data2 != null) {

                        if (data2.getLogout()==1) {

                            UserSession.logout(true);

                            return;
                        }

                        AdConfig.getInstance().setVip(data2.getValue()==1 || data2.getVal()==1);

                        UserInfo userInfo = UserSession.getUser();
                        userInfo.fid = data2.getFid();
                        userInfo.master = data2.getMaster();
                        userInfo.val = data2.getVal();
                        userInfo.pid = data2.getPid();
                        userInfo.sub = data2.getSub();
                        userInfo.bb = data2.isBb();
                        userInfo.app_id = data2.getApp_id();
                        userInfo.shelf = data2.getShelf();
                        userInfo.app_os = data2.getApp_os();

                        userInfo.brand_uid = data2.getUid();
                        userInfo.brand_mail = data2.getMail();
                        userInfo.app_name = data2.getApp_name();

                        userInfo.tbu = data2.isTbu();
                        userInfo.ubt = data2.isUbt();
                        userInfo.expires_date_ms = data2.getExpires_date_ms();

                        UserSession.saveUser(null, userInfo);

                        r_2 fPurchase = getInstance().getFirstPurchase();

                        int isFirst = 2;
                        if (fPurchase != null) isFirst = fPurchase.n() ? 1 : 2;

                        EventReporter.reportBillingState(data2.getPid(), AdConfig.getInstance().isVip() ? 1 : 2, 4, AdConfig.getInstance().isSubscribed() ? "1" : "2", data2.getValue() == 1 ? "1" : "2", data2.getVal() == 1 ? "1" : "2", data2.getMaster(), data2.getFid(), UserSession.getUser().email, data2.getStartTimeMillis(), isFirst, data2.isTbu() || data2.isUbt() ? "2" : "1");
                    }


                }

                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, String error) {

                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    @Override
    public void purchase(Activity activity, String periodType, Object priceData, PurchaseCallback callback) {

        if (activity == null || activity.isFinishing() || priceData == null) return;

        BillingManager.accountId = "";
        PriceInfo.PriceData pData = (PriceInfo.PriceData) priceData;

        if (pData.getSkuDetails() != null) {

            String oldProductId = BillingManager.getInstance().getFirstProductId();

            if (!TextUtils.isEmpty(oldProductId)) {

                g.d oldSkuDetailsParam = g.d
                        .a()
                        .c(oldProductId)
                        .e(5)
                        .a();

                g billingFlowParams =
                        g.a()
                                .g(oldSkuDetailsParam)
                                .f(pData.getSkuDetails())
                                .a();

                billingClient.g(activity, billingFlowParams);

            } else {
                g billingFlowParams =
                        g.a()
                                .f(pData.getSkuDetails())
                                .a();

                billingClient.g(activity, billingFlowParams);
            }
        }

        if (callback != null) callback.onResult(true);
    }

    @Override
    public void cancelPurchase(Activity activity, String periodType, PurchaseCallback callback) {
        ScreenUtil.openUrl(activity, StringResolver.decode(new byte[]{}, new byte[]{}));
        if (callback != null) callback.onResult(true);
    }

    @Override
    public void changePlan(Activity activity, String oldSkuId, PurchaseCallback callback) {

    }

    @Override
    public void openSubscriptionManagement(Activity activity, String oldSkuId, PurchaseCallback callback) {

    }

    @Override
    public void queryProductDetails(PurchaseCallback callback) {

        if (billingClient != null) {

            billingClient.q(new f() {
                @Override
                public void b(@NonNull h_2 billingResult) {

                    billingClient.n("subs",
                            new u() {
                                @Override
                                public void a(@NonNull h_2 p1, @NonNull List<r_2> purchases) {

                                    ThreadUtil.runOnUiThread(() -> {

                                        AdConfig.getInstance().setSubscribed(purchases.size() > 0);

                                        savePurchases(purchases);

                                        String brand_uid = PrefsHelper.getString(App.getContext(), EncodedStrings.PURCHASE_LIST, "");

                                        ApiRequests.syncSubscription(UserSession.getUser().uid, brand_uid, "", "1", "0", new ResultCallback() {
                                            @Override
                                            public void onSuccess(int code, String data) {

                                                SubscriptionResult authResult = JsonUtils.fromJson(data, SubscriptionResult.class);

                                                if (authResult != null) {

                                                    List<SubscriptionResult.Data> datas = authResult.getData();
                                                    SubscriptionResult.Data data2 = datas.get(0);

                                                    if (data2 != null) {

                                                        if (data2.getLogout()==1) {

                                                            UserSession.logout(true);

                                                            return;
                                                        }

                                                        AdConfig.getInstance().setVip(data2.getValue()==1 || data2.getVal()==1);

                                                        UserInfo userInfo = UserSession.getUser();
                                                        userInfo.fid = data2.getFid();
                                                        userInfo.master = data2.getMaster();
                                                        userInfo.val = data2.getVal();
                                                        userInfo.pid = data2.getPid();
                                                        userInfo.sub = data2.getSub();
                                                        userInfo.bb = data2.isBb();
                                                        userInfo.app_id = data2.getApp_id();
                                                        userInfo.shelf = data2.getShelf();
                                                        userInfo.app_os = data2.getApp_os();

                                                        userInfo.brand_uid = data2.getUid();
                                                        userInfo.brand_mail = data2.getMail();
                                                        userInfo.app_name = data2.getApp_name();

                                                        userInfo.tbu = data2.isTbu();
                                                        userInfo.ubt = data2.isUbt();
                                                        userInfo.expires_date_ms = data2.getExpires_date_ms();

                                                        UserSession.saveUser(null, userInfo);

                                                        RxBus.getDefault().post(new SubscriptionSyncEvent());

                                                        r_2 fPurchase = BillingManager.this.getFirstPurchase();

                                                        int isFirst = 2;
                                                        if (fPurchase != null) isFirst = fPurchase.n() ? 1 : 2;

                                                        EventReporter.reportBillingState(data2.getPid(), AdConfig.getInstance().isVip() ? 1 : 2, 4, AdConfig.getInstance().isSubscribed() ? "1" : "2", data2.getValue() == 1 ? "1" : "2", data2.getVal() == 1 ? "1" : "2", data2.getMaster(), data2.getFid(), UserSession.getUser().email, data2.getStartTimeMillis(), isFirst, data2.isTbu() || data2.isUbt() ? "2" : "1");

                                                        if (callback != null) {

                                                            callback.onResult(data2.getValue()==1 || data2.getVal()==1);
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailed(int code, String error) {

                                                if (callback != null) {

                                                    callback.onError(error);
                                                }
                                            }
                                        });

                                    });
                                }
                            }
                    );
                }

                @Override
                public void onBillingServiceDisconnected() {

                    if (callback != null) {
                        callback.onError(StringResolver.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    public void checkServerSubscription(SyncCallback callback) {

        if (UserSession.isLoggedIn()) {

            String brand_uid = PrefsHelper.getString(App.getContext(), EncodedStrings.PURCHASE_LIST, "");
            ApiRequests.checkSubscription(UserSession.getUser().uid, brand_uid, new ResultCallback() {
                @Override
                public void onSuccess(int code, String data) {

                    SubscriptionResult authResult = JsonUtils.fromJson(data, SubscriptionResult.class);

                    if (authResult != null) {

                        applyServerData(authResult, 1);

                        if (callback != null) {

                            if (authResult != null && authResult.getData() != null) {
                                if (authResult.getData().get(0).isTbu() && authResult.getData().get(0).isUbt()) {
                                    callback.onSuccess();
                                } else {
                                    callback.onFailed();
                                }

                            }
                        }

                    }
                }

                @Override
                public void onFailed(int code, String error) {

                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            });
        }
    }

    public void queryPurchases(PurchasesCallback callback) {

        if (billingClient != null) {

            List<PurchaseRecord> pRecords = new ArrayList<>();

            billingClient.q(new f() {
                @Override
                public void b(@NonNull h_2 billingResult) {

                    if (billingResult.b() == 0) {

                        billingClient.l("subs", new t() {
                            @Override
                            public void f(@NonNull h_2 billingResult, @Nullable List<s> list) {

                                ThreadUtil.runOnUiThread(() -> {

                                    if (list != null && list.size() > 0) {

                                        for (int i = 0; i < list.size(); i++) {

                                            s purchase = list.get(i);

                                            PurchaseRecord pr = JsonUtils.fromJson(purchase.b(), PurchaseRecord.class);
                                            pRecords.add(pr);
                                        }
                                    }

                                    callback.onPurchasesLoaded(pRecords);

                                });
                            }
                        });
                    } else {

                        callback.onPurchasesLoaded(pRecords);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                    callback.onPurchasesLoaded(pRecords);
                }
            });
        }
    }

    @Override
    public void loadPrices(PurchaseCallback callback) {

        PriceInfo.Data data = new PriceInfo.Data();

        String monthSkuId = getCurrentSkuId();

        PriceInfo.PriceData tmpWeek = new PriceInfo.PriceData();
        tmpWeek.setId(ApiConstants.SKU_WEEK);
        tmpWeek.setpType("0");
        data.setWeek(tmpWeek);

        PriceInfo.PriceData tmpMonth = new PriceInfo.PriceData();
        if (monthSkuId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {

            tmpMonth.setId(monthSkuId);
        } else {

            tmpMonth.setId(ApiConstants.SKU_MONTH);
        }
        tmpMonth.setpType("0");
        data.setMonth(tmpMonth);

        PriceInfo.PriceData tmpYear = new PriceInfo.PriceData();
        if (monthSkuId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {

            tmpYear.setId(monthSkuId);
        } else {

            tmpYear.setId(ApiConstants.SKU_YEAR);
        }
        tmpYear.setpType("0");
        data.setYear(tmpYear);

        PriceInfo.PriceData tmpTrail = new PriceInfo.PriceData();
        tmpTrail.setShow("0");
        tmpTrail.setpType("0");
        data.setTrail(tmpTrail);

        PriceInfo.PriceData familyWeek = new PriceInfo.PriceData();
        familyWeek.setId(ApiConstants.SKU_FAMILY_WEEK);
        familyWeek.setpType("0");
        data.setFamilyWeek(familyWeek);

        PriceInfo.PriceData familyMonth = new PriceInfo.PriceData();
        familyMonth.setId(ApiConstants.SKU_FAMILY_MONTH);
        familyMonth.setpType("0");
        data.setFamilyMonth(familyMonth);

        PriceInfo.PriceData familyYear = new PriceInfo.PriceData();
        familyYear.setId(ApiConstants.SKU_FAMILY_YEAR);
        familyYear.setpType("0");
        data.setFamilyYear(familyYear);

        PriceInfo.PriceData familyTrial = new PriceInfo.PriceData();
        familyTrial.setShow("0");
        familyTrial.setpType("0");
        data.setFamilyTrial(familyTrial);

        if (billingClient != null) {

            billingClient.q(new f() {
                String newProductId = "";
                String familyProductId = "";

                @Override
                public void b(@NonNull h_2 billingResult) {

                    if (billingResult.b() == 0) {

                        List<String> skuList = new ArrayList<>();
                        skuList.add(ApiConstants.SKU_WEEK);
                        if (monthSkuId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {

                            skuList.add(monthSkuId);
                        } else {

                            skuList.add(ApiConstants.SKU_MONTH);
                        }

                        if (monthSkuId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {

                            skuList.add(monthSkuId);
                        } else {

                            skuList.add(ApiConstants.SKU_YEAR);
                        }
                        skuList.add(ApiConstants.SKU_FAMILY_YEAR);
                        skuList.add(ApiConstants.SKU_FAMILY_WEEK);
                        skuList.add(ApiConstants.SKU_FAMILY_MONTH);

                        a0.a params = a0.c();

                        params.b(skuList)
                                .c("subs");

                        billingClient.o(params.a(),
                                new b0() {
                                    @Override
                                    public void c(@NonNull h_2 billingResult,
                                                  @Nullable List<z> skuDetailsList) {

                                        ThreadUtil.runOnUiThread(() -> {

                                            if (skuDetailsList != null && skuDetailsList.size() > 0) {

                                                for (z skuDetails : skuDetailsList) {

                                                    if (TextUtils.equals(skuDetails.n(), ApiConstants.SKU_WEEK)) {

                                                        tmpWeek.setPrice(skuDetails.k());
                                                        tmpWeek.setSkuDetails(skuDetails);
                                                    } else if (TextUtils.equals(skuDetails.n(), ApiConstants.SKU_MONTH) || TextUtils.equals(skuDetails.n(), ApiConstants.SKU_MONTH_2) || TextUtils.equals(skuDetails.n(), ApiConstants.SKU_MONTH_3) || TextUtils.equals(skuDetails.n(), ApiConstants.SKU_MONTH_4)) {

                                                        tmpMonth.setPrice(skuDetails.k());
                                                        tmpMonth.setSkuDetails(skuDetails);
                                                    } else if (TextUtils.equals(skuDetails.n(), ApiConstants.SKU_YEAR) || TextUtils.equals(skuDetails.n(), ApiConstants.SKU_YEAR_2) || TextUtils.equals(skuDetails.n(), ApiConstants.SKU_YEAR_3)) {

                                                        tmpYear.setPrice(skuDetails.k());
                                                        tmpYear.setSkuDetails(skuDetails);
                                                    } else if (TextUtils.equals(skuDetails.n(), ApiConstants.SKU_FAMILY_YEAR)) {

                                                        familyYear.setPrice(skuDetails.k());
                                                        familyYear.setSkuDetails(skuDetails);
                                                    } else if (TextUtils.equals(skuDetails.n(), ApiConstants.SKU_FAMILY_WEEK)) {

                                                        familyWeek.setPrice(skuDetails.k());
                                                        familyWeek.setSkuDetails(skuDetails);
                                                    } else if (TextUtils.equals(skuDetails.n(), ApiConstants.SKU_FAMILY_MONTH)) {

                                                        familyMonth.setPrice(skuDetails.k());
                                                        familyMonth.setSkuDetails(skuDetails);
                                                    }

                                                    String freePeriod = skuDetails.g();
                                                    String priceCurrency = skuDetails.d();
                                                    String periodTag = skuDetails.o();

                                                    String countString = formatPeriodCount(freePeriod);

                                                    if (!TextUtils.isEmpty(freePeriod) && !skuDetails.n().contains("family")) {

                                                        newProductId = skuDetails.n();

                                                        String cntNew = priceCurrency + "##" + countString;

                                                        tmpTrail.setCntNew(cntNew);
                                                        tmpTrail.setName(getPeriodLabel(periodTag));
                                                        tmpTrail.setId(skuDetails.n());
                                                        tmpTrail.setSkuDetails(skuDetails);
                                                        tmpTrail.setShow("1");
                                                        tmpTrail.setPrice(skuDetails.k());

                                                    } else if (!TextUtils.isEmpty(freePeriod) && skuDetails.n().contains("family")) {

                                                        familyProductId = skuDetails.n();

                                                        String cntNew = priceCurrency + "##" + countString;

                                                        familyTrial.setCntNew(cntNew);
                                                        familyTrial.setName(getPeriodLabel(periodTag));
                                                        familyTrial.setId(skuDetails.n());
                                                        familyTrial.setSkuDetails(skuDetails);
                                                        familyTrial.setShow("1");
                                                        familyTrial.setPrice(skuDetails.k());
                                                    }
                                                }

                                                // hide trial offers for products that were already bought
                                                billingClient.n("subs", new u() {
                                                            @Override
                                                            public void a(@NonNull h_2 p1, @NonNull List<r_2> list2) {

                                                                ThreadUtil.runOnUiThread(() -> {

                                                                    if (list2.size() > 0) {

                                                                        AdConfig.getInstance().setSubscribed(true);

                                                                        for (int i = 0; i < list2.size(); i++) {
                                                                            r_2 purchase = list2.get(i);

                                                                            String productId = purchase.l().get(0);

                                                                            if (TextUtils.equals(familyProductId, productId) || TextUtils.isEmpty(familyProductId)) {

                                                                                familyTrial.setShow("0");
                                                                            } else if (TextUtils.equals(newProductId, productId) || TextUtils.isEmpty(newProductId)) {

                                                                                tmpTrail.setShow("0");
                                                                            }
                                                                        }
                                                                    } else {

                                                                        AdConfig.getInstance().setSubscribed(false);
                                                                    }

                                                                    BillingManager.this.queryPurchases(new PurchasesCallback() {
                                                                        @Override
                                                                        public void onPurchasesLoaded(List<PurchaseRecord> purchases) {

                                                                            if (purchases != null) {

                                                                                for (PurchaseRecord purchase : purchases) {

                                                                                    String productId = purchase.getProductId();

                                                                                    if (TextUtils.equals(familyProductId, productId) || TextUtils.isEmpty(familyProductId)) {

                                                                                        familyTrial.setShow("0");
                                                                                    } else if (TextUtils.equals(newProductId, productId) || TextUtils.isEmpty(newProductId)) {

                                                                                        tmpTrail.setShow("0");
                                                                                    }
                                                                                }

                                                                                if (callback != null) {
                                                                                    callback.onResult(data);
                                                                                }
                                                                            }
                                                                        }
                                                                    });

                                                                });
                                                            }
                                                        }
                                                );
                                            } else {

                                                if (callback != null) callback.onError(null);
                                            }

                                        });
                                    }
                                });

                    } else {

                        if (callback != null) callback.onError(null);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                    if (callback != null) callback.onError(null);
                }
            });
        }

    }

    public void purchaseWithAccount(Activity activity, String periodType, Object priceData, String accountId, PurchaseCallback callback) {

        if (activity == null || activity.isFinishing() || priceData == null) return;

        BillingManager.accountId = accountId;
        PriceInfo.PriceData pData = (PriceInfo.PriceData) priceData;

        if (pData.getSkuDetails() != null) {

            String oldProductId = BillingManager.getInstance().getFirstProductId();

            if (!TextUtils.isEmpty(oldProductId)) {

                g.d oldSkuDetailsParam = g.d
                        .a()
                        .c(oldProductId)
                        .e(5)
                        .a();

                g billingFlowParams =
                        g.a()
                                .g(oldSkuDetailsParam)
                                .f(pData.getSkuDetails())
                                .a();

                billingClient.g(activity, billingFlowParams);

            } else {
                g billingFlowParams =
                        g.a()
                                .f(pData.getSkuDetails())
                                .a();

                billingClient.g(activity, billingFlowParams);
            }
        }

        if (callback != null) callback.onResult(true);

    }

    public void loadPurchases(PurchaseCallback callback) {

        if (billingClient != null) {

            billingClient.q(new f() {
                @Override
                public void b(@NonNull h_2 billingResult) {

                    billingClient.n("subs",
                            new u() {
                                @Override
                                public void a(@NonNull h_2 p1, @NonNull List<r_2> purchases) {

                                    ThreadUtil.runOnUiThread(() -> {

                                        AdConfig.getInstance().setSubscribed(purchases.size() > 0);

                                        if (callback != null) {
                                            callback.onResult(purchases);
                                        }

                                    });
                                }
                            }
                    );
                }

                @Override
                public void onBillingServiceDisconnected() {

                    if (callback != null) {
                        callback.onError(StringResolver.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    public String getCurrentSkuId() {

        String skuId = PrefsHelper.getString(App.getInstance(), EncodedStrings.SKU_VARIANT, "");

        String monthSkuId = ApiConstants.SKU_MONTH;

        if (TextUtils.equals(skuId, StringResolver.decode(new byte[]{}, new byte[]{}))) {

            monthSkuId = ApiConstants.SKU_YEAR;
        } else if (TextUtils.equals(skuId, StringResolver.decode(new byte[]{}, new byte[]{}))) {

            monthSkuId = ApiConstants.SKU_YEAR_2;
        } else if (TextUtils.equals(skuId, StringResolver.decode(new byte[]{}, new byte[]{}))) {

            monthSkuId = ApiConstants.SKU_YEAR_3;
        } else if (TextUtils.equals(skuId, StringResolver.decode(new byte[]{}, new byte[]{}))) {

            monthSkuId = ApiConstants.SKU_MONTH_4;
        } else if (TextUtils.equals(skuId, StringResolver.decode(new byte[]{}, new byte[]{}))) {

            monthSkuId = ApiConstants.SKU_MONTH;
        } else if (TextUtils.equals(skuId, StringResolver.decode(new byte[]{}, new byte[]{}))) {

            monthSkuId = ApiConstants.SKU_MONTH_2;
        } else if (TextUtils.equals(skuId, StringResolver.decode(new byte[]{}, new byte[]{}))) {

            monthSkuId = ApiConstants.SKU_MONTH_3;
        }

        return monthSkuId;
    }

    public void queryProduct(String skuId, PurchaseCallback callback) {

        PriceInfo.PriceData priceData = new PriceInfo.PriceData();
        priceData.setId(skuId);

        if (billingClient != null) {

            billingClient.q(new f() {
                @Override
                public void b(@NonNull h_2 billingResult) {

                    if (billingResult.b() == 0) {

                        List<String> skuList = new ArrayList<>();
                        skuList.add(skuId);
                        a0.a params = a0.c();

                        params.b(skuList)
                                .c("subs");

                        billingClient.o(params.a(),
                                new b0() {
                                    @Override
                                    public void c(@NonNull h_2 billingResult,
                                                  @Nullable List<z> skuDetailsList) {

                                        ThreadUtil.runOnUiThread(() -> {

                                            if (skuDetailsList != null) {

                                                for (z skuDetails : skuDetailsList) {

                                                    String freePeriod = skuDetails.g();
                                                    String priceCurrency = skuDetails.d();
                                                    String periodTag = skuDetails.o();
                                                    String freeTrialPeriod = skuDetails.b();

                                                    String freeDays = formatFreeDays(freeTrialPeriod);

                                                    String countString = formatPeriodCount(freePeriod);

                                                    priceData.setFreeDays(freeDays);
                                                    String cntNew = priceCurrency + "##" + countString;
                                                    priceData.setCntNew(cntNew);
                                                    priceData.setName(getPeriodLabel(periodTag));
                                                    priceData.setId(skuDetails.n());
                                                    priceData.setSkuDetails(skuDetails);
                                                    priceData.setShow("1");
                                                    priceData.setPrice(skuDetails.k());
                                                }

                                                if (callback != null) {
                                                    callback.onResult(priceData);
                                                }
                                            } else {

                                                if (callback != null) callback.onError(null);
                                            }
                                        });
                                    }
                                });
                    } else {

                        if (callback != null) callback.onError(null);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                    if (callback != null) callback.onError(null);
                }
            });
        }
    }

    public void checkTrialEligibility(TrialCallback callback) {

        trialUsed = false;
        trialChecking = false;

        String skuId = getCurrentSkuId();

        if (billingClient != null) {

            billingClient.q(new f() {
                @Override
                public void b(h_2 billingResult) {

                    if (billingResult.b() == 0) {

                        List<String> skuList = new ArrayList<>();
                        skuList.add(ApiConstants.SKU_WEEK);

                        if (skuId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {

                            skuList.add(skuId);
                        } else {

                            skuList.add(ApiConstants.SKU_MONTH);
                        }

                        if (skuId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {

                            skuList.add(skuId);
                        } else {

                            skuList.add(ApiConstants.SKU_YEAR);
                        }

                        a0.a params = a0.c();

                        params.b(skuList)
                                .c("subs");

                        billingClient.o(params.a(),
                                new b0() {
                                    @Override
                                    public void c(h_2 billingResult, List<z> skuDetailsList) {

                                        if (skuDetailsList != null && skuDetailsList.size() != 0) {

                                            for (int i = 0; i < skuDetailsList.size(); i++) {

                                                z skuDetails = skuDetailsList.get(i);

                                                productId = skuDetails.n();
                                                trialPeriod = skuDetails.g();

                                                if (!TextUtils.isEmpty(trialPeriod)) {

                                                    if (TextUtils.equals(productId, skuId))
                                                        break;
                                                }
                                            }

                                            if (!TextUtils.isEmpty(trialPeriod)) {

                                                trialChecking = true;

                                                // a trial is only offered if the product was never bought before
                                                BillingManager.this.queryPurchases(new PurchasesCallback() {
                                                    @Override
                                                    public void onPurchasesLoaded(List<PurchaseRecord> purchases) {

                                                        if (purchases.size() > 0) {

                                                            for (int i = 0; i < purchases.size(); i++) {

                                                                String pId = purchases.get(i).getProductId();

                                                                if (productId.equals(pId)) {

                                                                    trialUsed = true;
                                                                    break;
                                                                }
                                                            }

                                                            callback.onResult(!trialUsed);
                                                        } else {

                                                            callback.onResult(true);
                                                        }
                                                    }
                                                });

                                            } else {

                                                callback.onResult(false);
                                            }

                                        } else {

                                            callback.onResult(true);
                                        }
                                    }
                                });
                    } else {

                        callback.onResult(true);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                    System.out.println();
                    callback.onResult(true);
                }
            });
        }
    }

    public r_2 getFirstPurchase() {

        if (purchases.size() < 1) return null;
        return purchases.get(0);
    }

    public String getFirstProductId() {

        if (purchases.size() < 1) return "";
        return purchases.get(0).i();
    }

    public List<r_2> getPurchases() {
        return purchases;
    }

    public interface SyncCallback {

        void onFailed();

        void onSuccess();
    }

    public interface TrialCallback {

        void onResult(boolean canTrial);
    }

    public interface PurchasesCallback {
        void onPurchasesLoaded(List<PurchaseRecord> purchases);
    }
}
