package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    public MovieTVSeriesMyflixerDetailShareBean2 data;

    public static class MovieTVSeriesMyflixerDetailShareBean2 implements Serializable {
        public MovieHomeBean.MovieDetailBean3 hd;
        public MovieHomeBean.MovieDetailBean3 sd;
    }
}
