package com.caldavo.lexvonta.billing.store;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.caldavo.lexvonta.core.util.ThreadHelper;

import java.util.List;

class FreeTrialQueryCallback implements SkuDetailsResponseListener {
    final FreeTrialLoader parent;

    FreeTrialQueryCallback(FreeTrialLoader loader) {
        this.parent = loader;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> list) {
        ThreadHelper.runOnUiThread(new FreePriceTask(this, list));
    }
}
