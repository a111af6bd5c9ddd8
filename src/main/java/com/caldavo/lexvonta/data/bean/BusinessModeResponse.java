package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class BusinessModeResponse implements Serializable {

    public int status;
    public DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public static class Tab1Bean implements Serializable {
        }

        public static class Tab7Bean implements Serializable {
        }
    }
}
