package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class PromoResponse implements Serializable {

    public DataBean2 data;
    public String data_2;

    public DataBean2 getData() {
        return data;
    }

    public String getData_2() {
        return data_2;
    }

    public static class DataBean2 implements Serializable {
    }
}
