/*
 * Adapts purchase verification callbacks for a PriceDataProvider: every onRefresh call, whatever
 * its flag, makes the owner fetch its price data again.
 */
package com.caldavo.lexvonta.ui.fragment;

import com.caldavo.lexvonta.billing.store.PurchaseManager;

/**
 * Price listener adapter
 */
class PriceListenerAdapter implements PurchaseManager.VerifyCallback {
    final PriceDataProvider owner;

    PriceListenerAdapter(PriceDataProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onRefresh(boolean set) {
        owner.getPriceData();
    }
}
