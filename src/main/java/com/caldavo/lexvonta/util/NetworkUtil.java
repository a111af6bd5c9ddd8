package com.caldavo.lexvonta.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

// Network state and push topics under the name that other versions of the code use.
public class NetworkUtil extends ConnectionState {

    public static boolean isNetworkConnected(Context context) {
        return com.caldavo.lexvonta.net.util.NetworkUtil.isConnected();
    }

    public static void openNetworkSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
