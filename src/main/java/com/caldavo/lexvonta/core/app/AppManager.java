package com.caldavo.lexvonta.core.app;

import android.app.Activity;

// The login screens' stack under the names that the login and sign-up screens use.
public class AppManager extends ActivityStack {

    public static void add(Activity activity) {
        addActivity(activity);
    }

    public static void onLoginSuccess() {
        finishAll();
    }

    public static void finishLoginActivities() {
        finishAll();
    }
}
