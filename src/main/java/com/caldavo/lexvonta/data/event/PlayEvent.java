package com.caldavo.lexvonta.data.event;

import java.util.List;

public class PlayEvent {

    public android.content.Context context;
    public int showType;
    public String movieId;
    public String watch_id;
    public String season_id;
    public String path;
    public int source;
    public String title;
    public String TVtitle;
    public String cover;
    public List<com.caldavo.lexvonta.data.bean.MovieDetailResponse.MovieTVSeriesMyflixerDetailEPSBean2> beanlist;
    public String ttsource;

    public void setContext(android.content.Context context) {
        this.context = context;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public void setWatch_id(String watch_id) {
        this.watch_id = watch_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public void setTVtitle(String TVtitle) {
        this.TVtitle = TVtitle;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setBeanlist(List<com.caldavo.lexvonta.data.bean.MovieDetailResponse.MovieTVSeriesMyflixerDetailEPSBean2> beanlist) {
        this.beanlist = beanlist;
    }

    public void setTtsource(String ttsource) {
        this.ttsource = ttsource;
    }
}
