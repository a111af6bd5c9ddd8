package com.caldavo.lexvonta.billing;

import android.app.Activity;

import com.caldavo.lexvonta.billing.store.PurchaseCallback;

// The purchase operations a billing manager offers.
public interface PaymentProvider {

    void purchase(Activity activity, String periodType, Object priceData, PurchaseCallback callback);

    void cancelPurchase(Activity activity, String periodType, PurchaseCallback callback);

    void changePlan(Activity activity, String oldSkuId, PurchaseCallback callback);

    void openSubscriptionManagement(Activity activity, String oldSkuId, PurchaseCallback callback);

    void queryProductDetails(PurchaseCallback callback);

    void loadPrices(PurchaseCallback callback);
}
