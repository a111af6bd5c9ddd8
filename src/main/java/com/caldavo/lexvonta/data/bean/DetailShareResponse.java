package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class DetailShareResponse implements Serializable {

    public MovieTVSeriesMyflixerDetailShareBean2 data;

    public static class MovieTVSeriesMyflixerDetailShareBean2 implements Serializable {
        public String cflink;
        public String mflx_vid;
        public String mflx_url;
    }
}
