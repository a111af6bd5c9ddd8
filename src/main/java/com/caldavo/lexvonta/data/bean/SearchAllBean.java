package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SearchAllBean implements Serializable {

    public static class SearceAllSearchMovieDetail implements Serializable {
    }
}
