package com.caldavo.lexvonta.data.event;

import com.caldavo.lexvonta.data.bean.EpisodeResponse;

import java.util.List;

/** An episode was clicked in the season list: play it. */
public class EpisodeClickEvent {
    public EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode;
    public List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
    public String season_id;
    public String season_title;
    public int position;

    public EpisodeClickEvent(EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode,
                             List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list,
                             String season_id, String season_title, int position) {
        this.episode = episode;
        this.eps_list = eps_list;
        this.season_id = season_id;
        this.season_title = season_title;
        this.position = position;
    }
}
