package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListBean implements Serializable {

    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data;

    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    // the movie items are MovieHomeBean's (one shape under several names)
    public static class DataBeanX implements Serializable {

        public static class DataBean extends MovieHomeBean.DataBeanX.DataBean {
        }
    }

    public static class Collection implements Serializable {
    }
}
