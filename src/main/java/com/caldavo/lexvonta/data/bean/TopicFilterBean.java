package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class TopicFilterBean implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String cover;
        public int total;
        public String desc;
        public String browser;
        public FilterOptions.MovieOrTVScreenBean2 mlist_filter;
        public FilterOptions.MovieOrTVScreenBean2 tlist_filter;
        public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> filter_minfo;
        public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> filter_tinfo;

        public String getCover() {
            return cover;
        }

        public int getTotal() {
            return total;
        }

        public String getDesc() {
            return desc;
        }

        public String getBrowser() {
            return browser;
        }

        public FilterOptions.MovieOrTVScreenBean2 getMlist_filter() {
            return mlist_filter;
        }

        public FilterOptions.MovieOrTVScreenBean2 getTlist_filter() {
            return tlist_filter;
        }

        public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> getFilter_minfo() {
            return filter_minfo;
        }

        public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> getFilter_tinfo() {
            return filter_tinfo;
        }
    }
}
