package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MovieDetailBean implements Serializable {

    public MovieTVSeriesMyflixerDetailBean2 data;

    public static class MovieTVSeriesMyflixerDetailBean2 implements Serializable {
    }

    public static class MovieTVSeriesMyflixerDetailBean3 implements Serializable {
    }

    public static class SearchMovieDetailBean2 implements Serializable {
    }
}
