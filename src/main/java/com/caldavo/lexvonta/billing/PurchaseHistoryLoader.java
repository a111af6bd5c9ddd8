/*
 * Starts the subscription purchase history query once the connection is set up, passing itself to
 * PurchaseHistoryCallback so the filler can append to records and reach callback. A non-OK setup
 * result starts nothing and never calls back. A disconnection delivers records as they stand at
 * that moment.
 */
package com.caldavo.lexvonta.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchaseHistoryParams;

import java.util.List;

class PurchaseHistoryLoader implements BillingClientStateListener {
    final BillingManager2 manager;
    /**
     * Shared list created empty by queryPurchaseHistory, filled by PurchaseHistoryFiller and
     * handed to the callback.
     */
    final List records;
    final BillingManager2.PurchasesCallback callback;

    PurchaseHistoryLoader(BillingManager2 manager, List records, BillingManager2.PurchasesCallback callback) {
        this.manager = manager;
        this.records = records;
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            BillingManager2.billingClient.queryPurchaseHistoryAsync(
                    QueryPurchaseHistoryParams.newBuilder().setProductType("subs").build(),
                    new PurchaseHistoryCallback(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        callback.onPurchases(records);
    }
}
