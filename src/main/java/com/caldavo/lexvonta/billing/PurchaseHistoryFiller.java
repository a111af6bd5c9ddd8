/*
 * Converts each history record's original JSON into a PurchaseRecord and appends it to the list
 * owned by PurchaseHistoryLoader. It then always delivers that list to the caller, so a null or
 * empty history yields the list unchanged.
 */
package com.caldavo.lexvonta.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.data.bean.PurchaseRecord;

import java.util.List;

class PurchaseHistoryFiller implements Runnable {
    final PurchaseHistoryCallback callback;
    final List history;

    PurchaseHistoryFiller(PurchaseHistoryCallback callback, List history) {
        this.callback = callback;
        this.history = history;
    }

    @Override
    public void run() {
        if (history != null && history.size() > 0) {
            for (int i = 0; i < history.size(); i++) {
                PurchaseHistoryRecord item = (PurchaseHistoryRecord) history.get(i);
                PurchaseRecord record = JsonUtils.fromJson(item.getOriginalJson(), PurchaseRecord.class);
                callback.loader.records.add(record);
            }
        }
        // The loader's callback is dereferenced without a null check, so queryPurchaseHistory
        // needs a non-null callback.
        callback.loader.callback.onPurchases(callback.loader.records);
    }
}
