package com.caldavo.lexvonta.core.ads.display;

import android.app.Activity;

// Full-screen ads over a screen; no ad SDK is in the build, so none is ever available and nothing is shown.
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }

    public boolean isAvailable(Activity activity) {
        return false;
    }

    public void open(Activity activity) {
    }

    public void attach(Activity activity) {
    }
}
