package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MovieTVSeriesDetail implements Serializable {

    public static class MovieTVSeriesMyflixerDetailBean4 implements Serializable {
    }
}
