package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MovieTVSeriesDetailBean implements Serializable {

    public static class MovieTVSeriesMyflixerDetailEPSBean2 implements Serializable {
    }
}
