package com.caldavo.lexvonta.billing.store;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.caldavo.lexvonta.core.util.ThreadHelper;

import java.util.List;

class PurchaseQueryCallback implements PurchaseHistoryResponseListener {
    final PurchaseRestorer parent;

    PurchaseQueryCallback(PurchaseRestorer restorer) {
        this.parent = restorer;
    }

    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        ThreadHelper.runOnUiThread(new RestoredPurchasesTask(this, list));
    }
}
