package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SearchResponse implements Serializable {

    public SearchMovieDetailBean1 data;

    public static class SearceAllSearchMovieDetail implements Serializable {
    }

    public static class SearchMovieDetailBean1 implements Serializable {
    }

    public static class SearchMovieDetailBean2 implements Serializable {
    }
}
