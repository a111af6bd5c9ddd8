package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class TopicListResponse implements Serializable {

    public List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        public String id;
        public String name;
        public String subtitle;
        public String top_coll;
        public String cover;
        public String total;
        public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> movies_info;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTop_coll() {
            return top_coll;
        }

        public String getCover() {
            return cover;
        }

        public String getTotal() {
            return total;
        }

        public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> getMovies_info() {
            return movies_info;
        }
    }
}
