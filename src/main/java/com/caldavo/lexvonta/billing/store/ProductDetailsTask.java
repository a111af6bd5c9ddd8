package com.caldavo.lexvonta.billing.store;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.data.bean.PurchaseItem;

import java.util.List;

class ProductDetailsTask implements Runnable {
    final ProductQueryCallback parent;

    final List details;

    ProductDetailsTask(ProductQueryCallback queryCallback, List list) {
        this.parent = queryCallback;
        this.details = list;
    }

    @Override
    public void run() {
        if (details != null && details.size() > 0) {
            final ProductLoader loader = parent.parent;
            for (SkuDetails skuDetails : (List<SkuDetails>) details) {
                if (TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_WEEK)) {
                    loader.week.setPrice(skuDetails.getPrice());
                    loader.week.setSkuDetails(skuDetails);
                } else if (!TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_MONTH) && !TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_MONTH_3) && !TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_MONTH_4) && !TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_MONTH_2)) {
                    if (TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_YEAR) || TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_YEAR_2) || TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_YEAR_3)) {
                        loader.year.setPrice(skuDetails.getPrice());
                        loader.year.setSkuDetails(skuDetails);
                    } else if (TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_FAMILY_YEAR)) {
                        loader.familyYear.setPrice(skuDetails.getPrice());
                        loader.familyYear.setSkuDetails(skuDetails);
                    } else if (TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_FAMILY_WEEK)) {
                        loader.familyWeek.setPrice(skuDetails.getPrice());
                        loader.familyWeek.setSkuDetails(skuDetails);
                    } else if (TextUtils.equals(skuDetails.getSku(), ApiKeys.SKU_FAMILY_MONTH)) {
                        loader.familyMonth.setPrice(skuDetails.getPrice());
                        loader.familyMonth.setSkuDetails(skuDetails);
                    }
                } else {
                    loader.month.setPrice(skuDetails.getPrice());
                    loader.month.setSkuDetails(skuDetails);
                }

                String pricePeriod = skuDetails.getFreeTrialPeriod();
                String price = skuDetails.getPriceCurrencyCode();
                String periodName = skuDetails.getSubscriptionPeriod();
                String temp = loader.parent.formatPeriodCount(pricePeriod);
                if (!TextUtils.isEmpty(pricePeriod) && !skuDetails.getSku().contains("family")) {
                    loader.lastMonthlyId = skuDetails.getSku();
                    loader.monthlyPlan.setCntNew(price + "##" + temp);
                    loader.monthlyPlan.setName(loader.parent.getPeriodLabel(periodName));
                    loader.monthlyPlan.setId(skuDetails.getSku());
                    loader.monthlyPlan.setSkuDetails(skuDetails);
                    loader.monthlyPlan.setShow("1");
                    loader.monthlyPlan.setPrice(skuDetails.getPrice());
                } else if (!TextUtils.isEmpty(pricePeriod) && skuDetails.getSku().contains("family")) {
                    loader.lastFamilyId = (skuDetails.getSku());
                    loader.familyPlan.setCntNew(price + "##" + temp);
                    loader.familyPlan.setName(loader.parent.getPeriodLabel(periodName));
                    loader.familyPlan.setId(skuDetails.getSku());
                    loader.familyPlan.setSkuDetails(skuDetails);
                    loader.familyPlan.setShow("1");
                    loader.familyPlan.setPrice(skuDetails.getPrice());
                }
            }

            PurchaseManager.billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    ThreadHelper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (list.size() > 0) {
                                AppConfig.getInstance().setSubscribed(true);
                                for (int j = 0; j < list.size(); j++) {
                                    Purchase purchase = list.get(j);
                                    String p = purchase.getProducts().get(0);
                                    if (TextUtils.equals(loader.lastFamilyId, p) || TextUtils.isEmpty(loader.lastFamilyId)) {
                                        loader.familyPlan.setShow("0");
                                        continue;
                                    }
                                    if (TextUtils.equals(loader.lastMonthlyId, p) || TextUtils.isEmpty(loader.lastMonthlyId)) {
                                        loader.monthlyPlan.setShow("0");
                                    }
                                }
                            } else {
                                AppConfig.getInstance().setSubscribed(false);
                            }

                            loader.parent.queryPurchases(new PurchaseManager.PurchasesCallback() {
                                @Override
                                public void onPurchases(List<PurchaseItem> data) {
                                    if (data != null) {
                                        for (PurchaseItem purchaseItem : data) {
                                            String productId = purchaseItem.getProductId();
                                            if (TextUtils.equals(loader.lastFamilyId, productId) || TextUtils.isEmpty(loader.lastFamilyId)) {
                                                loader.familyPlan.setShow("0");
                                                continue;
                                            }
                                            if (TextUtils.equals(loader.lastMonthlyId, productId) || TextUtils.isEmpty(loader.lastMonthlyId)) {
                                                loader.monthlyPlan.setShow("0");
                                            }
                                        }

                                        if (loader.callback != null) {
                                            loader.callback.onResult(loader.bundle);
                                        }

                                    }
                                }
                            });
                        }
                    });
                }
            });
        } else if (parent.parent.callback != null) {
            parent.parent.callback.onError(null);
        }

    }
}
