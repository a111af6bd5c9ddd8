/*
 * Holds the state of one loadPriceList run: the default PriceData slots, the trial descriptor, the
 * caller's callback and the priceInfo that owns the slots. Once the connection is set up, it
 * queries all six subscription ids in one request and hands the reply to PriceListCallback. The
 * helpers downstream reach these fields through their callback chain and write into the slots in
 * place. Setup failure and disconnection both report onFailure(null).
 */
package com.caldavo.lexvonta.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.core.net.ProductKeys;
import com.caldavo.lexvonta.data.bean.PriceInfo;

class PriceListLoader implements BillingClientStateListener {
    final BillingManager2 manager;
    /**
     * Product id of the offer that filled familyTrial, empty until PriceListFiller sets it.
     * SubscriptionStatusFiller treats an empty value as matching every purchase.
     */
    String promoProductId;
    /**
     * Product id behind the trail slot, subject to the same empty-string rule in
     * SubscriptionStatusFiller.
     */
    String fallbackProductId;
    final PriceInfo.PriceData familyTrial;
    /**
     * Descriptor from resolveSubscriptionType, split on "-" by PriceListFiller.
     */
    final String subscriptionType;
    final PriceInfo.PriceData trail;
    final PriceInfo.PriceData week;
    final PriceInfo.PriceData month;
    final PriceInfo.PriceData year;
    final PriceInfo.PriceData familyYear;
    final PriceInfo.PriceData familyWeek;
    final PriceInfo.PriceData familyMonth;
    final PriceInfo.PriceData oneTimeWeek;
    final PriceInfo.PriceData oneTimeMonth;
    final PriceInfo.PriceData oneTimeYear;
    final PriceInfo.PriceData oneTimeFamilyYear;
    final PriceInfo.PriceData oneTimeFamilyWeek;
    final PriceInfo.PriceData oneTimeFamilyMonth;
    final PurchaseCallback callback;
    final PriceInfo.Data priceInfo;

    PriceListLoader(BillingManager2 manager, PriceInfo.PriceData familyTrial, String subscriptionType,
                    PriceInfo.PriceData trail, PriceInfo.PriceData week, PriceInfo.PriceData month,
                    PriceInfo.PriceData year, PriceInfo.PriceData familyYear, PriceInfo.PriceData familyWeek,
                    PriceInfo.PriceData familyMonth, PriceInfo.PriceData oneTimeWeek, PriceInfo.PriceData oneTimeMonth,
                    PriceInfo.PriceData oneTimeYear, PriceInfo.PriceData oneTimeFamilyYear,
                    PriceInfo.PriceData oneTimeFamilyWeek, PriceInfo.PriceData oneTimeFamilyMonth,
                    PurchaseCallback callback, PriceInfo.Data priceInfo) {
        this.manager = manager;
        this.familyTrial = familyTrial;
        this.subscriptionType = subscriptionType;
        this.trail = trail;
        this.week = week;
        this.month = month;
        this.year = year;
        this.familyYear = familyYear;
        this.familyWeek = familyWeek;
        this.familyMonth = familyMonth;
        this.oneTimeWeek = oneTimeWeek;
        this.oneTimeMonth = oneTimeMonth;
        this.oneTimeYear = oneTimeYear;
        this.oneTimeFamilyYear = oneTimeFamilyYear;
        this.oneTimeFamilyWeek = oneTimeFamilyWeek;
        this.oneTimeFamilyMonth = oneTimeFamilyMonth;
        this.callback = callback;
        this.priceInfo = priceInfo;
        // Both ids start empty rather than null, so the TextUtils checks in
        // SubscriptionStatusFiller see an unset id as empty.
        this.fallbackProductId = "";
        this.promoProductId = "";
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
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
                            .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(ProductKeys.KEY_SUB_FAMILY_WEEKLY)
                            .setProductType("subs")
                            .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(ProductKeys.KEY_SUB_FAMILY_MONTHLY)
                            .setProductType("subs")
                            .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(ProductKeys.KEY_SUB_FAMILY_YEARLY)
                            .setProductType("subs")
                            .build()
            );
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build();
            // Reads the static client, which is non-null here because loadPriceList only starts
            // the connection when it exists.
            BillingManager2.billingClient.queryProductDetailsAsync(params, new PriceListCallback(this));
        } else {
            if (callback != null) callback.onFailure(null);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reported as the same message-less failure as an unsuccessful setup.
        if (callback != null) callback.onFailure(null);
    }
}
