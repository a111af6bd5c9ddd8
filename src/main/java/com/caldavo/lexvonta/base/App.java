package com.caldavo.lexvonta.base;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

import org.xutils.x;

/** The application: its instance for the code that has no context at hand, and the library set-up. */
public class App extends Application {
    public static boolean splashFinished;
    public static boolean openedExternally;
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        FirebaseApp.initializeApp(this); // from the config in strings.xml: messaging takes the reminders' topics
    }

    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public static App f() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
