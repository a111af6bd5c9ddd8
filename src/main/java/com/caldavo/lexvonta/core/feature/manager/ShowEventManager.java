package com.caldavo.lexvonta.core.feature.manager;

import android.content.Context;

import com.caldavo.lexvonta.data.event.ShowEvent;
import com.caldavo.lexvonta.util.IntentHelper;

// The ad shown before a title plays; no ad SDK is in the build, so it is never shown and the title plays at once.
public class ShowEventManager {

    private static final ShowEventManager instance = new ShowEventManager();

    public static ShowEventManager getInstance() {
        return instance;
    }

    public boolean show(Context context, ShowEvent event) {
        IntentHelper.startPlayerAlt(context, event.TVtitle, event.title, event.cover, event.path, event.movieId, event.watch_id, event.season_id, event.source, event.beanlist, false, 0, event.ttsource);
        return false;
    }
}
