/*
 * Fills the PriceData slots held by PriceListLoader from a product details reply, then asks Play
 * for active subscriptions so that SubscriptionStatusFiller can hide owned trials and deliver the
 * table. Each offer is classified by its pricing phases. More than one phase means a trial or
 * intro offer; a single infinitely recurring phase fills the recurring slot for its product id;
 * any other single phase fills the one-time slot. Offers are visited in reply order, and a later
 * offer for the same product overwrites an earlier one. An empty or null reply skips the purchase
 * query and reports onFailure(null).
 */
package com.caldavo.lexvonta.billing;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryPurchasesParams;
import com.caldavo.lexvonta.core.net.ProductKeys;
import com.caldavo.lexvonta.util.StringResolver;

import java.util.Iterator;
import java.util.List;

class PriceListFiller implements Runnable {
    final PriceListCallback callback;
    /**
     * Raw list from the details reply; each element is cast to ProductDetails.
     */
    final List productDetails;

    PriceListFiller(PriceListCallback callback, List productDetails) {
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
                        // The phase 0 price is used only by the single-phase branches; the trial
                        // branches take their prices from specific phases.
                        String originPrice = phaseList.get(0).getFormattedPrice();
                        if (phaseList.size() > 1) {

                            // Family trial: the product must be the family monthly id, and its
                            // lower-cased id must contain a fixed decoded substring. Phase 0 gives
                            // the trial price and period label, stored as price##label in cntNew.
                            // Phase 1 gives the unit name and the regular price. promoProductId is
                            // recorded for SubscriptionStatusFiller.
                            if (pd.getProductId().toLowerCase().contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                                    && TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_FAMILY_MONTHLY)
                            ) {

                                String s1 = phaseList.get(0).getBillingPeriod();
                                String trialPrice = phaseList.get(0).getFormattedPrice();
                                String s2 = phaseList.get(1).getBillingPeriod();
                                String trialPeriod = callback.loader.manager.formatTrialPeriod(s1);

                                callback.loader.promoProductId = pd.getProductId();

                                callback.loader.familyTrial.setCntNew(trialPrice + "##" + trialPeriod);
                                callback.loader.familyTrial.setName(callback.loader.manager.periodUnitName(s2));
                                callback.loader.familyTrial.setOfferToken(offerToken);
                                callback.loader.familyTrial.setProductDetails(pd);
                                callback.loader.familyTrial.setId(pd.getProductId());
                                callback.loader.familyTrial.setShow("1");
                                callback.loader.familyTrial.setPrice(phaseList.get(1).getFormattedPrice());
                            } else {
                                // Standard trial: only monthly or yearly products that pass the
                                // descriptor's first-part check are searched, looking for a phase
                                // whose billing period equals the descriptor's second part.
                                String[] trialArr = callback.loader.subscriptionType.split("-");

                                ProductDetails.PricingPhase phaseListObj = null;
                                if ((TextUtils.equals("", trialArr[0]) && TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_MONTHLY))
                                        || (TextUtils.equals("", trialArr[0]) && TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_YEARLY))) {
                                    String freeTrial = trialArr[1];
                                    for (ProductDetails.PricingPhase obj : phaseList) {
                                        if (TextUtils.equals(freeTrial, obj.getBillingPeriod())) {
                                            phaseListObj = obj;
                                            break;
                                        }
                                    }
                                }

