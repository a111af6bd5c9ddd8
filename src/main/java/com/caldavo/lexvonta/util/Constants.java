/*
 * Holds static state that every caller in the process shares, such as the current name, path and
 * URL, a ConnectableDevice, lists of names, paths, keywords and promo data, and several flags. It
 * also holds constant strings decoded at class load. The path helpers follow one pattern: choose a
 * base directory (app-specific external Downloads, Movies or cache, or shared external storage),
 * create it and sometimes a companion file if missing, and return a path. When a step throws, they
 * return a precomputed string instead. The getPublic* helpers return paths relative to the storage
 * root, while most of the others return absolute paths.
 */
package com.caldavo.lexvonta.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.connectsdk.device.ConnectableDevice;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.CommentNoticeBean;
import com.caldavo.lexvonta.data.bean.PromoResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constants {
    /**
     * appDirName also serves as the fallback return value of several path helpers below.
     */
    public static final String appDirName = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * These mutable static fields are shared by all code in the process, so reassigning or
     * clearing one affects every reader.
     */
    public static List<PromoResponse.DataBean2> promoList = new ArrayList<>();
    public static String currentName = "";
    public static String currentPath = "";
    public static String currentUrl = "";
    public static ConnectableDevice connectedDevice;
    public static String downloadName = "";
    public static String downloadPath = "";
    public static List<CommentNoticeBean.DataBean> commentNoticeList = new ArrayList<>();
    public static final String apkFileName = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String cacheDirName = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String fallbackFileName = StringDecoder.decode(new byte[0], new byte[0]);
    public static boolean isReady = false;
    /**
     * Evaluated during class initialization, so App.getInstance() must return a live instance
     * before Constants is first used, or class loading fails.
     */
    public static final String packageName = App.getInstance().getPackageName();
    public static final String publicDirName = StringDecoder.decode(new byte[0], new byte[0]);
    public static String selectedPath;
    public static List<String> nameList = new ArrayList<>();
    public static List<String> pathList = new ArrayList<>();
    public static String currentTabTitle = "";
    public static List<String> searchKeywords = new ArrayList<>();
    public static List<String> hintKeywords = new ArrayList<>();
    public static boolean blockGuideDialog = false;
    /**
     * Key and event strings, each decoded once during class initialization.
     */
    public static final String KEY_UID = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_DOWNLOAD_GUIDE_SHOWN = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_TOPIC_COLLECTED = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_FLAG_STORED = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_FLAG_ENABLED = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_LAST_PROMO_TIME = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_LAST_DAILY_CHECK_TIME = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String EVENT_TOPIC_COLLECTED = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String EVENT_HIDE_QUICK_CONTROLS = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String EVENT_CLOSE_QUICK_CONTROLS = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Appends apkFileName to the app-specific Downloads directory, creating that directory first.
     * If any step throws, builds the path under the Downloads directory of shared external storage
     * instead.
     */
    public static String getApkFilePath() {
        File externalFilesDir = AppContext.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            if (externalFilesDir != null) {
                return externalFilesDir.getAbsolutePath() + File.separator + apkFileName;
            }
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + apkFileName;
        } catch (Exception unused) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + apkFileName;
        }
    }

    /**
     * Creates appDirName under the app-specific Downloads directory. It also creates an empty file
     * whose path is that directory path plus a decoded suffix. It returns the directory's absolute
     * path, or, if creation throws, the same path built as a string without creating anything.
     */
    public static String getAppDownloadAltPath(Context context) {
        String absolutePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(absolutePath + appDirName);
        File file2 = new File(absolutePath + appDirName + StringDecoder.decode(new byte[0], new byte[0]));
        try {
            // mkdirs reports failure by returning false rather than throwing, so the returned
            // directory is not guaranteed to exist.
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return file.getAbsolutePath();
        } catch (Exception unused) {
            return absolutePath + appDirName;
        }
    }

    /**
     * Same steps as getAppDownloadAltPath, using publicDirName.
     */
    public static String getAppDownloadPath(Context context) {
        String absolutePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(absolutePath + publicDirName);
        File file2 = new File(absolutePath + publicDirName + StringDecoder.decode(new byte[0], new byte[0]));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return file.getAbsolutePath();
        } catch (Exception unused) {
            return absolutePath + publicDirName;
        }
    }

    /**
     * Same steps as getAppDownloadAltPath, using cacheDirName.
     */
    public static String getAppDownloadThirdPath(Context context) {
        String absolutePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(absolutePath + cacheDirName);
        File file2 = new File(absolutePath + cacheDirName + StringDecoder.decode(new byte[0], new byte[0]));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return file.getAbsolutePath();
        } catch (Exception unused) {
            return absolutePath + cacheDirName;
        }
    }

    /**
     * Uses the app-specific Downloads directory when external storage is mounted or built in, and
     * the external cache directory otherwise. Example: removable storage that is not mounted
     * selects getExternalCacheDir(). It returns appDirName when the chosen directory cannot be
     * used.
     */
    public static String getCacheOrDownloadPath(Context context) {
        File externalFilesDir = "mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ? context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : context.getExternalCacheDir();
        try {
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            return externalFilesDir != null ? externalFilesDir.getAbsolutePath() : appDirName;
        } catch (Exception unused) {
            return appDirName;
        }
    }

    /**
     * Same selection as getCacheOrDownloadPath, with the Movies directory in place of Downloads.
     */
    public static String getCacheOrMoviesPath(Context context) {
        File externalFilesDir = "mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ? context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) : context.getExternalCacheDir();
        try {
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            return externalFilesDir != null ? externalFilesDir.getAbsolutePath() : appDirName;
        } catch (Exception unused) {
            return appDirName;
        }
    }

    /**
     * Uses the external cache directory whatever the storage state, falling back to appDirName on
     * an exception.
     */
    public static String getCachePathOrDefault(Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        try {
            if (!externalCacheDir.exists()) {
                externalCacheDir.mkdirs();
            }
            return externalCacheDir != null ? externalCacheDir.getAbsolutePath() : appDirName;
        } catch (Exception unused) {
            return appDirName;
        }
    }

    public static String getDefaultFileName() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Returns the app-specific Downloads directory itself, whereas getApkFilePath appends a file
     * name. The fallback on an exception ends with fallbackFileName.
     */
    public static String getDownloadDirPath() {
        File externalFilesDir = AppContext.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            if (externalFilesDir != null) {
                return externalFilesDir.getAbsolutePath();
            }
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + fallbackFileName;
        } catch (Exception unused) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + fallbackFileName;
        }
    }

    /**
     * Unlike getCachePathOrDefault, this has no appDirName fallback; the catch branch asks the
     * context for the cache directory again.
     */
    public static String getExternalCachePath(Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        try {
            if (!externalCacheDir.exists()) {
                externalCacheDir.mkdirs();
            }
            return externalCacheDir.getAbsolutePath();
        } catch (Exception unused) {
            return context.getExternalCacheDir().getAbsolutePath();
        }
    }

    /**
     * Works under shared external storage and returns a path relative to its root. Example: with a
     * root of /storage/emulated/0, it creates /storage/emulated/0/Download followed by appDirName
     * and returns /Download followed by appDirName. The return value is the same whether or not
     * creation succeeded.
     */
    public static String getPublicDownloadAltPath(Context context) {
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + appDirName);
        File file2 = new File(absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + appDirName + StringDecoder.decode(new byte[0], new byte[0]));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + appDirName;
        } catch (Exception unused) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + appDirName;
        }
    }

    /**
     * Same steps as getPublicDownloadAltPath, using publicDirName.
     */
    public static String getPublicDownloadPath(Context context) {
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + publicDirName);
        File file2 = new File(absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + publicDirName + StringDecoder.decode(new byte[0], new byte[0]));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + publicDirName;
        } catch (Exception unused) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + publicDirName;
        }
    }

    /**
     * Same steps as getPublicDownloadAltPath, using cacheDirName.
     */
    public static String getPublicDownloadThirdPath(Context context) {
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirName);
        File file2 = new File(absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirName + StringDecoder.decode(new byte[0], new byte[0]));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirName;
        } catch (Exception unused) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirName;
        }
    }

    /**
     * Creates appDirName directly under the external storage root, but returns appDirName alone
     * rather than the absolute path.
     */
    public static String getPublicRootPath(Context context) {
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(absolutePath + appDirName);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            return appDirName;
        } catch (Exception unused) {
            return appDirName;
        }
    }

    public static boolean isExternalStorageMounted() {
        // Only the exact state "mounted" counts, so a read-only mount reports a different state
        // and returns false.
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Only ActivityNotFoundException is caught, so a link that no installed app can open is
     * ignored silently, while other exceptions reach the caller.
     */
    public static void openUrl(Context context, String str) {
        try {
            Uri parse = Uri.parse(str);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }
}
