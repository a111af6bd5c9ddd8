package com.caldavo.lexvonta.util;

import android.os.SystemClock;

// Tells a click that follows the previous one too closely (a repeated tap) from a fresh one.
public class ClickUtil {

    private static final long FAST_CLICK_INTERVAL = 1000L;

    private static long lastClickTime;

    private static long lastDoubleClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static boolean isDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        boolean second = now - lastDoubleClickTime < interval;
        lastDoubleClickTime = second ? 0 : now;
        return second;
    }
}