                                if (phaseListObj != null) {
                                    String s1 = phaseListObj.getBillingPeriod();
                                    String trialPrice = phaseListObj.getFormattedPrice();
                                    String s2 = phaseList.get(1).getBillingPeriod();
                                    String trialPeriod = callback.loader.manager.formatTrialPeriod(s1);

                                    // Skipped when the matched phase has no period or the id
                                    // contains a fixed decoded substring; continue moves on to the
                                    // next offer and leaves trail unchanged.
                                    if (TextUtils.isEmpty(s1) || pd.getProductId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) continue;

                                    // Remembered so that SubscriptionStatusFiller can hide the
                                    // trial when this product is already owned.
                                    callback.loader.fallbackProductId = pd.getProductId();

                                    callback.loader.trail.setCntNew(trialPrice + "##" + trialPeriod);
                                    callback.loader.trail.setName(callback.loader.manager.periodUnitName(s2));
                                    callback.loader.trail.setOfferToken(offerToken);
                                    callback.loader.trail.setProductDetails(pd);
                                    callback.loader.trail.setId(pd.getProductId());
                                    callback.loader.trail.setShow("1");
                                    callback.loader.trail.setPrice(phaseList.get(1).getFormattedPrice());
                                }
                            }

                        } else if (phaseList.get(0).getRecurrenceMode() == 1) {

                            if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_WEEKLY)) {
                                callback.loader.week.setPrice(originPrice);
                                callback.loader.week.setProductDetails(pd);
                                callback.loader.week.setOfferToken(offerToken);
                            } else if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_MONTHLY)) {
                                callback.loader.month.setPrice(originPrice);
                                callback.loader.month.setProductDetails(pd);
                                callback.loader.month.setOfferToken(offerToken);
                            } else if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_YEARLY)) {
                                callback.loader.year.setPrice(originPrice);
                                callback.loader.year.setProductDetails(pd);
                                callback.loader.year.setOfferToken(offerToken);
                            } else if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_FAMILY_YEARLY)) {
                                callback.loader.familyYear.setPrice(originPrice);
                                callback.loader.familyYear.setProductDetails(pd);
                                callback.loader.familyYear.setOfferToken(offerToken);
                            } else if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_FAMILY_WEEKLY)) {
                                callback.loader.familyWeek.setPrice(originPrice);
                                callback.loader.familyWeek.setProductDetails(pd);
                                callback.loader.familyWeek.setOfferToken(offerToken);
                            } else if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_FAMILY_MONTHLY)) {
                                callback.loader.familyMonth.setPrice(originPrice);
                                callback.loader.familyMonth.setProductDetails(pd);
                                callback.loader.familyMonth.setOfferToken(offerToken);
                            }

                        } else {
                            if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_WEEKLY)) {
                                callback.loader.oneTimeWeek.setPrice(originPrice);
                                callback.loader.oneTimeWeek.setProductDetails(pd);
                                callback.loader.oneTimeWeek.setOfferToken(offerToken);
                            } else if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_MONTHLY)) {
                                callback.loader.oneTimeMonth.setPrice(originPrice);
                                callback.loader.oneTimeMonth.setProductDetails(pd);
                                callback.loader.oneTimeMonth.setOfferToken(offerToken);
                            } else if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_YEARLY)) {
                                callback.loader.oneTimeYear.setPrice(originPrice);
                                callback.loader.oneTimeYear.setProductDetails(pd);
                                callback.loader.oneTimeYear.setOfferToken(offerToken);
                            } else if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_FAMILY_YEARLY)) {
                                callback.loader.oneTimeFamilyYear.setPrice(originPrice);
                                callback.loader.oneTimeFamilyYear.setProductDetails(pd);
                                callback.loader.oneTimeFamilyYear.setOfferToken(offerToken);
                            } else if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_FAMILY_WEEKLY)) {
                                callback.loader.oneTimeFamilyWeek.setPrice(originPrice);
                                callback.loader.oneTimeFamilyWeek.setProductDetails(pd);
                                callback.loader.oneTimeFamilyWeek.setOfferToken(offerToken);
                            } else if (TextUtils.equals(pd.getProductId(), ProductKeys.KEY_SUB_FAMILY_MONTHLY)) {
                                callback.loader.oneTimeFamilyMonth.setPrice(originPrice);
                                callback.loader.oneTimeFamilyMonth.setProductDetails(pd);
                                callback.loader.oneTimeFamilyMonth.setOfferToken(offerToken);
                            }
                        }
                    }

                }


            }

            // Started only after every slot is filled, so SubscriptionStatusFiller sees the final
            // promo and fallback ids.
            BillingManager2.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                    new SubscriptionStatusCallback(this));
        } else {
            if (callback.loader.callback != null) callback.loader.callback.onFailure(null);
        }
    }
}
