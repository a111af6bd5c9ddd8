package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class FilterOptions implements Serializable {

    public MovieOrTVScreenBean1 data;

    public static class MovieOrTVScreenBean1 implements Serializable {
        public List<MovieDetailBean.SearchMovieDetailBean2> minfo;
        public MovieOrTVScreenBean2 filter;
    }

    public static class MovieOrTVScreenBean2 implements Serializable {
        public List<FilterItem> type;
        public List<FilterItem> country;
        public List<FilterItem> orderby;
        public List<FilterItem> pub;
        public List<FilterItem> genre;
        public List<FilterItem> g1;
    }
}
