package com.caldavo.lexvonta.util;

import com.caldavo.lexvonta.base.App;

import java.util.TimeZone;

/** Device facts sent with requests. */
public class DeviceInfo2 {

    // offset of the device's time zone from UTC now, in seconds
    public static int getTimeZoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    // when the app was first installed, in seconds
    public static long getSavedTimestamp() {
        try {
            return App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).firstInstallTime / 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
