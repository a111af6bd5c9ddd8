package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class TrailerListResponse implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class TrailerBean implements Serializable {
    }

    public static class DataBean implements Serializable {
    }
}
