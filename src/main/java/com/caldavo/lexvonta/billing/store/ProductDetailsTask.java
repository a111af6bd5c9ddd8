package com.caldavo.lexvonta.billing.store;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.r;
import com.android.billingclient.api.u;
import com.android.billingclient.api.z;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.core.pay.config.AppConfig;
import com.caldavo.lexvonta.core.tools.ThreadHelper;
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
            for (z skuDetails : (List<z>) details) {
                if (TextUtils.equals(skuDetails.n(), ApiKeys.SKU_WEEK)) {
                    loader.week.setPrice(skuDetails.k());
                    loader.week.setSkuDetails(skuDetails);
                } else if (!TextUtils.equals(skuDetails.n(), ApiKeys.SKU_MONTH) && !TextUtils.equals(skuDetails.n(), ApiKeys.SKU_MONTH_3) && !TextUtils.equals(skuDetails.n(), ApiKeys.SKU_MONTH_4) && !TextUtils.equals(skuDetails.n(), ApiKeys.SKU_MONTH_2)) {
                    if (TextUtils.equals(skuDetails.n(), ApiKeys.SKU_YEAR) || TextUtils.equals(skuDetails.n(), ApiKeys.SKU_YEAR_2) || TextUtils.equals(skuDetails.n(), ApiKeys.SKU_YEAR_3)) {
                        loader.year.setPrice(skuDetails.k());
                        loader.year.setSkuDetails(skuDetails);
                    } else if (TextUtils.equals(skuDetails.n(), ApiKeys.SKU_FAMILY_YEAR)) {
                        loader.familyYear.setPrice(skuDetails.k());
                        loader.familyYear.setSkuDetails(skuDetails);
                    } else if (TextUtils.equals(skuDetails.n(), ApiKeys.SKU_FAMILY_WEEK)) {
                        loader.familyWeek.setPrice(skuDetails.k());
                        loader.familyWeek.setSkuDetails(skuDetails);
                    } else if (TextUtils.equals(skuDetails.n(), ApiKeys.SKU_FAMILY_MONTH)) {
                        loader.familyMonth.setPrice(skuDetails.k());
                        loader.familyMonth.setSkuDetails(skuDetails);
                    }
                } else {
                    loader.month.setPrice(skuDetails.k());
                    loader.month.setSkuDetails(skuDetails);
                }

                String pricePeriod = skuDetails.g();
                String price = skuDetails.d();
                String periodName = skuDetails.o();
                String temp = loader.parent.formatPeriodCount(pricePeriod);
                if (!TextUtils.isEmpty(pricePeriod) && !skuDetails.n().contains("family")) {
                    loader.lastMonthlyId = skuDetails.n();
                    loader.monthlyPlan.setCntNew(price + "##" + temp);
                    loader.monthlyPlan.setName(loader.parent.getPeriodLabel(periodName));
                    loader.monthlyPlan.setId(skuDetails.n());
                    loader.monthlyPlan.setSkuDetails(skuDetails);
                    loader.monthlyPlan.setShow("1");
                    loader.monthlyPlan.setPrice(skuDetails.k());
                } else if (!TextUtils.isEmpty(pricePeriod) && skuDetails.n().contains("family")) {
                    loader.lastFamilyId = (skuDetails.n());
                    loader.familyPlan.setCntNew(price + "##" + temp);
                    loader.familyPlan.setName(loader.parent.getPeriodLabel(periodName));
                    loader.familyPlan.setId(skuDetails.n());
                    loader.familyPlan.setSkuDetails(skuDetails);
                    loader.familyPlan.setShow("1");
                    loader.familyPlan.setPrice(skuDetails.k());
                }
            }

            PurchaseManager.billingClient.n("subs", new u() {
                @Override
                public void a(@NonNull h_2 billingResult, @NonNull List<r> list) {
                    ThreadHelper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (list.size() > 0) {
                                AppConfig.getInstance().setSubscribed(true);
                                for (int j = 0; j < list.size(); j++) {
                                    r purchase = list.get(j);
                                    String p = purchase.l().get(0);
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
