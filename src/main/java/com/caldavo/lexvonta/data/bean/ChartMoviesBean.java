package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChartMoviesBean implements Serializable {

    public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> data;

    public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public static class Collection implements Serializable {
    }
}
