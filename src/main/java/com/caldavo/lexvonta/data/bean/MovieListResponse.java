package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MovieListResponse implements Serializable {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {

            public static class Movies20Bean implements Serializable {
            }
        }
    }
}
