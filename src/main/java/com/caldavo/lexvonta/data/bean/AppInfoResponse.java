package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class AppInfoResponse implements Serializable {

    public DataBean data;
    public String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    // the same share links as ShareConfigResponse, in the other version's bean
    public static class DataBean extends ShareConfigResponse.DataBean {
    }
}
