/*
 * Holds one queryProductDetails request: the manager for the formatting helpers, the caller's
 * callback, the product id and the PriceData to fill. After a successful setup it queries that id
 * as a subscription and hands the reply to SingleProductCallback. Setup failure and disconnection
 * report onFailure(null).
 */
package com.caldavo.lexvonta.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.data.bean.PriceInfo;

class SingleProductQuery implements BillingClientStateListener {
    final BillingManager2 manager;
    final PurchaseCallback callback;
    final String productId;
    /**
     * Created by queryProductDetails with only its id set; SingleProductFiller writes into it in
     * place and returns this same object.
     */
    final PriceInfo.PriceData product;

    SingleProductQuery(BillingManager2 manager, PurchaseCallback callback, String productId, PriceInfo.PriceData product) {
        this.manager = manager;
        this.callback = callback;
        this.productId = productId;
        this.product = product;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType("subs")
                            .build()
            );
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build();
            BillingManager2.billingClient.queryProductDetailsAsync(params, new SingleProductCallback(this));
        } else {
            if (callback != null) callback.onFailure(null);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        if (callback != null) callback.onFailure(null);
    }
}
