package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListResponse implements Serializable {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    // one page of a list; its items are MovieHomeBean's
    public static class DataBeanX implements Serializable {
        public List<DataBean.Movies20Bean> movies_info;
        public List<DataBean.Movies20Bean> tvshow_info;
        public List<DataBean.Movies20Bean> stars_info;
        public int total;

        public List<DataBean.Movies20Bean> getMovies_info() {
            return movies_info;
        }

        public List<DataBean.Movies20Bean> getTvshow_info() {
            return tvshow_info;
        }

        public List<DataBean.Movies20Bean> getStars_info() {
            return stars_info;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean extends MovieHomeBean.DataBeanX.DataBean {
        }
    }
}
