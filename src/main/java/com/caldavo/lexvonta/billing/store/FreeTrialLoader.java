package com.caldavo.lexvonta.billing.store;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.caldavo.lexvonta.data.bean.PriceBean;

import java.util.ArrayList;
import java.util.List;

class FreeTrialLoader implements com.android.billingclient.api.BillingClientStateListener {
    final PurchaseManager parent;
    final PurchaseCallback callback;
    final String skuId;
    final PriceBean.PriceData trialPrice;

    FreeTrialLoader(PurchaseManager manager, PurchaseCallback purchaseCallback, String skuId2, PriceBean.PriceData trialPrice2) {
        this.parent = manager;
        this.callback = purchaseCallback;
        this.skuId = skuId2;
        this.trialPrice = trialPrice2;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            List<String> productIds = new ArrayList<String>();
            productIds.add(skuId);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(productIds).setType("subs");
            PurchaseManager.billingClient.querySkuDetailsAsync(params.build(), new FreeTrialQueryCallback(this));
        } else if (callback != null) {
            callback.onError(null);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        if (callback != null) {
            callback.onError(null);
        }
    }
}
