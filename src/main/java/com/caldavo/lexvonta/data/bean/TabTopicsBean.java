package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabTopicsBean implements Serializable {

    public ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> data;
    public List<ConfBean> conf;
    public String bgcover;

    public ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public List<ConfBean> getConf() {
        return conf;
    }

    public String getBgcover() {
        return bgcover;
    }

    public static class ConfBean implements Serializable {
        public String id;
        public String title;
        public ArrayList<SubBean> sub;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<SubBean> getSub() {
            return sub;
        }

        public static class SubBean implements Serializable {
            public String sid;
            public String title;

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
