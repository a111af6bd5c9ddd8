package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class PriceBean implements Serializable {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class BuyUser implements Serializable {
    }

    public static class Data implements Serializable {
    }

    public static class PriceData implements Serializable {
    }
}
