package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchItem implements Serializable {

    public int type;
    public List<String> SearchData;
    public List<SearchResponse.SearceAllSearchMovieDetail> mtt_list;
    public List<SearchResponse.SearceAllSearchMovieDetail> rltd_like;
    public String title;
    public List<SearchResponse.SearceAllSearchMovieDetail> mat_list;
    public List<String> rltd_word;
    public List<SearchResponse.SearceAllSearchMovieDetail> rltd_cast;
    public List<MovieDetailBean.SearchMovieDetailBean2> replenish_data;
}
