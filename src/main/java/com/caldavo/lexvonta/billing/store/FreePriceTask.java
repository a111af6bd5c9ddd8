package com.caldavo.lexvonta.billing.store;

import com.android.billingclient.api.z;

import java.util.List;

class FreePriceTask implements Runnable {
    final FreeTrialQueryCallback parent;

    final List details;

    FreePriceTask(FreeTrialQueryCallback queryCallback, List list) {
        this.parent = queryCallback;
        this.details = list;
    }

    @Override
    public void run() {
        if (details != null) {
            for (z skuDetails : (List<z>) details) {
                String pricePeriod = skuDetails.g();
                String price = skuDetails.d();
                String periodName = skuDetails.o();
                String freeTrialDays = skuDetails.b();
                //format free trial days time
                String temp = parent.parent.parent.formatFreeTrialDays(freeTrialDays);
                //format price time
                String price2 = parent.parent.parent.formatPeriodCount(pricePeriod);
                parent.parent.trialPrice.setFreeDays(temp);
                parent.parent.trialPrice.setCntNew(price + "##" + price2);
                parent.parent.trialPrice.setName(parent.parent.parent.getPeriodLabel(periodName));
                parent.parent.trialPrice.setId(skuDetails.n());
                parent.parent.trialPrice.setSkuDetails(skuDetails);
                parent.parent.trialPrice.setShow("1");
                parent.parent.trialPrice.setPrice(skuDetails.k());
            }

            if (parent.parent.callback != null) {
                parent.parent.callback.onResult(parent.parent.trialPrice);
            }

        } else if (parent.parent.callback != null) {
            parent.parent.callback.onError(null);
        }
    }
}
