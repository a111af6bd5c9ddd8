/*
 * Coordinates subscription billing between the Play Billing client and the app's server. One
 * static BillingClient is built on the first getInstance call and shared with the loader, callback
 * and filler helpers in this package. Each query method opens a connection and hands off to a
 * helper chain, and that chain reposts its results through ThreadUtil before it touches shared
 * state. Purchases arrive through the listener registered in getInstance; they are posted to the
 * server, saved through BillingManager and acknowledged. Server replies are copied into the
 * logged-in UserInfo, saved, reported and broadcast on RxBus. The purchase, restore and query
 * methods read the static client, so getInstance must have run first.
 */
package com.caldavo.lexvonta.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.kochava.tracker.events.Events;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.core.util.ThreadUtil;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.net.ProductKeys;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.data.bean.PriceInfo;
import com.caldavo.lexvonta.data.bean.PurchaseRecord;
import com.caldavo.lexvonta.data.bean.SubscriptionResult;
import com.caldavo.lexvonta.data.event.PurchaseStateEvent;
import com.caldavo.lexvonta.data.event.SubscriptionRestoredEvent;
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

/**
 * The package-private constructor only keeps a weak reference to the context; getInstance passes
 * the application object.
 */
public class BillingManager2 {

    private static BillingManager2 instance;
    /**
     * Both flags are reset to false by checkIntroEligibility; no shown method sets them to true.
     */
    boolean fromRestore = false;
    boolean checkInProgress = false;
    String pendingSku;
    String pendingPlanId;
    /**
     * Static so the helper classes can reach it as BillingManager2.billingClient; it is assigned
     * once, together with instance, and never rebuilt.
     */
    static BillingClient billingClient;
    WeakReference<Context> contextRef;

    /**
     * Account id sent with the next server purchase post in handlePurchase. purchase clears it to
     * an empty string and purchaseWithAccount sets it, so it holds the value from the most
     * recently launched flow rather than one tied to the purchase being reported.
     */
    private static String thirdId;

    BillingManager2(Context context) {
        contextRef = new WeakReference<>(context);
    }


