/*
 * Connects the app to Google Play Billing for subscriptions and keeps the app's premium state in
 * step with both Play and the app's own server. getInstance lazily builds one shared BillingClient
 * whose update listener passes each new purchase to acknowledgePurchase, which reports it to the
 * server, stores it and acknowledges it with Play. Purchases are cached in a static list and
 * serialized as JSON under the PURCHASE_LIST preference; the server calls send that string and get
 * back a SubscriptionResult, whose first data entry is copied onto the UserSession user and into
 * the AdConfig VIP flag. loadPrices, queryProduct and checkTrialEligibility read SKU details and
 * purchase history to fill price models and decide whether a free trial is shown. getInstance must
 * have run before any other method, because billingClient is only created there and the query
 * methods do nothing, not even call back, while it is null.
 */
package com.caldavo.lexvonta.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.kochava.tracker.events.Events;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.core.util.ThreadUtil;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.net.ApiConstants;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.data.bean.PriceInfo;
import com.caldavo.lexvonta.data.bean.ProductBean;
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

/**
 * Implements PaymentProvider on the Play Billing library; almost all state is held in static
 * fields, so every caller shares one client, one purchase cache and one account id.
 */
public class BillingManager implements PaymentProvider {

    /**
     * Created only in getInstance; each method that touches it depends on getInstance having been
     * called first.
     */
    static BillingClient billingClient;
    private static BillingManager instance;
    /**
     * Written by purchase (as "") or purchaseWithAccount and read later in acknowledgePurchase
     * when Play reports the result, so the account id sent with a purchase is that of the last
     * flow launched.
     */
    private static String accountId;
    /**
     * Shared working fields of checkTrialEligibility: its loop writes productId and trialPeriod,
     * and its nested callback reads them, so two overlapping checks overwrite each other's values.
     */
    String productId;
    String trialPeriod;
    /**
     * Both flags are reset at the start of each checkTrialEligibility call; trialUsed becomes true
     * once a past purchase of the trial product is found.
     */
    boolean trialUsed = false;
    boolean trialChecking = false;
    public boolean purchaseChecked = false;
    /**
     * Held weakly so that the long-lived singleton does not keep the passed context from being
     * garbage collected.
     */
    WeakReference<Context> contextRef;

    BillingManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Replaces, rather than merges, both the stored JSON and the in-memory cache with the given
     * list. Each Purchase's original JSON is parsed into a PurchaseRecord and the records are
     * written back as one JSON array, so two purchases become an array of two records. A null or
     * empty list stores "" and empties the cache, which hasPurchaseHistory then reads as having no
     * history.
     */
    public static void savePurchases(List<Purchase> purchases) {

        if (purchases != null && purchases.size() > 0) {
            List<PurchaseRecord> pRecords = new ArrayList<>();
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                PurchaseRecord pr = JsonUtils.fromJson(purchase.getOriginalJson(), PurchaseRecord.class);
                pRecords.add(pr);
            }

            String purchasesStr = JsonUtils.toJson(pRecords);
            PrefsHelper.putString(App.getContext(), EncodedStrings.PURCHASE_LIST, purchasesStr);
            // Clearing before adding keeps the cache an exact mirror of the argument;
            // getFirstPurchase and getFirstProductId read its index 0.
            BillingManager.purchases.clear();
            BillingManager.purchases.addAll(purchases);

        } else {
            PrefsHelper.putString(App.getContext(), EncodedStrings.PURCHASE_LIST, "");
            BillingManager.purchases.clear();
        }
    }

    // Reports a new purchase to the server, stores it locally and acknowledges it if still needed
    private static void acknowledgePurchase(Purchase purchase) {

        if (getInstance().isFeatureSupported()) {
            return;
        }

        // The server gets only the new purchase, as a one-element JSON array of PurchaseRecord.
        List<PurchaseRecord> newPurchases = new ArrayList<>();

        PurchaseRecord newPurchase = JsonUtils.fromJson(purchase.getOriginalJson(), PurchaseRecord.class);

        newPurchases.add(newPurchase);

        // Read before savePurchases below overwrites the preference, so the server receives the
        // previously stored list together with the new purchase; swapping these two steps would
        // send the new purchase twice.
        String brand_uid = PrefsHelper.getString(App.getContext(), EncodedStrings.PURCHASE_LIST, "");

        String purchaseString = JsonUtils.toJson(newPurchases);

        // The report is asynchronous and its failure is ignored; on success the reply is applied
        // with a source value of 0, which ends up in the PurchaseStateEvent.
        RequestApi.postRecord321(UserSession.getUser().uid, accountId, brand_uid, purchaseString, new ResultCallback() {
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

        // Saved right after the request is sent, without waiting for the server; after this the
        // cache and the stored list hold only this one purchase.
        List<Purchase> purchasesnew = new ArrayList<>();
        purchasesnew.add(purchase);
        savePurchases(purchasesnew);

        // After Play confirms the acknowledgement, the active subscriptions are queried again and
        // each one is reported to EventReporter with the value 3 and an auto-renew code of 1 for
        // renewing and 2 for not renewing.
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

                // 0 is BillingResponseCode.OK; any other result skips the follow-up report.
                if (billingResult.getResponseCode() == 0) {

                    if (billingClient != null) {

                        billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                                    @Override
                                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

                                        if (list.size() > 0) {

                                            for (int i = 0; i < list.size(); i++) {

                                                Purchase p = list.get(i);

                                                // Takes the first product of the purchase; a
                                                // purchase with no products would make get(0) throw.
                                                String productId = p.getProducts().get(0);

                                                EventReporter.reportPurchase(productId, 1, 3, p.getPurchaseTime(), p.isAutoRenewing()?1:2);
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

        // 1 is Purchase.PurchaseState.PURCHASED, so pending purchases are reported and saved above
        // but are not acknowledged here.
        if (purchase.getPurchaseState() == 1) {

            // Play refunds purchases that are not acknowledged in time, so only new, still
            // unacknowledged purchases get the acknowledge call; already acknowledged ones skip
            // straight past.
            if (!purchase.isAcknowledged()) {

                com.android.billingclient.api.AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

            }
        }
    }

    /**
     * Applies only the first entry of the server reply; a null data list or an empty one makes
     * get(0) throw before anything is changed. The source value is 0 when called from
     * acknowledgePurchase and 1 from checkServerSubscription.
     */
    private static void applyServerData(SubscriptionResult authResult, int from) {

        List<SubscriptionResult.Data> datas = authResult.getData();
        SubscriptionResult.Data data = datas.get(0);

        if (data != null) {

            // A logout value of 1 ends the session and skips every later step, including the user
            // update, the report and the event post.
            if (data.getLogout()==1) {

                UserSession.logout(true);

                return;
            }

            // The user counts as VIP when either value or val equals 1; for example value 0 and
            // val 1 still gives VIP.
            AdConfig.getInstance().setVip(data.getValue()==1 || data.getVal()==1);

            // The current user object is changed in place and then persisted by saveUser below, so
            // readers of UserSession see the new fields even before the save.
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

            // Channel parameters are stored only once: c1 and c2 must be non-empty, c1 must not be
            // "0", and nothing may be stored yet. They are joined with "##", so c1 "5", c2 "ab",
            // c3 "x" give "5##ab##x"; a null c3 turns into the text "null" through string
            // concatenation.
            if (!TextUtils.isEmpty(c1) && !TextUtils.isEmpty(c2)) {

                if (!TextUtils.equals(c1, "0")) {

                    String y1 = PrefsHelper.getString(App.getInstance(), EncodedStrings.CHANNEL_PARAMS, "");
                    if (TextUtils.isEmpty(y1)) {
                        PrefsHelper.putString(App.getInstance(), EncodedStrings.CHANNEL_PARAMS, c1 + "##" + c2 + "##" + c3);
                    }

                }
            }
            UserSession.saveUser(null, userInfo);

            // isFirst is 1 when the first cached purchase auto-renews and 2 when it does not or
            // when the cache is empty.
            Purchase fPurchase = getInstance().getFirstPurchase();

            int isFirst = 2;
            if (fPurchase != null) isFirst = fPurchase.isAutoRenewing() ? 1 : 2;

            // Every flag is sent as 1 for yes and 2 for no; the last value is "2" when tbu or ubt
            // is true and "1" when both are false.
            EventReporter.reportBillingState(data.getPid(), AdConfig.getInstance().isVip() ? 1 : 2, 4, AdConfig.getInstance().isSubscribed() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserSession.getUser().email, data.getStartTimeMillis(), isFirst, data.isTbu() || data.isUbt() ? "2" : "1");

            // Posted last, after the user has been saved, so subscribers see the updated session.
            RxBus.getDefault().post(new PurchaseStateEvent(from));
        }
    }

    /**
     * The first call creates the manager and the shared client; later calls return the same
     * instance. The purchase listener is attached when the client is built, so all results of
     * launchBillingFlow arrive through it.
     */
    public static BillingManager getInstance() {
        if (instance == null) {

            instance = new BillingManager(App.getContext());

            PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                    // Only an OK result with a list is handled; cancellations and errors from the
                    // billing flow are dropped without any callback.
                    if (billingResult.getResponseCode() == 0 && list != null) {
                        for (Purchase purchase : list) {

                            try {

                                Events.getInstance().send(StringResolver.decode(new byte[]{}, new byte[]{}));

                            } catch (Exception e) {
                                // tracking failures must not block the purchase handling
                            }

                            // Marked subscribed for each purchase in the update before it is
                            // reported or acknowledged, whatever its purchase state.
                            AdConfig.getInstance().setSubscribed(true);

                            acknowledgePurchase(purchase);
                        }

                    }
                }
            };

            // The library refuses to build a client without enablePendingPurchases; the client is
            // not connected here, and each query method calls startConnection itself.
            billingClient = com.android.billingclient.api.BillingClient.newBuilder(App.getContext()).setListener(purchasesUpdatedListener).enablePendingPurchases().build();

        }
        return instance;
    }

    /**
     * The shared purchase cache, filled only by savePurchases; getPurchases hands out this same
     * list.
     */
    private static List<Purchase> purchases = new ArrayList<>();

    /**
     * Turns an ISO 8601 period from Play, such as "P3D", into display text; "P3D" gives countChar
     * '3', unitChar 'D' and number 3. Null or empty input returns "". The text stays "" when no
     * unit branch matches.
     */
    final String formatPeriodCount(String freePeriod) {

        if (TextUtils.isEmpty(freePeriod)) {

            return "";
        }

        // second character is the count, third one the period unit
        char countChar = freePeriod.charAt(1);
        char unitChar = freePeriod.charAt(2);

        String numberStr = String.valueOf(countChar);

        String periodStr = "";

        // Only one character is parsed, so counts run from 0 to 9; a non-digit throws
        // NumberFormatException, and input shorter than three characters throws
        // StringIndexOutOfBoundsException.
        int number = Integer.valueOf(numberStr);

        if (TextUtils.equals("" + unitChar, "")) {

            // A count above 1 gives a plural such as "3 days"; a count of 1 gives "1st day".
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

    /**
     * Chooses a display label from the unit character of a subscription period; the label stays ""
     * when no branch matches. periodTag must have at least three characters, and null throws.
     */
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

    /**
     * Converts an introductory price period into a number of days, using 30 days per month, 365
     * per year and 7 per week; for example, a count of 2 in the month branch gives "60 Days" and a
     * count of 1 in the week branch gives "7 Days". Null or empty input returns "".
     */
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

    /**
     * Asks the client about the feature string "fff" and returns true only for response code 0;
     * billingClient must already exist.
     */
    public boolean isFeatureSupported() {

        BillingResult p = billingClient.isFeatureSupported("fff");
        return p.getResponseCode() == 0;
    }

    /**
     * Posts the stored purchase list to postRecord323 with the fixed extra values "", "1" and "0",
     * then copies the first reply entry onto the user the way applyServerData does, but without
     * storing channel parameters or posting PurchaseStateEvent.
     */
    public void refreshUserState(SyncCallback callback) {

        String brand_uid = PrefsHelper.getString(App.getContext(), EncodedStrings.PURCHASE_LIST, "");
        RequestApi.postRecord323(UserSession.getUser().uid, brand_uid, "", "1", "0", new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {

                SubscriptionResult authResult = JsonUtils.fromJson(data, SubscriptionResult.class);

                if (authResult != null) {

                    List<SubscriptionResult.Data> datas = authResult.getData();
                    // Assumes a non-empty data list; an empty one makes get(0) throw inside the
                    // network callback.
                    SubscriptionResult.Data data2 = datas.get(0);

                    if (data2 != null) {

                        if (data2.getLogout()==1) {

                            UserSession.logout(true);

                            // This return also skips the callback, so a logout leaves the caller
                            // with neither onSuccess nor onFailed.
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

                        Purchase fPurchase = getInstance().getFirstPurchase();

                        int isFirst = 2;
                        if (fPurchase != null) isFirst = fPurchase.isAutoRenewing() ? 1 : 2;

                        EventReporter.reportBillingState(data2.getPid(), AdConfig.getInstance().isVip() ? 1 : 2, 4, AdConfig.getInstance().isSubscribed() ? "1" : "2", data2.getValue() == 1 ? "1" : "2", data2.getVal() == 1 ? "1" : "2", data2.getMaster(), data2.getFid(), UserSession.getUser().email, data2.getStartTimeMillis(), isFirst, data2.isTbu() || data2.isUbt() ? "2" : "1");
                    }


                }

                // Reached when the reply did not parse as well, so onSuccess means only that the
                // request itself succeeded.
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

    /**
     * Launches the Play purchase screen for the SKU details held in priceData, which must be a
     * PriceInfo.PriceData or the cast throws. The account id is cleared so acknowledgePurchase
     * reports "". onResult(true) only means the method got this far: the callback fires even when
     * there are no SKU details and no flow is launched, and the real outcome arrives in the update
     * listener.
     */
    @Override
    public void purchase(Activity activity, String periodType, Object priceData, PurchaseCallback callback) {

        if (activity == null || activity.isFinishing() || priceData == null) return;

        BillingManager.accountId = "";
        PriceInfo.PriceData pData = (PriceInfo.PriceData) priceData;

        if (pData.getSkuDetails() != null) {

            // This holds the purchase token of the first cached purchase; when one exists the new
            // purchase replaces that subscription instead of adding a second one.
            String oldProductId = BillingManager.getInstance().getFirstProductId();

            if (!TextUtils.isEmpty(oldProductId)) {

                // Proration mode 5 is IMMEDIATE_AND_CHARGE_FULL_PRICE: the old subscription is
                // replaced at once and the full new price is charged.
                BillingFlowParams.SubscriptionUpdateParams oldSkuDetailsParam = BillingFlowParams.SubscriptionUpdateParams
                        .newBuilder()
                        .setOldPurchaseToken(oldProductId)
                        .setReplaceProrationMode(5)
                        .build();

                BillingFlowParams billingFlowParams =
                        BillingFlowParams.newBuilder()
                                .setSubscriptionUpdateParams(oldSkuDetailsParam)
                                .setSkuDetails(pData.getSkuDetails())
                                .build();

                // The flow runs asynchronously; this call only opens the Play screen.
                billingClient.launchBillingFlow(activity, billingFlowParams);

            } else {
                BillingFlowParams billingFlowParams =
                        BillingFlowParams.newBuilder()
                                .setSkuDetails(pData.getSkuDetails())
                                .build();

                billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        }

        if (callback != null) callback.onResult(true);
    }

    @Override
    public void cancelPurchase(Activity activity, String periodType, PurchaseCallback callback) {
        // Opens a fixed web page in place of an in-app cancel, then reports true as soon as the
        // page is opened.
        ScreenUtil.openUrl(activity, StringResolver.decode(new byte[]{}, new byte[]{}));
        if (callback != null) callback.onResult(true);
    }

    @Override
    public void changePlan(Activity activity, String oldSkuId, PurchaseCallback callback) {

    }

    @Override
    public void openSubscriptionManagement(Activity activity, String oldSkuId, PurchaseCallback callback) {

    }

    /**
     * Despite its name, this method re-syncs the subscription state. It connects, lists the active
     * subscriptions, updates the subscribed flag and the cache, posts the list to the server, and
     * applies the first reply entry. It then posts SubscriptionSyncEvent and gives the callback
     * the VIP result.
     */
    @Override
    public void queryProductDetails(PurchaseCallback callback) {

        if (billingClient != null) {

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    billingClient.queryPurchasesAsync("subs",
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult p1, @NonNull List<Purchase> purchases) {

                                    // The results are handled on the UI thread, so changes to the
                                    // shared cache, the preferences and the user all happen on one
                                    // thread.
                                    ThreadUtil.runOnUiThread(() -> {

                                        // Subscribed exactly when Play lists at least one active
                                        // subscription; an empty list turns it off.
                                        AdConfig.getInstance().setSubscribed(purchases.size() > 0);

                                        // Saved before the preference is read, so the server gets
                                        // the list that was just queried; an empty result sends
                                        // "".
                                        savePurchases(purchases);

                                        String brand_uid = PrefsHelper.getString(App.getContext(), EncodedStrings.PURCHASE_LIST, "");

                                        RequestApi.postRecord323(UserSession.getUser().uid, brand_uid, "", "1", "0", new ResultCallback() {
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

                                                        // Posted after saveUser, so listeners read the
                                                        // refreshed user; the other sync paths post
                                                        // PurchaseStateEvent or nothing instead.
                                                        RxBus.getDefault().post(new SubscriptionSyncEvent());

                                                        // Reads the cache that savePurchases refreshed a few
                                                        // steps earlier, so isFirst reflects the current
                                                        // active subscriptions.
                                                        Purchase fPurchase = BillingManager.this.getFirstPurchase();

                                                        int isFirst = 2;
                                                        if (fPurchase != null) isFirst = fPurchase.isAutoRenewing() ? 1 : 2;

                                                        EventReporter.reportBillingState(data2.getPid(), AdConfig.getInstance().isVip() ? 1 : 2, 4, AdConfig.getInstance().isSubscribed() ? "1" : "2", data2.getValue() == 1 ? "1" : "2", data2.getVal() == 1 ? "1" : "2", data2.getMaster(), data2.getFid(), UserSession.getUser().email, data2.getStartTimeMillis(), isFirst, data2.isTbu() || data2.isUbt() ? "2" : "1");

                                                        if (callback != null) {

                                                            // Reports the same VIP rule used for setVip: value
                                                            // or val equal to 1.
                                                            callback.onResult(data2.getValue()==1 || data2.getVal()==1);
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailed(int code, String error) {

                                                // Only request failures reach onError; a reply that
                                                // does not parse, or a logout, ends without any
                                                // callback.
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
                        // A lost connection is reported with a fixed decoded message; nothing
                        // retries the connection.
                        callback.onError(StringResolver.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    /**
     * Does nothing, and calls nothing back, when no user is logged in. Otherwise it posts the
     * stored list to postStringPair322, applies the reply with source value 1, and calls onSuccess
     * only when both tbu and ubt are true in the first entry, otherwise onFailed. applyServerData
     * returning after a logout does not stop this method, so the callback still runs.
     */
    public void checkServerSubscription(SyncCallback callback) {

        if (UserSession.isLoggedIn()) {

            String brand_uid = PrefsHelper.getString(App.getContext(), EncodedStrings.PURCHASE_LIST, "");
            RequestApi.postStringPair322(UserSession.getUser().uid, brand_uid, new ResultCallback() {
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

    /**
     * Loads the full subscription purchase history (not only active ones) as PurchaseRecord
     * objects. Every setup outcome ends in onPurchasesLoaded, with an empty list when setup fails
     * or the service disconnects. The callback is called without a null check, so callers must
     * pass one.
     */
    public void queryPurchases(PurchasesCallback callback) {

        if (billingClient != null) {

            // Created before connecting, so the failure paths can return it empty.
            List<PurchaseRecord> pRecords = new ArrayList<>();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    if (billingResult.getResponseCode() == 0) {

                        billingClient.queryPurchaseHistoryAsync("subs", new PurchaseHistoryResponseListener() {
                            @Override
                            public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {

                                ThreadUtil.runOnUiThread(() -> {

                                    // A null or empty history leaves the list empty; the callback
                                    // still gets a non-null list.
                                    if (list != null && list.size() > 0) {

                                        for (int i = 0; i < list.size(); i++) {

                                            PurchaseHistoryRecord purchase = list.get(i);

                                            PurchaseRecord pr = JsonUtils.fromJson(purchase.getOriginalJson(), PurchaseRecord.class);
                                            pRecords.add(pr);
                                        }
                                    }

                                    callback.onPurchasesLoaded(pRecords);

                                });
                            }
                        });
                    } else {

                        // On setup failure the empty list is delivered on the billing callback
                        // thread, not through runOnUiThread as on the success path.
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

    /**
     * Builds a PriceInfo.Data of placeholder entries for week, month, year, trial and the family
     * versions, each with pType "0" and both trials hidden. Once connected it fills prices and SKU
     * details from Play and picks trial offers, then hides trials already used through active
     * purchases and history. The same data object goes to callback.onResult; any failure gives
     * onError(null), and a null billingClient gives no callback at all.
     */
    @Override
    public void loadPrices(PurchaseCallback callback) {

        PriceInfo.Data data = new PriceInfo.Data();

        // The stored SKU variant can override the default month and year ids; a slot uses it only
        // when it contains the decoded marker text.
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

        // Trial entries start hidden with show "0" and are turned on only when a SKU with a free
        // trial is found below.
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

        // The placeholder objects are captured by the listeners below and changed in place, so the
        // caller receives them already filled.
        if (billingClient != null) {

            billingClient.startConnection(new BillingClientStateListener() {
                // Fields of this listener hold the ids of the last non-family and the last family
                // SKU that offer a free trial; they stay "" when none do, which affects the trial
                // hiding below.
                String newProductId = "";
                String familyProductId = "";

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    if (billingResult.getResponseCode() == 0) {

                        // The requested ids match the slots built above; when the variant fits
                        // both the month and the year condition it is added twice.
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

                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

                        params.setSkusList(skuList)
                                .setType("subs");

                        billingClient.querySkuDetailsAsync(params.build(),
                                new SkuDetailsResponseListener() {
                                    @Override
                                    public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                  @Nullable List<SkuDetails> skuDetailsList) {

                                        ThreadUtil.runOnUiThread(() -> {

                                            // A null or empty details list ends with onError(null)
                                            // and the placeholders are discarded.
                                            if (skuDetailsList != null && skuDetailsList.size() > 0) {

                                                for (SkuDetails skuDetails : skuDetailsList) {

                                                    // Each SKU fills at most one slot, matched by exact
                                                    // id; the month slot accepts SKU_MONTH and its _2,
                                                    // _3 and _4 variants, the year slot SKU_YEAR and its
                                                    // _2 and _3 variants.
                                                    if (TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_WEEK)) {

                                                        tmpWeek.setPrice(skuDetails.getPrice());
                                                        tmpWeek.setSkuDetails(skuDetails);
                                                    } else if (TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_MONTH) || TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_MONTH_2) || TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_MONTH_3) || TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_MONTH_4)) {

                                                        tmpMonth.setPrice(skuDetails.getPrice());
                                                        tmpMonth.setSkuDetails(skuDetails);
                                                    } else if (TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_YEAR) || TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_YEAR_2) || TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_YEAR_3)) {

                                                        tmpYear.setPrice(skuDetails.getPrice());
                                                        tmpYear.setSkuDetails(skuDetails);
                                                    } else if (TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_FAMILY_YEAR)) {

                                                        familyYear.setPrice(skuDetails.getPrice());
                                                        familyYear.setSkuDetails(skuDetails);
                                                    } else if (TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_FAMILY_WEEK)) {

                                                        familyWeek.setPrice(skuDetails.getPrice());
                                                        familyWeek.setSkuDetails(skuDetails);
                                                    } else if (TextUtils.equals(skuDetails.getSku(), ApiConstants.SKU_FAMILY_MONTH)) {

                                                        familyMonth.setPrice(skuDetails.getPrice());
                                                        familyMonth.setSkuDetails(skuDetails);
                                                    }

                                                    // Read for every returned SKU, including ones that
                                                    // matched no slot, so any SKU with a trial can
                                                    // become the trial offer.
                                                    String freePeriod = skuDetails.getFreeTrialPeriod();
                                                    String priceCurrency = skuDetails.getPriceCurrencyCode();
                                                    String periodTag = skuDetails.getSubscriptionPeriod();

                                                    // Computed from the free trial period, so a SKU
                                                    // without a trial gives "".
                                                    String countString = formatPeriodCount(freePeriod);

                                                    // SKUs with a free trial are split by whether their
                                                    // id contains "family"; when several qualify, later
                                                    // ones overwrite earlier ones, so the trial shown
                                                    // comes from the last such SKU in response order.
                                                    if (!TextUtils.isEmpty(freePeriod) && !skuDetails.getSku().contains("family")) {

                                                        newProductId = skuDetails.getSku();

                                                        // Joins the currency code and the count text with
                                                        // "##"; for example "USD" and "3 days" become
                                                        // "USD##3 days".
                                                        String cntNew = priceCurrency + "##" + countString;

                                                        tmpTrail.setCntNew(cntNew);
                                                        tmpTrail.setName(getPeriodLabel(periodTag));
                                                        tmpTrail.setId(skuDetails.getSku());
                                                        tmpTrail.setSkuDetails(skuDetails);
                                                        tmpTrail.setShow("1");
                                                        tmpTrail.setPrice(skuDetails.getPrice());

                                                    } else if (!TextUtils.isEmpty(freePeriod) && skuDetails.getSku().contains("family")) {

                                                        familyProductId = skuDetails.getSku();

                                                        String cntNew = priceCurrency + "##" + countString;

                                                        familyTrial.setCntNew(cntNew);
                                                        familyTrial.setName(getPeriodLabel(periodTag));
                                                        familyTrial.setId(skuDetails.getSku());
                                                        familyTrial.setSkuDetails(skuDetails);
                                                        familyTrial.setShow("1");
                                                        familyTrial.setPrice(skuDetails.getPrice());
                                                    }
                                                }

                                                // hide trial offers for products that were already bought
                                                billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                                                            @Override
                                                            public void onQueryPurchasesResponse(@NonNull BillingResult p1, @NonNull List<Purchase> list2) {

                                                                ThreadUtil.runOnUiThread(() -> {

                                                                    // Because of the else-if, one purchase hides at most
                                                                    // one trial: the family trial when familyProductId
                                                                    // equals the purchase's product or is "", otherwise
                                                                    // the normal trial under the same rule for
                                                                    // newProductId. With familyProductId "", every
                                                                    // purchase takes the first branch.
                                                                    if (list2.size() > 0) {

                                                                        AdConfig.getInstance().setSubscribed(true);

                                                                        for (int i = 0; i < list2.size(); i++) {
                                                                            Purchase purchase = list2.get(i);

                                                                            String productId = purchase.getProducts().get(0);

                                                                            if (TextUtils.equals(familyProductId, productId) || TextUtils.isEmpty(familyProductId)) {

                                                                                familyTrial.setShow("0");
                                                                            } else if (TextUtils.equals(newProductId, productId) || TextUtils.isEmpty(newProductId)) {

                                                                                tmpTrail.setShow("0");
                                                                            }
                                                                        }
                                                                    } else {

                                                                        // No active subscriptions turns the subscribed flag
                                                                        // off.
                                                                        AdConfig.getInstance().setSubscribed(false);
                                                                    }

                                                                    // History is checked next so that trials for
                                                                    // products bought in the past, such as expired ones,
                                                                    // are hidden too; the caller hears back only after
                                                                    // this second pass.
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

                                                                                // queryPurchases passes a non-null list on every
                                                                                // path, so this is where loadPrices' success
                                                                                // callback fires.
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

                                                // No SKU details: the caller gets an error with no
                                                // message.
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

    /**
     * Same launch flow as purchase, but it keeps the given account id in the static field so that
     * acknowledgePurchase sends it to the server with the resulting purchase.
     */
    public void purchaseWithAccount(Activity activity, String periodType, Object priceData, String accountId, PurchaseCallback callback) {

        if (activity == null || activity.isFinishing() || priceData == null) return;

        // A later call to purchase or purchaseWithAccount overwrites this before a slow purchase
        // result is handled.
        BillingManager.accountId = accountId;
        PriceInfo.PriceData pData = (PriceInfo.PriceData) priceData;

        if (pData.getSkuDetails() != null) {

            String oldProductId = BillingManager.getInstance().getFirstProductId();

            if (!TextUtils.isEmpty(oldProductId)) {

                BillingFlowParams.SubscriptionUpdateParams oldSkuDetailsParam = BillingFlowParams.SubscriptionUpdateParams
                        .newBuilder()
                        .setOldPurchaseToken(oldProductId)
                        .setReplaceProrationMode(5)
                        .build();

                BillingFlowParams billingFlowParams =
                        BillingFlowParams.newBuilder()
                                .setSubscriptionUpdateParams(oldSkuDetailsParam)
                                .setSkuDetails(pData.getSkuDetails())
                                .build();

                billingClient.launchBillingFlow(activity, billingFlowParams);

            } else {
                BillingFlowParams billingFlowParams =
                        BillingFlowParams.newBuilder()
                                .setSkuDetails(pData.getSkuDetails())
                                .build();

                billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        }

        if (callback != null) callback.onResult(true);

    }

    /**
     * Lists the active subscriptions and updates the subscribed flag, then gives the raw Purchase
     * list to the callback; unlike queryProductDetails it neither saves them nor calls the server.
     */
    public void loadPurchases(PurchaseCallback callback) {

        if (billingClient != null) {

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    billingClient.queryPurchasesAsync("subs",
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult p1, @NonNull List<Purchase> purchases) {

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

    /**
     * Maps the SKU_VARIANT preference to a product id; the first matching branch wins, and an
     * empty or unknown value keeps SKU_MONTH. Despite the variable name, the result can be a month
     * id or a year id.
     */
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

    /**
     * Loads the details of one SKU into a new PriceData that starts with only its id set. An empty
     * but non-null result still reaches onResult with only that id; a null result, a failed setup
     * or a disconnect gives onError(null).
     */
    public void queryProduct(String skuId, PurchaseCallback callback) {

        PriceInfo.PriceData priceData = new PriceInfo.PriceData();
        priceData.setId(skuId);

        if (billingClient != null) {

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    if (billingResult.getResponseCode() == 0) {

                        List<String> skuList = new ArrayList<>();
                        skuList.add(skuId);
                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

                        params.setSkusList(skuList)
                                .setType("subs");

                        billingClient.querySkuDetailsAsync(params.build(),
                                new SkuDetailsResponseListener() {
                                    @Override
                                    public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                  @Nullable List<SkuDetails> skuDetailsList) {

                                        ThreadUtil.runOnUiThread(() -> {

                                            if (skuDetailsList != null) {

                                                for (SkuDetails skuDetails : skuDetailsList) {

                                                    String freePeriod = skuDetails.getFreeTrialPeriod();
                                                    String priceCurrency = skuDetails.getPriceCurrencyCode();
                                                    String periodTag = skuDetails.getSubscriptionPeriod();
                                                    // The introductory price period, not the free trial,
                                                    // feeds freeDays; the free trial period feeds the
                                                    // count text in cntNew.
                                                    String freeTrialPeriod = skuDetails.getIntroductoryPricePeriod();

                                                    String freeDays = formatFreeDays(freeTrialPeriod);

                                                    String countString = formatPeriodCount(freePeriod);

                                                    priceData.setFreeDays(freeDays);
                                                    String cntNew = priceCurrency + "##" + countString;
                                                    priceData.setCntNew(cntNew);
                                                    priceData.setName(getPeriodLabel(periodTag));
                                                    priceData.setId(skuDetails.getSku());
                                                    priceData.setSkuDetails(skuDetails);
                                                    priceData.setShow("1");
                                                    priceData.setPrice(skuDetails.getPrice());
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

    /**
     * Decides whether a free trial can be offered. It requests the week SKU and the variant's
     * month or year id, finds a SKU with a trial, and returns false when none has one. It also
     * returns false when the history shows that product was bought before. Setup failure, a
     * disconnect or empty details all answer true. The callback is called without a null check.
     */
    public void checkTrialEligibility(TrialCallback callback) {

        trialUsed = false;
        trialChecking = false;

        String skuId = getCurrentSkuId();

        if (billingClient != null) {

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {

                    if (billingResult.getResponseCode() == 0) {

                        List<String> skuList = new ArrayList<>();
                        skuList.add(ApiConstants.SKU_WEEK);

                        // Uses the same rule as loadPrices, so the slots checked here are the ones
                        // whose prices are shown.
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

                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

                        params.setSkusList(skuList)
                                .setType("subs");

                        billingClient.querySkuDetailsAsync(params.build(),
                                new SkuDetailsResponseListener() {
                                    @Override
                                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                                        if (skuDetailsList != null && skuDetailsList.size() != 0) {

                                            for (int i = 0; i < skuDetailsList.size(); i++) {

                                                SkuDetails skuDetails = skuDetailsList.get(i);

                                                // Written on every pass, so after the loop both
                                                // fields belong to the trial SKU whose id equals
                                                // skuId when the break was hit, and otherwise to the
                                                // last SKU in the list. For example, with [week
                                                // without trial, month with trial but a different
                                                // id], the loop ends on the month SKU and its trial
                                                // counts.
                                                productId = skuDetails.getSku();
                                                trialPeriod = skuDetails.getFreeTrialPeriod();

                                                if (!TextUtils.isEmpty(trialPeriod)) {

                                                    if (TextUtils.equals(productId, skuId))
                                                        break;
                                                }
                                            }

                                            // Only the SKU the loop stopped on decides; an earlier
                                            // SKU with a trial is ignored if the loop ends on one
                                            // without.
                                            if (!TextUtils.isEmpty(trialPeriod)) {

                                                trialChecking = true;

                                                // a trial is only offered if the product was never bought before
                                                BillingManager.this.queryPurchases(new PurchasesCallback() {
                                                    @Override
                                                    public void onPurchasesLoaded(List<PurchaseRecord> purchases) {

                                                        // Any past purchase with the same product id marks
                                                        // the trial as used; an empty history means the
                                                        // trial is available.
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
                    // The connection loss is treated as eligible, the same as a failed setup.
                    callback.onResult(true);
                }
            });
        }
    }

    /**
     * Returns the first cached purchase, or null when the cache is empty.
     */
    public Purchase getFirstPurchase() {

        if (purchases.size() < 1) return null;
        return purchases.get(0);
    }

    /**
     * Returns the purchase token of the first cached purchase, not a product id, or "" when the
     * cache is empty; the purchase flows use it as the old token when replacing a subscription.
     */
    public String getFirstProductId() {

        if (purchases.size() < 1) return "";
        return purchases.get(0).getPurchaseToken();
    }

    /**
     * Returns the shared cache itself, so changes made by a caller alter what getFirstPurchase and
     * the purchase flows see.
     */
    public List<Purchase> getPurchases() {
        return purchases;
    }

    /**
     * Result of the server-side checks in refreshUserState and checkServerSubscription; it carries
     * no data, only the outcome.
     */
    public interface SyncCallback {

        void onFailed();

        void onSuccess();
    }

    // Answer of a purchase check; the versions of the screens name the same two answers differently.
    public interface VerifyCallback {

        /**
         * onResult forwards to onVerified, whose default does nothing, so an implementer may
         * override either name; if both are overridden, onVerified runs only when the onResult
         * override calls it.
         */
        default void onResult(boolean verified) {
            onVerified(verified);
        }

        default void onVerified(boolean verified) {
        }

        /**
         * Errors forward the same way, from onError to onFailed, whose default ignores them.
         */
        default void onError(String msg) {
            onFailed(msg);
        }

        default void onFailed(String msg) {
        }
    }

    // After a web order (or for another pay channel) the prices are loaded again.
    public void refreshSubscription(String skuId, String accountId, boolean force, final PurchaseListener listener) {
        // Delegates to loadPrices; a PriceInfo.Data result goes to listener.onSuccess, and any
        // other result or failure becomes onError with String.valueOf, so a null error arrives as
        // "null". The listener must not be null.
        loadPrices(new PurchaseCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof PriceInfo.Data) {
                    listener.onSuccess((PriceInfo.Data) data);
                } else {
                    listener.onError(String.valueOf(data));
                }
            }

            @Override
            public void onFailure(Object error) {
                listener.onError(String.valueOf(error));
            }
        });
    }

    // The same reload for the screens that read the prices as ProductBean.
    public void refreshProducts(String skuId, String channel, boolean force, final DataCallback callback) {
        loadPrices(new PurchaseCallback() {
            @Override
            public void onSuccess(Object data) {
                // A result that is not a ProductBean.Data is passed on as null instead of being
                // reported as an error.
                callback.onSuccess(data instanceof ProductBean.Data ? (ProductBean.Data) data : null);
            }

            @Override
            public void onFailure(Object error) {
                callback.onFailure(String.valueOf(error));
            }
        });
    }

    public interface DataCallback {
        void onSuccess(ProductBean.Data data);

        void onFailure(String msg);
    }

    // whether a Play purchase was ever saved on this device
    public boolean hasPurchaseHistory() {
        // After a sync that finds no active subscriptions, savePurchases has stored "", so this
        // returns false even if the device held purchases before.
        return !TextUtils.isEmpty(PrefsHelper.getString(App.getContext(), EncodedStrings.PURCHASE_LIST, ""));
    }

    /**
     * Used by refreshSubscription to hand back the loaded prices or an error text.
     */
    public interface PurchaseListener {
        void onSuccess(PriceInfo.Data data);

        void onError(String error);
    }

    /**
     * canTrial is true when a free trial may be offered for the current SKU.
     */
    public interface TrialCallback {

        void onResult(boolean canTrial);
    }

    /**
     * Receives the purchase history from queryPurchases; in the shown code the list is never null
     * but may be empty.
     */
    public interface PurchasesCallback {
        void onPurchasesLoaded(List<PurchaseRecord> purchases);
    }
}
