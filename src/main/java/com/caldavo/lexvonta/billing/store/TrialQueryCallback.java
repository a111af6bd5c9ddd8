package com.caldavo.lexvonta.billing.store;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class TrialQueryCallback implements SkuDetailsResponseListener {
    final TrialChecker parent;

    TrialQueryCallback(TrialChecker checker) {
        this.parent = checker;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        PurchaseManager manager = parent.parent;
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                SkuDetails skuDetails = list.get(i);
                manager.targetProductId = skuDetails.getSku();
                manager.targetInfo = skuDetails.getFreeTrialPeriod();
                if (!TextUtils.isEmpty(manager.targetInfo) && TextUtils.equals(manager.targetProductId, parent.currentSku)) {
                    break;
                }
            }
            if (!TextUtils.isEmpty(manager.targetInfo)) {
                manager.checkPending = true;
                manager.queryPurchases(new TrialPurchaseCallback(this));
            } else {
                parent.callback.onResult(false);
            }
        } else {
            parent.callback.onResult(true);
        }
    }
}
