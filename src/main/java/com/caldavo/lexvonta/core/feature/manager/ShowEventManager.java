package com.caldavo.lexvonta.core.feature.manager;

import android.content.Context;

import com.caldavo.lexvonta.data.event.ShowEvent;

// The ad shown before a title plays; no ad SDK is in the build, so it is never shown.
public class ShowEventManager {

    private static final ShowEventManager instance = new ShowEventManager();

    public static ShowEventManager getInstance() {
        return instance;
    }

    public boolean show(Context context, ShowEvent event) {
        return false;
    }
}
