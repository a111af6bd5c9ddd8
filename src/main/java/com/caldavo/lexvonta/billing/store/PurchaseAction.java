package com.caldavo.lexvonta.billing.store;

import android.app.Activity;

// The purchase operations a store manager offers.
public interface PurchaseAction {

    void pay(Activity activity, String skuId, Object priceData, PurchaseCallback callback);

    void loadPriceList(PurchaseCallback callback);

    void refreshUserInfo(PurchaseCallback callback);

    void activate(Activity activity, String skuId, PurchaseCallback callback);

    void queryExpireDate(Activity activity, String url, PurchaseCallback callback);

    void redeemCode(Activity activity, String code, PurchaseCallback callback);
}
