package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class StatusResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {
        public int status;
    }
}
