package com.caldavo.lexvonta.data.event;

/** Asks the detail screen to load the episodes of a season. */
public class LoadEpisodesEvent {
    public String season_id;
    public String season_title;
    public boolean showLoading;

    public LoadEpisodesEvent(String season_id, String season_title, boolean showLoading) {
        this.season_id = season_id;
        this.season_title = season_title;
        this.showLoading = showLoading;
    }
}
