/*
 * Keeps the app's locally stored viewing data in one shared instance backed by a LiteOrm database:
 * download tasks, play and history records, favorites, collections, topic collects, subscriptions,
 * search history and day records. Download tasks move through integer type codes. The main-thread
 * handler picks the first task with type 1 and marks it type 2, then a detail request and a link
 * request run; success hands the link to FileDownloader, while failure marks the task type 5 and
 * calls sendRefresh to start the next one. The canPlay flag and the retryCount counter are shared
 * state that gate this chain, and sendRefresh, updateRefreshFlag and resetPendingTypes are the
 * calls that reopen it. Toggle and delete methods change local rows first; when reporting is on
 * and the user is logged in, they also tell the server through RequestApi with empty callbacks.
 * Import methods rebuild records from server lists by going through the same toggles and savers.
 */
package com.caldavo.lexvonta.dservice.mservice;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.core.app.ActivityStack;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.util.TipHelper;
import com.caldavo.lexvonta.data.bean.CollectionRecord;
import com.caldavo.lexvonta.data.bean.ChannelResponse;
import com.caldavo.lexvonta.data.bean.DayRecord;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.FavoriteRecord;
import com.caldavo.lexvonta.data.bean.GuideCard;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.LocalMovie;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.MovieIdBean;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.bean.SearchKeyword;
import com.caldavo.lexvonta.data.bean.SubscribeRecord;
import com.caldavo.lexvonta.data.bean.TabListResponse;
import com.caldavo.lexvonta.data.bean.TopicCollectBean;
import com.caldavo.lexvonta.data.bean.TvEpisode;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.ui.activity.PlanActivity;
import com.caldavo.lexvonta.ui.popwindow.PopupBuilder;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.DateUtils;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.FileDownloader;
import com.caldavo.lexvonta.util.ListSplitUtil;
import com.caldavo.lexvonta.util.ListUtil;
import com.caldavo.lexvonta.util.HandlerUtil;
import com.caldavo.lexvonta.util.NetworkUtil;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;
import com.caldavo.lexvonta.util.ToastUtil;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MovieRecordManager {
    private static MovieRecordManager instance;
    /**
     * Bound to the main looper, so the queue scan and the restart both run on the main thread
     * whichever thread sends the message.
     */
    private Handler handler;
    private Context context = AndroidUtils.getAppContext();
    /**
     * Holds the most recently parsed detail response. requestPlayInfo writes it, and
     * handleDetailResult reads this field rather than a local, so it always sees whichever
     * response arrived last.
     */
    private MovieHomeBean detailResponse;
    /**
     * Cleared when beginPlay claims the queue and set again on a detail or link failure, a link
     * success, or resetPendingTypes. While it is false, beginPlay ignores queue-scan messages.
     */
    private boolean canPlay;
    private final int initialPlayingType = 1;

    private static final int MAX_PLAY_RECORDS = 1000;

    private LiteOrm liteOrm = LiteOrmHelper.getInstance();

    /**
     * beginPlay proceeds only while this is at most 1 and raises it to 2. After one start, no
     * further queued task starts until sendRefresh or updateRefreshFlag sets it back to 1. It is
     * public, so other code can read or reset it.
     */
    public int retryCount = 1;
    /**
     * Time in milliseconds of the last play-progress upload from savePlayRecord; being static, the
     * one-per-second throttle is shared across all instances.
     */
    private static long lastReportTime;

    public MovieRecordManager() {
        // what 0 starts the next queued download, what 2 restarts the task in obj
        handler = new Handler(Looper.getMainLooper()) {
            // Overriding dispatchMessage instead of handleMessage means a Runnable posted to this
            // handler would not run; its message has what 0, so it would trigger the queue scan
            // instead. The class only uses sendMessage.
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Scans in query order and hands only the first task whose type is 1 to
                        // beginPlay, which may still refuse it if either gate is closed.
                        ArrayList<DownloadTask> allDownloads = LiteOrmHelper.getInstance().query(DownloadTask.class);
                        for (int i = 0; i < allDownloads.size(); i++) {
                            DownloadTask task = allDownloads.get(i);
                            if (task.type == 1) {
                                beginPlay(task);
                                break;
                            }
                        }
                        break;
                    case 1:
                        if (context == null) {
                            return;
                        }
                        String obj = (String) msg.obj;
                        break;
                    case 2:
                        // The object comes from queueDownload. restartPlay skips the canPlay and
                        // retryCount gates, so it starts this task even while another is running.
                        DownloadTask task = (DownloadTask) msg.obj;
                        restartPlay(task);
                        break;
                }
            }
        };
        this.canPlay = true;
    }

    /**
     * Lazily creates the instance that syncAllRecords and importTopicCollects reach through here.
     * The public constructor still allows separate instances, each with its own handler and flags.
     */
    public static MovieRecordManager getInstance() {
        if (instance == null) {
            synchronized (MovieRecordManager.class) {
                if (instance == null) {
                    instance = new MovieRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the detail request for a queued task if both gates allow it. Example: with retryCount
     * 1 and canPlay true, canPlay becomes false, retryCount becomes 2, the task is saved as type 2
     * and a movie-id event is posted. A second call then stops at the canPlay check; if canPlay
     * was reopened meanwhile, it stops at the retryCount check instead.
     */
    private void beginPlay(DownloadTask task) {
        if (task == null || task.getMovie_id() == null || !canPlay) {
            return;
        }
        canPlay = false;
        // Reopens canPlay before leaving, so this refusal does not leave the gate closed.
        if (retryCount > 1) {
            canPlay = true;
            return;
        }
        retryCount++;

        // Saving type 2 before the request keeps the handler's next scan from picking the same
        // task again, since the scan only looks for type 1.
        task.type = 2;
        LiteOrmHelper.getInstance().update(task, ConflictAlgorithm.Replace);
        postUpdateEvent(task.getMovie_id());
        requestPlayInfo(task);
    }

    /**
     * Same steps as beginPlay without the canPlay and retryCount checks; neither flag is read or
     * changed here.
     */
    private void restartPlay(DownloadTask task) {
        if (task == null || task.getMovie_id() == null) {
            return;
        }
        task.type = 2;
        LiteOrmHelper.getInstance().update(task, ConflictAlgorithm.Replace);
        postUpdateEvent(task.getMovie_id());
        requestPlayInfo(task);
    }

    /**
     * Resets playingType to 0 so that handleDetailResult takes its first-attempt branch; the
     * timestamp is sent in whole seconds. Both callbacks lead on to onPlayError or
     * handleDetailResult, so every request ends in one of them.
     */
    private void requestPlayInfo(DownloadTask task) {
        long timestamp = System.currentTimeMillis() / 1000;
        task.playingType = 0;
        RequestApi.postWithUser144(task.getMovie_id(), StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp + "", new ApiCallback() {
            @Override
            public void onFailed(int errCode, String errMessage) {
                onPlayError(task, errMessage);
            }

            @Override
            public void onSuccess(int code, String expressString) {
                // A null parse result, or one without data, is still passed on; handleDetailResult
                // turns it into an error for this task.
                detailResponse = JsonParser.fromJson(expressString, MovieHomeBean.class);
                if (detailResponse != null && detailResponse.data != null) {
                    UserManager.setLogoutUrl(detailResponse.data.logout);
                }
                // Runs whether or not a logout URL was present in the response.
                AppConfig.getInstance().refreshLoginState();
                handleDetailResult(task);
            }
        });
    }

    /**
     * Ends the current attempt. It reopens canPlay, logs the failure with the current playingType,
     * and marks the first stored task with the same movie id as type 5, recording the message. It
     * then calls sendRefresh so the handler moves on to the next type-1 task. The match uses a
     * fresh query, so the stored row changes even if the task object passed in is out of date.
     */
    private void onPlayError(DownloadTask task, String message) {
        canPlay = true;
        EventLogger.reportShare(task.getMovie_id(), task.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "", message, task.playingType, 11, "", "", "", "");

        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<DownloadTask> tasks = liteOrm.query(DownloadTask.class);
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask item = tasks.get(i);
            if (item != null && item.getMovie_id() != null && item.getMovie_id().equals(task.getMovie_id())) {
                item.type = 5;
                item.error_Analytical_Info = message;
                liteOrm.update(item, ConflictAlgorithm.Replace);
                break;
            }
        }

        // Resets retryCount to 1 before posting the scan; without that reset, beginPlay would
        // refuse the next task.
        sendRefresh();
        postUpdateEvent(task.getMovie_id());
    }

    /**
     * Fetches a link URL and, on success, hands it to FileDownloader. A failure with playingType 5
     * and a non-empty playId retries once, with playId as the URL and playingType 1. The retry
     * passes an empty playId, so its own failure goes to onPlayError. Example: cflink fails, the
     * retry with mflx_vid also fails, and the stored task ends up as type 5.
     */
    private void requestAlternateUrl(String url, DownloadTask task, String playId) {
        RequestApi.fetchAsync(url, new ApiCallback() {
            @Override
            public void onFailed(int errCode, String errMessage) {
                if (task.playingType == 5 && !TextUtils.isEmpty(playId)) {
                    task.playingType = 1;
                    requestAlternateUrl(playId, task, "");
                } else {
                    onPlayError(task, errMessage);
                }
            }

            @Override
            public void onSuccess(int code, String expressString) {
                // A successful fetch reopens canPlay but does not call sendRefresh, so retryCount
                // stays at 2. The next queued task waits until sendRefresh or updateRefreshFlag
                // resets it and a new scan is posted.
                canPlay = true;
                // Both branches log the same way. They differ only in the fourth argument given to
                // download, chosen by whether the URL contains the decoded marker.
                if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The logged type is 1 when the retry URL succeeded and 2 when the first link
                    // (playingType 5) succeeded.
                    EventLogger.reportShare(task.getMovie_id(), task.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "", StringDecoder.decode(new byte[]{}, new byte[]{}), task.playingType == 1 ? 1 : 2, 11, "", "", "", "");
                    FileDownloader.getInstance(AndroidUtils.getAppContext()).download(AndroidUtils.getAppContext(), task.fileName, task.getMovie_id(), "", url);
                } else {
                    EventLogger.reportShare(task.getMovie_id(), task.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "", StringDecoder.decode(new byte[]{}, new byte[]{}), task.playingType == 1 ? 1 : 2, 11, "", "", "", "");
                    FileDownloader.getInstance(AndroidUtils.getAppContext()).download(AndroidUtils.getAppContext(), task.fileName, task.getMovie_id(), StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                }
            }
        });
    }

    /**
     * Picks the next step from the shared detailResponse. Only playingType 0 with a non-empty
     * cflink continues: it switches to playingType 5 and passes mflx_vid as the fallback. Every
     * other case ends in onPlayError. Because requestPlayInfo sets 0 just before the request, the
     * else branch runs only if playingType is changed between the request and its callback.
     */
    private void handleDetailResult(DownloadTask task) {
        if (detailResponse == null || detailResponse.data == null) {
            onPlayError(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        String fallbackVid = detailResponse.data.mflx_vid;
        if (task.playingType == 0) {
            if (!TextUtils.isEmpty(detailResponse.data.cflink)) {
                task.playingType = 5;
                requestAlternateUrl(detailResponse.data.cflink, task, fallbackVid);
                return;
            }

            onPlayError(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            onPlayError(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

    }

    /**
     * Posts the bare movie id string on the default EventBus. beginPlay, restartPlay and
     * onPlayError call it after changing a task's type, so String subscribers can refresh that
     * row.
     */
    private void postUpdateEvent(String movieId) {
        org.greenrobot.eventbus.EventBus.getDefault().post(movieId);
    }

    /**
     * True only when the database reports at least one deleted row.
     */
    public boolean deleteSearchKeyword(SearchKeyword guideCard) {
        return LiteOrmHelper.getInstance().delete(guideCard) > 0;
    }

    /**
     * Deletes only the first row the query returns for this id. Returns false when nothing matched
     * or when the delete removed no row.
     */
    public boolean deleteRecentByMid(String mid) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        QueryBuilder<MovieIdBean> queryBuilder = QueryBuilder.create(MovieIdBean.class);
        queryBuilder.whereIn(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{mid});
        ArrayList query = liteOrm.query(queryBuilder);
        if (query.size() > 0) {
            return liteOrm.delete(query.get(0)) > 0;
        } else {
            return false;
        }
    }

    public void deleteItems(List<TopicCollectBean> items) {
        LiteOrmHelper.getInstance().delete(items);
    }

    /**
     * Resets the retryCount gate and asks the handler for a queue scan. It does not touch canPlay,
     * so a scan while canPlay is false still starts nothing.
     */
    public void sendRefresh() {
        retryCount = 1;
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    public String removeSpecialChars(String str) {
        Matcher m = Pattern.compile("").matcher(str);
        return m.replaceAll("");
    }

    /**
     * Marks the task type 1 and saves it. It then sends what 2 with the same object, so the
     * handler restarts exactly this task through restartPlay instead of scanning.
     */
    public void queueDownload(DownloadTask downloadTask) {
        downloadTask.type = 1;
        LiteOrmHelper.getInstance().update(downloadTask, ConflictAlgorithm.Replace);
        Message msg = new Message();
        msg.what = 2;
        msg.obj = downloadTask;
        this.handler.sendMessage(msg);
    }

    public List<GuideCard> getSearchRecords() {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        return liteOrm.query(GuideCard.class);
    }

    /**
     * Brings every stored task in line with a new global state. Rows with downStatus 8, or with
     * type 6 or 2, are left alone. Types 1 and 7 swap: 1 becomes 7 when currentState is 300, and 7
     * returns to 1 for any other state; type 5 stays as it is. Every other type becomes 3 and
     * takes currentState as its downStatus, except that a state other than 300 does not overwrite
     * a downStatus of 2. Example: a type-0 task with downStatus 2 and currentState 100 becomes
     * type 3 and keeps 2.
     */
    public void updateDownloadStatus(int currentState) {
        ArrayList<DownloadTask> downloadTasks = LiteOrmHelper.getInstance().query(DownloadTask.class);
        if (downloadTasks == null || downloadTasks.size() <= 0) {
            return;
        }
        for (int i = 0; i < downloadTasks.size(); i++) {
            DownloadTask downloadTask = downloadTasks.get(i);
            int s = downloadTask.getDownStatus();
            if (s == 8) {
            } else if (downloadTask.type == 6 || downloadTask.type == 2) {
            } else {
                if (downloadTask.type == 1 || downloadTask.type == 7 || downloadTask.type == 5) {
                    if (downloadTask.type == 1) {
                        if (300 == currentState) {
                            downloadTask.type = 7;
                            LiteOrmHelper.getInstance().update(downloadTask, ConflictAlgorithm.Replace);
                        }
                    } else {
                        if (downloadTask.type == 7) {
                            if (300 != currentState) {
                                downloadTask.type = 1;
                                LiteOrmHelper.getInstance().update(downloadTask, ConflictAlgorithm.Replace);
                            }
                        }
                    }
                } else {

                    downloadTask.setType(3);
                    if (300 == currentState) {
                        downloadTask.setDownStatus(currentState);
                    } else {
                        if (downloadTask.getDownStatus() != 2) {
                            downloadTask.setDownStatus(currentState);
                        }
                    }
                }
            }
        }
        // Writes the whole list back, including rows the loop left unchanged and the 1/7 rows
        // already saved one by one.
        LiteOrmHelper.getInstance().update(downloadTasks);
    }

    public List<DownloadTask> getDownloadList() {
        return LiteOrmHelper.getInstance().query(DownloadTask.class);
    }


    /**
     * videoFrom 0 updates the download task table and any other value updates the episode table;
     * in both cases only the first match changes. downUrl is replaced only when the new URL is
     * non-empty and contains the decoded marker; otherwise the stored URL stays. The episode
     * branch also overwrites the title with downloadInfo.name.
     */
    public void updateDownloadProgress(DownloadInfo downloadInfo) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (downloadInfo.videoFrom == 0) {
            QueryBuilder<DownloadTask> queryBuilder = QueryBuilder.create(DownloadTask.class);
            queryBuilder.whereIn(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{downloadInfo.movieId});
            ArrayList<DownloadTask> query = liteOrm.query(queryBuilder);
            if (query != null && query.size() > 0) {
                DownloadTask queryLitePal = query.get(0);
                queryLitePal.downStatus = downloadInfo.status;
                if (downloadInfo.url != null && !downloadInfo.url.isEmpty() && downloadInfo.url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    queryLitePal.downUrl = downloadInfo.url;
                }
                liteOrm.update(queryLitePal, ConflictAlgorithm.Replace);
            }
        } else {
            QueryBuilder<TvEpisode> queryBuilder = QueryBuilder.create(TvEpisode.class);
            queryBuilder.whereIn("", new Object[]{downloadInfo.movieId});
            ArrayList<TvEpisode> query2 = liteOrm.query(queryBuilder);
            if (query2 != null && query2.size() > 0) {
                TvEpisode litePal2 = query2.get(0);
                litePal2.downStatus = downloadInfo.status;
                litePal2.setTitle(downloadInfo.name);
                if (downloadInfo.url != null && !downloadInfo.url.isEmpty() && downloadInfo.url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    litePal2.downUrl = downloadInfo.url;
                }
                liteOrm.update(litePal2, ConflictAlgorithm.Replace);
            }
        }
    }

    public ArrayList<FavoriteMovie> getFavoriteList() {
        return LiteOrmHelper.getInstance().query(FavoriteMovie.class);
    }

    /**
     * Uses the same lookup and URL rule as updateDownloadProgress, and also stores the error text
     * on the matched row.
     */
    public void updateDownloadError(DownloadInfo downloadInfo, String error_Analytical_Info) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (downloadInfo.videoFrom == 0) {
            QueryBuilder<DownloadTask> queryBuilder = QueryBuilder.create(DownloadTask.class);
            queryBuilder.whereIn(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{downloadInfo.movieId});
            ArrayList<DownloadTask> query = liteOrm.query(queryBuilder);
            if (query != null && query.size() > 0) {
                DownloadTask queryLitePal = query.get(0);
                queryLitePal.downStatus = downloadInfo.status;
                queryLitePal.error_Analytical_Info = error_Analytical_Info;
                if (downloadInfo.url != null && !downloadInfo.url.isEmpty() && downloadInfo.url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    queryLitePal.downUrl = downloadInfo.url;
                }
                liteOrm.update(queryLitePal, ConflictAlgorithm.Replace);
            }
        } else {
            QueryBuilder<TvEpisode> queryBuilder = QueryBuilder.create(TvEpisode.class);
            queryBuilder.whereIn("", new Object[]{downloadInfo.movieId});
            ArrayList<TvEpisode> query2 = liteOrm.query(queryBuilder);
            if (query2 != null && query2.size() > 0) {
                TvEpisode litePal2 = query2.get(0);
                litePal2.downStatus = downloadInfo.status;
                litePal2.error_Analytical_Info = error_Analytical_Info;
                litePal2.setTitle(downloadInfo.name);
                if (downloadInfo.url != null && !downloadInfo.url.isEmpty() && downloadInfo.url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    litePal2.downUrl = downloadInfo.url;
                }
                liteOrm.update(litePal2, ConflictAlgorithm.Replace);
            }
        }
    }

    public ArrayList<PlayRecord> getPlayRecords() {
        return LiteOrmHelper.getInstance().query(PlayRecord.class);
    }

    public ArrayList<HistoryRecord> getLocalPlayRecords() {
        return LiteOrmHelper.getInstance().query(HistoryRecord.class);
    }

    /**
     * Sorts rows with the newest insertTime first; addSortedHistory relies on this order to drop
     * the last element as the oldest.
     */
    public List<ChannelResponse.ChannelItem> getSortedSearchHistory() {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<ChannelResponse.ChannelItem> litePals = liteOrm.query(ChannelResponse.ChannelItem.class);

        // newest first
        class DescInsertTimeComparator implements Comparator<ChannelResponse.ChannelItem> {
            @Override
            public int compare(ChannelResponse.ChannelItem first, ChannelResponse.ChannelItem second) {
                return first.getInsertTime() <= second.getInsertTime() ? 1 : -1;
            }
        }

        Collections.sort(litePals, new DescInsertTimeComparator());
        return litePals;
    }

    /**
     * Adds up the row counts of four tables: favorites, download tasks, subscriptions and
     * collections. Play records, history and topic collects are not counted. Each table is loaded
     * in full just to take its size.
     */
    public int countAllRecords() {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<FavoriteMovie> litePals = liteOrm.query(FavoriteMovie.class);
        ArrayList<DownloadTask> litePals2 = liteOrm.query(DownloadTask.class);
        ArrayList<SubscribeRecord> litePals3 = liteOrm.query(SubscribeRecord.class);
        ArrayList<CollectionRecord> litePals4 = liteOrm.query(CollectionRecord.class);
        return litePals.size() + litePals2.size() + litePals3.size() + litePals4.size();
    }

    /**
     * Returns the first row whose mid column equals the id, or null when none matches.
     */
    public DownloadTask findDownloadByMid(String mid) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        DownloadTask queryLitePal = null;
        QueryBuilder<DownloadTask> queryBuilder = QueryBuilder.create(DownloadTask.class);
        queryBuilder.whereIn("mid", new Object[]{mid});
        ArrayList<DownloadTask> query = liteOrm.query(queryBuilder);
        if (query != null && query.size() > 0) {
            queryLitePal = query.get(0);
        }
        return queryLitePal;
    }

    /**
     * Returns the first play record with this mid, or null. savePlayRecord and savePlayRecordLocal
     * use it to carry progress over from the stored row.
     */
    public PlayRecord findPlayRecord(String movieId) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        PlayRecord queryLitePal = null;
        QueryBuilder<PlayRecord> queryBuilder = QueryBuilder.create(PlayRecord.class);
        queryBuilder.whereIn("mid", new Object[]{movieId});
        ArrayList<PlayRecord> query = liteOrm.query(queryBuilder);
        if (query != null && query.size() > 0) {
            queryLitePal = query.get(0);
        }
        return queryLitePal;
    }

    public ArrayList<SubscribeRecord> getDownloadRecords() {
        return LiteOrmHelper.getInstance().query(SubscribeRecord.class);
    }

    public List<SearchKeyword> getSearchKeywords() {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        return liteOrm.query(SearchKeyword.class);
    }

    /**
     * Newest insertTime first; addRecentRecord deletes the last element of this list as the
     * oldest.
     */
    public List<MovieIdBean> getRecentRecords() {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<MovieIdBean> litePals = liteOrm.query(MovieIdBean.class);

        // newest first
        class MovieIdComparator implements Comparator<MovieIdBean> {
            @Override
            public int compare(MovieIdBean first, MovieIdBean second) {
                return first.getInsertTime() > second.getInsertTime() ? -1 : 1;
            }
        }

        Collections.sort(litePals, new MovieIdComparator());
        return litePals;
    }

    public ArrayList<LocalMovie> getLocalMovies() {
        return LiteOrmHelper.getInstance().query(LocalMovie.class);
    }

    /**
     * Returns the stored day records minus those more than seven days before now, and deletes
     * those rows from the database as a side effect. Example: a row whose maxDayTime is 10 days
     * old gives 864000000 ms, which exceeds 604800000, so it is deleted and left out of the
     * result.
     */
    public ArrayList<DayRecord> getRecentDays() {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<DayRecord> litePals = liteOrm.query(DayRecord.class);
        long currentTime = System.currentTimeMillis();
        ArrayList<DayRecord> toRemove = null;
        // Rows are deleted from the database inside the loop, but the in-memory list is pruned
        // only afterwards, so indexes stay valid while iterating.
        for (int i = 0; i < litePals.size(); i++) {
            DayRecord item = litePals.get(i);
            // drop records older than seven days
            if (currentTime - item.maxDayTime > 604800000) {
                if (toRemove == null) {
                    toRemove = new ArrayList<>();
                }
                toRemove.add(item);
                liteOrm.delete(item);
            }
        }
        if (toRemove != null && !toRemove.isEmpty()) {
            litePals.removeAll(toRemove);
        }
        return litePals;
    }

    /**
     * Returns capture group 1 of the last match in html, or an empty string when the regex is
     * null, empty or matches nothing. The pattern must define group 1, otherwise group(1) throws
     * IndexOutOfBoundsException on the first match. Example: the regex id=(\d+) on "id=3 id=7"
     * returns "7".
     */
    public String extractRegexGroup(String regex, String html) {
        String result = "";
        if (regex == null || regex.isEmpty()) {
            return result;
        }
        Matcher matcher = Pattern.compile(regex).matcher(html);
        while (matcher.find()) {
            result = matcher.toMatchResult().group(1);
        }
        return result;
    }

    public ArrayList<CollectionRecord> getCollectionRecords() {
        return LiteOrmHelper.getInstance().query(CollectionRecord.class);
    }

    public ArrayList<TopicCollectBean> getTopicCollects() {
        return LiteOrmHelper.getInstance().query(TopicCollectBean.class);
    }

    /**
     * downloadType 1 selects the app download path and any other value selects the third download
     * path. The directory is created if it is missing before it is passed to the cache
     * configuration.
     */
    public void initVideoCache(String mediaCacheName, int downloadType) {
        com.media.cache.l.d.l(mediaCacheName);
        String downloadPath = downloadType == 1 ? Constants.getAppDownloadPath(AndroidUtils.getAppContext()) : Constants.getAppDownloadThirdPath(AndroidUtils.getAppContext());
        File cacheDir = new File(downloadPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        com.media.cache.d config = new com.media.cache.f.f_2(AndroidUtils.getAppContext()).d(cacheDir).l(false).k(30000, 30000, 60000).f(3)
                .i(true).b();
        com.media.cache.f.l().m(config);
    }

    /**
     * True as soon as any stored task has type 3, the type updateDownloadStatus assigns; false
     * when the query returns nothing.
     */
    public boolean hasDownloading() {
        boolean result = false;
        ArrayList<DownloadTask> litePals = LiteOrmHelper.getInstance().query(DownloadTask.class);
        if (litePals != null && litePals.size() > 0) {
            for (int i = 0; i < litePals.size(); i++) {
                DownloadTask item = litePals.get(i);
                if (item.type == 3 && item.type != 6) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * True when any stored task has a type other than 6, the type addPendingDownload assigns. A
     * table holding only such pending entries, or no rows, gives false.
     */
    public boolean hasNonCompletedDownload() {
        boolean result = false;

        ArrayList<DownloadTask> tasks = liteOrm.query(DownloadTask.class);
        if (tasks != null && tasks.size() > 0) {
            for (int i = 0; i < tasks.size(); i++) {
                DownloadTask task = tasks.get(i);
                if (task.type != 6) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Goes through getRecentDays, which also prunes rows older than seven days. True when no rows
     * remain. Otherwise true once currentTime is at least 86400000 ms (24 hours) past the
     * maxDayTime of the last row returned. Example: 90000000 ms later gives true, 3600000 ms later
     * gives false.
     */
    public boolean shouldShowAd(long currentTime) {
        ArrayList<DayRecord> recentDays = getRecentDays();
        if (recentDays.isEmpty()) {
            return true;
        }
        return currentTime - recentDays.get(recentDays.size() - 1).maxDayTime < 86400000L ? false : true;
    }

    /**
     * True when at least one guide card row has this mid.
     */
    public boolean hasGuideCard(String movieId) {
        ArrayList<GuideCard> litePals = LiteOrmHelper.getInstance().query(QueryBuilder.create(GuideCard.class).whereIn("mid", new Object[]{movieId}));
        return litePals != null && litePals.size() > 0;
    }

    /**
     * Reopens the retryCount gate when nothing is in flight: no task of type 2, and no task other
     * than type 6 with downStatus 2. A null query result also resets it. It only resets the
     * counter and posts no queue scan, so the next start waits for a sendRefresh or queueDownload.
     */
    public void updateRefreshFlag() {

        ArrayList<DownloadTask> downloadTasks = liteOrm.query(DownloadTask.class);
        if (downloadTasks != null) {
            boolean found = false;
            for (int i = 0; i < downloadTasks.size(); i++) {
                DownloadTask task = downloadTasks.get(i);
                if (task.type == 2) {
                    found = true;
                    break;
                }
            }
            boolean found2 = false;
            for (int i = 0; i < downloadTasks.size(); i++) {
                DownloadTask task = downloadTasks.get(i);
                int downStatus = task.downStatus;
                if (downStatus == 2) {
                    if (task.type != 6) {
                        found2 = true;
                        break;
                    }
                }

            }

            if (!found && !found2 && retryCount != 1) {
                retryCount = 1;
            }
        } else {
            retryCount = 1;
        }
    }

    /**
     * True when at least one favorite row has this mid; toggleFavorite uses it to choose between
     * adding and removing.
     */
    public boolean hasFavorite(String movieId) {
        ArrayList<FavoriteMovie> litePals = LiteOrmHelper.getInstance().query(QueryBuilder.create(FavoriteMovie.class).whereIn("mid", new Object[]{movieId}));
        return litePals != null && litePals.size() > 0;
    }

    /**
     * Returns every type-2 task to type 1 and reopens canPlay, so tasks whose request was cut off
     * are picked up by a later scan. retryCount is left unchanged, so sendRefresh is still needed
     * before beginPlay accepts a task.
     */
    public void resetPendingTypes() {
        this.canPlay = true;
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<DownloadTask> downloadTasks = liteOrm.query(DownloadTask.class);
        for (int i = 0; i < downloadTasks.size(); i++) {
            DownloadTask task = downloadTasks.get(i);
            if (task.type == 2) {
                task.type = 1;
            }
        }
        liteOrm.update(downloadTasks, ConflictAlgorithm.Replace);
    }

    public boolean hasLocalMovie(String movieId) {
        ArrayList<LocalMovie> litePals = LiteOrmHelper.getInstance().query(QueryBuilder.create(LocalMovie.class).whereIn("mid", new Object[]{movieId}));
        return litePals != null && litePals.size() > 0;
    }

    public boolean hasFavoriteRecord(String movieId) {
        ArrayList<FavoriteRecord> litePals = LiteOrmHelper.getInstance().query(QueryBuilder.create(FavoriteRecord.class).whereIn("mid", new Object[]{movieId}));
        return litePals != null && litePals.size() > 0;
    }

    public boolean hasCollectionRecord(String movieId) {
        ArrayList<CollectionRecord> litePals = LiteOrmHelper.getInstance().query(QueryBuilder.create(CollectionRecord.class).whereIn("mid", new Object[]{movieId}));
        return litePals != null && litePals.size() > 0;
    }

    public boolean hasSubscribeRecord(String movieId) {
        ArrayList<SubscribeRecord> litePals = LiteOrmHelper.getInstance().query(QueryBuilder.create(SubscribeRecord.class).whereIn("mid", new Object[]{movieId}));
        return litePals != null && litePals.size() > 0;
    }

    /**
     * After pruning through getRecentDays, true only when currentTime is earlier than the last
     * returned row's maxDayTime; false when no rows remain.
     */
    public boolean isExpired(long currentTime) {
        ArrayList<DayRecord> recentDays = getRecentDays();
        if (recentDays.isEmpty()) {
            return false;
        }
        return currentTime < recentDays.get(recentDays.size() - 1).maxDayTime;
    }

    public boolean hasTopicCollect(String movieId) {
        ArrayList<TopicCollectBean> litePals = LiteOrmHelper.getInstance().query(QueryBuilder.create(TopicCollectBean.class).whereIn("mid", new Object[]{movieId}));
        return litePals != null && litePals.size() > 0;
    }

    /**
     * Deletes every download task matching downloadInfo.movieId in the column named by the decoded
     * string, not just the first match.
     */
    public void deleteDownloadTask(DownloadInfo downloadInfo) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        QueryBuilder<DownloadTask> queryBuilder = QueryBuilder.create(DownloadTask.class);
        queryBuilder.whereIn(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{downloadInfo.movieId});
        ArrayList<DownloadTask> query = liteOrm.query(queryBuilder);
        liteOrm.delete(query);
    }

    /**
     * Adds the record when no favorite with its movieId exists, and otherwise deletes the first
     * stored match. On add, savedate is set to now unless preserveSaveDate is true, which imports
     * use to keep the server time. The new record goes to index 0 of the full list, and the whole
     * list is inserted with Replace. The tip shows only with reportEvent; the server call needs
     * both reportEvent and a logged-in user, and for videofrom 2 it sends stripSuffix of movieId.
     */
    public void toggleFavorite(FavoriteMovie collectionRecord, boolean reportEvent, boolean preserveSaveDate) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (!hasFavorite(collectionRecord.movieId)) {
            if (!preserveSaveDate) {
                collectionRecord.savedate = new Date();
            }
            ArrayList<FavoriteMovie> query = liteOrm.query(FavoriteMovie.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, collectionRecord);
            liteOrm.insert(query, ConflictAlgorithm.Replace);
            if (reportEvent) {
                TipHelper.show(StringDecoder.getInstance().getString(762));
            }
            if (UserManager.isLoggedIn() && reportEvent) {
                RequestApi.postStringPair163(collectionRecord.videofrom == 2 ? stripSuffix(collectionRecord.getMovieId()) : collectionRecord.getMovieId(), "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        } else {
            // hasFavorite just found a row with this mid, so get(0) has a row to return unless it
            // is removed in between.
            FavoriteMovie queryLitePal = liteOrm.query(QueryBuilder.create(FavoriteMovie.class).whereIn("mid", collectionRecord.movieId)).get(0);
            liteOrm.delete(queryLitePal);
            if (UserManager.isLoggedIn() && reportEvent) {
                RequestApi.postStringPair115(collectionRecord.videofrom == 2 ? stripSuffix(collectionRecord.getMovieId()) : collectionRecord.getMovieId(), "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        }
    }

    /**
     * Same add-or-remove steps as toggleFavorite on the local movie table, except that savedate is
     * always reset to now on add.
     */
    public void toggleLocalMovie(LocalMovie collectionRecord, boolean reportEvent) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (!hasLocalMovie(collectionRecord.movieId)) {
            collectionRecord.savedate = new Date();
            ArrayList<LocalMovie> query = liteOrm.query(LocalMovie.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, collectionRecord);
            liteOrm.insert(query, ConflictAlgorithm.Replace);
            if (reportEvent) {
                TipHelper.show(StringDecoder.getInstance().getString(762));
            }
            if (UserManager.isLoggedIn() && reportEvent) {
                RequestApi.postStringPair163(collectionRecord.videofrom == 2 ? stripSuffix(collectionRecord.getMovieId()) : collectionRecord.getMovieId(), "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        } else {
            LocalMovie queryLitePal = liteOrm.query(QueryBuilder.create(LocalMovie.class).whereIn("mid", collectionRecord.movieId)).get(0);
            liteOrm.delete(queryLitePal);
            if (UserManager.isLoggedIn() && reportEvent) {
                RequestApi.postStringPair115(collectionRecord.videofrom == 2 ? stripSuffix(collectionRecord.getMovieId()) : collectionRecord.getMovieId(), "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        }
    }

    /**
     * Caps the table near 30 rows: at 30 or more, it deletes the first row the query returns
     * before inserting. Example: with 30 stored, one is deleted and the insert brings it back to
     * 30.
     */
    public boolean addSearchHistory(GuideCard guideCard) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        List<GuideCard> records = getSearchRecords();
        if (records.size() >= 30) {
            liteOrm.delete(records.get(0));
        }

        return liteOrm.insert(guideCard, ConflictAlgorithm.Replace) > 0;
    }

    /**
     * Saves a play record. When the new playProgress or totalPlayProgress is 0, the stored row's
     * value is carried over, so a save without progress does not wipe it. At 1000 or more rows, it
     * sorts with ListUtil.sortByInsertTime and deletes the last element before inserting. Example:
     * stored progress 120 and new progress 0 save as 120.
     */
    public void savePlayRecord(PlayRecord playRecord, boolean reportEvent, boolean preserveSaveDate) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (!preserveSaveDate) {
            playRecord.savedate = new Date();
        }
        PlayRecord oldRecord = findPlayRecord(playRecord.movieId);
        if (oldRecord != null && playRecord.playProgress == 0) {
            playRecord.playProgress = oldRecord.playProgress;
        }
        if (oldRecord != null && playRecord.totalPlayProgress == 0) {
            playRecord.totalPlayProgress = oldRecord.totalPlayProgress;
        }
        ArrayList<PlayRecord> allRecords = getPlayRecords();
        if (allRecords.size() >= 1000) {
            ListUtil.sortByInsertTime(allRecords);
            PlayRecord oldestRecord = allRecords.get(allRecords.size() - 1);
            liteOrm.delete(oldestRecord);
        }
        liteOrm.insert(playRecord, ConflictAlgorithm.Replace);
        // upload at most once per second
        if (reportEvent && UserManager.isLoggedIn() && System.currentTimeMillis() - lastReportTime > 1000) {
            // Example: an upload at 5000 ms sets this value; a save at 5600 ms is stored but not
            // uploaded, and one at 6100 ms uploads again. The local insert above happens every
            // time.
            lastReportTime = System.currentTimeMillis();
            RequestApi.postRecord267(playRecord.getMovieId(), "", "", "", "", (int) playRecord.playProgress, (int) playRecord.totalPlayProgress, new ApiCallback() {
                @Override
                public void onFailed(int errCode, String errMessage) {
                }

                @Override
                public void onSuccess(int code, String expressString) {
                }
            });
        }
    }

    /**
     * Adds a batch of tasks, skipping ids already stored. A stored duplicate of type 0 is moved to
     * type 1 and written back; other duplicates are left alone. New tasks get type 1. The insert
     * and the update each run on a background thread, followed by a list-changed event and
     * sendRefresh. The toast is shown on the main thread with the new and skipped counts. Example:
     * 5 tasks with 2 already stored gives a message formatted with 3 and 2.
     */
    public void addDownloadTasks(List<DownloadTask> downloadTasks, final Context context) {
        if (downloadTasks == null || downloadTasks.size() < 1) {
            return;
        }
        int addCount;
        final List<DownloadTask> list = new ArrayList<>();
        final List<DownloadTask> resumeList = new ArrayList<>();
        final LiteOrm liteOrm = LiteOrmHelper.getInstance();
        ArrayList<DownloadTask> existing = liteOrm.query(DownloadTask.class);
        if (existing == null || existing.size() <= 0) {
            for (int i = 0; i < downloadTasks.size(); i++) {
                DownloadTask task = downloadTasks.get(i);
                task.type = 1;
                list.add(task);
            }
            addCount = list.size();
        } else {
            int addCount2 = 0;
            for (int i = 0; i < downloadTasks.size(); i++) {
                DownloadTask newTask = downloadTasks.get(i);
                boolean isNew = true;
                // Compares against every stored row without breaking, so an id stored twice with
                // type 0 revives both rows.
                for (int e = 0; e < existing.size(); e++) {
                    DownloadTask existTask = existing.get(e);
                    if (newTask != null && newTask.getMovie_id() != null && existTask != null && existTask.getMovie_id() != null && existTask.getMovie_id().equals(newTask.getMovie_id())) {
                        if (existTask.type == 0) {
                            existTask.type = 1;
                            resumeList.add(existTask);
                        }
                        isNew = false;
                    }
                }
                if (isNew) {
                    addCount2++;
                    newTask.type = 1;
                    list.add(newTask);
                }
            }
            addCount = addCount2;
        }
        if (list.size() > 0) {
            ThreadHelper.runOnBackground(new Runnable() {
                public void run() {
                    liteOrm.insert(list);
                    RxBus.getInstance().post(ConstantStrings.DOWNLOAD_LIST_CHANGED);
                    MovieRecordManager.this.sendRefresh();
                }
            });
        }
        if (resumeList.size() > 0) {
            ThreadHelper.runOnBackground(new Runnable() {
                public void run() {
                    liteOrm.update(resumeList);
                    RxBus.getInstance().post(ConstantStrings.DOWNLOAD_LIST_CHANGED);
                    MovieRecordManager.this.sendRefresh();
                }
            });
        }
        // Skipped is the batch size minus new tasks, so a stored type-0 duplicate that was revived
        // still counts as skipped.
        final String message = TextFormatter.format(StringDecoder.getInstance().getString(323), addCount, downloadTasks.size() - addCount);
        ThreadHelper.runOnMain(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(AndroidUtils.getAppContext(), message);
            }
        });
    }

    /**
     * Same add-or-remove steps as toggleFavorite on the favorite record table, with no tip and
     * with savedate always set to now on add.
     */
    public void toggleFavoriteRecord(FavoriteRecord collectionRecord, boolean reportEvent) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (!hasFavoriteRecord(collectionRecord.movieId)) {
            collectionRecord.savedate = new Date();
            ArrayList<FavoriteRecord> query = liteOrm.query(FavoriteRecord.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, collectionRecord);
            liteOrm.insert(query, ConflictAlgorithm.Replace);
            if (UserManager.isLoggedIn() && reportEvent) {
                RequestApi.postStringPair163(collectionRecord.videofrom == 2 ? stripSuffix(collectionRecord.getMovieId()) : collectionRecord.getMovieId(), "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        } else {
            FavoriteRecord queryLitePal = liteOrm.query(QueryBuilder.create(FavoriteRecord.class).whereIn("mid", collectionRecord.movieId)).get(0);
            liteOrm.delete(queryLitePal);
            if (UserManager.isLoggedIn() && reportEvent) {
                RequestApi.postStringPair115(collectionRecord.videofrom == 2 ? stripSuffix(collectionRecord.getMovieId()) : collectionRecord.getMovieId(), "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        }
    }

    /**
     * Stamps insertTime with now, inserts, then trims to 10 rows by deleting the last element of
     * the newest-first list. Example: with 10 stored, the insert makes 11 and the oldest is
     * deleted, leaving 10. The return value reflects only the insert.
     */
    public boolean addSortedHistory(ChannelResponse.ChannelItem channelItem) {
        channelItem.setInsertTime(System.currentTimeMillis());
        DataBase liteOrm = LiteOrmHelper.getInstance();
        long i = liteOrm.insert(channelItem, ConflictAlgorithm.Replace);
        List<ChannelResponse.ChannelItem> records = getSortedSearchHistory();
        if (records.size() > 10) {
            liteOrm.delete(records.get(records.size() - 1));
        }
        return i > 0;
    }

    /**
     * Rebuilds favorites from a server list with reporting off and preserveSaveDate on, so
     * savedate comes from uptime in seconds times 1000 (uptime 60 gives 60000 ms). Because each
     * item goes through toggleFavorite, an id already stored locally is removed rather than added.
     * Items that pass the m_type check get videofrom 2 and the decoded suffix appended to the id.
     */
    public void importFavorites(List<TabListResponse.DataBean.Tab1Bean> data) {
        if (data != null) {
            for (TabListResponse.DataBean.Tab1Bean item : data) {
                FavoriteMovie record = new FavoriteMovie();
                if (TextUtils.equals("", item.getM_type())) {
                    record.videofrom = 2;
                    record.movieId = item.getId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    record.videofrom = 0;
                    record.movieId = item.getId();
                }
                record.postUrl = item.getCover();
                record.title = item.getTitle();
                // If getUptime returns an int, the long literal keeps the multiplication in long
                // arithmetic, so large second counts do not overflow.
                record.savedate = new Date(item.getUptime() * 1000L);
                toggleFavorite(record, false, true );
            }
        }
    }

    /**
     * Adds one task and triggers the queue. If the config asks for cleanup, finishing the calling
     * Activity is posted to run later, separately from the rest. Returns false for a missing or
     * empty movie id, or when a stored task has the same id and videofrom but is not type 0. A
     * stored type-0 match is revived to type 1 and returns true, with no new insert or popup. The
     * same id with a different videofrom does not stop the loop and leads to an insert with
     * Replace.
     */
    public boolean addDownloadTask(DownloadTask downloadTask, Context context) {
        if (AppConfig.getInstance().needsActivityCleanup()) {
            HandlerUtil.getHandler(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        ActivityStack.getInstance().finishActivity((Activity) context);
                    }
                }
            });
        }

        if (downloadTask == null || downloadTask.getMovie_id() == null || downloadTask.getMovie_id().length() < 1) {
            return false;
        } else {
            Pattern p = Pattern.compile("");
            downloadTask.setTitle(p.matcher(downloadTask.getTitle()).replaceAll(""));
            downloadTask.setFileName(p.matcher(downloadTask.getFileName()).replaceAll(""));
            downloadTask.setSpare1(System.currentTimeMillis());
            EventLogger.reportShare(downloadTask.getMovie_id(), downloadTask.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "", StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 11, "", "", "", "");
            DataBase liteOrm = this.liteOrm;
            ArrayList<DownloadTask> query = liteOrm.query(DownloadTask.class);
            if (query != null && query.size() > 0) {
                for (int i = 0; i < query.size(); i++) {
                    DownloadTask existing = query.get(i);
                    if (existing != null && existing.getMovie_id() != null && existing.getMovie_id().equals(downloadTask.getMovie_id())) {
                        if (existing.videofrom == downloadTask.videofrom) {
                            if (existing.type == 0) {
                                existing.type = 1;
                                liteOrm.update(existing, ConflictAlgorithm.Replace);
                                ToastUtil.show(AndroidUtils.getAppContext(), StringDecoder.getInstance().getString(126));
                                RxBus.getInstance().post(ConstantStrings.DOWNLOAD_LIST_CHANGED);
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
            // Only the new-task path raises the download count, calls sendRefresh, sets the
            // has-download flag and may show the premium popup.
            downloadTask.type = 1;
            liteOrm.insert(downloadTask, ConflictAlgorithm.Replace);
            AppConfig.getInstance().increaseDownloadCount();
            sendRefresh();
            SpUtil.putBoolean(context, ConstantStrings.KEY_HAS_DOWNLOAD, true);
            RxBus.getInstance().post(ConstantStrings.DOWNLOAD_LIST_CHANGED);
            showPremiumPopup(context);
            return true;
        }
    }

    /**
     * Does nothing for premium users. When canShowPopup is false, it only calls markPopupShown.
     * Otherwise the popup views are set up only when remainingCount is at most 2.
     */
    private void showPremiumPopup(Context context) {
        View inflate;
        int remainingCount = AppConfig.getInstance().getRemainingCount();
        if (AppConfig.getInstance().isPremium()) {
            return;
        }
        if (!AppConfig.getInstance().canShowPopup()) {
            AppConfig.getInstance().markPopupShown();
            return;
        }
        if (remainingCount <= 2) {
            inflate = LayoutInflater.from(context).inflate(R.layout.f1rosary_rendered, null);
            PopupWindow build = new PopupBuilder(inflate, null).build();
            TextView textView = (TextView) inflate.findViewById(R.id.dgnW);
            TextView textView2 = (TextView) inflate.findViewById(R.id.dnKa);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.dNNk);
            TextView textView3 = (TextView) inflate.findViewById(R.id.dALP);
            TextView textView4 = (TextView) inflate.findViewById(R.id.dEQD);
            textView4.getPaint().setFlags(8);
            // The count shown is 2 minus remainingCount: 1 gives 1 and 0 gives 2. One of two
            // decoded suffixes is chosen depending on whether that value equals 1.
            int remaining = 2 - remainingCount;
            textView.setText(String.format(StringDecoder.getInstance().getString(791), remaining == 1 ? remaining + StringDecoder.decode(new byte[]{}, new byte[]{}) : remaining + StringDecoder.decode(new byte[]{}, new byte[]{})));
            textView2.setText(StringDecoder.getInstance().getString(792));
            textView3.setText(AndroidUtils.getStringById(R.string.Get_Premium));
            // Each click path logs its own channel code and dismisses the popup; only the layout
            // click also opens PlanActivity, passing 15.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLogger.reportChannelCount(5, 5);
                    PlanActivity.startActivity(context, 15);
                    build.dismiss();
                }
            });
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLogger.reportChannelCount(6, 5);
                    build.dismiss();
                }
            });
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    build.dismiss();
                    EventLogger.reportChannelCount(2, 5);
                }
            });
            AppConfig.getInstance().markPopupShown();
            EventLogger.reportItem(5);
        }
    }


    /**
     * Stores the task as type 6 only when no row with the same mid exists, whatever its videofrom.
     * It does not call sendRefresh. The handler scan only picks type 1, and updateDownloadStatus,
     * hasNonCompletedDownload and the downStatus check in updateRefreshFlag all pass over type 6.
     */
    public boolean addPendingDownload(DownloadTask downloadTask, Context context) {
        if (downloadTask == null || downloadTask.getMovie_id() == null || downloadTask.getMovie_id().length() < 1) {
            return false;
        }
        downloadTask.setSpare1(System.currentTimeMillis());
        Pattern p = Pattern.compile("");
        downloadTask.setTitle(p.matcher(downloadTask.getTitle()).replaceAll(""));
        downloadTask.setFileName(p.matcher(downloadTask.getFileName()).replaceAll(""));
        DataBase liteOrm = this.liteOrm;
        QueryBuilder<DownloadTask> queryBuilder = QueryBuilder.create(DownloadTask.class);
        queryBuilder.whereIn("mid", downloadTask.getMovie_id());
        ArrayList<DownloadTask> query = liteOrm.query(queryBuilder);
        if (query != null && query.size() > 0) {
            return false;
        }
        downloadTask.type = 6;
        liteOrm.insert(downloadTask, ConflictAlgorithm.Replace);
        return true;
    }

    /**
     * Each item becomes a videofrom-0 play record with the server's progress and times. It is
     * saved through savePlayRecord with reporting off and the date kept; because of the carry-over
     * there, a server progress of 0 keeps any local value.
     */
    public void importPlayRecords(List<TabListResponse.DataBean.Tab1Bean> data) {
        if (data != null) {
            for (TabListResponse.DataBean.Tab1Bean item : data) {
                PlayRecord playRecord = new PlayRecord();
                playRecord.movieId = item.getId();
                playRecord.postUrl = item.getCover();
                playRecord.title = item.getTitle();
                playRecord.rate = item.getRate();
                playRecord.totalPlayProgress = item.getAtime();
                playRecord.playProgress = item.getCtime();
                playRecord.videofrom = 0;
                playRecord.savedate = new Date(item.getUptime() * 1000L);
                savePlayRecord(playRecord, false, true);
            }
        }
    }

    /**
     * Each record starts as videofrom 0 with the raw id and switches to videofrom 2, with the
     * decoded suffix appended, when the m_type check passes. Going through toggleCollectionRecord,
     * a new id also subscribes to its push topic, while an id already stored is unsubscribed and
     * removed.
     */
    public void importCollectionRecords(List<TabListResponse.DataBean.Tab1Bean> data) {
        if (data != null) {
            for (TabListResponse.DataBean.Tab1Bean item : data) {
                CollectionRecord record = new CollectionRecord();
                record.videofrom = 0;
                record.movieId = item.getId();
                if (TextUtils.equals("", item.getM_type())) {
                    record.videofrom = 2;
                    record.movieId = item.getId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                record.postUrl = item.getCover();
                record.title = item.getTitle();
                record.savedate = new Date(item.getUptime() * 1000L);
                toggleCollectionRecord(record, false, true);
            }
        }
    }

    /**
     * data_type is always set to an empty string, and info_type_2 is set only when an m_type check
     * passes. toggleTopicCollect is called on the shared instance with reporting off and the date
     * kept, so ids already stored are removed, as in the other imports.
     */
    public void importTopicCollects(List<TabListResponse.DataBean.Tab1Bean> data) {
        if (data != null) {
            for (TabListResponse.DataBean.Tab1Bean item : data) {
                TopicCollectBean record = new TopicCollectBean();
                record.movieId = item.getId();
                record.title = item.getTitle();
                if (TextUtils.equals("", item.getM_type())) {
                    record.info_type_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    if (TextUtils.equals("", item.getM_type())) {
                        record.info_type_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                record.data_type = "";
                record.total = item.getTotal();
                record.postUrl = item.getCover();
                record.savedate = new Date(item.getUptime() * 1000L);
                getInstance().toggleTopicCollect(record, false, true);
            }
        }
    }

    /**
     * At 10 or more rows, deletes the last element of the newest-first list (the oldest) before
     * inserting. Unlike addSortedHistory, it does not set insertTime, so the order depends on what
     * the caller set.
     */
    public boolean addRecentRecord(MovieIdBean guideCard) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        List<MovieIdBean> records = getRecentRecords();
        if (records.size() >= 10) {
            liteOrm.delete(records.get(records.size() - 1));
        }
        return liteOrm.insert(guideCard, ConflictAlgorithm.Replace) > 0;
    }

    /**
     * Saves a history record with savedate set to now. Only playProgress is carried over, and it
     * comes from the play record table, not the history table. At 1000 or more rows, it deletes
     * the last row in query order, without sorting. Uploads here have no time throttle.
     */
    public void savePlayRecordLocal(HistoryRecord playRecord, boolean reportEvent) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        playRecord.savedate = new Date();
        PlayRecord oldRecord = findPlayRecord(playRecord.movieId);
        if (oldRecord != null && playRecord.playProgress == 0) {
            playRecord.playProgress = oldRecord.playProgress;
        }
        ArrayList<HistoryRecord> allRecords = getLocalPlayRecords();
        if (allRecords.size() >= 1000) {
            HistoryRecord oldestRecord = allRecords.get(allRecords.size() - 1);
            liteOrm.delete(oldestRecord);
        }
        liteOrm.insert(playRecord, ConflictAlgorithm.Replace);
        if (reportEvent && UserManager.isLoggedIn()) {
            RequestApi.postRecord267(playRecord.getMovieId(), "", "", "", "", (int) playRecord.playProgress, (int) playRecord.totalPlayProgress, new ApiCallback() {
                @Override
                public void onFailed(int errCode, String errMessage) {
                }

                @Override
                public void onSuccess(int code, String expressString) {
                }
            });
        }
    }

    /**
     * Wraps the text in a new SearchKeyword and inserts it with Replace; true when the insert
     * reports a positive result.
     */
    public boolean addSearchKeyword(String str) {
        SearchKeyword guideCard = new SearchKeyword();
        guideCard.setText(str);
        return LiteOrmHelper.getInstance().insert(guideCard, ConflictAlgorithm.Replace) > 0;
    }

    /**
     * True only when at least one row was removed, so clearing an empty table returns false.
     */
    public boolean clearSearchKeywords() {
        return LiteOrmHelper.getInstance().deleteAll(SearchKeyword.class) > 0;
    }

    /**
     * Fills maxDayTime with DateUtils.now() when it is 0. It then keeps about seven rows by
     * deleting the first row returned, when there are 7 or more, before inserting. getRecentDays
     * separately drops rows older than seven days.
     */
    public void saveDayRecord(final DayRecord dayRecord) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (dayRecord.maxDayTime == 0) {
            dayRecord.maxDayTime = DateUtils.now();
        }
        ArrayList<DayRecord> records = liteOrm.query(DayRecord.class);
        if (records.size() >= 7) {
            liteOrm.delete(records.get(0));
        }
        liteOrm.insert(dayRecord, ConflictAlgorithm.Replace);
    }

    /**
     * On a background thread, loads play records, history, favorites, collections and topic
     * collects, and deletes all of them locally with server reporting off. It then calls the
     * listener on the main thread.
     */
    public void syncAllRecords(final OnSyncDoneListener listener) {
        // The catch covers only handing the runnable to ThreadHelper. An exception thrown inside
        // the runnable does not reach it, and the listener is then not called.
        try {
            ThreadHelper.runOnBackground(new Runnable() {
                public void run() {
                    ArrayList<PlayRecord> playRecords = MovieRecordManager.getInstance().getPlayRecords();
                    ArrayList<HistoryRecord> collectedVideosList = MovieRecordManager.getInstance().getLocalPlayRecords();
                    ArrayList<FavoriteMovie> favoriteList = MovieRecordManager.getInstance().getFavoriteList();
                    ArrayList<CollectionRecord> collectionRecords = MovieRecordManager.getInstance().getCollectionRecords();
                    ArrayList<TopicCollectBean> topicCollects = MovieRecordManager.getInstance().getTopicCollects();
                    if (playRecords != null) {
                        MovieRecordManager.getInstance().deletePlayRecords(playRecords, false);
                    }
                    if (collectedVideosList != null) {
                        MovieRecordManager.getInstance().deleteHistory(collectedVideosList, false);
                    }
                    if (favoriteList != null) {
                        MovieRecordManager.getInstance().deleteFavorites(favoriteList);
                    }
                    if (collectionRecords != null) {
                        MovieRecordManager.getInstance().deleteCollectionRecords(collectionRecords);
                    }
                    if (topicCollects != null) {
                        MovieRecordManager.getInstance().deleteItems(topicCollects);
                    }
                    ThreadHelper.runOnMain(new Runnable() {
                        public void run() {
                            if (listener != null) {
                                listener.onDone();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onDone();
            }
        }
    }

    /**
     * Callback for syncAllRecords. onDone runs on the main thread after the deletes, or directly
     * on the caller's thread if scheduling throws.
     */
    public interface OnSyncDoneListener {
        void onDone();
    }

    /**
     * Adds or removes like toggleFavorite, and also manages one push topic per record. videofrom 0
     * uses the decoded prefix plus the full id, 3 uses the prefix plus the stripped id, and any
     * other value uses the stripped id alone. Removal unsubscribes that same topic before deleting
     * the row. The server is sent the full id only for videofrom 0.
     */
    public void toggleCollectionRecord(CollectionRecord collectionRecord, boolean reportEvent, boolean preserveSaveDate) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (!hasCollectionRecord(collectionRecord.movieId)) {
            if (!preserveSaveDate) {
                collectionRecord.savedate = new Date();
            }
            ArrayList<CollectionRecord> query = liteOrm.query(CollectionRecord.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, collectionRecord);
            liteOrm.insert(query, ConflictAlgorithm.Replace);
            if (reportEvent) {
                TipHelper.show(StringDecoder.getInstance().getString(762));
            }
            if (collectionRecord.videofrom == 0) {
                NetworkUtil.subscribeToTopic(StringDecoder.decode(new byte[]{}, new byte[]{}) + collectionRecord.movieId);
            } else {
                if (collectionRecord.videofrom == 3) {
                    NetworkUtil.subscribeToTopic(StringDecoder.decode(new byte[]{}, new byte[]{}) + stripSuffix(collectionRecord.movieId));
                } else {
                    NetworkUtil.subscribeToTopic(stripSuffix(collectionRecord.movieId));
                }
            }
            if (UserManager.isLoggedIn() && reportEvent) {
                RequestApi.postStringPair163(collectionRecord.videofrom == 0 ? collectionRecord.getMovieId() : stripSuffix(collectionRecord.getMovieId()), "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        } else {
            if (collectionRecord.videofrom == 0) {
                NetworkUtil.unsubscribeFromTopic(StringDecoder.decode(new byte[]{}, new byte[]{}) + collectionRecord.movieId);
            } else {
                if (collectionRecord.videofrom == 3) {
                    NetworkUtil.unsubscribeFromTopic(StringDecoder.decode(new byte[]{}, new byte[]{}) + stripSuffix(collectionRecord.movieId));
                } else {
                    NetworkUtil.unsubscribeFromTopic(stripSuffix(collectionRecord.movieId));
                }
            }
            CollectionRecord queryLitePal = liteOrm.query(QueryBuilder.create(CollectionRecord.class).whereIn("mid", collectionRecord.movieId)).get(0);
            liteOrm.delete(queryLitePal);
            if (UserManager.isLoggedIn() && reportEvent) {
                RequestApi.postStringPair115(collectionRecord.videofrom == 0 ? collectionRecord.getMovieId() : stripSuffix(collectionRecord.getMovieId()), "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        }

    }

    public void deleteFavorites(List<FavoriteMovie> list) {
        LiteOrmHelper.getInstance().delete(list);
    }

    /**
     * Add-only counterpart of toggleCollectionRecord. An existing record is left untouched and no
     * tip is shown, but the topic subscription and the optional server call happen the same way.
     */
    public void saveCollectionRecordSilently(CollectionRecord collectionRecord, boolean reportEvent, boolean preserveSaveDate) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (!hasCollectionRecord(collectionRecord.movieId)) {
            if (!preserveSaveDate) {
                collectionRecord.savedate = new Date();
            }
            ArrayList<CollectionRecord> query = liteOrm.query(CollectionRecord.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, collectionRecord);
            liteOrm.insert(query, ConflictAlgorithm.Replace);

            if (collectionRecord.videofrom == 0) {
                NetworkUtil.subscribeToTopic(StringDecoder.decode(new byte[]{}, new byte[]{}) + collectionRecord.movieId);
            } else {
                if (collectionRecord.videofrom == 3) {
                    NetworkUtil.subscribeToTopic(StringDecoder.decode(new byte[]{}, new byte[]{}) + stripSuffix(collectionRecord.movieId));
                } else {
                    NetworkUtil.subscribeToTopic(stripSuffix(collectionRecord.movieId));
                }
            }
            if (UserManager.isLoggedIn() && reportEvent) {
                RequestApi.postStringPair163(collectionRecord.videofrom == 0 ? collectionRecord.getMovieId() : stripSuffix(collectionRecord.getMovieId()), "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        }
    }

    /**
     * Deletes locally first. With reportEvent and a logged-in user, it sends all movie ids in one
     * call; Arrays.toString formats them as a bracketed, comma-separated list such as [a, b].
     */
    public void deleteHistory(List<HistoryRecord> historyRecords, boolean reportEvent) {
        LiteOrmHelper.getInstance().delete(historyRecords);
        if (reportEvent && UserManager.isLoggedIn() && historyRecords != null) {
            List<String> mids = new ArrayList<>();
            for (HistoryRecord item : historyRecords) {
                mids.add(item.getMovieId());
            }
            RequestApi.postStringPair78(Arrays.toString(ListSplitUtil.toArray(mids)), "", new ApiCallback() {
                @Override
                public void onFailed(int errCode, String errMessage) {
                }

                @Override
                public void onSuccess(int code, String expressString) {
                }
            });
        }
    }

    /**
     * Returns movieId up to the first occurrence of the decoded separator, or unchanged when the
     * separator is empty or not found. Example: for separator s, "abc" + s + "x" gives "abc". A
     * null movieId throws when the separator is not empty.
     */
    public String stripSuffix(String movieId) {
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        int end = separator.isEmpty() ? -1 : movieId.indexOf(separator);
        return end < 0 ? movieId : movieId.substring(0, end);
    }

    /**
     * Returns the same result as stripSuffix for every input.
     */
    public String firstToken(String movieId) {
        return stripSuffix(movieId);
    }

    /**
     * Deletes locally first. With reportEvent and a logged-in user, the ids go to the server in
     * one call, formatted the same way as in deleteHistory.
     */
    public void deletePlayRecords(List<PlayRecord> collectionRecordList, boolean reportEvent) {
        LiteOrmHelper.getInstance().delete(collectionRecordList);

        if (reportEvent && UserManager.isLoggedIn()) {
            if (collectionRecordList != null) {
                List<String> mids = new ArrayList<>();
                for (PlayRecord item : collectionRecordList) {
                    mids.add(item.getMovieId());
                }
                RequestApi.postStringPair78(Arrays.toString(ListSplitUtil.toArray(mids)), "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        }
    }

    /**
     * Same add-or-remove steps as the other toggles, but the tip appears only for a logged-in user
     * with reportEvent. The raw movieId is sent to the server without stripping.
     */
    public void toggleTopicCollect(TopicCollectBean topicCollectBean, boolean reportEvent, boolean preserveSaveDate) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (!hasTopicCollect(topicCollectBean.movieId)) {
            if (!preserveSaveDate) {
                topicCollectBean.savedate = new Date();
            }
            ArrayList<TopicCollectBean> query = liteOrm.query(TopicCollectBean.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, topicCollectBean);
            liteOrm.insert(query, ConflictAlgorithm.Replace);
            if (UserManager.isLoggedIn() && reportEvent) {
                TipHelper.show(StringDecoder.getInstance().getString(762));
                RequestApi.postStringPair163(topicCollectBean.movieId, "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        } else {
            TopicCollectBean queryLitePal = liteOrm.query(QueryBuilder.create(TopicCollectBean.class).whereIn("mid", topicCollectBean.movieId)).get(0);
            liteOrm.delete(queryLitePal);
            if (UserManager.isLoggedIn() && reportEvent) {
                RequestApi.postStringPair115(topicCollectBean.movieId, "", new ApiCallback() {
                    @Override
                    public void onFailed(int errCode, String errMessage) {
                    }

                    @Override
                    public void onSuccess(int code, String expressString) {
                    }
                });
            }
        }

    }

    /**
     * Deletes both lists locally. For a logged-in user it always reports, in one call, since there
     * is no reportEvent flag. History ids are collected only when list is non-null, so a null list
     * sends an empty id list.
     */
    public void deleteRecordsAndMarks(final List<PlayRecord> list, final ArrayList<HistoryRecord> dlList) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        liteOrm.delete(list);
        liteOrm.delete(dlList);
        if (UserManager.isLoggedIn()) {
            List<String> mids = new ArrayList<>();
            if (list != null) {
                for (PlayRecord item : list) {
                    mids.add(item.getMovieId());
                }
                for (HistoryRecord collectRecord : dlList) {
                    mids.add(collectRecord.getMovieId());
                }
            }
            RequestApi.postStringPair78(Arrays.toString(ListSplitUtil.toArray(mids)), "", new ApiCallback() {
                @Override
                public void onFailed(int errCode, String errMessage) {
                }

                @Override
                public void onSuccess(int code, String expressString) {
                }
            });
        }
    }

    /**
     * Adds or removes a subscription with no server call; the tip is shown on every add.
     */
    public void toggleSubscribeRecord(SubscribeRecord collectionRecord) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        if (!hasSubscribeRecord(collectionRecord.movieId)) {
            collectionRecord.savedate = new Date();
            ArrayList<SubscribeRecord> query = liteOrm.query(SubscribeRecord.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, collectionRecord);
            liteOrm.insert(query, ConflictAlgorithm.Replace);
            TipHelper.show(StringDecoder.getInstance().getString(762));
        } else {
            SubscribeRecord queryLitePal = liteOrm.query(QueryBuilder.create(SubscribeRecord.class).whereIn("mid", collectionRecord.movieId)).get(0);
            liteOrm.delete(queryLitePal);
        }
    }
    public void deleteCollectionRecords(List<CollectionRecord> list) {
        LiteOrmHelper.getInstance().delete(list);
    }

}
