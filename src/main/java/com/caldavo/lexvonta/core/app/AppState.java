package com.caldavo.lexvonta.core.app;

import android.content.Context;

import com.caldavo.lexvonta.data.event.PlayEvent;
import com.caldavo.lexvonta.util.ActivityLauncher;

// App-wide switches, and the ad shown before an episode plays (no ad SDK is in the build: it is never shown and the episode plays at once).
public class AppState {

    public static boolean autoPopupEnabled = true;

    private static final AppState instance = new AppState();

    public static AppState getInstance() {
        return instance;
    }

    public boolean handlePlay(Context context, PlayEvent event) {
        ActivityLauncher.playEpisode(context, event.TVtitle, event.title, event.cover, event.path, event.movieId, event.watch_id, event.season_id, event.source, event.beanlist, false, 0, event.ttsource);
        return false;
    }
}
