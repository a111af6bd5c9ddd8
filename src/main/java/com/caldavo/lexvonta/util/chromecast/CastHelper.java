package com.caldavo.lexvonta.util.chromecast;

import android.content.Context;

import com.caldavo.lexvonta.core.manager.config.AppConfig;

/** Counts the casts of the day (the free-cast limit reads the count) when a cast starts; an ended cast changes nothing. */
public class CastHelper {

    public static void startCast(Context context, int type) {
        AppConfig.getInstance().increaseCastCount(type);
    }

    public static void onCastSucceeded(Context context, int type) {
        startCast(context, type);
    }

    public static void onSessionStarted(Context context, int type) {
        startCast(context, type);
    }

    public static void startCasting(Context context, int type) {
        startCast(context, type);
    }

    public static void stopCast(Context context) {
    }

    public static void onSessionEnded(Context context) {
    }

    public static void stopCasting(Context context) {
    }
}
