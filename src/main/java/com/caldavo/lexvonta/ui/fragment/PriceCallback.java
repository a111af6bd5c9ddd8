package com.caldavo.lexvonta.ui.fragment;

import com.caldavo.lexvonta.billing.BillingManager;

class PriceCallback implements BillingManager.VerifyCallback {
    final PurchaseFragment owner;

    PriceCallback(PurchaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChanged(boolean dbChanged) {
        owner.getPriceData();
    }

    @Override
    public void onError(String errorMsg) {
    }
}
