/*
 * Provides one lazily created ExoPlayer SimpleCache, bounded by a least-recently-used evictor at
 * maxCacheSize. It lives in a folder named cacheDirName, under the external cache directory when
 * storage is mounted and under the internal cache directory otherwise. clearCache deletes that
 * folder name under both roots and then resets a preference entry.
 */
package com.caldavo.lexvonta.util;

import android.os.Environment;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.caldavo.lexvonta.base.App;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于管理视频播放缓存的类
 *
 */

public class VideoCacheManager {

    // 清除缓存时重置的SharedPreferences键
    public static String cacheSizePrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 缓存目录名称
    public static String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 未使用的字符串常量
    public static String cacheSubDirPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 最大缓存大小（500MB）
    public static long maxCacheSize = 500 * 1024 * 1024;

    // 单例模式的缓存实例
    private static SimpleCache cache;

    // 存储字符串值和整数值的Map
    private static Map<String, String> stringValues = new HashMap<>();
    private static Map<String, Integer> intValues = new HashMap<>();


    /**
     * 清空所有缓存
     */
    public static void clearCache() {

        // getExternalCacheDir can return null when external storage is unavailable, so the
        // external folder is only deleted when a directory is returned.
        File extCacheDir = App.getInstance().getExternalCacheDir();
        if (extCacheDir != null) {
            String extDirPath = extCacheDir.getAbsolutePath()
                    + File.separator + cacheDirName;
            deleteDirectory(extDirPath);
        }

        String intDirPath = App.getInstance().getCacheDir().getAbsolutePath()
                + File.separator + cacheDirName;
        // The internal folder is always cleared, because getCacheDirectory may have chosen either
        // root at the time the cache was created.
        deleteDirectory(intDirPath);
        // 外部和内部缓存目录都清理后重置记录
        PrefsHelper.putString(App.getInstance(), cacheSizePrefKey, "");
    }


    /**
     * 删除指定缓存目录下的所有文件和文件夹
     *
     * @param path 缓存目录
     */
    private static boolean deleteDirectory(String path) {
        File dir = new File(path);
        // A missing folder returns false. Every other path returns true, whatever the individual
        // deletions report.
        if (!dir.exists()) return false;
        String[] entries = dir.list();
        for (String name : entries) {
            File f = new File(path, name);
            if (f.isDirectory()) {
                // Subfolders are emptied first, because File.delete only removes a directory that
                // is already empty.
                deleteDirectory(f.getAbsolutePath());
            }
            f.delete();
        }
        return true;
    }

    /**
     * 获取用于存储视频播放器缓存的目录。
     * 如果外部存储已挂载，则返回外部缓存目录下的路径;
     * 否则，返回内部缓存目录下的路径。
     *
     * @return 返回表示保存视频缓存的目录的{@link File}对象。
     *
     */
    private static File getCacheDirectory() {
        String state = Environment.getExternalStorageState();
        String cacheDir;

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            cacheDir = App.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        } else {
            cacheDir = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        }

        File dir = new File(cacheDir);
        // The folder is created up front so that the SimpleCache constructor receives an existing
        // directory.
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }


    /**
     * 检索缓存目录的SimpleCache实例。
     * 如果缓存实例尚未初始化，则以缓存目录和最大缓存大小创建新的缓存实例。
     *
     * @return Returns the {@link SimpleCache} instance for the cache directory.
     *
     */
    public static SimpleCache getCache() {
        // The instance is kept for the life of the process. ExoPlayer allows only one SimpleCache
        // per folder, so later callers must reuse this one.
        if (cache == null) {
            File dir = getCacheDirectory();
            // The evictor removes the least recently used cached spans once their total size
            // exceeds maxCacheSize.
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(maxCacheSize));
        }
        return cache;
    }
}
