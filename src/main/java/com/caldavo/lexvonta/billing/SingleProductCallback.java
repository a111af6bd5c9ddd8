/*
 * Receives the one-product details reply started by SingleProductQuery and reposts it through
 * ThreadUtil to SingleProductFiller. The BillingResult is ignored, so only the list decides
 * success.
 */
package com.caldavo.lexvonta.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.caldavo.lexvonta.core.util.ThreadUtil;

import java.util.List;

class SingleProductCallback implements ProductDetailsResponseListener {
    final SingleProductQuery query;

    SingleProductCallback(SingleProductQuery query) {
        this.query = query;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ThreadUtil.post(new SingleProductFiller(this, productDetailsList));
    }
}
