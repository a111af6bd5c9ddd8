package com.caldavo.lexvonta.billing.store;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.data.bean.PurchaseItem;

import java.util.List;

class RestoredPurchasesTask implements Runnable {
    final PurchaseQueryCallback parent;

    final List items;

    RestoredPurchasesTask(PurchaseQueryCallback queryCallback, List list) {
        this.parent = queryCallback;
        this.items = list;
    }

    @Override
    public void run() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                PurchaseHistoryRecord historyRecord = (PurchaseHistoryRecord)
                        items.get(i);
                PurchaseItem purchaseItem = JsonParser.fromJson(historyRecord.getOriginalJson(), PurchaseItem.class);
                parent.parent.purchases.add(purchaseItem);
            }
        }

        this.parent.parent.callback.onPurchases(this.parent.parent.purchases);
    }
}
