package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class SeasonEpisodeItem implements Serializable {

    public List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
    public String season_title;
    public int mtype;
    public HomeSection data;
}
