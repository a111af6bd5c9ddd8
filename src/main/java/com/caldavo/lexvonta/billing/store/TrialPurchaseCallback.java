package com.caldavo.lexvonta.billing.store;

import com.caldavo.lexvonta.data.bean.PurchaseItem;

import java.util.List;

class TrialPurchaseCallback implements PurchaseManager.PurchasesCallback {
    final TrialQueryCallback parent;

    TrialPurchaseCallback(TrialQueryCallback queryCallback) {
        this.parent = queryCallback;
    }

    @Override
    public void onPurchases(List<PurchaseItem> data) {
        TrialChecker checker = parent.parent;
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String productId = data.get(i).getProductId();
                if (checker.parent.targetProductId.equals(productId)) {
                    checker.parent.hasTargetPurchase = true;
                    break;
                }
            }

            checker.callback.onResult(!checker.parent.hasTargetPurchase);
        } else {
            checker.callback.onResult(true);
        }

    }
}
