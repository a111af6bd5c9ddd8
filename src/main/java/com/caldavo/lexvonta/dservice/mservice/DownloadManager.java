/*
 * Static registry and gatekeeper for downloads, with two task lists shared by every caller.
 * startDownload rejects an empty URL or any start that canStart refuses. It then either resolves a
 * fresh link through an API call and runs a DirectDownloadTask, or builds a DownloadTask that
 * checks its URL and comes back through enqueue onto a one-thread executor. Tasks leave the lists
 * only through removeTask and removeDirectTask; cancelTask only flags them. Lookups loop over a
 * copy, so the loop itself does not walk the live list while tasks add or remove themselves.
 */
package com.caldavo.lexvonta.dservice.mservice;

import android.text.TextUtils;

import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.data.bean.MovieLinkBean;
import com.caldavo.lexvonta.data.bean.TvSeriesDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

    /**
     * A task enters this list in enqueue and leaves it when it removes itself. Until then it
     * blocks canStart for its movie id, even after cancel.
     */
    public static List<DownloadTask> downloadTasks = new ArrayList<>();
    /**
     * Filled through addDirectTask. Every entry counts as active in hasActiveTasks, whether
     * cancelled or not.
     */
    public static List<DirectDownloadTask> directTasks = new ArrayList<>();
    /**
     * Created on the first enqueue with DEFAULT_THREAD_COUNT threads. With the value 1, submitted
     * tasks run one at a time in submission order.
     */
    private static ExecutorService executor;

    public static final int DEFAULT_THREAD_COUNT = 1;

    private static int runningCount;

    public static void addDirectTask(DirectDownloadTask task) {
        directTasks.add(task);
    }

    public static void enqueue(DownloadTask task) {
        if (null == executor) {
            executor = Executors.newFixedThreadPool(DEFAULT_THREAD_COUNT);
        }
        downloadTasks.add(task);
        executor.submit(task);
    }


    /**
     * Returns true once a start is set in motion. Whether the download succeeds is reported later
     * through the listener.
     */
    public static boolean startDownload(DownloadInfo download, DownloadTask.DownloadListener listener) {
        if (TextUtils.isEmpty(download.url)) {
            return false;
        }

        if (!canStart(download.movieId)) {
            return false;
        }

        if (download.url.contains("")) {
            // A direct-link start is refused while any DirectDownloadTask is still registered.
            if(directTasks.size() > 0)return false;
            // videoFrom 0 looks the link up by movie id. Any other value looks it up by the token
            // that MovieRecordManager.firstToken gives for the movie.
            if (download.videoFrom == 0) {
                resolveAndDownloadV1(download, listener);
            } else {
                resolveAndDownloadV2(download, listener);
            }
        } else {
            DownloadTask task = new DownloadTask(download.movieId, download.url, download.getDownloadFilePath(), listener);
            task.checkUrlAndEnqueue();
        }

        return true;
    }

    /**
     * Returns the first task whose movie id equals the given one. Returns null for a null or empty
     * id, or when nothing matches.
     */
    private static DownloadTask findDownloadTask(String movieId) {
        if (movieId == null || movieId.length() < 1) {
            return null;
        }

        List<DownloadTask> copy = new ArrayList<>();
        copy.addAll(downloadTasks);
        for (DownloadTask task : copy) {
            if (task != null && task.matchesMovieId(movieId)) {
                return task;
            }
        }
        return null;
    }

    private static DirectDownloadTask findDirectTask(String movieId) {
        if (movieId == null || movieId.length() < 1) {
            return null;
        }

        List<DirectDownloadTask> copy = new ArrayList<>();
        copy.addAll(directTasks);
        for (DirectDownloadTask task : copy) {
            if (task != null && task.matchesMovieId(movieId)) {
                return task;
            }
        }
        return null;
    }

    /**
     * A movie id already held in either list is refused before the global limit is checked.
     */
    public static boolean canStart(String movieId) {
        DownloadTask existing = findDownloadTask(movieId);
        if (null != existing) {
            return false;
        }

        DirectDownloadTask direct = findDirectTask(movieId);
        if (null != direct) {
            return false;
        }

        // Only allow a single active task across the entire process.
        return !hasActiveTasks();
    }

    public static boolean isTaskActive(String movieId) {
        return findDownloadTask(movieId) != null
                || findDirectTask(movieId) != null;
    }

    /**
     * Counts non-cancelled DownloadTasks plus every DirectDownloadTask. Example: one cancelled
     * DownloadTask and no direct task gives 0, so false; one direct task gives 1 >= 1, so true.
     */
    public static boolean hasActiveTasks() {
        int active = 0;

        List<DownloadTask> normal = new ArrayList<>();
        normal.addAll(downloadTasks);
        for (DownloadTask task : normal) {
            if (task != null && !task.isCancelled()) {
                active++;
            }
        }

        List<DirectDownloadTask> direct = new ArrayList<>();
        direct.addAll(directTasks);
        for (DirectDownloadTask task : direct) {
            if (task != null) {
                active++;
            }
        }

        return active >= DEFAULT_THREAD_COUNT;
    }

    /**
     * Posts the movie id with a Unix time in seconds. A non-empty cflink replaces download.url and
     * is saved through updateDownloadProgress before the task is built, so the task and the stored
     * record share the link. An empty cflink keeps the old URL.
     */
    private static void resolveAndDownloadV1(DownloadInfo download, DownloadTask.DownloadListener listener) {
        long timestamp = System.currentTimeMillis() / 1000;
        RequestApi.postStringPair317(download.movieId, timestamp + "", new ApiCallback() {
            @Override
            public void onSuccess(int cmd, String data) {
                MovieLinkBean bean = JsonParser.parse(data, MovieLinkBean.class);
                String cflink = bean.data.cflink;
                if (!TextUtils.isEmpty(cflink)) {
                    download.url = cflink;
                    MovieRecordManager.getInstance().updateDownloadProgress(download);
                }

                DirectDownloadTask task = new DirectDownloadTask(download.movieId, download.url, download.getDownloadFilePath(), listener);
                task.checkUrlAndEnqueue();
            }

            @Override
            public void onFailed(int cmd, String msg) {
                // Reports by URL, where DownloadTask passes the movie id in the same listener
                // argument.
                listener.onStatus(download.url, DownloadTask.STATUS_ERROR, msg);
            }
        });
    }

    /**
     * Same flow as resolveAndDownloadV1, keyed by the movie's first token and read as a TV series
     * detail reply.
     */
    private static void resolveAndDownloadV2(DownloadInfo download, DownloadTask.DownloadListener listener) {
        long timestamp = System.currentTimeMillis() / 1000;
        RequestApi.postStringPair151(MovieRecordManager.getInstance().firstToken(download.movieId), timestamp + "", new ApiCallback() {
            @Override
            public void onSuccess(int cmd, String data) {
                TvSeriesDetailBean old = JsonParser.parse(data, TvSeriesDetailBean.class);
                if (!TextUtils.isEmpty(old.data.cflink)) {
                    download.url = old.data.cflink;
                    MovieRecordManager.getInstance().updateDownloadProgress(download);
                }

                DirectDownloadTask task = new DirectDownloadTask(download.movieId, download.url, download.getDownloadFilePath(), listener);
                task.checkUrlAndEnqueue();
            }

            @Override
            public void onFailed(int cmd, String msg) {
                listener.onStatus(download.url, DownloadTask.STATUS_ERROR, msg);
            }
        });
    }

    public static void removeDirectTask(DirectDownloadTask task) {
        if(directTasks.size() > 0) {
            directTasks.remove(task);
        }
    }

    public static void removeTask(DownloadTask task) {
        downloadTasks.remove(task);
    }

    /**
     * Only sets cancel flags on matching tasks. Both sendRefresh calls run whether or not anything
     * matched.
     */
    public static void cancelTask(String movieId) {
        DownloadTask task = findDownloadTask(movieId);
        if (task != null) {
            task.cancel();
        }

        DirectDownloadTask direct = findDirectTask(movieId);
        if (direct != null) {
            direct.cancel();
        }

        MovieRecordManager.getInstance().sendRefresh();
        TvDownloadManager.getInstance().sendRefresh();
    }


}
