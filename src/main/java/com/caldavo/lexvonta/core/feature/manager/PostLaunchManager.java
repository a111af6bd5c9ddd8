package com.caldavo.lexvonta.core.feature.manager;

import android.app.Activity;

// The ad shown after a player or download page opens; no ad SDK is in the build, so nothing is shown.
public class PostLaunchManager {

    private static final PostLaunchManager instance = new PostLaunchManager();

    public static PostLaunchManager getInstance() {
        return instance;
    }

    public void onLaunched(Activity activity) {
    }
}
