/*
 * Receives the subscription purchase history reply started by PurchaseHistoryLoader and reposts
 * the record list, which may be null, through ThreadUtil to PurchaseHistoryFiller. The
 * BillingResult is not consulted.
 */
package com.caldavo.lexvonta.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.caldavo.lexvonta.core.util.ThreadUtil;

import java.util.List;

class PurchaseHistoryCallback implements PurchaseHistoryResponseListener {
    final PurchaseHistoryLoader loader;

    PurchaseHistoryCallback(PurchaseHistoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        ThreadUtil.post(new PurchaseHistoryFiller(this, purchaseHistoryRecordList));
    }
}
