package com.caldavo.lexvonta.billing.store;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

import java.util.List;

class PurchaseRestorer implements com.android.billingclient.api.BillingClientStateListener {
    final PurchaseManager parent;

    final List purchases;

    final PurchaseManager.PurchasesCallback callback;

    PurchaseRestorer(PurchaseManager manager, List purchases2, PurchaseManager.PurchasesCallback purchasesCallback) {
        this.parent = manager;
        this.purchases = purchases2;
        this.callback = purchasesCallback;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            PurchaseManager.billingClient.queryPurchaseHistoryAsync("subs",
                    new PurchaseQueryCallback(this));
        } else {
            this.callback.onPurchases(this.purchases);
        }

    }

    @Override
    public void onBillingServiceDisconnected() {
        this.callback.onPurchases(this.purchases);
    }
}
