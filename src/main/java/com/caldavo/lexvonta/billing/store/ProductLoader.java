package com.caldavo.lexvonta.billing.store;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.data.bean.PriceBean;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class ProductLoader implements com.android.billingclient.api.BillingClientStateListener {
    final PurchaseManager parent;

    final String currentSku;

    final PriceBean.PriceData week;

    final PriceBean.PriceData month;

    final PriceBean.PriceData year;

    final PriceBean.PriceData familyWeek;

    final PriceBean.PriceData familyMonth;

    final PriceBean.PriceData familyYear;

    final PriceBean.PriceData monthlyPlan;

    final PriceBean.PriceData familyPlan;

    final PurchaseCallback callback;

    final PriceBean.Data bundle;

    String lastMonthlyId;

    String lastFamilyId;

    ProductLoader(PurchaseManager manager, String currentSku2, PriceBean.PriceData week2, PriceBean.PriceData month2, PriceBean.PriceData year2, PriceBean.PriceData familyYear2, PriceBean.PriceData familyWeek2, PriceBean.PriceData familyMonth2, PriceBean.PriceData trialPrice2, PriceBean.PriceData familyTrail, PurchaseCallback purchaseCallback, PriceBean.Data priceBean) {
        this.parent = manager;
        this.currentSku = currentSku2;
        this.week = week2;
        this.month = month2;
        this.year = year2;
        this.familyWeek = familyWeek2;
        this.familyMonth = familyMonth2;
        this.familyYear = familyYear2;
        this.monthlyPlan = trialPrice2;
        this.familyPlan = familyTrail;
        this.callback = purchaseCallback;
        this.bundle = priceBean;
        this.lastMonthlyId = "";
        this.lastFamilyId = "";
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            List<String> productIds = new ArrayList<String>();
            productIds.add(ApiKeys.SKU_WEEK);
            if (currentSku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                productIds.add(currentSku);
            } else {
                productIds.add(ApiKeys.SKU_MONTH);
            }

            if (currentSku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                productIds.add(currentSku);
            } else {
                productIds.add(ApiKeys.SKU_YEAR);
            }

            productIds.add(ApiKeys.SKU_FAMILY_YEAR);
            productIds.add(ApiKeys.SKU_FAMILY_WEEK);
            productIds.add(ApiKeys.SKU_FAMILY_MONTH);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(productIds).setType("subs");
            PurchaseManager.billingClient.querySkuDetailsAsync(params.build(), new ProductQueryCallback(this));
        } else if (callback != null) {
            callback.onError(null);
        }

    }

    @Override
    public void onBillingServiceDisconnected() {
        if (callback != null) {
            callback.onError(null);
        }

    }
}
