package com.caldavo.lexvonta.data.bean;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.io.Serializable;

public class PriceInfo implements Serializable {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class BuyUser implements Serializable {
        public PriceData week;
        public PriceData month;
        public PriceData year;

        public PriceData getWeek() {
            return week;
        }

        public PriceData getMonth() {
            return month;
        }

        public PriceData getYear() {
            return year;
        }
    }

    public static class Data implements Serializable {
        public Data1 data1;
        public PriceData week;
        public PriceData month;
        public PriceData year;
        public PriceData trail;
        public PriceData familyWeek;
        public PriceData familyMonth;
        public PriceData familyYear;
        public PriceData familyTrial;
        public PriceData oneTimeWeek;
        public PriceData oneTimeMonth;
        public PriceData oneTimeYear;
        public PriceData oneTimeFamilyWeek;
        public PriceData oneTimeFamilyMonth;
        public PriceData oneTimeFamilyYear;

        public Data1 getData1() {
            return data1;
        }

        public void setData1(Data1 data1) {
            this.data1 = data1;
        }

        public PriceData getWeek() {
            return week;
        }

        public void setWeek(PriceData week) {
            this.week = week;
        }

        public PriceData getMonth() {
            return month;
        }

        public void setMonth(PriceData month) {
            this.month = month;
        }

        public PriceData getYear() {
            return year;
        }

        public void setYear(PriceData year) {
            this.year = year;
        }

        public PriceData getTrail() {
            return trail;
        }

        public void setTrail(PriceData trail) {
            this.trail = trail;
        }

        public PriceData getFamilyWeek() {
            return familyWeek;
        }

        public void setFamilyWeek(PriceData familyWeek) {
            this.familyWeek = familyWeek;
        }

        public PriceData getFamilyMonth() {
            return familyMonth;
        }

        public void setFamilyMonth(PriceData familyMonth) {
            this.familyMonth = familyMonth;
        }

        public PriceData getFamilyYear() {
            return familyYear;
        }

        public void setFamilyYear(PriceData familyYear) {
            this.familyYear = familyYear;
        }

        public PriceData getFamilyTrial() {
            return familyTrial;
        }

        public void setFamilyTrial(PriceData familyTrial) {
            this.familyTrial = familyTrial;
        }

        public PriceData getOneTimeWeek() {
            return oneTimeWeek;
        }

        public void setOneTimeWeek(PriceData oneTimeWeek) {
            this.oneTimeWeek = oneTimeWeek;
        }

        public PriceData getOneTimeMonth() {
            return oneTimeMonth;
        }

        public void setOneTimeMonth(PriceData oneTimeMonth) {
            this.oneTimeMonth = oneTimeMonth;
        }

        public PriceData getOneTimeYear() {
            return oneTimeYear;
        }

        public void setOneTimeYear(PriceData oneTimeYear) {
            this.oneTimeYear = oneTimeYear;
        }

        public PriceData getOneTimeFamilyWeek() {
            return oneTimeFamilyWeek;
        }

        public void setOneTimeFamilyWeek(PriceData oneTimeFamilyWeek) {
            this.oneTimeFamilyWeek = oneTimeFamilyWeek;
        }

        public PriceData getOneTimeFamilyMonth() {
            return oneTimeFamilyMonth;
        }

        public void setOneTimeFamilyMonth(PriceData oneTimeFamilyMonth) {
            this.oneTimeFamilyMonth = oneTimeFamilyMonth;
        }

        public PriceData getOneTimeFamilyYear() {
            return oneTimeFamilyYear;
        }

        public void setOneTimeFamilyYear(PriceData oneTimeFamilyYear) {
            this.oneTimeFamilyYear = oneTimeFamilyYear;
        }
    }

    public static class PriceData implements Serializable {
        public String id;
        public String name;
        public String price;
        public String show;
        public String pType;
        public String cntNew;
        public String freeDays;
        public String offerToken;
        public SkuDetails skuDetails;
        public ProductDetails productDetails;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getpType() {
            return pType;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }

        public String getCntNew() {
            return cntNew;
        }

        public void setCntNew(String cntNew) {
            this.cntNew = cntNew;
        }

        public String getFreeDays() {
            return freeDays;
        }

        public void setFreeDays(String freeDays) {
            this.freeDays = freeDays;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public SkuDetails getSkuDetails() {
            return skuDetails;
        }

        public void setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }
    }

    public static class Data1 implements Serializable {
        public BuyUser family;

        public BuyUser getFamily() {
            return family;
        }

        public BuyUser person;

        public BuyUser getPerson() {
            return person;
        }
    }
}
