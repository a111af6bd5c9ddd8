package com.caldavo.lexvonta.data.event;

import com.caldavo.lexvonta.data.bean.TtDetailBean;
import com.caldavo.lexvonta.data.bean.TvDetailResponse;

/** A season was picked (from the episode list or the season pop-up). */
public class SeasonSelectEvent {
    public String season_id;
    public String season_title;
    public int from;

    public SeasonSelectEvent(TtDetailBean.MovieTVSeriesMyflixerDetailBean4 season, int from) {
        this.season_id = season.id;
        this.season_title = season.title;
        this.from = from;
    }

    public SeasonSelectEvent(TvDetailResponse.MovieTVSeriesMyflixerDetailBean4 season, int from) {
        this.season_id = season.id;
        this.season_title = season.title;
        this.from = from;
    }
}
