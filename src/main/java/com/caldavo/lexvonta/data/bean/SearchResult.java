package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResult implements Serializable {

    public String kws;
    public List<DataBeanX> data;

    public String getKws() {
        return kws;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {

            public static class Movies20Bean implements Serializable {
            }
        }
    }
}
