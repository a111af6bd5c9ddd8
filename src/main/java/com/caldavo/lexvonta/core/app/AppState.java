package com.caldavo.lexvonta.core.app;

import android.content.Context;

import com.caldavo.lexvonta.data.event.PlayEvent;

// App-wide switches, and the ad shown before an episode plays (no ad SDK is in the build: it is never shown).
public class AppState {

    public static boolean autoPopupEnabled = true;

    private static final AppState instance = new AppState();

    public static AppState getInstance() {
        return instance;
    }

    public boolean handlePlay(Context context, PlayEvent event) {
        return false;
    }
}
