/*
 * Receives the multi-product details reply started by PriceListLoader and reposts the list through
 * ThreadUtil to PriceListFiller. The BillingResult is not consulted, so the filler judges the
 * reply only by its list.
 */
package com.caldavo.lexvonta.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.caldavo.lexvonta.core.util.ThreadUtil;

import java.util.List;

class PriceListCallback implements ProductDetailsResponseListener {
    final PriceListLoader loader;

    PriceListCallback(PriceListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ThreadUtil.post(new PriceListFiller(this, productDetailsList));
    }
}
