/*
 * Runs downloads in an Android service that keeps an insertion-ordered map of tasks keyed by movie
 * id. onCreate rebuilds the map from two LiteOrm tables, DownloadTask rows for movies and
 * EpisodeRecord rows for episodes, taking rows of type 3 whose status is not 8. Each intent to
 * onStartCommand carries an action that changes task statuses, saves them through
 * MovieRecordManager and usually calls startNextTask, which starts a waiting task only when no
 * task in the map has status 2. The shared listener takes status and progress callbacks from
 * DownloadManager: it finishes completed files, records errors and stats, and then schedules the
 * next task. Every change is posted to EventBus and to an optional client Messenger, and a
 * notification shows pending and completed counts.
 */
package com.caldavo.lexvonta.dservice.mservice;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.common.file.FileSizeCalculator;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.data.AppRepository;
import com.caldavo.lexvonta.data.DataHolder;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.EpisodeRecord;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.FileUtils;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadService extends Service {

    /**
     * Action and extra keys are decoded once, when the class loads; onStartCommand compares the
     * incoming action with these constants using equals, so senders must use the same constants.
     */
    public static final String ACTION_START = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_ADD_TASK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_UPDATE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_PAUSE_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RESUME_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RESTART_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_REMOVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_REMOVE_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CANCEL_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RESET_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_FOREGROUND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_STOP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_START_TASK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_SHOW_NOTIFICATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_STOP_FOREGROUND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_DOWNLOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_DELETE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_PRIORITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String updateTaskAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static long lastStartTime;
    /**
     * Channel id used only by createNotificationChannel2 and startForegroundService;
     * buildNotification registers and uses the literal channel "2" instead.
     */
    private final String notificationChannelId =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Handed to bound clients by onBind; getService on it returns this service instance.
     */
    private final LocalBinder binder = new LocalBinder();
    /**
     * Set by startForegroundService and cleared by stopForegroundService; isForeground reads it,
     * and it is separate from inForeground.
     */
    private boolean isForegroundActive;
    /**
     * Reply channel to one client; it stays null until messageHandler receives a message with what
     * 2, and sendStatus skips it while null.
     */
    private Messenger messenger;
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Only what 2 is handled; its replyTo replaces any Messenger stored before, so only
            // the latest client gets status messages.
            if (msg.what == 2) {
                messenger = msg.replyTo;
            }
        }
    };
    /**
     * Tasks keyed by movie id (tv id for episodes). Iteration order is insertion order, and
     * startNextTask uses it to choose which waiting task runs first. Paused and cancelled tasks
     * stay in the map; entries leave only on completion or on the remove actions.
     */
    private LinkedHashMap<String, DownloadInfo> taskMap = new LinkedHashMap<>();
    private int retryLimit = 3;
    private NotificationManager notificationManager;
    boolean destroyed = false;
    private Notification notification = null;
    private NotificationCompat.Builder notificationBuilder = null;
    /**
     * totalCount is latched from the first recount that finds it at 0; completedCount rises by one
     * per completed task while inForeground; pendingCount is recounted from the database.
     */
    private int totalCount = 0;
    private int completedCount = 0;
    private int pendingCount = 0;
    /**
     * buildNotification increments this every time it runs, so each refresh posts under a
     * different id and PendingIntent request code.
     */
    int notificationId = 1;
    /**
     * Set by every refreshNotification call and cleared by cancelNotification. While it is true,
     * completions bump completedCount and an empty map stops the service.
     */
    boolean inForeground = false;
    //下载状态回调
    private com.caldavo.lexvonta.dservice.mservice.DownloadTask.DownloadListener downloadListener = new com.caldavo.lexvonta.dservice.mservice.DownloadTask.DownloadListener() {

        // Dispatches on code: 0 completion, 1 back to waiting, 2 and 3 status 500, and 4 error
        // handling. Branches that do not return fall through to the shared tail, which schedules
        // the next task and refreshes both managers.
        @Override
        public void onStatus(String movie_id, int code, String errorinfo) {
            DownloadInfo info = taskMap.get(movie_id);
            if (info == null) {
                return;
            }
            if (code == 0) {
                // Downloads whose path ends with this decoded suffix count as finished with no
                // size check. They are reported, moved to the cache, dropped from DataHolder and
                // the map, and then the next task starts.
                if (info.getDownloadFilePath().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    info.status = 8;
                    reportTask(info);
                    moveToCache(info);
                    DataHolder.getInstance().removeTaskDownMap(movie_id);
                    taskMap.remove(movie_id);
                    // The finished entry has already been removed, so startNextTask can pick
                    // another waiting task, or stop the service if the map is now empty.
                    startNextTask();
                    if (inForeground) {
                        completedCount++;
                        refreshNotification();
                    }
                    // When the last task finishes while the notification is shown, the service
                    // stops itself. The return skips the shared tail.
                    if (taskMap.size() == 0) {
                        if (inForeground) {
                            stopSelf();
                        }
                    }
                    return;
                } else {
                    // Other files need a non-zero total and loaded length that match exactly. Any
                    // other combination, for example total 1000 with loaded 900, or either value
                    // 0, saves status 300 and moves on to the next task.
                    if (info.totalSize != 0 && info.loadingLength != 0) {
                        if (info.totalSize == info.loadingLength) {
                            File file = new File(info.getDownloadFilePath());
                            long size = file.length();
                            // Checks the on-disk length against the reported total: total 1000
                            // with a file of 1000 bytes passes, while 990 or 1010 saves status 300
                            // and returns.
                            if (info.totalSize != size || size < info.totalSize) {
                                info.status = 300;
                                MovieRecordManager.getInstance().updateDownloadProgress(info);
                                startNextTask();
                                return;
                            }
                            info.status = 8;
                            savePoster(info);
                            // If the file is missing, reporting and moving are skipped, but the
                            // task is still removed from DataHolder and the map below.
                            if (file.exists()) {
                                // A file under 50 bytes is put back to status 1, so a later
                                // startNextTask can choose it again. It is not reported or moved.
                                if (info.loadingLength < 50) {
                                    info.status = 1;
                                    MovieRecordManager.getInstance().updateDownloadProgress(info);
                                    startNextTask();
                                    return;
                                }
                                reportTask(info);
                                moveToCache(info);
                            }
                            DataHolder.getInstance().removeTaskDownMap(movie_id);
                            taskMap.remove(movie_id);
                            startNextTask();
                            // This path does not return, so after these steps the shared tail
                            // calls startNextTask and both refreshes again.
                            if (inForeground) {
                                completedCount++;
                                refreshNotification();
                            }
                            if (taskMap.size() == 0) {
                                if (inForeground) {
                                    stopSelf();
                                }
                            }
                        } else {
                            info.status = 300;
                            MovieRecordManager.getInstance().updateDownloadProgress(info);
                            startNextTask();
                        }
                    } else {
                        info.status = 300;
                        MovieRecordManager.getInstance().updateDownloadProgress(info);
                        startNextTask();
                    }
                }
            } else if (code == 2) {
                // Code 2 only saves status 500 and sends message 8; it skips the stats reporting
                // that code 3 does.
                info.status = 500;
                MovieRecordManager.getInstance().updateDownloadProgress(info);
                sendStatus(info, 8);
            } else if (code == 3) {
                info.status = 500;
                MovieRecordManager.getInstance().updateDownloadProgress(info);
                sendStatus(info, 8);
                //保存对应的错误信息
                if(!android.text.TextUtils.isEmpty(info.movieId)&&info.movieId.contains("@@")){

                    String tvid = "";
                    String tvtitle = "";
                    String listid = "";
                    String listtitle = "";
                    String tv_count = "";

                    List<EpisodeRecord> episodicList = TvDownloadManager.getInstance().queryEpisodes(info.movieId);
                    if(episodicList!=null&&episodicList.size()>0){
                        EpisodeRecord tvRecord= episodicList.get(0);
                        tvid = TvDownloadManager.getInstance().formatTvId(tvRecord.getTvId());
                        tvtitle = tvRecord.title;
                        listid = TvDownloadManager.getInstance().formatListId(tvRecord.getList_id());
                        listtitle = tvRecord.title;
                        tv_count = TvDownloadManager.getInstance().getTvCount(tvRecord.getList_id());
                    }

                    StatsReporter.reportDownload(tv_count, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorinfo, FileUtils.formatFileSize(App.getContext(),info.totalSize), info.isAudio?1:2, info.videoType, 0,14 ,tvid,tvtitle,listid,listtitle,info.url);
                }else{
                    StatsReporter.reportDownload("" + info.movieId, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorinfo, "" + info.totalSize, info.isAudio ? 1 : 2, info.videoType, 0, 13, "", "", "", "", info.url);
                }
            } else if (code == 4) {
                // An error text containing either marker is treated like codes 2 and 3: it saves
                // status 500 and sends message 8.
                if (!TextUtils.isEmpty(errorinfo) && (errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    info.status = 500;
                    MovieRecordManager.getInstance().updateDownloadProgress(info);
                    sendStatus(info, 8);
                } else if (info.status != 111
                        && info.status != 300) {
                    info.status = 16;
                    info.errorinfo = errorinfo;
                    MovieRecordManager.getInstance().updateDownloadError(info, errorinfo);
                    // The error is always saved once. A third marker in the text saves it a second
                    // time; otherwise the progress is saved as well.
                    if (!TextUtils.isEmpty(errorinfo) && errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        MovieRecordManager.getInstance().updateDownloadError(info, errorinfo);
                    } else {
                        MovieRecordManager.getInstance().updateDownloadProgress(info);
                    }
                    sendStatus(info, 17);
                }

                // Text containing this marker ends handling right away: no stats, no next task and
                // no refresh.
                if(errorinfo != null && errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    return;
                }

                //保存对应的错误信息
                if(!android.text.TextUtils.isEmpty(info.movieId)&&info.movieId.contains("@@")){

                    String tvid = "";
                    String tvtitle = "";
                    String listid = "";
                    String listtitle = "";
                    String tv_count = "";

                    List<EpisodeRecord> episodicList = TvDownloadManager.getInstance().queryEpisodes(info.movieId);
                    if(episodicList!=null&&episodicList.size()>0){
                        EpisodeRecord tvRecord= episodicList.get(0);
                        tvid = TvDownloadManager.getInstance().formatTvId(tvRecord.getTvId());
                        tvtitle = tvRecord.title;
                        listid = TvDownloadManager.getInstance().formatListId(tvRecord.getList_id());
                        listtitle = tvRecord.title;
                        tv_count = TvDownloadManager.getInstance().getTvCount(tvRecord.getList_id());
                    }

                    StatsReporter.reportDownload(tv_count, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorinfo, FileUtils.formatFileSize(App.getContext(),info.totalSize), info.isAudio?1:2, info.videoType, 0,14 ,tvid,tvtitle,listid,listtitle,info.url);
                }else{
                    StatsReporter.reportDownload("" + info.movieId, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorinfo, "" + info.totalSize, info.isAudio ? 1 : 2, info.videoType, 0, 13, "", "", "", "", info.url);
                }
            } else if (code == 1) {
                // Code 1 returns the task to waiting (status 1) and sends message 7.
                info.status = 1;
                MovieRecordManager.getInstance().updateDownloadProgress(info);
                sendStatus(info, 7);
            }
            // Shared tail for codes 1 to 4 and for the completion paths that do not return.
            startNextTask();
            MovieRecordManager.getInstance().sendRefresh();
            TvDownloadManager.getInstance().sendRefresh();
        }

        @Override
        public void onProgress(String movie_id, long totalSize, long loadingLength, long speed) {
            DownloadInfo info = taskMap.get(movie_id);
            if (info == null) {
                return;
            }
            info.totalSize = totalSize;
            info.loadingLength = loadingLength;
            info.speed += speed;
            info.progress = (int) ((loadingLength / (float) totalSize) * 100);
            long currentTime = new Date().getTime();
            // The first callback only stamps the time and resets the sum. After that, when more
            // than 1000 ms have passed since the stamp, a snapshot is emitted and the window
            // restarts, so the speed sent is the sum of values received in that window.
            if (info.currentTime == 0) {
                info.currentTime = currentTime;
                info.speed = 0;
            } else {
                if (currentTime - info.currentTime > 1000) {
                    // Emits a copy, so the posted object and the background save keep fixed values
                    // while later callbacks go on changing info.
                    DownloadInfo info1 = new DownloadInfo();
                    info1.speed = info.speed;
                    info1.totalSize = info.totalSize;
                    info1.loadingLength = info.loadingLength;
                    info1.progress = info.progress;
                    info1.status = info.status;
                    info1.url = info.url;
                    info1.movieId = info.movieId;
                    info1.name = info.name;
                    info1.path = info.path;
                    info1.posterUrl = info.posterUrl;
                    info1.videoFrom = info.videoFrom;
                    info1.rights = info.rights;
                    sendStatus(info1, 16);
                    // Saved off the main thread through ThreadHelper, so the row updates may land
                    // after later callbacks.
                    saveProgress(info1);
                    info.currentTime = currentTime;
                    info.speed = 0;
                }
            }
        }

        // Looks up the id in both tables. The first DownloadTask row whose "mid" matches, and the
        // first episode found by queryEpisodes, get progress, loaded length and total. The whole
        // episode list is written back with Replace.
        public void saveProgress(final DownloadInfo info) {
            ThreadHelper.execute(new Runnable() {
                @Override
                public void run() {
                    DataBase liteOrm = LiteOrmHelper.getInstance();
                    ArrayList<DownloadTask> downloadTxSHSeries = liteOrm.query(QueryBuilder
                            .create(DownloadTask.class).whereIn("mid", info.movieId));
                    DownloadTask downloadTask;
                    if (downloadTxSHSeries != null && downloadTxSHSeries.size() > 0) {
                        downloadTask = downloadTxSHSeries.get(0);
                        downloadTask.setProgress(info.progress);
                        downloadTask.setLoadingLength(info.loadingLength);
                        downloadTask.setTotalSize(info.totalSize);
                        liteOrm.update(downloadTask, ConflictAlgorithm.Replace);
                    }
                    List<EpisodeRecord> episodicList = TvDownloadManager.getInstance().queryEpisodes(info.movieId);
                    if (episodicList != null && episodicList.size() > 0) {
                        EpisodeRecord episodicRecord = episodicList.get(0);
                        episodicRecord.setProgress(info.progress);
                        episodicRecord.setLoadingLength(info.loadingLength);
                        episodicRecord.setTotalSize(info.totalSize);
                        liteOrm.update(episodicList, ConflictAlgorithm.Replace);
                    }
                }
            });
        }
    };

    /**
     * Posts one Message on EventBus and sends the same Message to the client Messenger when there
     * is one. arg1 1002 is the same for every message this service sends. Exceptions from either
     * step, such as a dead client, are printed and dropped.
     */
    private void sendStatus(DownloadInfo downloadInfo, int code) {
        try {
            Message message = new Message();
            message.what = code;
            message.obj = downloadInfo;
            message.arg1 = 1002;
            EventBus.getDefault().post(message);
            if (messenger != null) {
                messenger.send(message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both branches set inForeground before buildNotification runs, so that call recounts pending
     * rows. On Android O and later, arguments are read left to right: with notificationId at 1,
     * startForeground uses id 1 and buildNotification then raises it to 2. Below O, the build runs
     * first, so notify uses the id after the increment.
     */
    private void refreshNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            inForeground = true;
            startForeground(notificationId, buildNotification());
        } else {
            inForeground = true;
            Notification notification = buildNotification();
            notificationManager.notify(notificationId, notification);
        }
    }

    @Nullable
    @SuppressLint("WrongConstant")
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Removes the foreground notification, clears the flag and stops the service; any exception is
     * printed and ignored.
     */
    private final void stopForegroundService() {
        try {
            stopForeground(true);
            isForegroundActive = false;
            stopSelf();
        } catch (Exception anr) {
            anr.printStackTrace();
        }
    }

    /**
     * Enters the foreground state through refreshNotification before the database reads. It then
     * refills taskMap with unfinished rows of type 3 from both tables, movies first and then
     * episodes, so their insertion order sets startNextTask's priority.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        refreshNotification();
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<DownloadTask> downloadTxSH = liteOrm.query(DownloadTask.class);
        ArrayList<EpisodeRecord> episodicList = liteOrm.query(EpisodeRecord.class);
        DownloadTask downloadTask;

        if (downloadTxSH != null && downloadTxSH.size() > 0) {
            for (int i = 0; i < downloadTxSH.size(); i++) {
                downloadTask = downloadTxSH.get(i);
                if (downloadTask.type == 3 && downloadTask.downStatus != 8) {
                    DownloadInfo downloadInfo = new DownloadInfo();
                    // A movie file name without the decoded separator gets the movie id and
                    // separator put in front of it. Only the in-memory row and the task name
                    // change here, and the name becomes fileName + "." + videoType.
                    if (!android.text.TextUtils.isEmpty(downloadTask.fileName) && !downloadTask.fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        downloadTask.fileName = downloadTask.getMovie_id() + StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadTask.fileName;
                    }
                    downloadInfo.name = downloadTask.fileName + "." + downloadTask.getVideoType();
                    downloadInfo.url = downloadTask.downUrl;
                    downloadInfo.path = downloadTask.path;
                    downloadInfo.movieId = downloadTask.getMovie_id();
                    downloadInfo.status = downloadTask.downStatus;
                    downloadInfo.rights = downloadTask.getSpare3();
                    downloadInfo.videoType = downloadTask.getVideoType();
                    downloadInfo.type = downloadTask.videoFormat;
                    downloadInfo.videoFrom = 0;
                    downloadInfo.posterUrl = downloadTask.downPosterUrl;
                    taskMap.put(downloadInfo.movieId, downloadInfo);
                }
            }
        }
        if (episodicList != null && episodicList.size() > 0) {
            for (int i = 0; i < episodicList.size(); i++) {
                EpisodeRecord episodicRecord = episodicList.get(i);
                if (episodicRecord.type == 3 && episodicRecord.downStatus != 8) {
                    DownloadInfo downloadInfo = new DownloadInfo();
                    // An episode name without "&&" becomes list id, tv id, list title and file
                    // name joined by "&&": list L1, tv T5, title Show and file ep1 give
                    // "L1&&T5&&Show&&ep1".
                    if (!android.text.TextUtils.isEmpty(episodicRecord.fileName) && !episodicRecord.fileName.contains("&&")) {
                        episodicRecord.fileName = episodicRecord.getList_id() + "&&" + episodicRecord.getTvId() + "&&" + episodicRecord.listTitle + "&&" + episodicRecord.fileName;
                    }
                    downloadInfo.name = episodicRecord.fileName + "." + episodicRecord.getVideoType();
                    downloadInfo.url = episodicRecord.downUrl;
                    downloadInfo.path = episodicRecord.path;
                    // Episodes are keyed by tv id, so a movie id and a tv id with the same value
                    // would share one map entry.
                    downloadInfo.movieId = episodicRecord.tvId;
                    downloadInfo.status = episodicRecord.downStatus;
                    downloadInfo.videoType = episodicRecord.getVideoType();
                    downloadInfo.type = episodicRecord.videoFormat;
                    downloadInfo.videoFrom = 1;
                    downloadInfo.posterUrl = episodicRecord.downPosterUrl;
                    downloadInfo.rights = episodicRecord.getSpare3();
                    taskMap.put(downloadInfo.movieId, downloadInfo);
                }
            }
        }
    }

    /**
     * Every command refreshes the notification first, so the foreground state is renewed whatever
     * the action. The DownloadInfo extra is read once and shared by all the branches below.
     */
    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        refreshNotification();
        if (intent != null && intent.getAction() != null) {
            final DownloadInfo info = (DownloadInfo) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //添加下载任务
            if (intent.getAction().equals(ACTION_START)) {
                // Requires movie id, name and path; if any is empty, ACTION_ERROR is broadcast
                // instead of adding the task.
                if (TextUtils.isEmpty(info.movieId) ||
                        TextUtils.isEmpty(info.name) || TextUtils.isEmpty(info.path)) {
                    broadcast(ACTION_ERROR, "Error address");
                } else {
                    addTask(info);
                }
            }
            //下载暂停或继续
            else if (intent.getAction().equals(ACTION_ADD_TASK)) {
                // Toggles a known task. A differing non-empty URL from the intent is adopted
                // first. Status 2 pauses the task (300) and starts the next one unless a
                // downloading row lacks a URL; status 1, or an incoming 111, pauses it without
                // starting another; any other status sets it to waiting and starts the next.
                final DownloadInfo task = taskMap.get(info.movieId);
                if(task!=null){
                    if(task.url!=null&&!task.url.equals(info.url)){
                         if(info!=null&&!TextUtils.isEmpty(info.url)){
                             task.url = info.url;
                             MovieRecordManager.getInstance().updateDownloadProgress(task);
                         }
                    }
                }
                if (task != null) {
                    if (task.status == 2) {
                        task.status = 300;
                        sendStatus(task, 7);
                        DownloadManager.cancelTask(task.movieId);
                        if (taskMap.size() != 0 && !hasTasksMissingUrl()) {
                            startNextTask();
                        }
                    } else if (task.status == 1 || info.status == 111) {
                        task.status = 300;
                        sendStatus(task, 7);
                        DownloadManager.cancelTask(task.movieId);
                    } else {
                        task.status = 1;
                        sendStatus(task, 6);
                        if (taskMap.size() != 0) {
                            startNextTask();
                        }
                    }
                    MovieRecordManager.getInstance().updateDownloadProgress(task);
                } else {
                    // An unknown task is stored as 300. startNextTask only picks statuses 1 and
                    // 111, so it is saved but not started here.
                    info.status = 300;
                    MovieRecordManager.getInstance().updateDownloadProgress(info);
                    taskMap.put(info.movieId, info);
                    if (taskMap.size() != 0) {
                        startNextTask();
                    }
                }
                MovieRecordManager.getInstance().sendRefresh();
                TvDownloadManager.getInstance().sendRefresh();
            }
            //暂停所有
            else if (intent.getAction().equals(ACTION_PAUSE_ALL)) {
                intent.getStringExtra(EXTRA_DATA);
                // Iterating a copy lets code reached from the loop change taskMap without a
                // ConcurrentModificationException. putAll then writes the same objects back, which
                // also re-adds any key removed in the meantime.
                LinkedHashMap<String, DownloadInfo> infos = new LinkedHashMap<>(); //必须new一个新的liked对象
                infos.putAll(taskMap);
                Iterator<DownloadInfo> iter = infos.values().iterator();
                while (iter.hasNext()) {
                    DownloadInfo item = iter.next();
                    item.status = 300;
                    DownloadManager.cancelTask(item.movieId);
                    MovieRecordManager.getInstance().updateDownloadProgress(item);
                }
                taskMap.putAll(infos);
                DataBase helper = LiteOrmHelper.getInstance();
                ArrayList<DownloadTask> etm = helper.query(DownloadTask.class);
                ArrayList<EpisodeRecord> episodicList = helper.query(EpisodeRecord.class);
                // Sets 300 on every database row except type 6, the type finishTask gives finished
                // rows, which also covers rows missing from the map. Message 1793 is then sent
                // with no task object.
                for (DownloadTask record : etm) {
                    if(record.type!= 6){
                        record.setDownStatus(300);
                        helper.update(record);
                    }

                }
                for (EpisodeRecord episodicRecord : episodicList) {
                    if(episodicRecord.type!= 6){
                        episodicRecord.setDownStatus(300);
                        helper.update(episodicRecord);
                    }
                }
                sendStatus(null, 1793);
            }
            //下载全部
            else if (intent.getAction().equals(ACTION_RESUME_ALL)) {
                String status = intent.getStringExtra(EXTRA_DATA);
                LinkedHashMap<String, DownloadInfo> infos = new LinkedHashMap<>();
                DownloadInfo downloadingItem = null;
                // Nothing resumes while any downloading row lacks a URL, or when EXTRA_DATA is
                // absent.
                boolean hasMissingUrl = hasTasksMissingUrl();
                if (!hasMissingUrl && status != null && taskMap != null) {
                    infos.putAll(taskMap);
                    Iterator<DownloadInfo> iter = infos.values().iterator();
                    while (iter.hasNext()) {
                        DownloadInfo item = iter.next();
                        // The first pass remembers the first task at status 2 and sets every task
                        // that is not 300 or 16 to waiting. For A(2), B(300), C(16), D(500), only
                        // D becomes 1.
                        if (downloadingItem == null && item.status == 2) {
                            downloadingItem = item;
                            continue;
                        }
                        if ((item.status == 300)
                                || (item.status == 16)
                        ) {
                            continue;
                        }else {
                            item.status = 1;
                            MovieRecordManager.getInstance().updateDownloadProgress(item);
                            sendStatus(item, 6);
                        }
                    }
                    // With a task already at status 2, that task alone is restarted, and only if
                    // DownloadManager has no active tasks. The copy is not written back and
                    // startNextTask is not called.
                    if (downloadingItem != null) {
                        if (!DownloadManager.hasActiveTasks()) {
                            startDownload(downloadingItem);
                        }

                    } else {
                        // With none at status 2, the second pass also frees 16: in the example
                        // above C becomes 1, while B stays 300 and is never started by this
                        // action.
                        for (DownloadInfo item : infos.values()) {
                            if ((item.status == 2)
                                    || (item.status == 300)
                                    ) {
                                continue;
                            }
                            item.status = 1;
                            MovieRecordManager.getInstance().updateDownloadProgress(item);
                            sendStatus(item, 6);
                        }
                        taskMap.putAll(infos);

                        if (taskMap.size() != 0) {
                            startNextTask();
                        } else {
                            stopSelf();
                        }
                    }
                }
            }
            //重新下载所有
            else if (intent.getAction().equals(ACTION_RESTART_ALL)) {
                String status = intent.getStringExtra(EXTRA_DATA);
                LinkedHashMap<String, DownloadInfo> infos = new LinkedHashMap<>();
                if (status != null && taskMap != null) {
                    infos.putAll(taskMap);
                    Iterator<DownloadInfo> iter = infos.values().iterator();
                    while (iter.hasNext()) {
                        DownloadInfo item = iter.next();
                        // When EXTRA_DATA is "500", only tasks at 500 or 800 (800 is set by
                        // ACTION_CANCEL_ALL) go back to 1, with message 8 and no save per item.
                        // Any other value sets every task except the one at status 2 to 1 and
                        // saves it.
                        if (status.equals("500")) {
                            if (item.status != 500 && item.status != 800) {
                                continue;
                            }
                            item.status = 1;
                            sendStatus(item, 8);
                        } else {
                            if (item.status != 2) {
                                item.status = 1;
                                MovieRecordManager.getInstance().updateDownloadProgress(item);
                            }
                        }
                    }
                    taskMap.putAll(infos);
                    if (taskMap.size() != 0) {
                        startNextTask();
                    }
                }
                // This database pass runs even when EXTRA_DATA is null, setting status 1 on every
                // row except type 6 before the refreshes and message 769.
                DataBase helper = LiteOrmHelper.getInstance();
                ArrayList<DownloadTask> etm = helper.query(DownloadTask.class);
                ArrayList<EpisodeRecord> episodicList = helper.query(EpisodeRecord.class);
                for (DownloadTask record : etm) {
                    if(record.type!= 6){
                        record.setDownStatus(1);
                        helper.update(record);
                    }

                }
                for (EpisodeRecord episodicRecord : episodicList) {
                    if(episodicRecord.type!= 6){
                        episodicRecord.setDownStatus(1);
                        helper.update(episodicRecord);
                    }
                }
                MovieRecordManager.getInstance().sendRefresh();
                TvDownloadManager.getInstance().sendRefresh();
                sendStatus(null, 769);
            }
            //删除任务
            else if (intent.getAction().equals(ACTION_REMOVE)) {
                // Removal and cancellation run through ThreadHelper, followed by the refreshes and
                // message 7 with no task object.
                ThreadHelper.execute(new Runnable() {
                    @Override
                    public void run() {
                        taskMap.remove(info.movieId);
                        DownloadManager.cancelTask(info.movieId);
                        MovieRecordManager.getInstance().sendRefresh();
                        TvDownloadManager.getInstance().sendRefresh();
                        sendStatus(null, 7);
                    }
                });


            }
            //批量删除
            else if (intent.getAction().equals(ACTION_REMOVE_LIST)) {
                // The list comes from the same extra key as the single task. Each item is dropped
                // from DataHolder and the map and cancelled inside the ThreadHelper task, while
                // the two refreshes run on this thread right after it is handed off.
                final List<DownloadInfo> items = (List<DownloadInfo>) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadHelper.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < items.size(); i++) {
                            DownloadInfo item = items.get(i);
                            DataHolder.getInstance().removeTaskDownMap(item.movieId);
                            taskMap.remove(item.movieId);
                            DownloadManager.cancelTask(item.movieId);
                        }

                    }
                });
                MovieRecordManager.getInstance().sendRefresh();
                TvDownloadManager.getInstance().sendRefresh();
            }
            //检查是否还有下载任务
            else if (intent.getAction().equals(ACTION_REFRESH)) {
                startNextTask();
            }
            //取消全部下载
            else if (intent.getAction().equals(ACTION_CANCEL_ALL)) {
                LinkedHashMap<String, DownloadInfo> infos = new LinkedHashMap<>();
                infos.putAll(taskMap);
                Iterator<DownloadInfo> iter = infos.values().iterator();
                while (iter.hasNext()) {
                    DownloadInfo item = iter.next();
                    // Tasks other than 300 become 800; every task, paused or not, is cancelled and
                    // saved. Message 9 and a broadcast follow.
                    if (item.status != 300) {
                        item.status = 800;
                    }
                    DownloadManager.cancelTask(item.movieId);
                    MovieRecordManager.getInstance().updateDownloadProgress(item);
                }
                taskMap.putAll(infos);
                sendStatus(null, 9);
                broadcast(ACTION_CANCEL_ALL, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            //全部开始（将onCancel后更改的状态回复为正常等待状态）
            else if (intent.getAction().equals(ACTION_RESET_ALL)) {
                LinkedHashMap<String, DownloadInfo> infos = new LinkedHashMap<>();
                infos.putAll(taskMap);
                Iterator<DownloadInfo> iter = infos.values().iterator();
                while (iter.hasNext()) {
                    DownloadInfo item = iter.next();
                    // Puts every task not at 300 back to status 1 and cancels it, but starts
                    // nothing here. A later startNextTask, for example from ACTION_REFRESH,
                    // resumes them.
                    if (item.status != 300) {
                        item.status = 1;
                    }
                    DownloadManager.cancelTask(item.movieId);
                    MovieRecordManager.getInstance().updateDownloadProgress(item);
                }
                taskMap.putAll(infos);
            }
            else if (intent.getAction().equals(ACTION_FOREGROUND)) {
                refreshNotification();
            } else if (intent.getAction().equals(ACTION_STOP)) {
                stopSelf();
            } else if (intent.getAction().equals(ACTION_UPDATE_URL)) {
                // Replaces the stored URL of a mapped task. The catch drops any exception, so an
                // id not in the map (tmp null) is ignored without effect.
                try {
                    if(info!=null&&info.url!=null){
                        DownloadInfo tmp = taskMap.get(info.movieId);
                        tmp.url = info.url;
                        MovieRecordManager.getInstance().updateDownloadProgress(tmp);
                    }
                }catch (Exception ex){}

            }
            //强制开始下载点击的这个
            else if (intent.getAction().equals(ACTION_START_TASK)) {
                DownloadInfo tmp = taskMap.get(info.movieId);
                LinkedHashMap<String, DownloadInfo> infos = new LinkedHashMap<>();
                infos.putAll(taskMap);
                Iterator<DownloadInfo> it = infos.values().iterator();
                while (it.hasNext())
                {
                    DownloadInfo dati = it.next();
                    // Every other task at status 2 is demoted to 111 and cancelled. startNextTask
                    // picks 111 again once nothing is at status 2.
                    if(dati.status == 2&& !dati.movieId.equals(info.movieId)){//将其他的正在下载的停止下载，改为等待状态
                        dati.status = 111;
                        MovieRecordManager.getInstance().updateDownloadProgress(dati);
                        sendStatus(dati, 18);
                        DownloadManager.cancelTask(dati.movieId);
                    }
                }
                // For a mapped task, the map entry is marked 2, but startDownload gets the
                // intent's object. Callbacks look tasks up by movie id, so they update the map
                // entry.
                if (tmp != null) {
                    tmp.status = 2;
                    MovieRecordManager.getInstance().updateDownloadProgress(tmp);
                    sendStatus(tmp, 18);
                    startDownload(info);
                }else{
                    // For an unmapped task, rows at status 2 in both tables are demoted to 111 and
                    // announced as converted infos. The intent's task is then saved as 2, added to
                    // the map and started.
                    DataBase helper = LiteOrmHelper.getInstance();
                    ArrayList<DownloadTask> etm = helper.query(DownloadTask.class);
                    ArrayList<EpisodeRecord> episodicList = helper.query(EpisodeRecord.class);

                    for (DownloadTask record : etm) {
                        if(record.getDownStatus() == 2){//将其他的正在下载的改为等待状态
                            record.setDownStatus(111);
                            helper.update(record);
                            sendStatus(fromMovieRecord(record), 18);
                        }

                    }

                    for (EpisodeRecord episodicRecord : episodicList) {
                        if(episodicRecord.getDownStatus() == 2){//将其他的正在下载的改为等待状态
                            episodicRecord.setDownStatus(111);
                            helper.update(episodicRecord);
                            sendStatus(fromTvRecord(episodicRecord), 18);
                        }
                    }

                    info.status = 2;
                    MovieRecordManager.getInstance().updateDownloadProgress(info);


                    helper.query(QueryBuilder.create(EpisodeRecord.class).whereIn("", info.movieId));
                    sendStatus(info, 18);
                    taskMap.put(info.movieId, info);
                    startDownload(info);
                }

            }else if (intent.getAction().equals(ACTION_SHOW_NOTIFICATION)) {
                startForegroundService();
            }else if (intent.getAction().equals(ACTION_STOP_FOREGROUND)) {
                stopForegroundService();
            }
        }
        // Stops the service whenever the map is empty after the command, including when no action
        // was given.
        if (taskMap == null || taskMap.size() < 1) {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds only the fields needed for a status message from a movie row, with videoFrom 0.
     */
    private DownloadInfo fromMovieRecord(DownloadTask info) {
        DownloadInfo dInfo = new DownloadInfo();
        dInfo.status = info.downStatus;
        dInfo.name = info.fileName;
        dInfo.url = info.downUrl;
        dInfo.movieId = info.getMovie_id();
        dInfo.path = info.path;
        dInfo.videoFrom = 0;
        dInfo.rights = info.getSpare3();
        return dInfo;
    }

    /**
     * Same as fromMovieRecord for an episode row, keyed by tv id and with videoFrom 2.
     */
    private DownloadInfo fromTvRecord(EpisodeRecord info) {
        DownloadInfo dInfo = new DownloadInfo();
        dInfo.status = info.downStatus;
        dInfo.name = info.fileName;
        dInfo.url = info.downUrl;
        dInfo.movieId = info.getTvId();
        dInfo.path = info.path;
        dInfo.videoFrom = 2;
        dInfo.rights = info.getSpare3();
        return dInfo;
    }

    /**
     * True when any row in either table is at status 2 with an empty download URL; the first match
     * ends the scan. The pause toggle and ACTION_RESUME_ALL use it to hold back automatic starts.
     */
    private boolean hasTasksMissingUrl() {
        DataBase helper = LiteOrmHelper.getInstance();
        ArrayList<DownloadTask> movieList = helper.query(DownloadTask.class);
        ArrayList<EpisodeRecord> episodicList = helper.query(EpisodeRecord.class);
        for (DownloadTask record : movieList) {
            if (record.getDownStatus() == 2
                    && TextUtils.isEmpty(record.downUrl)) {
                return true;
            }
        }
        for (EpisodeRecord episodicRecord : episodicList) {
            if (episodicRecord.getDownStatus() == 2
                    && TextUtils.isEmpty(episodicRecord.downUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * While inForeground, counts rows that are not type 6 and not at status 8 or 300 in both
     * tables. Rows at 1, 2, 16, 300 and 8 give 3. totalCount takes this count only while it is
     * still 0.
     */
    private Notification buildNotification() {
        DataBase helper = LiteOrmHelper.getInstance();
        ArrayList<DownloadTask> movieList = helper.query(DownloadTask.class);
        ArrayList<EpisodeRecord> episodicList = helper.query(EpisodeRecord.class);

        if (inForeground) {
            pendingCount = 0;
            for (int i = 0; i < movieList.size(); i++) {
                DownloadTask record = movieList.get(i);
                if(record.type!=6&&record.downStatus!= 8&&record.downStatus!= 300){
                    pendingCount++;
                }
            }
            for (int i = 0; i < episodicList.size(); i++) {
                EpisodeRecord episodicRecord = episodicList.get(i);
                if(episodicRecord.type!=6&&episodicRecord.downStatus!= 8&&episodicRecord.downStatus!= 300){
                    pendingCount++;
                }
            }

            if (totalCount == 0) {
                totalCount = pendingCount;
            }
        }

        Intent intent = new Intent(DownloadService.this, DetailActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(ConstantStrings.ACTION_DOWNLOAD_NOTIFICATION);

        PendingIntent pIntent;
        // Android S and later require a mutability flag on PendingIntents, so FLAG_IMMUTABLE is
        // used there and FLAG_CANCEL_CURRENT before that. The request code is notificationId
        // before this call increments it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        String title = AndroidUtils.getString(R.string.app_name);
        // Text 157 is formatted with the pending count and then the completed count.
        String msg = TextFormatter.format(StringDecoder.getInstance().getText(157), pendingCount, completedCount);

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Channel "2" is created again on every build with its sound turned off. Creating a
            // channel id that already exists only updates its name.
            NotificationChannel channel = new NotificationChannel("2", title, importance);
            //禁用声音
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setChannelId("2");
            notificationBuilder.setContentTitle(StringDecoder.getInstance().getText(171));
            notificationBuilder.setContentIntent(pIntent);
            notificationBuilder.setContentText(msg);
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setOngoing(true);
            notificationBuilder.setSmallIcon(R.drawable.g14buffering_host);
            notificationBuilder.build();
            notification = notificationBuilder.build();
        } else {
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle(StringDecoder.getInstance().getText(171))
                    .setContentIntent(pIntent)
                    .setContentText(msg)
                    .setPriority(0)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.g14buffering_host)
                    .build();
        }
        // Raising the id after building means the next refresh posts under a new id.
        notificationId++;
        return notification;
    }

    /**
     * The reported size covers the whole parent folder of the download file, not only the file.
     * Episode ids containing "@@" add the series fields under category 14, and other ids use
     * category 13.
     */
    private void reportTask(DownloadInfo info) {
        File file = new File(info.getDownloadFilePath()).getParentFile();
        long size = FileSizeCalculator.getFolderSize(file);

            if(!android.text.TextUtils.isEmpty(info.movieId)&&info.movieId.contains("@@")){

                String tvid = "";
                String tvtitle = "";
                String listid = "";
                String listtitle = "";
                String tv_count = "";

                List<EpisodeRecord> episodicList = TvDownloadManager.getInstance().queryEpisodes(info.movieId);
                if(episodicList!=null&&episodicList.size()>0){
                    EpisodeRecord tvRecord= episodicList.get(0);
                    tvid = TvDownloadManager.getInstance().formatTvId(tvRecord.getTvId());
                    tvtitle = tvRecord.title;
                    listid = TvDownloadManager.getInstance().formatListId(tvRecord.getList_id());
                    listtitle = tvRecord.title;
                    tv_count = TvDownloadManager.getInstance().getTvCount(tvRecord.getList_id());
                }

                StatsReporter.reportDownload(tv_count, StringDecoder.decode(new byte[]{}, new byte[]{}), ""+size, info.isAudio?1:2, info.videoType, 0,14 ,tvid,tvtitle,listid,listtitle,info.url);
            }else{
                StatsReporter.reportDownload("" + info.movieId, StringDecoder.decode(new byte[]{}, new byte[]{}), ""+size, info.isAudio ? 1 : 2, info.videoType, 0, 13, "", "", "", "", info.url);
            }

    }

    /**
     * An empty map stops the service. Any task at status 2 blocks a new start. Otherwise the first
     * task at 1 or 111, in insertion order, that DownloadManager accepts and that startDownload
     * actually starts becomes 2, is saved and announced, and gets its poster. For A(300), B(111),
     * C(1), B is tried first and C only if B is skipped.
     */
    private void startNextTask() {
        if (taskMap == null || taskMap.size() < 1) {
            stopSelf();
            return;
        }
        //暂时，当前如果有正在下载的，就不去自动下载另外的了。
        LinkedHashMap<String, DownloadInfo> infos = new LinkedHashMap<>(); //必须new一个新的liked对象
        infos.putAll(taskMap);
        for (DownloadInfo info : infos.values()) {
            if (info.status == 2) {
                return;
            }
        }
        //继续执行原有逻辑
        for (DownloadInfo info : infos.values()) {
            if ((info.status == 1)
                    || (info.status == 111)
            ) {
                // A task DownloadManager refuses is cancelled if it is still active, then skipped
                // while it keeps its status, so the loop tries the next one.
                if (!DownloadManager.canStart(info.movieId)) {
                    if (DownloadManager.isTaskActive(info.movieId)) {
                        DownloadManager.cancelTask(info.movieId);
                    }
                    continue;
                }
                if (!startDownload(info)) {
                    continue;
                }
                info.status = 2;
                MovieRecordManager.getInstance().updateDownloadProgress(info);
                sendStatus(info, 6);
                savePoster(info);
                break;
            }
        }
        // Writes the same objects back, including the status changed above.
        taskMap.putAll(infos);
    }

    /**
     * Every download shares the one downloadListener; false means DownloadManager did not start
     * it.
     */
    private boolean startDownload(DownloadInfo info) {
        return DownloadManager.startDownload(info, downloadListener);
    }

    /**
     * The first existing row for this id decides the path. At 300 the task is kept paused. At 2 it
     * is put in the map and started at once, without saving and without startNextTask's
     * single-download check. At 111 it returns without adding anything. Otherwise a status of 0
     * becomes 1. A null info stops the service.
     */
    private void addTask(DownloadInfo info) {
        if (info != null) {
            DataBase liteOrm = LiteOrmHelper.getInstance();
            //电影的话
            if (info.videoFrom == 0) {
                //如果之前有下载记录
                ArrayList<DownloadTask> etds = liteOrm.query(QueryBuilder.create(DownloadTask.class).whereIn(StringDecoder.decode(new byte[]{}, new byte[]{}), info.movieId));
                if (etds != null && etds.size() > 0) {
                    if (etds.get(0).downStatus == 300) {
                        info.status = 300;
                    } else {
                        if (etds.get(0).downStatus == 2) {
                            info.status = 2;
                            taskMap.put(info.movieId, info);
                            startDownload(info);
                            return;
                        } else if (etds.get(0).downStatus == 111) {
                            return;
                        } else {
                            if (info.status == 0) {
                                info.status = 1;
                            }
                        }
                    }
                } else {
                    if (info.status == 0) {
                        info.status = 1;
                    }
                }
            }
            //电视剧
            else {
                ArrayList<EpisodeRecord> episodicList = liteOrm.query(QueryBuilder.create(EpisodeRecord.class).whereIn("", info.movieId));
                if (episodicList != null && episodicList.size() > 0) {
                    if (episodicList.get(0).downStatus == 300) {
                        info.status = 300;
                    } else {
                        if (episodicList.get(0).downStatus == 2) {
                            info.status = 2;
                            taskMap.put(info.movieId, info);
                            startDownload(info);
                            return;
                        } else if (episodicList.get(0).downStatus == 111) {
                            return;
                        } else {
                            if (info.status == 0) {
                                info.status = 1;
                            }
                        }
                    }
                } else {
                    if (info.status == 0) {
                        info.status = 1;
                    }
                }
            }

            // Paused and waiting tasks reach this point; saving and then calling startNextTask
            // starts the new task only if it is waiting and nothing else is at status 2.
            taskMap.put(info.movieId, info);
            MovieRecordManager.getInstance().updateDownloadProgress(info);
            startNextTask();
        } else {
            stopSelf();
        }

    }


    /**
     * Rewrites the task name with the pattern before the rename to the cache path, then records
     * that path in the database through finishTask.
     */
    private void moveToCache(DownloadInfo info) {
        File file = new File(info.getDownloadFilePath());

        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(info.name);
        info.name = m.replaceAll("");
        file.renameTo(new File(info.getCashFilePath()));
        finishTask(info, info.getCashFilePath());

    }

    /**
     * Sends an implicit broadcast with the given action and one serializable extra under the
     * decoded key.
     */
    private void broadcast(String action, Serializable serializable) {
        Intent notifyIntent = new Intent();
        notifyIntent.setAction(action);
        notifyIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), serializable);
        sendBroadcast(notifyIntent);
    }

    /**
     * The first matching movie row by "mid" and the first matching episode row each become type 6
     * with the task's status, marked read and time-stamped in spare2. Only tasks of type 4 store
     * the cache path as address. Each row updated adds one completion to the stats, and message 5
     * plus both refreshes follow.
     */
    private void finishTask(DownloadInfo info, String cachefilename) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        List<DownloadTask> videoRecords = liteOrm.query(QueryBuilder.create(DownloadTask.class).whereIn("mid", info.movieId));

        DownloadTask downloadTxSH;
        EpisodeRecord episodicRecord = null;
        if (videoRecords != null && videoRecords.size() > 0) {
            downloadTxSH = videoRecords.get(0);
            downloadTxSH.type = 6;
            downloadTxSH.downStatus = info.status;
            downloadTxSH.setRead(true);
            downloadTxSH.setSpare2(System.currentTimeMillis());
            if (info.type == 4) {
                downloadTxSH.setAddress(cachefilename);
            }
            liteOrm.update(downloadTxSH, ConflictAlgorithm.Replace);
            StatsReporter.onDownloadCompleted();
        }
        List<EpisodeRecord> episodicList = liteOrm.query(QueryBuilder.create(EpisodeRecord.class).whereIn("", info.movieId));
        if (episodicList != null && episodicList.size() > 0) {
            episodicRecord = episodicList.get(0);
            episodicRecord.type = 6;
            episodicRecord.downStatus = info.status;
            episodicRecord.setRead(true);
            episodicRecord.setSpare2(System.currentTimeMillis());
            if (info.type == 4) {
                episodicRecord.setAddress(cachefilename);
            }
            liteOrm.update(episodicRecord, ConflictAlgorithm.Replace);
            StatsReporter.onDownloadCompleted();
        }
        sendStatus(info, 5);
        MovieRecordManager.getInstance().sendRefresh();
        TvDownloadManager.getInstance().sendRefresh();
    }


    private void savePoster(DownloadInfo info) {
        // Returns when the path or movie id is empty, or when the poster file already exists, so
        // each folder gets at most one poster.
        if (info.path.isEmpty() || info.movieId.isEmpty()) return;
        File posterFile = new File(info.path + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (posterFile.exists()) {
            return;
        }

        // Saves the poster URL into the task path on the IO scheduler. Every subscriber callback
        // is empty, so the result and any error are discarded.
        AppRepository.getInstance()
                .saveImageToLocal2(info.posterUrl, info.path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(File file) {
                    }
                });
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onDestroy() {
        // Removes the download notification; the destroyed flag is only set here.
        super.onDestroy();
        cancelNotification();
        destroyed = true;
    }

    /**
     * Does nothing until buildNotification has set notificationManager. On O and later it removes
     * the foreground notification; earlier versions cancel the notification with id 2.
     */
    private void cancelNotification() {
        if (notificationManager != null) {
            inForeground = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            } else {
                notificationManager.cancel(2);
            }
        }
    }

    /**
     * On O and later, registers the channel named by notificationChannelId. With no pending rows,
     * both the name and description are the app name; otherwise the name is text 171 and the
     * description is the formatted counts. A missing notification service throws.
     */
    private final void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int pendingCount = getPendingCount();
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String title = AndroidUtils.getString(R.string.app_name);
            String description = TextFormatter.format(StringDecoder.getInstance().getText(157), pendingCount, completedCount);
            CharSequence name = pendingCount == 0 ? title : StringDecoder.getInstance().getText(171);
            String chanelDescription = pendingCount != 0 ? description : title;
            NotificationChannel notificationChannel = new NotificationChannel(this.notificationChannelId, name, importance);
            notificationChannel.setDescription(chanelDescription);

            Object systemService = getSystemService("notification");
            if (systemService == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            NotificationManager mNotificationManager = (NotificationManager) systemService;
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Same count as in buildNotification, but it is only recomputed while inForeground; otherwise
     * the last stored value is returned.
     */
    public int getPendingCount() {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<DownloadTask> movieList = liteOrm.query(DownloadTask.class);
        ArrayList<EpisodeRecord> episodicList = liteOrm.query(EpisodeRecord.class);

        if (inForeground) {
            pendingCount = 0;
            for (int i = 0; i < movieList.size(); i++) {
                DownloadTask record = movieList.get(i);
                if(record.type!=6&&record.downStatus!= 8&&record.downStatus!= 300){
                    pendingCount++;
                }
            }

            for (int i = 0; i < episodicList.size(); i++) {
                EpisodeRecord episodicRecord = episodicList.get(i);
                if(episodicRecord.type!=6&&episodicRecord.downStatus!= 8&&episodicRecord.downStatus!= 300){
                    pendingCount++;
                }
            }

            if (totalCount == 0) {
                totalCount = pendingCount;
            }
        }
        return this.pendingCount;
    }

    /**
     * Registers the channel, then posts and promotes a notification under notificationId + 2, with
     * title and text chosen by the pending count as in createNotificationChannel2. Its
     * PendingIntent uses request code 0, unlike buildNotification's.
     */
    public final void startForegroundService() {
        this.createNotificationChannel2();
        Intent intent = new Intent((Context) this, DetailActivity2.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        }
        this.isForegroundActive = true;
        int pendingCount = getPendingCount();
        String title = AndroidUtils.getString(R.string.app_name);
        String description = TextFormatter.format(StringDecoder.getInstance().getText(157), pendingCount, this.completedCount);
        CharSequence name = pendingCount == 0 ? title : StringDecoder.getInstance().getText(171);
        CharSequence content = pendingCount == 0
                ? title
                : description;

        Notification notification = (new NotificationCompat.Builder((Context) this, this.notificationChannelId))
                .setSmallIcon(R.drawable.g14buffering_host)
                .setContentTitle(name)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setPriority(0).build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(notificationId + 2, notification);
        this.startForeground(notificationId + 2, notification);
    }

    /**
     * Reports only the flag set by startForegroundService, not inForeground, which
     * refreshNotification sets.
     */
    public final boolean isForeground() {
        return this.isForegroundActive;
    }

    /**
     * Binder for clients in the same process, returned by onBind.
     */
    public final class LocalBinder extends Binder {

        @NotNull
        public final DownloadService getService() {
            return DownloadService.this;
        }
    }

}
