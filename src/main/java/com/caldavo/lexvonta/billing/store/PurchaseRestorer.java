package com.caldavo.lexvonta.billing.store;

import androidx.annotation.NonNull;

import com.android.billingclient.api.h_2;

import java.util.List;

class PurchaseRestorer implements com.android.billingclient.api.f {
    final PurchaseManager parent;

    final List purchases;

    final PurchaseManager.PurchasesCallback callback;

    PurchaseRestorer(PurchaseManager manager, List purchases2, PurchaseManager.PurchasesCallback purchasesCallback) {
        this.parent = manager;
        this.purchases = purchases2;
        this.callback = purchasesCallback;
    }

    @Override
    public void b(@NonNull h_2 billingResult) {
        if (billingResult.b() == 0) {
            PurchaseManager.billingClient.l("subs",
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
