package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class TtDetailBean implements Serializable {

    public DataBean data;

    public static class MovieTVSeriesMyflixerDetailBean4 implements Serializable {
    }

    public static class DataBean implements Serializable {
    }
}
