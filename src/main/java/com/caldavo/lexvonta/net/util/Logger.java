package com.caldavo.lexvonta.net.util;

import android.util.Log;

import com.caldavo.lexvonta.api.ApiKeys;

// Log lines of the request layer, and the default host it probes.
public class Logger {
    private static final String TAG = "HttpRequests";
    public static String defaultBase = ApiKeys.primaryHost;

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
