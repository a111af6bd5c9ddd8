/*
 * Builds and creates storage paths for downloads, caches and app files, and holds static fields
 * that other classes can read and replace. Each path method picks a base directory, which is the
 * external storage root or the app's external files or cache dir. It then appends a decoded
 * suffix, creates the directory (and for some a second file) if it is absent, and returns a path
 * string, falling back to a fixed string if anything throws. Public-root variants return a path
 * without the storage root, while app-dir variants return an absolute path. No method here reads
 * or writes the mutable static fields.
 */
package com.caldavo.lexvonta.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.connectsdk.device.ConnectableDevice;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.MediaListResponse;
import com.caldavo.lexvonta.data.bean.MediaItemResponse;
import com.caldavo.lexvonta.data.bean.PromoResponse;
import com.caldavo.lexvonta.data.bean.CommentNoticeBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {

    /**
     * Static and unsynchronized; not used by any method in this class.
     */
    public static ConnectableDevice connectedDevice;
    public static boolean enabled = false;


    /**
     * Decoded once at class load; the path methods append these straight onto a base path with no
     * separator added.
     */
    public static final String appDirSuffix = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String downloadDirSuffix = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String downloadDirSuffixB = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String downloadDirSuffixC = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String downloadFileName = StringResolver.decode(new byte[]{}, new byte[]{});

    /**
     * Read when the class is first loaded, so App.getInstance() must already be set by then or
     * class initialisation fails.
     */
    public static final String packageName = App.getInstance().getPackageName();

    public static String currentPath;

    public static String mediaPath = "";
    public static String tempPath = "";
    public static String cachePath = "";

    public static List<MediaItemResponse.DataBean2> dataItems = new ArrayList<>();
    public static List<MediaListResponse.DataBean> dataList = new ArrayList<>();

    public static List<String> pathList = new ArrayList<String>();
    public static List<String> nameList = new ArrayList<String>();

    public static String pendingPath = "";
    public static String pendingName = "";

    public static String selectedPath = "";
    public static List<PromoResponse.DataBean2> promoList = new ArrayList<>();
    public static List<CommentNoticeBean.DataBean> commentNotices = new ArrayList<>();

    public static boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * A null from getExternalCacheDir makes exists() throw; the catch asks again and returns that
     * path, so a second null throws to the caller.
     */
    public static String getExternalCacheDirPath(Context context) {
        File file = context.getExternalCacheDir();
        try {
            if (!file.exists()){
                file.mkdirs();
            }
            return file.getAbsolutePath();
        }catch (Exception e){
            return context.getExternalCacheDir().getAbsolutePath();
        }
    }

    /**
     * The second file's path is the directory path plus another decoded string. Both branches
     * return the same value, so a failed mkdirs or createNewFile is not visible to the caller. The
     * value is relative to the external storage root: "/Download" followed by the suffix.
     */
    public static String getPublicDownloadDir(Context context) {

        String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(prefix + "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffix);
        File file2 = new File(prefix + "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffix + StringResolver.decode(new byte[]{}, new byte[]{}));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffix;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffix;
        }
    }

    /**
     * getExternalFilesDir is called before the try, so a null there throws to the caller;
     * otherwise the absolute app-specific path is returned even when creation fails.
     */
    public static String getAppDownloadDir(Context context) {

        String prefix = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(prefix + downloadDirSuffix);
        File file2 = new File(prefix + downloadDirSuffix + StringResolver.decode(new byte[]{}, new byte[]{}));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return prefix + downloadDirSuffix;
        }
    }

    /**
     * Same steps as getPublicDownloadDir, with appDirSuffix in place of downloadDirSuffix.
     */
    public static String getPublicDownloadDirA(Context context) {

        String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(prefix + "/" + Environment.DIRECTORY_DOWNLOADS + appDirSuffix);
        File file2 = new File(prefix + "/" + Environment.DIRECTORY_DOWNLOADS + appDirSuffix + StringResolver.decode(new byte[]{}, new byte[]{}));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + appDirSuffix;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + appDirSuffix;
        }
    }

    /**
     * Same steps as getAppDownloadDir, with appDirSuffix in place of downloadDirSuffix.
     */
    public static String getAppDownloadDirA(Context context) {

        String prefix = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(prefix + appDirSuffix);
        File file2 = new File(prefix + appDirSuffix + StringResolver.decode(new byte[]{}, new byte[]{}));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return prefix + appDirSuffix;
        }
    }

    /**
     * The cache dir is chosen only when storage is both not mounted and removable. Every other
     * case, including unmounted non-removable storage, uses the Downloads files dir. A null
     * directory throws at exists(), and the catch returns appDirSuffix.
     */
    public static String getCacheOrDownloadDir(Context context) {
        File file;
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            file = context.getExternalCacheDir();
        } else {
            file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS); //downloads
        }
        try {
            if (!file.exists()){
                file.mkdirs();
            }
            if (file != null) {
                return file.getAbsolutePath();
            }
            return appDirSuffix;
        } catch (Exception e) {
            return appDirSuffix;
        }
    }

    /**
     * Same choice as getCacheOrDownloadDir, with the Movies files dir for the mounted case.
     */
    public static String getCacheOrMoviesDir(Context context) {

        File file;

        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            file = context.getExternalCacheDir();
        } else {
            file = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        }

        try {
            if (!file.exists()){
                file.mkdirs();
            }
            if (file != null) {
                return file.getAbsolutePath();
            }
            return appDirSuffix;
        } catch (Exception e) {
            return appDirSuffix;
        }

    }

    /**
     * Creates the directory under the external storage root but returns only appDirSuffix, never
     * the absolute path.
     */
    public static String getPublicDirPath(Context context) {

        String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(prefix + appDirSuffix);
        try {
            if (!file.exists()){
                file.mkdirs();
            }
            return appDirSuffix;
        } catch (Exception e) {
            return appDirSuffix;
        }
    }

    /**
     * Returns the external cache dir path; a null directory or any failure gives appDirSuffix.
     */
    public static String getCacheDirOrDefault(Context context) {
        File file = context.getExternalCacheDir();
        try {
            if (!file.exists()){
                file.mkdirs();
            }
            if (file != null) {
                return file.getAbsolutePath();
            }
            return appDirSuffix;
        } catch (Exception e) {
            return appDirSuffix;
        }
    }

    /**
     * Same steps as getPublicDownloadDir, with downloadDirSuffixB.
     */
    public static String getPublicDownloadDirB(Context context) {
        File file;
        String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();
        file = new File(prefix + "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffixB);
        File file2 = new File(prefix + "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffixB + StringResolver.decode(new byte[]{}, new byte[]{}));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffixB;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffixB;
        }
    }

    /**
     * Same steps as getAppDownloadDir, with downloadDirSuffixB; getTvDownloadDir forwards here.
     */
    public static String getAppDownloadDirB(Context context) {
        File file;
        String prefix = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        file = new File(prefix + downloadDirSuffixB);
        File file2 = new File(prefix + downloadDirSuffixB + StringResolver.decode(new byte[]{}, new byte[]{}));
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return prefix + downloadDirSuffixB;
        }
    }

    /**
     * Takes the app context from UiUtils, so no Context is passed in. The normal result puts
     * File.separator between the Downloads files dir and downloadFileName, while the fallback
     * joins the public Download dir and the name with nothing between them.
     */
    public static String getDownloadFilePath() {

        File file = UiUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();

        try {
            if (!file.exists()){
                file.mkdirs();
            }
            if (file != null) {
                return file.getAbsolutePath() + File.separator + downloadFileName;
            }
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + downloadFileName;
        } catch (Exception e) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + downloadFileName;
        }

    }

    /**
     * Like getDownloadFilePath but returns the directory itself; downloadDirSuffixC appears only
     * in the fallback path.
     */
    public static String getDownloadDirPath() {

        File file = UiUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();

        try {
            if (!file.exists()){
                file.mkdirs();
            }
            if (file != null) {
                return file.getAbsolutePath();
            }
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffixC;
        } catch (Exception e) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffixC;
        }

    }

    public static String getDefaultName() {
        return StringResolver.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Only ActivityNotFoundException is caught, so a URL no app can open is dropped without
     * notice. Other exceptions from parsing or starting, such as a null url, reach the caller.
     */
    public static void openUrl(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }

    /**
     * This and the following helpers only forward to the method named in their body.
     */
    public static String getTvDownloadDir(Context context) {
        return getAppDownloadDirB(context);
    }

    public static String getPrimaryCachePath(Context context) {
        return getCacheDirOrDefault(context);
    }

    public static String getSecondaryCachePath(Context context) {
        return getCacheOrMoviesDir(context);
    }

    /**
     * The app's internal files directory, unlike the external paths above.
     */
    public static String getBasePath() {
        return App.getContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Returns the Downloads directory, not a path to a file.
     */
    public static String getApkFilePath() {
        return getDownloadDirPath();
    }
}
