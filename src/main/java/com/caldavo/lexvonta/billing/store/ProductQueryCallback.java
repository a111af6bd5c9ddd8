package com.caldavo.lexvonta.billing.store;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.caldavo.lexvonta.core.util.ThreadHelper;

import java.util.List;

class ProductQueryCallback implements SkuDetailsResponseListener {
    final ProductLoader parent;

    ProductQueryCallback(ProductLoader loader) {
        this.parent = loader;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> list) {
        ThreadHelper.runOnUiThread(new ProductDetailsTask(this, list));
    }
}
