package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class TvDetailResponse implements Serializable {

    public DataBean data;
    public List<HomeSection> data_3;

    public static class MovieTVSeriesMyflixerDetailBean4 implements Serializable {
        public String id;
        public String title;
        public List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes;
    }

    public static class DataBean implements Serializable {
        public String title;
        public String cover;
        public String description;
        public List<MovieTVSeriesMyflixerDetailBean4> ssn_list;
    }
}
