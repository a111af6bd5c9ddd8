/*
 * Finishes a loadPriceList run. It sets the subscribed flag from whether any subscription is
 * active, hides trial slots for owned products, and delivers the loader's priceInfo through
 * onSuccess whether or not anything was hidden.
 */
package com.caldavo.lexvonta.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.caldavo.lexvonta.core.manager.config.AdConfig;

import java.util.List;

class SubscriptionStatusFiller implements Runnable {
    final SubscriptionStatusCallback callback;
    final List purchases;

    SubscriptionStatusFiller(SubscriptionStatusCallback callback, List purchases) {
        this.callback = callback;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        if (purchases.size() > 0) {
            AdConfig.getInstance().setSubscribed(true);
            for (int i = 0; i < purchases.size(); i++) {
                Purchase time = (Purchase) purchases.get(i);
                String productId = time.getProducts().get(0);
                // Each purchase is matched by its first product id, and the family trial check
                // runs first. Because an empty promoProductId matches every purchase, when no
                // family trial was found only familyTrial is hidden and trail stays visible.
                if (TextUtils.equals(callback.filler.callback.loader.promoProductId, productId)
                        || TextUtils.isEmpty(callback.filler.callback.loader.promoProductId)) {
                    callback.filler.callback.loader.familyTrial.setShow("0");
                } else if (TextUtils.equals(callback.filler.callback.loader.fallbackProductId, productId)
                        || TextUtils.isEmpty(callback.filler.callback.loader.fallbackProductId)) {
                    callback.filler.callback.loader.trail.setShow("0");
                }
            }
        } else {
            AdConfig.getInstance().setSubscribed(false);
        }

        // Delivered after the flags are updated, so the caller sees the final show values and
        // subscribed state.
        if (callback.filler.callback.loader.callback != null) {
            callback.filler.callback.loader.callback.onSuccess(callback.filler.callback.loader.priceInfo);
        }
    }
}