    public static BillingManager2 getInstance() {

        // The client is built at the same moment as the first instance, so the two share one
        // lifetime.
        if (instance == null) {
            instance = new BillingManager2(App.getInstance());

            billingClient = BillingClient.newBuilder(App.getInstance())
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

                            // Response code 0 is the library's OK code; failed or cancelled
                            // updates and a null list are dropped here without any report.
                            if (billingResult.getResponseCode() == 0 && purchases != null) {
                                for (Purchase purchase : purchases) {

                                    // State 1 is PURCHASED. Pending purchases still reach
                                    // handlePurchase below, which posts and saves them but
                                    // acknowledges only purchased ones.
                                    if (purchase.getPurchaseState() == 1) {
                                        AdConfig.getInstance().setSubscribed(true);
                                    }
                                    // A tracker event is sent for every purchase in the update,
                                    // whatever its state. Any exception from decoding or sending
                                    // is swallowed so it cannot stop handlePurchase.
                                    try {
                                        String str = StringResolver.decode(new byte[]{}, new byte[]{});
                                        Events.getInstance().send(str);

                                    } catch (Exception ignored) {

                                    }

                                    // Runs once per purchase, so an update with several purchases
                                    // makes one server post and one acknowledgement check for
                                    // each.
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


    /**
     * Turns a billing period into a short label by reading a one-digit count at index 1 and a unit
     * character at index 2; a period such as P3D gives the count 3. The unit branch picks the
     * word, and a count above 1 gives the plural form, otherwise a "st" form such as "1st day".
     * Only one digit is read, so P12M yields the count 1. A non-digit at index 1 throws
     * NumberFormatException, and a string shorter than three characters throws
     * StringIndexOutOfBoundsException. Null, empty or unmatched units return an empty string.
     */
    final String formatTrialPeriod(String trialPeriod) {
        if (TextUtils.isEmpty(trialPeriod)) return "";

        String fid = trialPeriod.charAt(1) + "";
        char c = trialPeriod.charAt(2);

        String result = "";
        int tpi = Integer.valueOf(fid);
        if (TextUtils.equals(c + "", "")) {
            if (tpi > 1) {
                result = fid + " days";
            } else {
                result = fid + "st day";
            }
        } else if (TextUtils.equals(c + "", "")) {
            if (tpi > 1) {
                result = fid + " months";

            } else {
                result = fid + "st month";
            }

        } else if (TextUtils.equals(c + "", "")) {
            if (tpi > 1) {
                result = fid + " years";

            } else {
                result = fid + "st year";
            }
        } else if (TextUtils.equals(c + "", "")) {
            if (tpi > 1) {
                result = fid + " weeks";
            } else {
                // In this branch a count of 1 yields only the digit, with no unit word.
                result = fid + "";
            }

        }

        return result;
    }


    /**
     * Maps the unit character at index 2 of a billing period to a unit word and returns an empty
     * string when no branch matches. There is no empty check, so null throws NullPointerException
     * and a string under three characters throws StringIndexOutOfBoundsException.
     */
    final String periodUnitName(String s) {

        char c = s.charAt(2);

        String result = "";

        if (TextUtils.equals(c + "", "")) {
            result = "month";
        } else if (TextUtils.equals(c + "", "")) {
            result = "year";
        } else if (TextUtils.equals(c + "", "")) {
            result = "";
        }

        return result;
    }


    /**
     * Like formatTrialPeriod, but longer units are expressed as a day total: the count from index
     * 1 is multiplied by 30, 365 or 7 depending on the unit branch. For example, a count of 2 in
     * the 30 branch gives "60 Days". The day branch keeps the count itself, giving "1st day" for a
     * count of 1, and an unmatched unit gives an empty string.
     */
    final String formatFreeDays(String s) {
        if (TextUtils.isEmpty(s)) return "";

        String fid = s.charAt(1) + "";
        char c = s.charAt(2);

        String result = "";
        int tpi = Integer.valueOf(fid);
        if (TextUtils.equals(c + "", "")) {
            if (tpi > 1) {
                result = fid + " Days";
            } else {
                result = fid + "st day";
            }
        } else if (TextUtils.equals(c + "", "")) {
            result = tpi * 30 + " Days";

        } else if (TextUtils.equals(c + "", "")) {
            result = tpi * 365 + " Days";

        } else if (TextUtils.equals(c + "", "")) {
            result = tpi * 7 + " Days";

        }

        return result;
    }


    private static void handlePurchase(Purchase purchase) {

        // When BillingManager reports the feature unsupported, nothing happens at all, not even
        // acknowledgement.
        if (!BillingManager.getInstance().isFeatureSupported()) return;
        // 创建订阅实体模型
        List<PurchaseRecord> records = new ArrayList<>();

        // The raw purchase JSON is re-read as a PurchaseRecord and wrapped in a one-element list,
        // which is the list shape the server post serialises.
        PurchaseRecord pr = JsonUtils.fromJson(purchase.getOriginalJson(), PurchaseRecord.class);
        records.add(pr);

        String phone = PrefsHelper.getString2(App.getInstance(), EncodedStrings.KEY_PHONE, "");
        // The server post and the acknowledgement below run independently. A parsed reply is
        // applied with type 0, a failure is ignored, and a reply that does not parse is dropped.
        RequestApi.postRecord321(UserSession.getUser().uid, thirdId, phone, JsonUtils.toJson(records), new ResultCallback() {
            @Override
            public void onFailed(int errCode, @Nullable String message) {
            }

            @Override
            public void onSuccess(int httpStatus, @Nullable String responseBody) {
                SubscriptionResult record = JsonUtils.fromJson(responseBody, SubscriptionResult.class);
                if (record != null)
                    applyServerData(record, 0);

            }
        });


        // Saved through BillingManager before acknowledgement starts, so the purchase is stored
        // even if acknowledgement later fails.
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        BillingManager.savePurchases(purchases);

        // After a successful acknowledgement, every active subscription is re-queried and
        // reported. A failed acknowledgement reports nothing.
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

                // 发送上报统计
                if (billingResult.getResponseCode() == 0) {
                    if (BillingManager2.billingClient != null) {

                        BillingManager2.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        Purchase time = list.get(i);
                                        // Each active subscription is reported by its first
                                        // product id and purchase time, with auto-renew mapped to
                                        // 1 when renewing and 2 otherwise.
                                        EventReporter.reportPurchase(time.getProducts().get(0), 1, 3, time.getPurchaseTime(), time.isAutoRenewing() ? 1 : 2);
                                    }
                                }
                            }
                        });
                    }
                }

