/*
 * Passes a billing verification result back to the subscription fragment: each result makes the
 * owner reload its price data, and errors are ignored.
 */
package com.caldavo.lexvonta.ui.fragment;

import com.caldavo.lexvonta.billing.BillingManager;

class PriceCallback implements BillingManager.VerifyCallback {
    final SubscriptionFragment owner;

    PriceCallback(SubscriptionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean dbChanged) {
        owner.getPriceData();
    }

    @Override
    public void onError(String errorMsg) {
    }
}
