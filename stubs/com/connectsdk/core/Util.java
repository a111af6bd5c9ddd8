package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Connect SDK's helpers (not served): runs work on the main thread. */
public class Util {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUI(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
