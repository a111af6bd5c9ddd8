package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ShareConfigResponse implements Serializable {

    public DataBean data;
    public String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean implements Serializable {
    }
}
