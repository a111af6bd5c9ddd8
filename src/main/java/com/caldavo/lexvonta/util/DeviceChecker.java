package com.caldavo.lexvonta.util;

import android.content.Context;

// The other version's name for the sign-in check of the notification actions (UserSessionManager).
public class DeviceChecker extends UserSessionManager {

    private static final DeviceChecker instance = new DeviceChecker();

    public static DeviceChecker getInstance() {
        return instance;
    }

    public boolean isSupported(Context context) {
        return isLoggedIn(context);
    }
}
