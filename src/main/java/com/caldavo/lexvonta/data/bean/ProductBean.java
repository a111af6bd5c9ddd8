package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ProductBean implements Serializable {

    public static class BuyUser implements Serializable {
    }

    public static class Data implements Serializable {
    }

    public static class PriceData implements Serializable {
    }
}
