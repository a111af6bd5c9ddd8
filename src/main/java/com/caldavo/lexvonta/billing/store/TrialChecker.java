package com.caldavo.lexvonta.billing.store;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class TrialChecker implements com.android.billingclient.api.BillingClientStateListener {
    final PurchaseManager parent;

    final String currentSku;

    final PurchaseManager.TrialCallback callback;

    TrialChecker(PurchaseManager manager, String currentSku2, PurchaseManager.TrialCallback trialCallback) {
        this.parent = manager;
        this.currentSku = currentSku2;
        this.callback = trialCallback;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            List<String> productIds = new ArrayList<String>();
            productIds.add(ApiKeys.SKU_WEEK);
            if (currentSku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                productIds.add(currentSku);
            } else {
                productIds.add(ApiKeys.SKU_MONTH);
            }

            if (currentSku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                productIds.add(currentSku);
            } else {
                productIds.add(ApiKeys.SKU_YEAR);
            }

            SkuDetailsParams.Builder params;
            params = SkuDetailsParams.newBuilder();
            params.setSkusList(productIds).setType("subs");
            PurchaseManager.billingClient.querySkuDetailsAsync(params.build(), new TrialQueryCallback(this));
        } else {
            callback.onResult(true);
        }

    }

    @Override
    public void onBillingServiceDisconnected() {
        System.out.println();
        callback.onResult(true);
    }
}
