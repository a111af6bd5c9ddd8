package com.caldavo.lexvonta.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

// The distribution channel named in the manifest meta-data.
public class ChannelUtils {
    private static final String KEY_CHANNEL = "UMENG_CHANNEL";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(KEY_CHANNEL) != null) {
                return String.valueOf(info.metaData.get(KEY_CHANNEL));
            }
        } catch (Exception e) {
        }
        return "";
    }
}
