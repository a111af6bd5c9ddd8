package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SearchMovieDetailResponse implements Serializable {

    public static class SearchMovieDetailBean2 implements Serializable {
    }
}
