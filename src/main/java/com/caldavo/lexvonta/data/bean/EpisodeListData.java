package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class EpisodeListData implements Serializable {

    public static class MovieTVSeriesMyflixerDetailEPSBeanNew3 implements Serializable {
    }
}
