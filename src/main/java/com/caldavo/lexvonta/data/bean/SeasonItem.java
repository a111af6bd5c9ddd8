package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SeasonItem implements Serializable {

    public TtDetailBean.MovieTVSeriesMyflixerDetailBean4 num;
    public boolean isPlaying;
}
