package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchMatGroup implements Serializable {

    public String name;
    public List<SearchResponse.SearceAllSearchMovieDetail> data;

    public String getName() {
        return name;
    }

    public List<SearchResponse.SearceAllSearchMovieDetail> getData() {
        return data;
    }
}
