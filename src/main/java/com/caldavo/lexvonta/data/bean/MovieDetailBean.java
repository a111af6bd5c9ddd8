package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieDetailBean implements Serializable {

    public MovieTVSeriesMyflixerDetailBean2 data;

    public static class MovieTVSeriesMyflixerDetailBean2 implements Serializable {
        public String title;
        public String rate;
        public String pub_date;
        public String country;
        public String tags;
        public String stars;
        public String description;
        public List<MovieTVSeriesMyflixerDetailBean3> casts;
    }

    public static class MovieTVSeriesMyflixerDetailBean3 implements Serializable {
        public String id;
        public String name;
        public String avatar;
    }

    public static class SearchMovieDetailBean2 implements Serializable {
        public String id;
        public String title;
        public String cover;
    }
}
