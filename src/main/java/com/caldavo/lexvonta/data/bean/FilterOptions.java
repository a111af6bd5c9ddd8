package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class FilterOptions implements Serializable {

    public MovieOrTVScreenBean1 data;

    public static class MovieOrTVScreenBean1 implements Serializable {
    }

    public static class MovieOrTVScreenBean2 implements Serializable {
    }
}
