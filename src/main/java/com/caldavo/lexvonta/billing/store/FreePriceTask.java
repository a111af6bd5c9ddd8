package com.caldavo.lexvonta.billing.store;

import com.android.billingclient.api.SkuDetails;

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
            for (SkuDetails skuDetails : (List<SkuDetails>) details) {
                String pricePeriod = skuDetails.getFreeTrialPeriod();
                String price = skuDetails.getPriceCurrencyCode();
                String periodName = skuDetails.getSubscriptionPeriod();
                String freeTrialDays = skuDetails.getIntroductoryPricePeriod();
                //format free trial days time
                String temp = parent.parent.parent.formatFreeTrialDays(freeTrialDays);
                //format price time
                String price2 = parent.parent.parent.formatPeriodCount(pricePeriod);
                parent.parent.trialPrice.setFreeDays(temp);
                parent.parent.trialPrice.setCntNew(price + "##" + price2);
                parent.parent.trialPrice.setName(parent.parent.parent.getPeriodLabel(periodName));
                parent.parent.trialPrice.setId(skuDetails.getSku());
                parent.parent.trialPrice.setSkuDetails(skuDetails);
                parent.parent.trialPrice.setShow("1");
                parent.parent.trialPrice.setPrice(skuDetails.getPrice());
            }

            if (parent.parent.callback != null) {
                parent.parent.callback.onResult(parent.parent.trialPrice);
            }

        } else if (parent.parent.callback != null) {
            parent.parent.callback.onError(null);
        }
    }
}
