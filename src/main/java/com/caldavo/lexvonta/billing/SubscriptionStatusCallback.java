/*
 * Receives the active subscription list queried by PriceListFiller once the slots are filled. It
 * reposts the list through ThreadUtil to SubscriptionStatusFiller, which reaches the loader
 * through the filler held here.
 */
package com.caldavo.lexvonta.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.caldavo.lexvonta.core.util.ThreadUtil;

import java.util.List;

class SubscriptionStatusCallback implements PurchasesResponseListener {
    final PriceListFiller filler;

    SubscriptionStatusCallback(PriceListFiller filler) {
        this.filler = filler;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        ThreadUtil.post(new SubscriptionStatusFiller(this, list));
    }
}
