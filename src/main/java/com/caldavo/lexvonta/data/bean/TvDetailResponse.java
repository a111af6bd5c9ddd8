package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class TvDetailResponse implements Serializable {

    public DataBean data;
    public List<HomeSection> data_3;

    public static class MovieTVSeriesMyflixerDetailBean4 implements Serializable {
    }

    public static class DataBean implements Serializable {
    }
}
