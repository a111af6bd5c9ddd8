package com.caldavo.lexvonta.core.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

// The screens of one flow (login, sign-up, verify), kept so that they can be closed together.
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private static final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
