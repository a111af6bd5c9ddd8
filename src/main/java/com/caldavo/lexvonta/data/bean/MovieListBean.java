package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListBean implements Serializable {

    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data;

    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {

            public static class Movies20Bean implements Serializable {
            }
        }
    }

    public static class Collection implements Serializable {
    }
}
