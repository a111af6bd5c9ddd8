/*
 * Fills the PriceData owned by SingleProductQuery from a product details reply, then returns it to
 * the caller. Only offers whose first pricing phase is infinitely recurring are used, and the
 * number of phases decides which fields are set. A later qualifying offer overwrites an earlier
 * one. A non-empty reply always ends in onSuccess with the PriceData, even if no offer qualified;
 * an empty or null reply ends in onFailure(null).
 */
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
                List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = pd.getSubscriptionOfferDetails();
                if (offerDetailsList != null) {

                    for (ProductDetails.SubscriptionOfferDetails offerDetails : offerDetailsList) {
                        String offerToken = offerDetails.getOfferToken();
                        ProductDetails.PricingPhases phases = offerDetails.getPricingPhases();
                        List<ProductDetails.PricingPhase> phaseList = phases.getPricingPhaseList();
                        // Recurrence mode 1 is the library's infinite recurring mode; the size
                        // check runs first, so get(0) never sees an empty list.
                        if (phaseList.size() > 0 && phaseList.get(0).getRecurrenceMode() == 1) {

                            // Three phases: phase 0 gives the free-days text through
                            // formatFreeDays, phase 1 the intro price and label stored as
                            // price##label, and phase 2 the unit name and regular price.
                            if (phaseList.size() == 3) {

                                String s1 = phaseList.get(0).getBillingPeriod();
                                String freeDays = callback.query.manager.formatFreeDays(s1);
                                String s2 = phaseList.get(1).getBillingPeriod();
                                String trialPrice = phaseList.get(1).getFormattedPrice();
                                String s3 = phaseList.get(2).getBillingPeriod();
                                String trialPeriod = callback.query.manager.formatTrialPeriod(s2);
                                callback.query.product.setFreeDays(freeDays);
                                callback.query.product.setCntNew(trialPrice + "##" + trialPeriod);
                                callback.query.product.setName(callback.query.manager.periodUnitName(s3));
                                callback.query.product.setOfferToken(offerToken);
                                callback.query.product.setProductDetails(pd);
                                callback.query.product.setId(pd.getProductId());
                                callback.query.product.setPrice(phaseList.get(2).getFormattedPrice());

                            } else if (phaseList.size() == 2) {

                                String s1 = phaseList.get(0).getBillingPeriod();
                                String trialPrice = phaseList.get(0).getFormattedPrice();
                                String s2 = phaseList.get(1).getBillingPeriod();
                                String trialPeriod = callback.query.manager.formatTrialPeriod(s1);
                                callback.query.product.setCntNew(trialPrice + "##" + trialPeriod);
                                callback.query.product.setName(callback.query.manager.periodUnitName(s2));
                                callback.query.product.setOfferToken(offerToken);
                                callback.query.product.setProductDetails(pd);
                                callback.query.product.setId(pd.getProductId());
                                callback.query.product.setPrice(phaseList.get(1).getFormattedPrice());
                            } else if (phaseList.size() == 1) {

                                String s1 = phaseList.get(0).getBillingPeriod();


                                callback.query.product.setName(callback.query.manager.periodUnitName(s1));
                                callback.query.product.setOfferToken(offerToken);
                                callback.query.product.setProductDetails(pd);
                                callback.query.product.setId(pd.getProductId());
                                callback.query.product.setPrice(phaseList.get(0).getFormattedPrice());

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
