package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SearchMovieResponse implements Serializable {

    public DataBean data;

    public static class SearchMovieDetailBean2 implements Serializable {
    }

    public static class DataBean implements Serializable {
    }
}
