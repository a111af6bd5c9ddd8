package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieHomeBean implements Serializable {

    public MovieDetailBean1 data;
    public List<HomeSection> data_2;
    public List<String> shortcut;
    public int pagecnt;
    public int total;

    public MovieDetailBean1 getData() {
        return data;
    }

    public List<String> getShortcut() {
        return shortcut;
    }

    public int getPagecnt() {
        return pagecnt;
    }

    public int getTotal() {
        return total;
    }

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {

            public static class Movies20Bean implements Serializable {
            }
        }
    }

    public static class MovieDetailBean1 implements Serializable {
        public String logout;
        public String cflink;
        public String mflx_vid;
    }

    public static class MovieDetailBean3 implements Serializable {
    }
}
