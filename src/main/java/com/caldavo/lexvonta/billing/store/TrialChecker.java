package com.caldavo.lexvonta.billing.store;

import com.android.billingclient.api.a0;
import com.android.billingclient.api.h_2;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class TrialChecker implements com.android.billingclient.api.f {
    final PurchaseManager parent;

    final String currentSku;

    final PurchaseManager.TrialCallback callback;

    TrialChecker(PurchaseManager manager, String currentSku2, PurchaseManager.TrialCallback trialCallback) {
        this.parent = manager;
        this.currentSku = currentSku2;
        this.callback = trialCallback;
    }

    @Override
    public void b(h_2 billingResult) {
        if (billingResult.b() == 0) {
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

            a0.a params;
            params = a0.c();
            params.b(productIds).c("subs");
            PurchaseManager.billingClient.o(params.a(), new TrialQueryCallback(this));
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
