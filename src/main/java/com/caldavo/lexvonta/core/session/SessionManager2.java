package com.caldavo.lexvonta.core.session;

import android.app.Activity;

import com.caldavo.lexvonta.core.app.ActivityStack;

// The account screens' stack under the names that the account and password screens use.
public class SessionManager2 extends ActivityStack {

    public static void register(Activity activity) {
        addActivity(activity);
    }

    public static void finishActivities() {
        finishAll();
    }

    public static void finishAllActivities() {
        finishAll();
    }
}
