package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterResultBean implements Serializable {

    public ArrayList<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> data;
    public List<ConfBean> conf;

    public ArrayList<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public List<ConfBean> getConf() {
        return conf;
    }

    // a filter group and its sub-filters: the tab configuration's shape (TabTopicsBean)
    public static class ConfBean extends TabTopicsBean.ConfBean {
    }
}