                System.out.println();
            }
        };


        // acknowledge only purchased, not yet acknowledged items
        if (purchase.getPurchaseState() == 1) {

            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                // Uses the static client directly; it exists here because handlePurchase is
                // reached only from the listener that client was built with.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    /**
     * Applies the first entry of a server subscription reply to local state. The list must be
     * non-null with at least one entry, because get(0) runs before any check. A logout flag of 1
     * logs the user out and stops, skipping the save, report and event. Otherwise VIP is on when
     * either value or val equals 1, the user fields are copied and saved, and the state is
     * reported. A PurchaseStateEvent carrying type is then posted: 0 from handlePurchase and 1
     * from verifySubscription.
     */
    private static void applyServerData(SubscriptionResult record, int type) {
        List<SubscriptionResult.Data> tempDataList = record.getData();
        SubscriptionResult.Data data = tempDataList.get(0);

        if (null != data) {
            if (data.getLogout() == 1) {
                UserSession.logout(true);
                return;
            }

            AdConfig.getInstance().setVip(data.getValue() == 1 || data.getVal() == 1);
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
            final String c1 = data.getC1();
            String c2 = data.getC2();
            String c3 = data.getC3();
            // Server codes are stored as c1##c2##c3 only when c1 and c2 are non-empty, c1 is not
            // "0", and nothing has been stored yet. The first accepted set is therefore kept, and
            // later replies do not replace it here.
            if (!TextUtils.isEmpty(c1) && !TextUtils.isEmpty(c2)
                    && !TextUtils.equals(c1, "0")) {
                final String key = PrefsHelper.getString2(App.getContext(), EncodedStrings.KEY_SERVER_CODES, "");
                if (TextUtils.isEmpty(key)) {
                    PrefsHelper.putString2(App.getContext(), EncodedStrings.KEY_SERVER_CODES, c1 + "##" + c2 + "##" + c3);
                }
            }
            // The edited UserInfo is persisted before the report, so the report's email lookup
            // reads the saved user.
            UserSession.saveUser(null, userInfo);


            //订阅成功上报
            Purchase lp = BillingManager.getInstance().getFirstPurchase();
            // Auto-renew is 1 only when BillingManager has a first purchase that renews; having no
            // purchase counts as 2, the same as not renewing.
            int isAutoRenew = lp != null ? (lp.isAutoRenewing() ? 1 : 2) : 2;
            // The flag arguments use 1 or "1" for yes and 2 or "2" for no. The last argument is
            // "2" when either tbu or ubt is set and "1" otherwise.
            EventReporter.reportBillingState(data.getPid(), AdConfig.getInstance().isSubscribed() ? 1 : 2, 4, AdConfig.getInstance().isFbSub() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserSession.getUser().email, data.getStartTimeMillis(), isAutoRenew, (data.isTbu() || data.isUbt()) ? "2" : "1");

            RxBus.getDefault().post(new PurchaseStateEvent(type));
        }
    }

    /**
     * Launches the Play purchase sheet for a PriceData whose ProductDetails and offer token were
     * filled by loadPriceList or queryProductDetails; any other product type makes the cast throw
     * ClassCastException. A null or finishing activity, a null product, or a PriceData without
     * ProductDetails returns silently without calling callback. callback.onSuccess(true) only
     * means the flow was launched; the real outcome arrives later in the listener built in
     * getInstance.
     */
    public void purchase(Activity activity, String sku, Object product, PurchaseCallback callback) {
        if (activity == null || activity.isFinishing() || product == null) return;

        // Clears the account id left by an earlier purchaseWithAccount, so the server post in
        // handlePurchase sends an empty one.
        thirdId = "";

        String upProductId = BillingManager.getInstance().getFirstProductId();


        PriceInfo.PriceData priceData = (PriceInfo.PriceData) product;
        if (priceData.getProductDetails() == null) return;

        // When BillingManager reports a current product, the flow is built as a subscription
        // replacement, using that value as the old purchase token with replacement mode 5.
        // Otherwise it is a plain new purchase.
        if (!TextUtils.isEmpty(upProductId)) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(priceData.getProductDetails())
                            .setOfferToken(priceData.getOfferToken())
                            .build()))
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(upProductId)
                            .setReplaceProrationMode(5)
                            .build())
                    .build();

            // Reads the static client without a null check, so getInstance must have run.
            billingClient.launchBillingFlow(activity, billingFlowParams);
        } else {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(priceData.getProductDetails())
                            .setOfferToken(priceData.getOfferToken())
                            .build()))
                    .build();

            billingClient.launchBillingFlow(activity, billingFlowParams);
        }

        if (callback != null) callback.onSuccess(true);
    }


    public void openManageSubscription(Activity activity, String sku, PurchaseCallback callback) {

        // Opens a fixed decoded URL and reports success at once, without waiting for the page.
        String url = StringResolver.decode(new byte[]{}, new byte[]{});
        ScreenUtil.openUrl(activity, url);

        if (callback != null) callback.onSuccess(true);
    }


    public void cancelPurchase(Activity activity, String sku, PurchaseCallback callback) {

    }

    public void cancelSubscription(Activity activity, String sku, PurchaseCallback callback) {

    }

    /**
     * Rebuilds subscription state from Play and the server. It opens a connection, lists active
     * subscriptions, sets the subscribed flag from whether any exist, saves them, then asks the
     * server for the account state and applies it. The subscription query runs whatever the setup
     * response code was. The callback gets onSuccess with the VIP result, or onFailure on a server
     * failure or disconnection. It gets no call when billingClient is null, the reply does not
     * parse, or logout is signalled.
     */
    public void restorePurchases(PurchaseCallback callback) {
        if (BillingManager2.billingClient != null) {
            BillingManager2.billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                            BillingManager2.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                    // The list handling and server call are reposted through
                                    // ThreadUtil before shared flags and the user are changed.
                                    ThreadUtil.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // An empty list clears the subscribed flag, so a
                                            // restore can switch it off as well as on.
                                            AdConfig.getInstance().setSubscribed(list.size() > 0);
                                            BillingManager.savePurchases(list);

                                            String phone = PrefsHelper.getString2(App.getInstance(), EncodedStrings.KEY_PHONE, "");
                                            RequestApi.postRecord323(UserSession.getUser().uid, phone, "", "1", "0", new ResultCallback() {

                                                @Override
                                                public void onSuccess(int httpStatus, @Nullable String responseBody) {
                                                    SubscriptionResult record = JsonUtils.fromJson(responseBody, SubscriptionResult.class);
                                                    if (record != null) {
                                                        List<SubscriptionResult.Data> tempDataList = record.getData();
                                                        // Handled like applyServerData, except that server
                                                        // codes are not stored and a
                                                        // SubscriptionRestoredEvent is posted instead of a
                                                        // PurchaseStateEvent, before the report.
                                                        SubscriptionResult.Data data = tempDataList.get(0);

                                                        if (null != data) {

                                                            if (data.getLogout() == 1) {
                                                                UserSession.logout(true);
                                                                return;
                                                            }

                                                            AdConfig.getInstance().setVip(data.getValue() == 1 || data.getVal() == 1);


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
                                                            UserSession.saveUser(null, userInfo);

                                                            RxBus.getDefault().post(new SubscriptionRestoredEvent());

                                                            //订阅成功上报
                                                            Purchase lp = BillingManager.getInstance().getFirstPurchase();
                                                            int isAutoRenew = lp != null ? (lp.isAutoRenewing() ? 1 : 2) : 2;
                                                            EventReporter.reportBillingState(data.getPid(), AdConfig.getInstance().isSubscribed() ? 1 : 2, 4, AdConfig.getInstance().isFbSub() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserSession.getUser().email, data.getStartTimeMillis(), isAutoRenew, (data.isTbu() || data.isUbt()) ? "2" : "1");

                                                            // The result the caller sees is the same VIP test
                                                            // used for setVip above.
                                                            if (callback != null)
                                                                callback.onSuccess(data.getValue() == 1 || data.getVal() == 1);
                                                        }

                                                    }

                                                }

                                                @Override
                                                public void onFailed(int errCode, @Nullable String message) {
                                                    if (callback != null) callback.onFailure(message);
                                                }

                                            });
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onBillingServiceDisconnected() {

                            // Disconnection is reported as a failure with a fixed decoded message;
                            // the callback is not retried.
                            if (callback != null) callback.onFailure(StringResolver.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
        }

    }


    /**
     * Builds a default price table, then fills it from Play asynchronously through
     * PriceListLoader, PriceListCallback, PriceListFiller and SubscriptionStatusCallback. Each
     * slot is a PriceData holding only its product id and a type flag: pType "1" for the one-time
     * slots and "0" for the recurring ones. The same objects are stored in priceInfo and passed to
     * the loader, so filling them in place updates the priceInfo that callback.onSuccess receives.
     * With no billing client, callback is never called.
     */
    public void loadPriceList(PurchaseCallback callback) {
        // 构建默认数据
        PriceInfo.Data priceInfo = new PriceInfo.Data();

        // Descriptor that PriceListFiller later splits on "-" to match a trial billing period.
        String lastStr = resolveSubscriptionType();

        PriceInfo.PriceData priceData5 = new PriceInfo.PriceData();
        priceData5.setId(ProductKeys.KEY_SUB_WEEKLY);
        priceData5.setpType("1");
        priceInfo.setOneTimeWeek(priceData5);
        PriceInfo.PriceData priceData6 = new PriceInfo.PriceData();
        priceData6.setId(ProductKeys.KEY_SUB_MONTHLY);
        priceData6.setpType("1");
        priceInfo.setOneTimeMonth(priceData6);
        PriceInfo.PriceData priceData7 = new PriceInfo.PriceData();
        priceData7.setId(ProductKeys.KEY_SUB_YEARLY);
        priceData7.setpType("1");
        priceInfo.setOneTimeYear(priceData7);


        PriceInfo.PriceData priceData1 = new PriceInfo.PriceData();
        priceData1.setId(ProductKeys.KEY_SUB_WEEKLY);
        priceData1.setpType("0");
        priceInfo.setWeek(priceData1);
        PriceInfo.PriceData priceData2 = new PriceInfo.PriceData();
        priceData2.setId(ProductKeys.KEY_SUB_MONTHLY);
        priceData2.setpType("0");
        priceInfo.setMonth(priceData2);
        PriceInfo.PriceData priceData3 = new PriceInfo.PriceData();
        priceData3.setId(ProductKeys.KEY_SUB_YEARLY);
        priceData3.setpType("0");
        priceInfo.setYear(priceData3);

        // Trial slot with no id yet; it starts hidden with show "0" and is only shown if
        // PriceListFiller finds a matching trial phase.
        PriceInfo.PriceData priceData4 = new PriceInfo.PriceData();
        priceData4.setShow("0");
        priceData4.setpType("0");
        priceInfo.setTrail(priceData4);


        PriceInfo.PriceData queryData5 = new PriceInfo.PriceData();
        queryData5.setId(ProductKeys.KEY_SUB_FAMILY_WEEKLY);
        queryData5.setpType("1");
        priceInfo.setOneTimeFamilyWeek(queryData5);
        PriceInfo.PriceData queryData6 = new PriceInfo.PriceData();
        queryData6.setId(ProductKeys.KEY_SUB_FAMILY_MONTHLY);
        queryData6.setpType("1");
        priceInfo.setOneTimeFamilyMonth(queryData6);
        PriceInfo.PriceData queryData7 = new PriceInfo.PriceData();
        queryData7.setId(ProductKeys.KEY_SUB_FAMILY_YEARLY);
        queryData7.setpType("1");
        priceInfo.setOneTimeFamilyYear(queryData7);


        PriceInfo.PriceData queryData1 = new PriceInfo.PriceData();
        queryData1.setId(ProductKeys.KEY_SUB_FAMILY_WEEKLY);
        queryData1.setpType("0");
        priceInfo.setFamilyWeek(queryData1);
        PriceInfo.PriceData queryData2 = new PriceInfo.PriceData();
        queryData2.setId(ProductKeys.KEY_SUB_FAMILY_MONTHLY);
        queryData2.setpType("0");
        priceInfo.setFamilyMonth(queryData2);
        PriceInfo.PriceData queryData3 = new PriceInfo.PriceData();
        queryData3.setId(ProductKeys.KEY_SUB_FAMILY_YEARLY);
        queryData3.setpType("0");
        priceInfo.setFamilyYear(queryData3);

        // Family trial slot, hidden in the same way until PriceListFiller fills it from the family
        // monthly product.
        PriceInfo.PriceData queryData4 = new PriceInfo.PriceData();
        queryData4.setShow("0");
        queryData4.setpType("0");
        priceInfo.setFamilyTrial(queryData4);


        if (BillingManager2.billingClient != null) {
            // The arguments are positional and easy to misorder. queryData4 is the family trial
            // slot and priceData4 the trial slot. priceData1 to priceData3 are weekly, monthly and
            // yearly. queryData3, queryData1 and queryData2 are family yearly, weekly and monthly.
            // priceData5 to priceData7, then queryData7, queryData5 and queryData6, are the
            // matching one-time slots.
            BillingManager2.billingClient.startConnection(new PriceListLoader(this, queryData4, lastStr, priceData4, priceData1, priceData2, priceData3, queryData3, queryData1, queryData2, priceData5, priceData6, priceData7, queryData7, queryData5, queryData6, callback, priceInfo));
        }
    }

    /**
     * Result of checkIntroEligibility; true is also reported when billing setup fails or
     * disconnects.
     */
    public interface AvailabilityCallback {
        void onResult(boolean isEligible);
    }

    /**
     * Receives the PurchaseRecord list built by PurchaseHistoryFiller or, on disconnection, the
     * list as it stands.
     */
    public interface PurchasesCallback {
        void onPurchases(List<PurchaseRecord> purchases);
    }

    /**
     * From verifySubscription, onSuccess means the first reply entry has both tbu and ubt set.
     * refreshSubscription calls onSuccess after any successful response.
     */
    public interface VerifyCallback {
        void onSuccess();

        void onError();
    }

    /**
     * Does nothing, and calls no callback, when no user is logged in. A parsed reply is first
     * applied through applyServerData with type 1, so the user and event are updated before the
     * callback runs. A reply that does not parse reaches neither callback method.
     */
    public void verifySubscription(VerifyCallback callback) {
        if (!UserSession.isLoggedIn())
            return;

        String phone = PrefsHelper.getString2(App.getInstance(), EncodedStrings.KEY_PHONE, "");
        RequestApi.postStringPair322(UserSession.getUser().uid, phone, new ResultCallback() {
            @Override
            public void onFailed(int errCode, @Nullable String message) {
                if (null != callback) callback.onError();
            }

            @Override
            public void onSuccess(int httpStatus, @Nullable String responseBody) {
                SubscriptionResult record = JsonUtils.fromJson(responseBody, SubscriptionResult.class);
                if (record != null) {

                    applyServerData(record, 1);

                    if (null == callback || record.getData() == null)
                        return;
                    // Both tbu and ubt must be true for onSuccess; either one alone leads to
                    // onError.
                    if (record.getData().get(0).isTbu() && record.getData().get(0).isUbt()) {
                        callback.onSuccess();
                    } else {
                        callback.onError();
                    }
                }

            }
        });
    }

    /**
     * Collects subscription purchase history into a fresh list owned by PurchaseHistoryLoader;
     * with no client the callback is never called.
     */
    public void queryPurchaseHistory(final PurchasesCallback callback) {
        if (billingClient == null) return;

        final List<PurchaseRecord> purchaseList = new ArrayList<>();
        billingClient.startConnection(new PurchaseHistoryLoader(this, purchaseList, callback));
    }

    public void purchaseWithAccount(Activity activity, String sku, Object product, String obfuscatedAccountId, PurchaseCallback callback) {
        if (activity == null || activity.isFinishing()) return;

        thirdId = obfuscatedAccountId;

        String upProductId = BillingManager.getInstance().getFirstProductId();


        PriceInfo.PriceData priceData = (PriceInfo.PriceData) product;
        if (priceData.getProductDetails() == null) return;

        if (!TextUtils.isEmpty(upProductId)) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(priceData.getProductDetails())
                            .setOfferToken(priceData.getOfferToken())
                            .build()))
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(upProductId)
                            .setReplaceProrationMode(5)
                            .build())
                    .build();

            billingClient.launchBillingFlow(activity, billingFlowParams);
        } else {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(priceData.getProductDetails())
                            .setOfferToken(priceData.getOfferToken())
                            .build()))
                    .build();

            billingClient.launchBillingFlow(activity, billingFlowParams);
        }

        if (callback != null) callback.onSuccess(true);
    }

    /**
     * Maps the stored last-type preference to a subscription descriptor by comparing it with fixed
     * decoded values; a missing or unmatched preference returns the first decoded default. When a
     * caller's product check passes, it splits the result on "-" and reads the second part, so a
     * descriptor without "-" would make trialArr[1] throw ArrayIndexOutOfBoundsException.
     */
    public String resolveSubscriptionType() {
        String subscription = StringResolver.decode(new byte[]{}, new byte[]{});
        String lastStr = PrefsHelper.getString2(App.getContext(), EncodedStrings.KEY_LAST_TYPE, "");

        if (TextUtils.equals(lastStr, StringResolver.decode(new byte[]{}, new byte[]{}))
                || TextUtils.equals(lastStr, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            subscription = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(lastStr, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            subscription = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(lastStr, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            subscription = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(lastStr, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            subscription = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(lastStr, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            subscription = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(lastStr, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            subscription = StringResolver.decode(new byte[]{}, new byte[]{});
        }

        return subscription;
    }

    /**
     * Fetches one subscription product into a new PriceData that is preset with its id.
     * SingleProductFiller fills that object and returns it through callback.onSuccess. With no
     * billing client, nothing happens and callback is not called.
     */
    public void queryProductDetails(final String productId,
                                    final PurchaseCallback callback) {
        final PriceInfo.PriceData info = new PriceInfo.PriceData();

        info.setId(productId);
        if (BillingManager2.billingClient != null) {
            BillingManager2.billingClient.startConnection(new SingleProductQuery(this, callback, productId, info));
        }
    }

    /**
     * Reports whether the monthly or yearly product has a pricing phase matching the saved
     * descriptor. It queries the yearly, monthly and weekly ids, but only the monthly and yearly
     * ids can pass the product check below. An empty product list reports false, while setup
     * failure and disconnection both report true. With no client, the callback is never called.
     */
    public   void checkIntroEligibility(final AvailabilityCallback callback) {
        fromRestore = false;
        checkInProgress = false;
        final String subscription = resolveSubscriptionType();
        if (BillingManager2.billingClient != null) {
            BillingManager2.billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ProductKeys.KEY_SUB_YEARLY)
                                        .setProductType("subs")
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ProductKeys.KEY_SUB_MONTHLY)
                                        .setProductType("subs")
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(ProductKeys.KEY_SUB_WEEKLY)
                                        .setProductType("subs")
                                        .build()
                        );

                        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build();
                        BillingManager2.billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {

                                boolean isShowTrial = false;

                                ProductDetails.PricingPhase phaseListObj = null;

                                // 对某个商品的的免费试用资格
                                freeLabel:
                                for (ProductDetails sd : productDetailsList) {
                                    List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = sd.getSubscriptionOfferDetails();
                                    if (offerDetailsList == null) continue;

                                    for (ProductDetails.SubscriptionOfferDetails offerDetails : offerDetailsList) {
                                        ProductDetails.PricingPhases phases = offerDetails.getPricingPhases();
                                        List<ProductDetails.PricingPhase> phaseList = phases.getPricingPhaseList();

                                        // When the descriptor's first-part check and the product
                                        // check pass, the descriptor's second part is the billing
                                        // period a phase must equal exactly.
                                        String[] trialArr = subscription.split("-");

                                        if ((TextUtils.equals("", trialArr[0]) && TextUtils.equals(sd.getProductId(), ProductKeys.KEY_SUB_MONTHLY))
                                                || (TextUtils.equals("", trialArr[0]) && TextUtils.equals(sd.getProductId(), ProductKeys.KEY_SUB_YEARLY))) {

                                            phaseListObj = null;
                                            String freeTrial = trialArr[1];
                                            for (ProductDetails.PricingPhase phaseObj : phaseList) {
                                                if (TextUtils.equals(freeTrial, phaseObj.getBillingPeriod())) {
                                                    phaseListObj = phaseObj;
                                                    break;
                                                }
                                            }

                                            if (phaseListObj != null) {
                                                // The labelled break stops both loops at the first
                                                // match. If no offer matches, phaseListObj is left
                                                // null and the result is false.
                                                break freeLabel;
                                            }
                                        }
                                    }
                                }

                                isShowTrial = phaseListObj != null;

                                callback.onResult(isShowTrial);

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

    /**
     * Asks the server for the account's subscription state and applies it like restorePurchases,
     * without touching Play and without posting any event. onSuccess follows every successful
     * response, even one that does not parse, except when the logout flag returns early; in that
     * case no callback is called. onError is called only when the request fails.
     */
    public void refreshSubscription(VerifyCallback callback) {
        String phone = PrefsHelper.getString2(App.getInstance(), EncodedStrings.KEY_PHONE, "");
        RequestApi.postRecord323(UserSession.getUser().uid, phone, "", "1", "0", new ResultCallback() {
            @Override
            public void onFailed(int errCode, @Nullable String message) {
                if (callback != null) callback.onError();
            }

            @Override
            public void onSuccess(int httpStatus, @Nullable String responseBody) {
                SubscriptionResult record = JsonUtils.fromJson(responseBody, SubscriptionResult.class);
                if (record != null) {
                    List<SubscriptionResult.Data> tempDataList = record.getData();
                    SubscriptionResult.Data data = tempDataList.get(0);

                    if (null != data) {

                        if (data.getLogout() == 1) {
                            UserSession.logout(true);
                            return;
                        }

                        AdConfig.getInstance().setVip(data.getValue() == 1 || data.getVal() == 1);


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
                        UserSession.saveUser(null, userInfo);

                        //订阅成功上报
                        Purchase lp = BillingManager.getInstance().getFirstPurchase();
                        int isAutoRenew = lp != null ? (lp.isAutoRenewing() ? 1 : 2) : 2;
                        EventReporter.reportBillingState(data.getPid(), AdConfig.getInstance().isSubscribed() ? 1 : 2, 4, AdConfig.getInstance().isFbSub() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserSession.getUser().email, data.getStartTimeMillis(), isAutoRenew, (data.isTbu() || data.isUbt()) ? "2" : "1");
                    }

                }

                if (callback != null) callback.onSuccess();
            }

        });
    }
}
