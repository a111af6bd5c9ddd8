/*
 * Tracks running downloads in two static lists, one of FileDownloadTask and one of M3u8Task, and
 * allows only MAX_TASKS of them at once. startDownload refuses when the id is already listed or
 * the limit is reached; otherwise it either requests a fresh link and starts an M3u8Task, which
 * lists itself, or has a FileDownloadTask check its url and submit itself to one shared executor.
 * An M3u8Task leaves its list on success, error or cancel, a FileDownloadTask when its write ends
 * or on a non-transient error, freeing the slot. It also stores episode downloads in the database
 * and queues them.
 */
package com.caldavo.lexvonta.dservice.mservice;

import android.content.Context;
import android.text.TextUtils;

import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.data.bean.CflinkResponse;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.EpisodeRecord;
import com.caldavo.lexvonta.data.bean.FileInfoBean;
import com.caldavo.lexvonta.data.bean.TvEpisodeBean;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.caldavo.lexvonta.data.bean.TokenLinkResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager2 {
    public static List<FileDownloadTask> fileTasks = new ArrayList<>();
    public static List<M3u8Task> m3u8Tasks = new ArrayList<>();
    private static boolean linkPending; // a started download waits for its link; its task is not listed yet
    private static ExecutorService executor;
    /**
     * Used as both the pool size and the limit in hasRunningTasks, so with 1 any single live task
     * blocks a new start.
     */
    public static final int MAX_TASKS = 1;
    /**
     * Eager singleton; the task lists, executor and flag are static and shared in any case.
     */
    private static final DownloadManager2 instance = new DownloadManager2();

    public static DownloadManager2 getInstance() {
        return instance;
    }

    // opens the store the download lists are kept in
    public void init() {
        LiteOrmHelper.getInstance();
    }

    public List<DownloadTask> getDownloadList() {
        return MovieRecordManager.getInstance().getDownloadList();
    }

    public String resolveId(String movieId) {
        return MovieRecordManager.getInstance().stripSuffix(movieId);
    }

    // Keeps an episode download (id "episode@@series") and queues it; false when it is kept already.
    public boolean addDownloadTask(Context context, String movieId, String seasonId, String episodeId, String cover,
                                   String title, String seasonTitle, String episodeTitle) {
        // Joins episode and series ids with "@@" plus a resolved string; this id is the key used
        // to detect an episode already stored.
        String tvId = episodeId + "@@" + movieId + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TvDownloadManager.getInstance().queryEpisodes(tvId).size() > 0) {
            return false;
        }
        EpisodeRecord record = new EpisodeRecord();
        record.tvId = tvId;
        record.list_id = seasonId;
        record.title = episodeTitle;
        record.listTitle = title + " " + seasonTitle;
        record.fileName = episodeTitle;
        record.downPosterUrl = cover;
        // Each episode gets its own folder under the app's download path, named by its episode id.
        record.path = Constants.getAppDownloadPath(context) + "/" + episodeId;
        // The stored record and the queued bean both start with status 1.
        record.downStatus = 1;
        LiteOrmHelper.getInstance().insert(record);

        TvEpisodeBean episode = new TvEpisodeBean();
        episode.tvId = tvId;
        episode.list_id = seasonId;
        episode.listTitle = record.listTitle;
        episode.fileName = record.fileName;
        episode.path = record.path;
        episode.downStatus = 1;
        TvSeriesDownloadQueue.getInstance().enqueue(episode);
        // Counted only for new episodes, since duplicates return earlier.
        AppConfig.getInstance().increaseDownloadCount();
        return true;
    }

    // the stored files of one download list
    public List<FileInfoBean> getFilesByListId(String listId) {
        // Rows whose list_id equals the argument, bound as a query parameter.
        return LiteOrmHelper.getInstance().query(QueryBuilder.create(FileInfoBean.class).where("list_id = ?", listId));
    }

    public static void addM3u8Task(M3u8Task m3u8Task) {
        DownloadManager2.m3u8Tasks.add(m3u8Task);
    }

    public static void submitFileTask(FileDownloadTask fileDownloadTask) {
        // The pool is created on first use with MAX_TASKS threads; further submissions wait in its
        // queue.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(MAX_TASKS);
        }

        // Listed before submission so canStart and isActive see the task at once.
        DownloadManager2.fileTasks.add(fileDownloadTask);
        executor.submit(fileDownloadTask);
    }

    /**
     * Returns false for an empty url, an id already listed or a full slot; true means a start was
     * begun, not that it will succeed, because links and urls are checked asynchronously.
     */
    public static boolean startDownload(DownloadItem item, FileDownloadTask.ProgressListener listener) {
        if (TextUtils.isEmpty(item.url)) {
            return false;
        }

        if (! canStart(item.movieId)) {
            return false;
        }

        if (item.url.contains("")) {
            // Also refuses while an M3u8Task is listed or a link request is still outstanding, the
            // gap that linkPending covers.
            if (m3u8Tasks.size() > 0 || linkPending)
                return false;
            // Set before the request so a second call arriving before the reply is refused; both
            // callbacks clear it.
            linkPending = true;
            // videoFrom 0 asks for the link by movie id; any other value asks with the first token
            // MovieRecordManager holds for the movie.
            if (item.videoFrom == 0) {
                startM3u8Download(item, listener);
            } else {
                startFallbackDownload(item, listener);
            }
        } else {
            // The task is listed only after checkAndEnqueue's url check succeeds, so until then
            // the lists do not block another start for this id.
            new FileDownloadTask(item.movieId, item.url, item.getDownloadFilePath(), listener).checkAndEnqueue();
        }


        return true;
    }

    private static FileDownloadTask findFileTask(String taskId) {
        if (taskId == null || taskId.length() < 1) {
            return null;
        }
        // Searches a snapshot copy, so the loop does not see tasks added or removed meanwhile.
        List<FileDownloadTask> temp = new ArrayList<>();
        temp.addAll(DownloadManager2.fileTasks);
        for (FileDownloadTask task : temp) {
            if (task != null && task.matchesId(taskId)) {
                return task;
            }
        }
        return null;
    }

    private static M3u8Task findM3u8Task(String taskId) {
        if (taskId == null || taskId.length() < 1) {
            return null;
        }
        List<M3u8Task> temp = new ArrayList<>();
        temp.addAll(DownloadManager2.m3u8Tasks);
        for (M3u8Task task : temp) {
            if (task != null && task.matchesId(taskId)) {
                return task;
            }
        }
        return null;
    }

    /**
     * e.g. a cancelled FileDownloadTask still listed no longer counts in hasRunningTasks, but
     * while listed it still blocks a restart of its own id.
     */
    public static boolean canStart(String taskId) {
        return findFileTask(taskId) == null && findM3u8Task(taskId) == null && ! hasRunningTasks();
    }

    public static boolean isActive(String taskId) {
        return findFileTask(taskId) != null || findM3u8Task(taskId) != null;
    }

    /**
     * Counts file tasks that are not cancelled plus every listed M3u8Task; with MAX_TASKS 1 a
     * single such task returns true.
     */
    public static boolean hasRunningTasks() {
        int count = 0;
        List<FileDownloadTask> tempfileTask = new ArrayList<>();
        tempfileTask.addAll(fileTasks);
        for (FileDownloadTask task : tempfileTask) {
            if (task != null && !task.isCancelled()){
                count++;
            }
        }

        List<M3u8Task> tempm3u8Task = new ArrayList<>();
        tempm3u8Task.addAll(m3u8Tasks);
        for (M3u8Task task : tempm3u8Task) {
            if (task != null){
                count++;
            }
        }
        return count >= MAX_TASKS;
    }

    private static void startM3u8Download(DownloadItem item, FileDownloadTask.ProgressListener listener) {
        long time = System.currentTimeMillis() / 1000;
        RequestApi.postStringPair317(item.movieId, "" + time, new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                linkPending = false;
                // A non-empty cflink replaces the item url and is saved; otherwise the M3u8Task
                // uses the url the item already had.
                CflinkResponse response = JsonUtils.parse(body, CflinkResponse.class);
                if (!TextUtils.isEmpty(response.data.cflink)) {
                    item.url = response.data.cflink;
                    MovieRepository.getInstance().updateDownloadStatus(item);
                }
                // start adds the task to m3u8Tasks, so from here the task itself holds the slot
                // that linkPending held.
                M3u8Task removeTask = new M3u8Task(item.movieId,item.url, item.getDownloadFilePath(), listener);
                removeTask.start();
            }

            @Override
            public void onFailed(int code, String message) {
                linkPending = false;
                // Reports the error to the listener; nothing was listed, so there is nothing to
                // remove.
                listener.onStatusChanged(item.url, FileDownloadTask.STATUS_ERROR, message);
            }
        });
    }

    private static void startFallbackDownload(DownloadItem item, FileDownloadTask.ProgressListener listener) {
        long time = System.currentTimeMillis() / 1000;
        // Same flow as startM3u8Download, but the request carries the movie's first stored token
        // and the reply is parsed as a TokenLinkResponse.
        RequestApi.postStringPair151(MovieRecordManager.getInstance().firstToken(item.movieId), "" + time, new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                linkPending = false;
                TokenLinkResponse response = JsonUtils.parse(body, TokenLinkResponse.class);
                if (!TextUtils.isEmpty(response.data.cflink)) {
                    item.url = response.data.cflink;
                    MovieRepository.getInstance().updateDownloadStatus(item);
                }
                M3u8Task removeTask = new M3u8Task(item.movieId,item.url, item.getDownloadFilePath(), listener);
                removeTask.start();
            }

            @Override
            public void onFailed(int code, String message) {
                linkPending = false;
                listener.onStatusChanged(item.url, FileDownloadTask.STATUS_ERROR, message);
            }
        });
    }

    public static void removeM3u8Task(M3u8Task m3u8Task) {
        if (DownloadManager2.m3u8Tasks.size() > 0) {
            DownloadManager2.m3u8Tasks.remove(m3u8Task);
        }
    }

    public static void removeFileTask(FileDownloadTask fileTask) {
        DownloadManager2.fileTasks.remove(fileTask);
    }

    /**
     * A file task only gets its flag set and stays listed until its write loop notices; an
     * M3u8Task is removed at once. Listeners are refreshed either way, even when no task matched.
     */
    public static void cancelTask(String taskId) {
        FileDownloadTask fileTask = findFileTask(taskId);
        if (fileTask != null) {
            fileTask.cancel();
        }

        M3u8Task m3u8Task = findM3u8Task(taskId);
        if (m3u8Task != null) {
            m3u8Task.cancel();
        }

        MovieRepository.getInstance().notifyDataChanged();
        MovieRecordManager.getInstance().sendRefresh();
    }
}
