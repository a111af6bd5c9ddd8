package com.caldavo.lexvonta.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.Iterator;
import java.util.List;

class SingleProductFiller implements Runnable {
    final SingleProductCallback callback;
    final List productDetails;

    SingleProductFiller(SingleProductCallback callback, List productDetails) {
        this.callback = callback;
        this.productDetails = productDetails;
    }

    @Override
    public void run() {
        if (productDetails != null && productDetails.size() > 0) {
            for (Iterator iterator = productDetails.iterator(); iterator.hasNext(); ) {
                ProductDetails pd = (ProductDetails) iterator.next();
                List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = pd.f();
                if (offerDetailsList != null) {

                    for (ProductDetails.SubscriptionOfferDetails offerDetails : offerDetailsList) {
                        String offerToken = offerDetails.c();
                        ProductDetails.PricingPhases phases = offerDetails.d();
                        List<ProductDetails.PricingPhase> phaseList = phases.a();
                        if (phaseList.size() > 0 && phaseList.get(0).f() == 1) {

                            if (phaseList.size() == 3) {

                                String s1 = phaseList.get(0).b();
                                String freeDays = callback.query.manager.formatFreeDays(s1);
                                String s2 = phaseList.get(1).b();
                                String trialPrice = phaseList.get(1).c();
                                String s3 = phaseList.get(2).b();
                                String trialPeriod = callback.query.manager.formatTrialPeriod(s2);
                                callback.query.product.setFreeDays(freeDays);
                                callback.query.product.setCntNew(trialPrice + "##" + trialPeriod);
                                callback.query.product.setName(callback.query.manager.periodUnitName(s3));
                                callback.query.product.setOfferToken(offerToken);
                                callback.query.product.setProductDetails(pd);
                                callback.query.product.setId(pd.d());
                                callback.query.product.setPrice(phaseList.get(2).c());

                            } else if (phaseList.size() == 2) {

                                String s1 = phaseList.get(0).b();
                                String trialPrice = phaseList.get(0).c();
                                String s2 = phaseList.get(1).b();
                                String trialPeriod = callback.query.manager.formatTrialPeriod(s1);
                                callback.query.product.setCntNew(trialPrice + "##" + trialPeriod);
                                callback.query.product.setName(callback.query.manager.periodUnitName(s2));
                                callback.query.product.setOfferToken(offerToken);
                                callback.query.product.setProductDetails(pd);
                                callback.query.product.setId(pd.d());
                                callback.query.product.setPrice(phaseList.get(1).c());
                            } else if (phaseList.size() == 1) {

                                String s1 = phaseList.get(0).b();


                                callback.query.product.setName(callback.query.manager.periodUnitName(s1));
                                callback.query.product.setOfferToken(offerToken);
                                callback.query.product.setProductDetails(pd);
                                callback.query.product.setId(pd.d());
                                callback.query.product.setPrice(phaseList.get(0).c());

                            }
                        }

                    }

                }

            }
            if (callback.query.callback != null)
                callback.query.callback.onSuccess(callback.query.product);
        } else {
            if (callback.query.callback != null)
                callback.query.callback.onFailure(null);
        }
    }
}
