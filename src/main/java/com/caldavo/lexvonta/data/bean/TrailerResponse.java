package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class TrailerResponse implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class TrailerBean implements Serializable {
        public String yid;
        public String name;
        public String mid;
        public String cover;

        public String getYid() {
            return yid;
        }

        public String getName() {
            return name;
        }

        public String getMid() {
            return mid;
        }

        public String getCover() {
            return cover;
        }
    }

    public static class DataBean implements Serializable {
        public List<TrailerBean> trailer;

        public List<TrailerBean> getTrailer() {
            return trailer;
        }
    }
}
