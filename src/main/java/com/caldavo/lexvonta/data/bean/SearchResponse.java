package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {

    public SearchMovieDetailBean1 data;

    public static class SearceAllSearchMovieDetail implements Serializable {
        public String id;
        public String title;
        public String cover;
        public String gif;
        public String rate;
        public String quality;
        public String tags;
        public String board;
        public String stars;
        public String pub_date;
        public String country;
        public String new_flag;
        public String ss_eps;
        public String dub;
        public int data_type;
        public int medit;
        public int best;
        public int ssn_id;
        public List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
    }

    public static class SearchMovieDetailBean1 implements Serializable {
        public List<SearceAllSearchMovieDetail> mtt_list;
        public List<String> rltd_word;
        public List<SearceAllSearchMovieDetail> rltd_like;
        public List<SearceAllSearchMovieDetail> rltd_cast;
        public List<SearchMatGroup> mat_list;
    }

    public static class SearchMovieDetailBean2 implements Serializable {
        public String id;
        public String title;
        public String cover;
        public String rate;
        public String quality;
        public String new_flag;
        public String ss_eps;
        public String m_type_2;
        public int data_type;
    }
}
