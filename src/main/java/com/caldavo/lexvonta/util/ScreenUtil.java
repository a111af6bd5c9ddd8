package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.caldavo.lexvonta.base.App;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

// Screen, device, network and app facts, and opening links.
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenShortSide(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getPortraitWidth(Activity activity) {
        return getScreenShortSide(activity);
    }

    public static int getLandscapeWidth(Activity activity) {
        return Math.max(getScreenWidth(activity), getScreenHeight(activity));
    }

    public static String getScreenDensity(Context context) {
        return String.valueOf(getDensity(context));
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getScreenResolution() {
        DisplayMetrics dm = App.getContext().getResources().getDisplayMetrics();
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    public static boolean isLandscape() {
        return App.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet() {
        return (App.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // 1 phone, 2 tablet
    public static String getDeviceType() {
        return isTablet() ? "2" : "1";
    }

    public static String getAndroidId(Context context) {
        return AppInfo.getAndroidId(context);
    }

    public static String getDeviceId() {
        return AppInfo.getAndroidId(App.getContext());
    }

    public static String getVersionName(Context context) {
        return AppInfo.getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return AppInfo.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return AppInfo.getVersionCode(context);
    }

    public static int getVersionCode() {
        return AppInfo.getVersionCode(App.getContext());
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceInfo(Context context) {
        return Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    public static String getCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getSimCountryIso();
        return TextUtils.isEmpty(iso) ? Locale.getDefault().getCountry().toLowerCase(Locale.US) : iso;
    }

    public static String getCountryCode(Context context) {
        return getCountryIso(context).toUpperCase(Locale.US);
    }

    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    public static String getCarrier() {
        return getOperator(App.getContext());
    }

    // 0 none, 1 wifi, 2 mobile, 3 other
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return 2;
        return 3;
    }

    public static int getNetworkType() {
        return getNetworkType(App.getContext());
    }

    public static long getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (am != null) am.getMemoryInfo(info);
        return info.totalMem;
    }

    public static long getFreeSpace() {
        File dir = Environment.getExternalStorageDirectory();
        if (dir == null || !dir.exists()) dir = App.getContext().getFilesDir();
        StatFs stat = new StatFs(dir.getPath());
        return stat.getAvailableBytes();
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static long getServerTime() {
        return System.currentTimeMillis();
    }

    // install time of the app, in seconds
    public static long getSavedTime() {
        try {
            Context context = App.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public static boolean isSimulator() {
        return isEmulator();
    }

    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            if (new File(dir + "su").exists()) return true;
        }
        return false;
    }

    public static boolean isRooted(Context context) {
        return isRooted();
    }

    public static void openLink(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void openUrl(Context context, String url) {
        openLink(context, url);
    }

    public static void openPage(Context context, String url) {
        openLink(context, url);
    }

    public static void startPage(Context context, String url) {
        openLink(context, url);
    }
}
