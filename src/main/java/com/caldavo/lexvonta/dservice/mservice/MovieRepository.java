/*
 * Keeps the app's local movie lists (downloads, favorites, collections, play progress, play
 * history, subscriptions, topics, search keywords and day records) in a LiteOrm database, and
 * mirrors many changes to the server through RequestApi when a user is logged in. Downloads move
 * through numeric type codes on DownloadInfo rows. Adding a download sets type 1, and
 * notifyDataChanged posts a message to a main-thread Handler that starts the first type-1 row.
 * That row becomes type 2 while its play URL is requested and resolved, and a failure marks it
 * type 5 and triggers the next start. The shared fields canPlay and pendingRefreshCount limit
 * these automatic starts. Several save methods act as toggles that insert a row when its movie id
 * is absent and delete it when present, and the import methods feed server lists through them with
 * uploads turned off.
 */
package com.caldavo.lexvonta.dservice.mservice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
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
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.core.ads.display.ActivityStack;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.core.util.ThreadUtil;
import com.caldavo.lexvonta.util.ToastHelper;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.data.bean.LocalMovie;
import com.caldavo.lexvonta.data.bean.DayRecord;
import com.caldavo.lexvonta.data.bean.DownloadInfo;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.MovieIdBean;
import com.caldavo.lexvonta.data.bean.TabListResponse;
import com.caldavo.lexvonta.data.bean.FavoriteRecord;
import com.caldavo.lexvonta.data.bean.SubscribeRecord;
import com.caldavo.lexvonta.data.bean.TvEpisode;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.SearchKeyword;
import com.caldavo.lexvonta.data.bean.CollectionRecord;
import com.caldavo.lexvonta.data.bean.TopicItem;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.ui.activity.PlanActivity;
import com.caldavo.lexvonta.ui.popwindow.PopupBuilder;
import com.caldavo.lexvonta.util.ContextHandler;
import com.caldavo.lexvonta.util.DateUtils;
import com.caldavo.lexvonta.util.DownloadHelper;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.FormatUtils;
import com.caldavo.lexvonta.util.FileDownloader;
import com.caldavo.lexvonta.util.ListSplitUtil;
import com.caldavo.lexvonta.util.NotificationPermissionUtils;
import com.caldavo.lexvonta.util.PrefsHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.util.UiUtils;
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
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MovieRepository {

    /**
     * Row cap used by saveProgress and saveRecentProgress: once a table holds this many rows, one
     * row is deleted before each insert.
     */
    private static final int MAX_HISTORY_SIZE = 1000;
    /**
     * Static, so the one-second upload throttle in saveProgress is shared by every caller. It
     * starts at 0, so the first upload is never held back.
     */
    private static long lastProgressReportTime = 0;

    /**
     * Written by the requestPlayUrl success callback and read right after by resolvePlayUrl. It
     * always holds the most recent server reply, whichever download requested it.
     */
    private MovieHomeBean movieDetail;

    private static MovieRepository instance;
    private Context context = UiUtils.getAppContext();

    /**
     * Value that pendingRefreshCount starts from and is reset to.
     */
    private final int initialCount = 1;

    /**
     * Start gate for startDownloading: a start is allowed only while this is at most 1, and a
     * start raises it to 2. notifyDataChanged and refreshCounter set it back to 1.
     */
    public int pendingRefreshCount = initialCount;
    /**
     * Bound to the main looper, so messages posted from background threads (for example
     * notifyDataChanged inside saveDownloadBatch) run their database reads and download starts on
     * the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // Sent by markDownloaded with the row as msg.obj. This starts that exact row
                // without checking canPlay or pendingRefreshCount.
                case 2: {
                    DownloadInfo downloadInfo = (DownloadInfo) msg.obj;
                    markDownloading(downloadInfo);
                    break;
                }
                // Sent by notifyDataChanged. Only the first row with type 1, in stored order, is
                // started, and startDownloading may still refuse it.
                case 0: {
                    List<DownloadInfo> movieInfos = LiteOrmHelper.getInstance()
                            .query(DownloadInfo.class);
                    for (int j = 0; j < movieInfos.size(); j++) {
                        DownloadInfo movieInfo = movieInfos.get(j);
                        if (movieInfo.type == 1) {
                            startDownloading(movieInfo);
                            break;
                        }
                    }
                    break;
                }
                case 1: {
                    if (context == null) {
                        return;
                    }
                    String cflink = (String) msg.obj;
                    break;
                }
            }
        }
    };
    /**
     * Cleared when a start begins, and set again when the URL fetch succeeds, when an error is
     * recorded, when the start is refused, or in resetPendingFlags. While it is false, every other
     * startDownloading call returns at once.
     */
    private boolean canPlay = true;
    /**
     * Same LiteOrmHelper instance that most methods fetch again on each call. hasActiveItems,
     * refreshCounter, addDownload and addToQueue read through this field.
     */
    private LiteOrm database;

    public MovieRepository() {
        database = LiteOrmHelper.getInstance();
    }

    /**
     * Creates the shared instance on first use, taking the class lock only while instance is still
     * null. Later calls return the same object.
     */
    public static MovieRepository getInstance() {
        if (instance == null) {
            synchronized (MovieRepository.class) {
                if (instance == null) {
                    instance = new MovieRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Starts one queued row when both gates allow it. Rows without a movie id are ignored.
     */
    private void startDownloading(DownloadInfo movieInfo) {
        if (movieInfo == null || movieInfo.getMovie_id() == null) {
            return;
        }
        if (!canPlay) return;
        canPlay = false;
        // Trace: the count starts at 1, so the first start passes and raises it to 2. A later
        // start finds canPlay true again but the count at 2, so it only restores canPlay. Starts
        // resume after notifyDataChanged puts the count back to 1.
        if (pendingRefreshCount <= 1) {
            pendingRefreshCount++;
            movieInfo.type = 2;
            LiteOrmHelper.getInstance().update(movieInfo, ConflictAlgorithm.Replace);
            postMovieEvent(movieInfo.getMovie_id());
            requestPlayUrl(movieInfo);
        } else {
            // A refused start must give canPlay back, or no later start could ever pass the first
            // check.
            canPlay = true;
        }
    }

    /**
     * Same steps as a passing startDownloading: mark type 2, save, announce the id, request the
     * URL. It leaves both gates untouched, so it runs even while another request is in progress.
     */
    private void markDownloading(DownloadInfo movieInfo) {
        if (movieInfo == null || movieInfo.getMovie_id() == null) {
            return;
        }
        movieInfo.type = 2;
        LiteOrmHelper.getInstance().update(movieInfo, ConflictAlgorithm.Replace);
        postMovieEvent(movieInfo.getMovie_id());
        requestPlayUrl(movieInfo);
    }

    /**
     * First step of resolving a download. It sends the movie id and the current time to the
     * server, then hands off to resolvePlayUrl on success or markPlayError on failure.
     */
    private void requestPlayUrl(DownloadInfo movieInfo) {
        // Seconds since the epoch, sent as a decimal string.
        long time = System.currentTimeMillis() / 1000;
        // playingType 0 marks a fresh attempt. resolvePlayUrl only continues from this state, and
        // playWithUrl uses the later values 5 and 1 to decide on its single retry.
        movieInfo.playingType = 0;
        RequestApi.postWithUser144(movieInfo.getMovie_id(),
                StringResolver.resolve(new byte[]{}, new byte[]{}), "" + time, new ResultCallback() {

            @Override
            public void onSuccess(int statusCode, String content) {
                // Parsed into the shared field, which resolvePlayUrl reads next. A reply that
                // fails to parse leaves it null, so the row goes to the error path.
                movieDetail = JsonUtils.fromJson(content, MovieHomeBean.class);

                if (movieDetail != null && movieDetail.data != null) {
                    UserSession.setLogout(movieDetail.data.logout);
                }

                // The ad configuration is refreshed on every successful reply, before the link is
                // examined.
                AdConfig.getInstance().refresh();
                resolvePlayUrl(movieInfo);
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                markPlayError(movieInfo, errorMessage);
            }
        });
    }

    /**
     * Chooses the source to fetch. With a usable reply and a fresh attempt, a non-empty cflink is
     * tried first with playingType 5, and mflx_vid is passed along as the fallback. An empty
     * cflink, a missing reply or a non-zero playingType each record an error instead.
     */
    private void resolvePlayUrl(DownloadInfo movieInfo) {
        if (movieDetail != null && movieDetail.data != null) {
            MovieHomeBean.MovieDetailBean1 movieDetailBean = movieDetail.data;
            String mflxVid = movieDetailBean.mflx_vid;

            if (movieInfo.playingType == 0) {
                if (!TextUtils.isEmpty(movieDetailBean.cflink)) {
                    movieInfo.playingType = 5;
                    playWithUrl(movieDetail.data.cflink,
                            movieInfo, mflxVid);
                } else {
                    markPlayError(movieInfo,
                            StringResolver.resolve(new byte[]{}, new byte[]{}));
                }
            } else {
                markPlayError(movieInfo,
                        StringResolver.resolve(new byte[]{}, new byte[]{}));
            }
        } else {
            markPlayError(movieInfo,
                    StringResolver.resolve(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the bare movie id string on the default EventBus. Listeners receive it on every state
     * change of that row.
     */
    private void postMovieEvent(String mid) {
        org.greenrobot.eventbus.EventBus.getDefault().post(mid);
    }

    /**
     * Records a failed start. It frees canPlay, logs the attempt with its playingType, and sets
     * type 5 plus the message on the first stored row with the same movie id. notifyDataChanged
     * then lets the next type-1 row start, so one failure does not stall the queue.
     */
    private void markPlayError(DownloadInfo movieInfo, String errorMessage) {
        canPlay = true;
        EventReporter.logDownload(movieInfo.getMovie_id(), movieInfo.title,
                StringResolver.resolve(new byte[]{}, new byte[]{}), "",
                errorMessage, movieInfo.playingType, 11, "", "", "", "");
        DataBase db = LiteOrmHelper.getInstance();
        List<DownloadInfo> movieInfos = db.query(DownloadInfo.class);
        // The row is looked up again rather than written from movieInfo, so the stored copy gets
        // the change. If no row matches, only the log and the events happen.
        for (int j = 0; j < movieInfos.size(); j++) {
            DownloadInfo tmp = movieInfos.get(j);
            if (tmp != null && tmp.getMovie_id() != null) {
                if (tmp.getMovie_id().equals(movieInfo.getMovie_id())) {
                    tmp.type = 5;
                    tmp.error_Analytical_Info = errorMessage;
                    db.update(tmp, ConflictAlgorithm.Replace);
                    break;
                }
            }
        }
        notifyDataChanged();
        postMovieEvent(movieInfo.getMovie_id());
    }

    /**
     * Shows a one-time-per-download premium prompt after addDownload. It returns for VIP users,
     * and when prompts are off it only bumps the counter. The popup is built only while the stored
     * prompt count is 2 or less.
     */
    private void showPremiumPopup(Context mContext) {
        // Read before the checks below, so the count shown reflects the value before this call
        // increments it.
        int adCount = AdConfig.getInstance().getPromptCount();

        if (AdConfig.getInstance().isVip()) return;

        if (!AdConfig.getInstance().isPromptEnabled()) {
            AdConfig.getInstance().increasePromptCount();
            return;
        }

        // Worked values: count 0 shows 2 left, count 1 shows 1, count 2 shows 0. From count 3 on
        // nothing is built and the counter is no longer raised.
        if (adCount <= 2) {
            int leftAdCount = 2 - adCount;

            View contentView = LayoutInflater.from(mContext).inflate(R.layout.x22inline_encoding, null);

            PopupWindow popupWindow = new PopupBuilder(contentView, null).build();
            TextView leftAdNumber = contentView.findViewById(R.id.dgzH);
            TextView watchAdForDownload = contentView.findViewById(R.id.dntP);
            LinearLayout adLayout = contentView.findViewById(R.id.dNXu);
            TextView watchAd = contentView.findViewById(R.id.dAmW);
            TextView maybeLater = contentView.findViewById(R.id.dfAt);

            maybeLater.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            // Appends one of two resolved suffixes to the number, chosen by whether exactly one is
            // left.
            String leftAdNumStr = leftAdCount == 1 ? leftAdCount +
                    StringResolver.resolve(new byte[]{}, new byte[]{}) :
                    leftAdCount +
                            StringResolver.resolve(new byte[]{}, new byte[]{});

            leftAdNumber.setText(String.format(StringResolver.getInstance().getString(791), leftAdNumStr));
            watchAdForDownload.setText(StringResolver.getInstance().getString(792));
            watchAd.setText(UiUtils.getStringRes(R.string.Get_Premium));
            adLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.logPromptClick(5, 5);

                    PlanActivity.startActivity(mContext, 15);
                    popupWindow.dismiss();
                }
            });
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.logPromptClick(6, 5);
                    popupWindow.dismiss();
                }
            });
            maybeLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    EventReporter.logPromptClick(2, 5);
                }
            });
            // Counted only when the popup was built here. The prompt-disabled path above counts
            // separately.
            AdConfig.getInstance().increasePromptCount();
            EventReporter.logPromptShow(5);
        }
    }

    /**
     * Fetches url and, on success, hands the same url to FileDownloader under the row's file name
     * and movie id. On failure it either retries once with mflx_vid or records the error.
     */
    private void playWithUrl(final String url, final DownloadInfo movieInfo,
                             final String mflx_vid) {
        RequestApi.fetchAsync(url, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Success releases the start gate at once, although the file transfer itself
                // continues in FileDownloader.
                canPlay = true;
                // Both branches log the download and start it. They differ only in the fourth
                // argument given to download, chosen by whether the url contains the resolved
                // marker.
                if (url.contains(
                        StringResolver.resolve(new byte[]{}, new byte[]{})
                )) {

                    // The logged source is 1 after the fallback retry and 2 otherwise.
                    EventReporter.logDownload(movieInfo.getMovie_id(), movieInfo.title,
                            StringResolver.resolve(new byte[]{}, new byte[]{}),
                            "",
                            StringResolver.resolve(new byte[]{}, new byte[]{}),
                            movieInfo.playingType == 1 ? 1 : 2,
                            11, "", "", "", "");
                    FileDownloader.getInstance(UiUtils.getAppContext())
                            .download(UiUtils.getAppContext(),
                                    movieInfo.fileName, movieInfo.getMovie_id(), "", url);
                } else {

                    EventReporter.logDownload(movieInfo.getMovie_id(), movieInfo.title,
                            StringResolver.resolve(new byte[]{}, new byte[]{}),
                            "",
                            StringResolver.resolve(new byte[]{}, new byte[]{}),
                            movieInfo.playingType == 1 ? 1 : 2,
                            11, "", "", "", "");
                    FileDownloader.getInstance(UiUtils.getAppContext())
                            .download(UiUtils.getAppContext(),
                                    movieInfo.fileName, movieInfo.getMovie_id(),
                                    StringResolver.resolve(new byte[]{}, new byte[]{}),
                                    url);
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                // retry once with the mflx_vid source before reporting the error
                if (movieInfo.playingType == 5 && !TextUtils.isEmpty(mflx_vid)) {
                    // Setting playingType to 1 and passing an empty fallback means a second
                    // failure cannot match the retry test, so it goes to markPlayError.
                    movieInfo.playingType = 1;
                    playWithUrl(mflx_vid, movieInfo, "");
                } else {
                    markPlayError(movieInfo, errorMessage);
                }
            }
        });
    }

    /**
     * Replaces every match of the compiled pattern in src with destStr. src must not be null,
     * because Pattern.matcher rejects null input.
     */
    public String stripIllegalChars(String src) {
        String regEx = "";
        String destStr = "";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(src);
        return matcher.replaceAll(destStr);
    }

    /**
     * Writes a status report from the downloader back to the database. Only the first matching row
     * is changed, and no row is created when none matches.
     */
    public void updateDownloadStatus(DownloadItem item) {
        DataBase db = LiteOrmHelper.getInstance();

        // videoFrom 0 reports belong to DownloadInfo rows. Every other value is looked up among
        // TvEpisode rows, which also take the item's name as their title.
        if (item.videoFrom == 0) {
            ArrayList<DownloadInfo> remoteInfos = db.query(QueryBuilder.create(DownloadInfo.class)
                    .whereIn(StringResolver.resolve(new byte[]{}, new byte[]{}), item.movieId));

            if (remoteInfos != null && remoteInfos.size() > 0) {
                DownloadInfo info = remoteInfos.get(0);
                info.downStatus = item.status;

                // downUrl is replaced only when the reported url is non-null, non-empty and
                // contains the resolved marker. Otherwise the stored url is kept.
                if (item.url != null && !item.url.isEmpty()
                        && item.url.contains(
                                StringResolver.resolve(new byte[]{}, new byte[]{})
                        )) {
                    info.downUrl = item.url;
                }
                db.update(info, ConflictAlgorithm.Replace);
            }
        } else {
            ArrayList<TvEpisode> mirrorInfos = db.query(QueryBuilder.create(TvEpisode.class)
                    .whereIn("", item.movieId));

            if (mirrorInfos != null && mirrorInfos.size() > 0) {
                TvEpisode info = mirrorInfos.get(0);
                info.downStatus = item.status;
                info.setTitle(item.name);

                if (item.url != null && !item.url.isEmpty()
                        && item.url.contains(
                                StringResolver.resolve(new byte[]{}, new byte[]{})
                        )) {
                    info.downUrl = item.url;
                }
                db.update(info, ConflictAlgorithm.Replace);
            }
        }
    }

    /**
     * Same lookup and url rule as updateDownloadStatus, but it also stores errorMessage in
     * error_Analytical_Info on the matched row.
     */
    public void updateDownloadError(DownloadItem item, String errorMessage) {
        DataBase db = LiteOrmHelper.getInstance();
        if (item.videoFrom == 0) {
            ArrayList<DownloadInfo> remoteInfos = db.query(QueryBuilder.create(DownloadInfo.class)
                    .whereIn(StringResolver.resolve(new byte[]{}, new byte[]{}), item.movieId));

            if (remoteInfos != null && remoteInfos.size() > 0) {
                DownloadInfo info = remoteInfos.get(0);

                info.downStatus = item.status;
                info.error_Analytical_Info = errorMessage;

                if (item.url != null && !item.url.isEmpty()
                        && item.url.contains(
                                StringResolver.resolve(new byte[]{}, new byte[]{})
                        )) {
                    info.downUrl = item.url;
                }
                db.update(info, ConflictAlgorithm.Replace);
            }
        } else {
            ArrayList<TvEpisode> mirrorInfos = db.query(QueryBuilder.create(TvEpisode.class)
                    .whereIn("", item.movieId));

            if (mirrorInfos != null && mirrorInfos.size() > 0) {
                TvEpisode info = mirrorInfos.get(0);
                info.downStatus = item.status;
                info.error_Analytical_Info = errorMessage;
                info.setTitle(item.name);

                if (item.url != null && !item.url.isEmpty()
                        && item.url.contains(
                                StringResolver.resolve(new byte[]{}, new byte[]{})
                        )) {
                    info.downUrl = item.url;
                }
                db.update(info, ConflictAlgorithm.Replace);
            }
        }
    }

    /**
     * Whole download table in stored order. The state-changing methods below scan it as a queue.
     */
    public List<DownloadInfo> getMovieList() {
        return LiteOrmHelper.getInstance().query(DownloadInfo.class);
    }

    public ArrayList<FavoriteMovie> getFavoriteList() {
        return LiteOrmHelper.getInstance().query(FavoriteMovie.class);
    }

    public ArrayList<PlayRecord> getProgressList() {
        return LiteOrmHelper.getInstance().query(PlayRecord.class);
    }

    public ArrayList<HistoryRecord> getRecentProgressList() {
        return LiteOrmHelper.getInstance().query(HistoryRecord.class);
    }

    /**
     * Loads all four tables in full only to add their sizes. For example, 2 favorites, 3
     * downloads, 0 and 1 rows give 6.
     */
    public int countAllRecords() {
        DataBase db = LiteOrmHelper.getInstance();
        ArrayList<FavoriteMovie> favorites = db.query(FavoriteMovie.class);
        ArrayList<DownloadInfo> downloads = db.query(DownloadInfo.class);
        ArrayList<SubscribeRecord> listedMovies = db.query(SubscribeRecord.class);
        ArrayList<CollectionRecord> subscribes = db.query(CollectionRecord.class);
        return favorites.size() + downloads.size() + listedMovies.size() + subscribes.size();
    }

    /**
     * Returns the first row whose mid matches, or null when there is none. findProgressById
     * follows the same rule for play progress.
     */
    public DownloadInfo findMovieById(String mid) {
        DataBase db = LiteOrmHelper.getInstance();
        ArrayList<DownloadInfo> movieInfos = db.query(QueryBuilder.create(DownloadInfo.class)
                .whereIn("mid", mid));
        return movieInfos != null && movieInfos.size() > 0 ? movieInfos.get(0) : null;
    }

    public PlayRecord findProgressById(String mid) {
        DataBase db = LiteOrmHelper.getInstance();
        ArrayList<PlayRecord> progresses = db.query(QueryBuilder.create(PlayRecord.class)
                .whereIn("mid", mid));
        return progresses != null && progresses.size() > 0 ? progresses.get(0) : null;
    }

    public ArrayList<SubscribeRecord> getDownloadList() {
        return LiteOrmHelper.getInstance().query(SubscribeRecord.class);
    }

    public List<SearchKeyword> getSearchHistory() {
        return LiteOrmHelper.getInstance().query(SearchKeyword.class);
    }

    /**
     * The comparator returns -1 when o1 has the larger insert time, so saveHistoryRecord can treat
     * the last element as the oldest.
     */
    public List<MovieIdBean> getHistoryRecords() {
        List<MovieIdBean> historyRecords = LiteOrmHelper.getInstance().query(MovieIdBean.class);

        // newest first
        Collections.sort(historyRecords, new Comparator<MovieIdBean>() {
            @Override
            public int compare(MovieIdBean o1, MovieIdBean o2) {
                if (o1.getInsertTime() > o2.getInsertTime())
                    return -1;
                return 1;
            }
        });
        return historyRecords;
    }

    public ArrayList<LocalMovie> getCollectList() {
        return LiteOrmHelper.getInstance().query(LocalMovie.class);
    }

    /**
     * Returns the stored day records with stale ones removed from both the database and the
     * returned list. shouldPruneRecents and isOlderThanRecents call this, so they also delete.
     */
    public ArrayList<DayRecord> getRecentEntries() {
        DataBase db = LiteOrmHelper.getInstance();
        ArrayList<DayRecord> list_object = db.query(DayRecord.class);
        long currentTime = System.currentTimeMillis();

        ArrayList<DayRecord> list_des = null;

        // drop entries older than seven days
        for (int i = 0; i < list_object.size(); i++) {
            long tianshu = currentTime - list_object.get(i).maxDayTime;
            // The limit is 604,800,000 ms, which fits in an int. An entry exactly seven days old
            // is kept because the test is strictly greater.
            if (tianshu > 1000 * 60 * 60 * 24 * 7) {
                if (list_des == null) {
                    list_des = new ArrayList<>();
                }
                list_des.add(list_object.get(i));
                db.delete(list_object.get(i));
            }
        }

        // removeAll runs only when something was deleted. The list is built lazily, so an
        // all-fresh table allocates no second list.
        if (list_des != null) {
            if (!list_des.isEmpty()) {
                list_object.removeAll(list_des);
            }
        }

        return list_object;
    }

    /**
     * Returns capture group 1 of the last match, or "" when regex is null or empty or nothing
     * matches. Example: regex "id=(\d+)" on "id=1&id=2" returns "2". The pattern needs at least
     * one group, or group(1) throws IndexOutOfBoundsException.
     */
    public String extractGroup(String regex, String source) {
        if (regex == null || regex.isEmpty()) return "";
        String tmp = "";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        // The loop keeps overwriting tmp, so earlier matches are discarded.
        while (matcher.find()) {
            MatchResult matchResult = matcher.toMatchResult();
            tmp = matchResult.group(1);
        }
        return tmp;
    }

    public ArrayList<CollectionRecord> getSubscribeList() {
        return LiteOrmHelper.getInstance().query(CollectionRecord.class);
    }

    public ArrayList<TopicItem> getTopicList() {
        return LiteOrmHelper.getInstance().query(TopicItem.class);
    }

    /**
     * Sets up the media cache: cacheCode is handed over first, then a directory is chosen, created
     * if absent, and passed with fixed settings to the cache builder, whose result is registered.
     */
    public void initImageCache(String cacheCode, int cacheType) {
        com.media.cache.l.d.l(cacheCode);
        String cachePathDirectory = "";
        // cacheType 1 selects the primary cache path, and any other value selects the secondary
        // one.
        if (cacheType == 1) {
            cachePathDirectory = StorageUtils.getPrimaryCachePath(UiUtils.getAppContext());
        } else {
            cachePathDirectory = StorageUtils.getSecondaryCachePath(UiUtils.getAppContext());
        }
        File cacheDir = new File(cachePathDirectory);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The numeric arguments are 30,000, 30,000 and 60,000, then 3.
        com.media.cache.d config = new com.media.cache.f.f_2(UiUtils.getAppContext())
                .d(cacheDir)
                .l(false)
                .k(1000 * 30, 1000 * 30, 1000 * 60)
                .f(3)
                .i(true)
                .b();
        com.media.cache.f.l().m(config);
    }

    /**
     * Returns true as soon as any stored row has type 3, and false for an empty or missing table.
     */
    public boolean hasDownloadingItems() {
        List<DownloadInfo> items = LiteOrmHelper.getInstance().query(DownloadInfo.class);
        if (items != null && items.size() > 0) {

            for (int i = 0; i < items.size(); i++) {
                int downloadStatus = items.get(i).type;

                if (downloadStatus == 3) {

                    if (downloadStatus == 6) {
                        continue;
                    }
                    return true;
                }
            }

            return false;
        }
        return false;
    }

    /**
     * Returns true when any row has a type other than 6. Rows added through addToQueue (type 6) do
     * not count, so a table of only such rows gives false.
     */
    public boolean hasActiveItems() {
        List<DownloadInfo> items = database.query(DownloadInfo.class);
        if (items != null && items.size() > 0) {

            for (int i = 0; i < items.size(); i++) {
                DownloadInfo info = items.get(i);

                if (info.type == 6) {
                    continue;
                }

                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * True when no recent day record remains, or when oldestRequired is at least one day
     * (86,400,000 ms) after the maxDayTime of the last remaining record in query order.
     */
    public boolean shouldPruneRecents(long oldestRequired) {
        ArrayList<DayRecord> list = getRecentEntries();
        if (list.isEmpty()) return true;

        long lastDay = list.get(list.size() - 1).maxDayTime;

        // Example: a last record at day start D and oldestRequired of D plus 25 hours gives true,
        // while D plus 23 hours gives false.
        return oldestRequired - lastDay >= 24 * 60 * 60 * 1000;
    }

    /**
     * Each is... check reads a different table by mid: favorites here, then LocalMovie,
     * FavoriteRecord, CollectionRecord and SubscribeRecord below. The save methods use them to
     * decide between insert and delete.
     */
    public boolean isFavorite(String mid) {
        DataBase db = LiteOrmHelper.getInstance();
        ArrayList<FavoriteMovie> favorites = db.query(QueryBuilder.create(FavoriteMovie.class)
                .whereIn("mid", mid));

        return favorites != null && favorites.size() > 0;
    }

    public boolean isCollected(String mid) {
        ArrayList<LocalMovie> collected = LiteOrmHelper.getInstance().query(QueryBuilder.create(LocalMovie.class)
                .whereIn("mid", mid));
        return collected != null && collected.size() > 0;
    }

    public boolean isInHistoryTab(String mid) {
        DataBase db = LiteOrmHelper.getInstance();
        ArrayList<FavoriteRecord> record = db.query(QueryBuilder.create(FavoriteRecord.class)
                .whereIn("mid", mid));
        return record != null && record.size() > 0;
    }

    public boolean isSubscribed(String mid) {
        ArrayList<CollectionRecord> record = LiteOrmHelper.getInstance().query(QueryBuilder.create(CollectionRecord.class)
                .whereIn("mid", mid));
        return record != null && record.size() > 0;
    }

    public boolean isDownloadListed(String mid) {
        ArrayList<SubscribeRecord> record = LiteOrmHelper.getInstance().query(QueryBuilder.create(SubscribeRecord.class)
                .whereIn("mid", mid));
        return record != null && record.size() > 0;
    }

    /**
     * False on an empty list. Otherwise true only when oldestTime is before the maxDayTime of the
     * last remaining day record. Stale records are pruned first through getRecentEntries.
     */
    public boolean isOlderThanRecents(long oldestTime) {
        ArrayList<DayRecord> list = getRecentEntries();
        if (list.isEmpty()) return false;

        long lastDay = list.get(list.size() - 1).maxDayTime;

        return oldestTime < lastDay;
    }

    /**
     * Reopens the start gate when nothing is in progress. No row may have type 2, and no row other
     * than type 6 may have downStatus 2. Unlike notifyDataChanged, it posts no message, so nothing
     * starts until the next notification.
     */
    public void refreshCounter() {
        List<DownloadInfo> items = database.query(DownloadInfo.class);
        if (items != null) {

            boolean isDownloadingCurrentItem = false;
            for (int j = 0; j < items.size(); j++) {

                if (items.get(j).type == 2) {
                    isDownloadingCurrentItem = true;
                    break;
                }
            }

            boolean hasItemsStartedDownloads = false;
            for (int i = 0; i < items.size(); i++) {
                DownloadInfo info = items.get(i);

                if (info.downStatus == 2
                        && info.type != 6) {
                    hasItemsStartedDownloads = true;
                    break;
                }
            }

            // Example: one row with type 1 and downStatus 2 keeps the counter unchanged, while
            // rows of type 1 with downStatus 0 let it drop to 1.
            if (!isDownloadingCurrentItem
                    && !hasItemsStartedDownloads) {
                if (pendingRefreshCount != 1) {
                    pendingRefreshCount = 1;
                }
            }
        } else {
            pendingRefreshCount = 1;
        }
    }

    public boolean isInProgressList(String mid) {
        DataBase db = LiteOrmHelper.getInstance();
        ArrayList<TopicItem> record = db.query(QueryBuilder.create(TopicItem.class)
                .whereIn("mid", mid));
        return record != null && record.size() > 0;
    }

    /**
     * Puts every type-2 row back to type 1 and frees canPlay. The returned rows can then be picked
     * up again by the next notifyDataChanged. pendingRefreshCount is left as it is.
     */
    public void resetPendingFlags() {
        canPlay = true;
        DataBase db = LiteOrmHelper.getInstance();
        List<DownloadInfo> movieInfos = db.query(DownloadInfo.class);
        for (int i = 0; i < movieInfos.size(); i++) {
            DownloadInfo info = movieInfos.get(i);
            if (info.type == 2) {
                info.type = 1;
            }
        }
        // Writes back the whole table, including rows that were not changed.
        db.update(movieInfos, ConflictAlgorithm.Replace);
    }

    /**
     * Deletes every DownloadInfo row whose column named by the resolved string matches
     * item.movieId.
     */
    public void deleteByMovieIds(DownloadItem item) {
        DataBase db = LiteOrmHelper.getInstance();
        db.delete(db.query(QueryBuilder.create(DownloadInfo.class)
                .whereIn(StringResolver.resolve(new byte[]{}, new byte[]{}), item.movieId)));
    }

    /**
     * Toggles a favorite. An absent id is inserted at the head, with a server add call when logged
     * in and canUpload. A present id deletes the first matching row, with a server remove call
     * under the same condition.
     */
    public void saveFavorite(FavoriteMovie model, boolean canUpload, boolean customDate) {
        DataBase db = LiteOrmHelper.getInstance();


        if (!isFavorite(model.movieId)) {

            // customDate keeps a caller-supplied savedate. importFavorites relies on this to keep
            // the server's upload time.
            if (!customDate) {
                model.savedate = new Date();
            }
            ArrayList<FavoriteMovie> list = db.query(FavoriteMovie.class);

            if (list.isEmpty()) {
                list = new ArrayList<>();
            }

            // The new model goes first in the list, and the whole table is reinserted with
            // Replace, so existing rows are rewritten together with it.
            list.add(0, model);
            db.insert(list, ConflictAlgorithm.Replace);
            if (canUpload) {
                ToastHelper.show(StringResolver.getInstance().getString(762));
            }

            if (UserSession.isLoggedIn() && canUpload) {
                // For videofrom 2 the server gets the id after MovieRecordManager.stripSuffix.
                // Other sources send the stored id unchanged.
                RequestApi.postStringPair163(model.videofrom == 2 ? MovieRecordManager
                        .getInstance().stripSuffix(model.getMovieId()) : model.getMovieId(), "",
                        new ResultCallback() {
                            @Override
                            public void onSuccess(int i, String s) {

                            }

                            @Override
                            public void onFailed(int i, String s) {

                            }
                        });
            }
        } else {
            // The row exists here because isFavorite just found it. get(0) throws
            // IndexOutOfBoundsException if the row is removed between the two queries.
            db.delete(
                    db.query(QueryBuilder.create(FavoriteMovie.class).whereIn("mid", model.movieId))
                            .get(0));

            if (UserSession.isLoggedIn() && canUpload) {

                RequestApi.postStringPair115(model.videofrom == 2 ? MovieRecordManager
                        .getInstance().stripSuffix(model.getMovieId()) : model.getMovieId(), "",
                        new ResultCallback() {
                            @Override
                            public void onSuccess(int i, String s) {

                            }

                            @Override
                            public void onFailed(int i, String s) {

                            }
                        });
            }
        }
    }

    /**
     * Same toggle as saveFavorite for LocalMovie rows, except savedate is always reset to now on
     * insert.
     */
    public void saveCollect(LocalMovie model, boolean canUpload) {
        DataBase db = LiteOrmHelper.getInstance();


        if (!isCollected(model.movieId)) {
            model.savedate = new Date();
            ArrayList<LocalMovie> list = db.query(LocalMovie.class);
            if (list.isEmpty()) {
                list = new ArrayList<>();
            }
            list.add(0, model);
            db.insert(list, ConflictAlgorithm.Replace);
            if (canUpload) {
                ToastHelper.show(StringResolver.getInstance().getString(762));
            }

            if (UserSession.isLoggedIn() && canUpload) {
                RequestApi.postStringPair163(model.videofrom == 2 ? MovieRecordManager
                        .getInstance().stripSuffix(model.getMovieId()) : model.getMovieId(), "",
                        new ResultCallback() {
                            @Override
                            public void onSuccess(int i, String s) {

                            }

                            @Override
                            public void onFailed(int i, String s) {

                            }
                        });
            }
        } else {

            db.delete(db.query(QueryBuilder.create(LocalMovie.class).whereIn("mid", model.movieId))
                    .get(0));

            if (UserSession.isLoggedIn() && canUpload) {
                RequestApi.postStringPair115(model.videofrom == 2 ? MovieRecordManager
                        .getInstance().stripSuffix(model.getMovieId()) : model.getMovieId(), "",
                        new ResultCallback() {
                            @Override
                            public void onSuccess(int i, String s) {

                            }

                            @Override
                            public void onFailed(int i, String s) {

                            }
                        });
            }
        }
    }

    /**
     * Saves one play-progress row, replacing any row with the same key. A zero playProgress keeps
     * the old progress. The table is capped at MAX_HISTORY_SIZE, and an upload happens only when
     * requested, logged in and outside the throttle window.
     */
    public void saveProgress(PlayRecord model, boolean shouldUpload, boolean customDate) {
        DataBase db = LiteOrmHelper.getInstance();

        if (!customDate) model.savedate = new Date();

        PlayRecord oldRecord = findProgressById(model.movieId);

        // Lets callers that only know the total, such as imports with a zero ctime, keep the
        // position already stored.
        if (oldRecord != null && model.playProgress == 0) {
            model.playProgress = oldRecord.playProgress;
        }

        ArrayList<PlayRecord> list = getProgressList();
        // With 1000 rows, the last row in query order is deleted before the insert. An insert that
        // replaces an existing row can then leave 999.
        if (list.size() >= MAX_HISTORY_SIZE) db.delete(list.get(list.size() - 1));
        db.insert(model, ConflictAlgorithm.Replace);

        // throttle uploads to at most one per second
        if (shouldUpload && UserSession.isLoggedIn() && System.currentTimeMillis() - lastProgressReportTime > 1000) {
            // Example: an upload at time T blocks the next one until after T+1000 ms. A call at
            // T+500 still saves locally but sends nothing.
            lastProgressReportTime = System.currentTimeMillis();

            // Progress values are cast to int before sending.
            RequestApi.postRecord267(model.getMovieId(), "", "", "", "", (int) model.playProgress,
                    (int) model.totalPlayProgress, new ResultCallback() {
                        @Override
                        public void onSuccess(int i, String s) {

                        }

                        @Override
                        public void onFailed(int i, String s) {

                        }
                    });
        }
    }

    /**
     * Toggles a FavoriteRecord, using isInHistoryTab for the lookup. Unlike saveFavorite it shows
     * no toast and always stamps the current date on insert.
     */
    public void saveSubscribe(FavoriteRecord model, boolean canUpload) {
        DataBase db = LiteOrmHelper.getInstance();


        if (!isInHistoryTab(model.movieId)) {

            model.savedate = new Date();
            ArrayList<FavoriteRecord> list = db.query(FavoriteRecord.class);

            if (list.isEmpty()) {
                list = new ArrayList<>();
            }

            list.add(0, model);
            db.insert(list, ConflictAlgorithm.Replace);

            if (UserSession.isLoggedIn() && canUpload) {
                RequestApi.postStringPair163(model.videofrom == 2 ? MovieRecordManager.getInstance().stripSuffix(model.getMovieId()) : model.getMovieId(),
                        "", new ResultCallback() {
                            @Override
                            public void onSuccess(int i, String s) {

                            }

                            @Override
                            public void onFailed(int i, String s) {

                            }
                        });
            }
        } else {

            db.delete(db.query(QueryBuilder.create(FavoriteRecord.class).whereIn("mid", model.movieId))
                    .get(0));

            if (UserSession.isLoggedIn() && canUpload) {

                RequestApi.postStringPair115(model.videofrom == 2 ? MovieRecordManager.getInstance().stripSuffix(model.getMovieId()) : model.getMovieId(),
                        "", new ResultCallback() {
                            @Override
                            public void onSuccess(int i, String s) {

                            }

                            @Override
                            public void onFailed(int i, String s) {

                            }
                        });
            }
        }
    }

    /**
     * Converts each server entry into a FavoriteMovie and passes it through saveFavorite with no
     * toast or upload and the server time kept. Because saveFavorite toggles, an id that is
     * already stored is removed.
     */
    public void importFavorites(List<TabListResponse.DataBean.Tab1Bean> list) {
        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            TabListResponse.DataBean.Tab1Bean
                    historyBean = list.get(i);

            FavoriteMovie model = new FavoriteMovie();

            // An entry whose m_type equals the empty string becomes source 2, and its id gets the
            // resolved suffix appended. Any other m_type keeps the raw id with source 0.
            if (TextUtils.equals("", historyBean.getM_type())) {
                model.videofrom = 2;
                model.movieId = historyBean.getId() +
                        StringResolver.resolve(new byte[]{}, new byte[]{});
            } else {
                model.videofrom = 0;
                model.movieId = historyBean.getId();
            }
            model.postUrl = historyBean.getCover();
            model.title = historyBean.getTitle();
            // uptime is in seconds. The 1000L literal keeps the product in long, so values around
            // 1.7 billion seconds do not overflow int.
            model.savedate = new Date(historyBean.getUptime() * 1000L);
            saveFavorite(model, false, true);
        }
    }

    /**
     * Converts server entries into PlayRecord rows through saveProgress, so the row cap and the
     * keep-old-progress rule still apply, and nothing is uploaded.
     */
    public void importProgress(List<TabListResponse.DataBean.Tab1Bean> tab1BeanList) {
        if (tab1BeanList == null) {
            return;
        }
        for (int i = 0; i < tab1BeanList.size(); i++) {
            TabListResponse.DataBean.Tab1Bean
                    historyBean = tab1BeanList.get(i);

            PlayRecord model = new PlayRecord();

            model.movieId = historyBean.getId();

            model.postUrl = historyBean.getCover();
            model.title = historyBean.getTitle();
            model.rate = historyBean.getRate();

            // Server atime becomes the total length and ctime the current position.
            model.totalPlayProgress = historyBean.getAtime();
            model.playProgress = historyBean.getCtime();
            model.videofrom = 0;

            model.savedate = new Date(historyBean.getUptime() * 1000L);
            saveProgress(model, false, true);
        }
    }

    /**
     * Imports server entries as CollectionRecord rows through saveSubscribeEntry. That method
     * toggles rows and subscribes or unsubscribes notification topics even though uploads are off.
     */
    public void importSubscribes(List<TabListResponse.DataBean.Tab1Bean> list) {
        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            TabListResponse.DataBean.Tab1Bean
                    historyBean = list.get(i);

            CollectionRecord model = new CollectionRecord();


            model.videofrom = 0;


            model.movieId = historyBean.getId();

            if (TextUtils.equals("", historyBean.getM_type())) {
                model.videofrom = 2;
                model.movieId = historyBean.getId() +
                        StringResolver.resolve(new byte[]{}, new byte[]{});

            }
            model.postUrl = historyBean.getCover();
            model.title = historyBean.getTitle();
            model.savedate = new Date(historyBean.getUptime() * 1000L);
            saveSubscribeEntry(model, false, true);
        }
    }

    /**
     * Imports server entries as TopicItem rows through saveTabEntry, which toggles by mid.
     * data_type is always "".
     */
    public void importTabs(List<TabListResponse.DataBean.Tab1Bean> list) {
        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            TabListResponse.DataBean.Tab1Bean
                    historyBean = list.get(i);
            TopicItem model = new TopicItem();
            model.movieId = historyBean.getId();
            model.title = historyBean.getTitle();

            if (TextUtils.equals("", historyBean.getM_type())) {
                model.info_type_2 = StringResolver.resolve(
                        new byte[]{},
                        new byte[]{}
                );
            } else if (TextUtils.equals("", historyBean.getM_type())) {
                model.info_type_2 = StringResolver.resolve(
                        new byte[]{},
                        new byte[]{}
                );
            }
            model.data_type = "";
            model.total = historyBean.getTotal();
            model.postUrl = historyBean.getCover();
            model.savedate = new Date(historyBean.getUptime() * 1000L);
            // Goes through getInstance(), which is this same instance whenever it was created by
            // getInstance.
            getInstance().saveTabEntry(model, false, true);
        }
    }

    /**
     * Adds many downloads at once. New ids are inserted as type 1, and stored rows with type 0 are
     * raised to 1. A toast then reports how many were new and how many were already present.
     */
    public void saveDownloadBatch(List<DownloadInfo> downList, Context con) {
        if (downList == null || downList.size() < 1) {
            return;
        }
        final List<DownloadInfo> listSave = new ArrayList<>();
        final List<DownloadInfo> listUpdate = new ArrayList<>();
        LiteOrm database = LiteOrmHelper.getInstance();
        List<DownloadInfo> listExist = database.query(DownloadInfo.class);

        int countInsert = 0;

        if (listExist != null && listExist.size() > 0) {
            for (int i = 0; i < downList.size(); i++) {
                DownloadInfo downloadInfo = downList.get(i);
                // exist stays true only when no stored row has the same movie id. Matching stored
                // rows are never inserted again.
                boolean exist = true;
                for (int j = 0; j < listExist.size(); j++) {
                    DownloadInfo info = listExist.get(j);

                    if (downloadInfo != null && downloadInfo.getMovie_id() != null
                            && info != null
                            && info.getMovie_id() != null) {
                        if (info.getMovie_id()
                                .equals(downloadInfo.getMovie_id())) {
                            exist = false;

                            // Only type-0 matches are re-queued. Matches in any other state are
                            // counted as duplicates with no change.
                            if (info.type == 0) {
                                info.type = 1;
                                listUpdate.add(info);
                            }
                        }
                    }
                }
                if (exist) {
                    countInsert++;
                    downloadInfo.type = 1;
                    listSave.add(downloadInfo);
                }
            }
        } else {
            for (int i = 0; i < downList.size(); i++) {
                DownloadInfo downloadInfo = downList.get(i);
                downloadInfo.type = 1;
                listSave.add(downloadInfo);
            }
            countInsert = listSave.size();
        }

        if (listSave.size() > 0) {

            // Inserts and updates run on background threads. Each posts the change event and calls
            // notifyDataChanged, which moves the start onto the main-thread handler.
            ThreadUtil.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    database.insert(listSave);
                    RxBus.getInstance().post(EncodedStrings.DOWNLOAD_CHANGED);
                    notifyDataChanged();
                }
            });
        }

        if (listUpdate.size() > 0) {

            ThreadUtil.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    database.update(listUpdate);
                    RxBus.getInstance().post(EncodedStrings.DOWNLOAD_CHANGED);
                    notifyDataChanged();
                }
            });
        }

        // Example: 5 requested and 2 already stored gives countInsert 3 and duplicates 2,
        // formatted into string 323. The toast is posted without waiting for the background
        // writes.
        int countDuplicateCount = downList.size() - countInsert;
        String sucessCount = FormatUtils.format(
                StringResolver.getInstance().getString(323),
                countInsert,
                countDuplicateCount);

        ThreadUtil.runOnMain(new Runnable() {
            @Override
            public void run() {

                ToastUtils.show(UiUtils.getAppContext(),
                        sucessCount);
            }
        });
    }

    /**
     * Saves one play-history row stamped with the current time, capped at MAX_HISTORY_SIZE like
     * saveProgress. It uploads without the one-second throttle when canUpload is set and the user
     * is logged in.
     */
    public void saveRecentProgress(HistoryRecord meta, boolean canUpload) {
        DataBase db = LiteOrmHelper.getInstance();
        meta.savedate = new Date();
        // The old position comes from the PlayRecord table, not from HistoryRecord.
        PlayRecord oldRecord = findProgressById(meta.movieId);
        if (oldRecord != null && meta.playProgress == 0) {
            meta.playProgress = oldRecord.playProgress;
        }
        ArrayList<HistoryRecord> list = getRecentProgressList();
        if (list.size() >= MAX_HISTORY_SIZE) db.delete(list.get(list.size() - 1));
        db.insert(meta, ConflictAlgorithm.Replace);

        if (canUpload && UserSession.isLoggedIn()) {
            RequestApi.postRecord267(meta.getMovieId(), "", "", "", "", (int) meta.playProgress,
                    (int) meta.totalPlayProgress, new ResultCallback() {
                        @Override
                        public void onSuccess(int i, String s) {

                        }

                        @Override
                        public void onFailed(int i, String s) {

                        }
                    });
        }
    }

    /**
     * Adds one download and returns whether it was added or re-queued. It returns false for a
     * missing id, or for an existing row with the same id and source whose type is not 0.
     */
    public boolean addDownload(DownloadInfo model, Context con) {
        // The activity attach is posted before any validation, so it happens even when the method
        // returns false.
        if (AdConfig.getInstance().isInterstitialEnabled()) {
            ContextHandler.getInstance(con).post(new Runnable() {
                @Override
                public void run() {
                    if (con instanceof Activity) {
                        ActivityStack.getInstance().attach((Activity) con);
                    }
                }
            });
        }

        if (model == null || model.getMovie_id() == null || model.getMovie_id().length() < 1) {
            return false;
        }

        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(model.getTitle());
        String title = matcher.replaceAll("");
        model.setTitle(title);

        matcher = pattern.matcher(model.getFileName());
        String fileName = matcher.replaceAll("");
        model.setFileName(fileName);// 文件名称

        // spare1 takes the add time in milliseconds.
        model.setSpare1(System.currentTimeMillis());

        EventReporter.logDownload(model.getMovie_id(), model.title,
                StringResolver.resolve(new byte[]{}, new byte[]{}),
                "",
                StringResolver.resolve(new byte[]{}, new byte[]{}),
                0, 11, "", "", "", "");

        List<DownloadInfo> downloadInfos = database.query(DownloadInfo.class);

        if (downloadInfos != null && downloadInfos.size() > 0) {

            for (int j = 0; j < downloadInfos.size(); j++) {
                DownloadInfo tmp = downloadInfos.get(j);

                if (tmp != null && tmp.getMovie_id() != null) {
                    // Duplicates are matched on both movie id and videofrom. The same id from
                    // another source is treated as a new download.
                    if (tmp.getMovie_id().equals(model.getMovie_id())
                            &&
                            (tmp.videofrom == model.videofrom)
                    ) {

                        // A type-0 duplicate is re-queued as type 1 with a toast and an event, but
                        // notifyDataChanged is not called, so it waits for the next notification.
                        if (tmp.type == 0) {

                            tmp.type = 1;
                            database
                                    .update(tmp, ConflictAlgorithm.Replace);
                            ToastUtils.show(UiUtils.getAppContext(),
                                    StringResolver.getInstance().getString(126));
                            RxBus.getInstance().post(EncodedStrings.DOWNLOAD_CHANGED);
                            return true;
                        }
                        return false;
                    }
                }
            }
        }
        // A new row is stored as type 1. notifyDataChanged then asks the handler to start the
        // first type-1 row, which may be this one.
        model.type = 1;
        database.insert(model, ConflictAlgorithm.Replace);

        notifyDataChanged();
        PrefsHelper.putBoolean(con, EncodedStrings.HAS_DOWNLOAD, true);
        RxBus.getInstance().post(EncodedStrings.DOWNLOAD_CHANGED);
        // The prompt check runs after every successful new insert. The re-queue path above never
        // reaches it.
        showPremiumPopup(con);
        return true;
    }

    /**
     * Stores a day record, defaulting maxDayTime to the start of today. When seven or more rows
     * exist, the first row in query order is deleted first.
     */
    public void saveRecord(DayRecord model) {
        DataBase db = LiteOrmHelper.getInstance();

        if (model.maxDayTime == 0) {
            model.maxDayTime = DateUtils.getTodayStartMillis();
        }

        ArrayList<DayRecord> list = db.query(DayRecord.class);
        // Example: with 7 rows, one is deleted and one inserted, leaving 7. A Replace hit on an
        // existing row leaves 6.
        if (list.size() >= 7) {
            db.delete(list.get(0));
        }
        db.insert(model, ConflictAlgorithm.Replace);
    }

    /**
     * Stores a download as type 6 unless any row already has this mid, whatever its source. Type-6
     * rows are skipped by the handler, hasActiveItems and updateDownloadStatuses, and nothing is
     * started here.
     */
    public boolean addToQueue(DownloadInfo model, Context con) {
        if (model == null) return false;
        if (model.getMovie_id() == null || model.getMovie_id().length() < 1) return false;
        model.setSpare1(System.currentTimeMillis());
        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(model.getTitle());
        String title = matcher.replaceAll("");
        model.setTitle(title);

        matcher = pattern.matcher(model.getFileName());
        String fileName = matcher.replaceAll("");
        model.setFileName(fileName);
        ArrayList<DownloadInfo> list = database.query(QueryBuilder.create(DownloadInfo.class)
                .whereIn("mid", model.getMovie_id()));
        if (list != null && list.size() > 0) {
            return false;
        }
        model.type = 6;
        database.insert(model, ConflictAlgorithm.Replace);
        return true;
    }

    /**
     * Toggles a CollectionRecord. On insert it also subscribes to a notification topic, and on
     * delete it unsubscribes from the same topic before removing the row. Server calls are made
     * only when logged in and canUpload.
     */
    public void saveSubscribeEntry(CollectionRecord model, boolean canUpload, boolean customDate) {
        DataBase db = LiteOrmHelper.getInstance();


        if (!isSubscribed(model.movieId)) {
            if (!customDate) {
                model.savedate = new Date();
            }
            ArrayList<CollectionRecord> list = db.query(CollectionRecord.class);

            if (list.isEmpty()) {
                list = new ArrayList<>();
            }

            list.add(0, model);
            db.insert(list, ConflictAlgorithm.Replace);

            if (canUpload) {
                ToastHelper.show(StringResolver.getInstance().getString(762));

            }

            // Topic by source: 0 uses the resolved prefix plus the raw id, 3 uses the prefix plus
            // the stripped id, and any other source uses only the stripped id.
            if (model.videofrom == 0) {
                NotificationPermissionUtils.subscribeToTopic(
                        StringResolver.resolve(new byte[]{}, new byte[]{})
                                +
                        model.movieId);
            } else if (model.videofrom == 3) {
                NotificationPermissionUtils.subscribeToTopic(
                        StringResolver.resolve(new byte[]{}, new byte[]{})
                                +
                        MovieRecordManager.getInstance().stripSuffix(model.movieId));
            } else {
                NotificationPermissionUtils.subscribeToTopic(
                        MovieRecordManager.getInstance().stripSuffix(model.movieId));
            }

            if (UserSession.isLoggedIn() && canUpload) {

                // Only source 0 sends the raw id. Every other source sends the stripped id, unlike
                // saveFavorite, which strips only for source 2.
                RequestApi.postStringPair163(model.videofrom == 0 ? model.getMovieId() :
                        MovieRecordManager.getInstance().stripSuffix(model.getMovieId()), "",
                        new ResultCallback() {
                            @Override
                            public void onSuccess(int i, String s) {

                            }

                            @Override
                            public void onFailed(int i, String s) {

                            }
                        });
            }
        } else {

            if (model.videofrom == 0) {
                NotificationPermissionUtils.unsubscribeFromTopic(
                        StringResolver.resolve(new byte[]{}, new byte[]{})
                                +
                        model.movieId);
            } else if (model.videofrom == 3) {
                NotificationPermissionUtils.unsubscribeFromTopic(
                        StringResolver.resolve(new byte[]{}, new byte[]{})
                                +
                        MovieRecordManager.getInstance().stripSuffix(model.movieId));
            } else {
                NotificationPermissionUtils.unsubscribeFromTopic(
                        MovieRecordManager.getInstance().stripSuffix(model.movieId));
            }

            db.delete(
                    db.query(QueryBuilder.create(CollectionRecord.class).whereIn("mid", model.movieId))
                            .get(0));

            if (UserSession.isLoggedIn() && canUpload) {

                RequestApi.postStringPair115(model.videofrom == 0 ? model.getMovieId() :
                        MovieRecordManager.getInstance().stripSuffix(model.getMovieId()), "",
                        new ResultCallback() {
                            @Override
                            public void onSuccess(int i, String s) {

                            }

                            @Override
                            public void onFailed(int i, String s) {

                            }
                        });
            }
        }
    }

    /**
     * Returns true when LiteOrm reports a positive row id for the insert.
     */
    public boolean saveSearchText(String text) {
        SearchKeyword entry = new SearchKeyword();
        entry.setText(text);
        long id = LiteOrmHelper.getInstance().insert(entry, ConflictAlgorithm.Replace);
        return id > 0;
    }

    /**
     * Insert half of saveSubscribeEntry with no toast. An id that is already subscribed is left
     * untouched rather than removed.
     */
    public void saveCollectEntry(CollectionRecord model, boolean canUpload, boolean customDate) {
        DataBase db = LiteOrmHelper.getInstance();


        if (!isSubscribed(model.movieId)) {
            if (!customDate) {
                model.savedate = new Date();
            }
            ArrayList<CollectionRecord> list = db.query(CollectionRecord.class);

            if (list.isEmpty()) {
                list = new ArrayList<>();
            }

            list.add(0, model);
            db.insert(list, ConflictAlgorithm.Replace);

            if (model.videofrom == 0) {
                NotificationPermissionUtils.subscribeToTopic(
                        StringResolver.resolve(new byte[]{}, new byte[]{})
                                +
                        model.movieId);
            } else if (model.videofrom == 3) {
                NotificationPermissionUtils.subscribeToTopic(
                        StringResolver.resolve(new byte[]{}, new byte[]{})
                                +
                        MovieRecordManager.getInstance().stripSuffix(model.movieId));
            } else {
                NotificationPermissionUtils.subscribeToTopic(
                        MovieRecordManager.getInstance().stripSuffix(model.movieId));
            }

            if (UserSession.isLoggedIn() && canUpload) {

                RequestApi.postStringPair163(model.videofrom == 0 ? model.getMovieId() :
                        MovieRecordManager.getInstance().stripSuffix(model.getMovieId()), "",
                        new ResultCallback() {
                            @Override
                            public void onSuccess(int i, String s) {

                            }

                            @Override
                            public void onFailed(int i, String s) {

                            }
                        });
            }
        }
    }

    /**
     * Uses the newest-first order from getHistoryRecords, so the deleted element is the one with
     * the smallest insert time.
     */
    public boolean saveHistoryRecord(MovieIdBean model) {
        DataBase db = LiteOrmHelper.getInstance();
        List<MovieIdBean> list = getHistoryRecords();

        // keep at most ten entries, dropping the oldest
        if (list.size() >= 10) {
            db.delete(list.get(list.size() - 1));
        }

        // Returns true when the insert yields a positive row id. With Replace, a model with an
        // existing key overwrites that row, and the table can then hold nine.
        long id = db.insert(model, ConflictAlgorithm.Replace);
        return id > 0;
    }

    /**
     * Toggles a TopicItem by mid. The toast and the server add call both need a logged-in user and
     * canUpload, and ids are sent without stripping.
     */
    public void saveTabEntry(TopicItem model, boolean canUpload, boolean customDate) {
        DataBase db = LiteOrmHelper.getInstance();


        if (!isInProgressList(model.movieId)) {

            if (!customDate) model.savedate = new Date();

            ArrayList<TopicItem> list = db.query(TopicItem.class);

            if (list.isEmpty()) {
                list = new ArrayList<>();
            }

            list.add(0, model);
            db.insert(list, ConflictAlgorithm.Replace);

            if (UserSession.isLoggedIn() && canUpload) {
                ToastHelper.show(StringResolver.getInstance().getString(762));
                RequestApi.postStringPair163(model.movieId, "", new ResultCallback() {
                    @Override
                    public void onSuccess(int i, String s) {

                    }

                    @Override
                    public void onFailed(int i, String s) {

                    }
                });
            }
        } else {

            db.delete(
                    db.query(QueryBuilder.create(TopicItem.class).whereIn("mid", model.movieId))
                            .get(0));

            if (UserSession.isLoggedIn() && canUpload) {

                RequestApi.postStringPair115(model.movieId, "", new ResultCallback() {
                    @Override
                    public void onSuccess(int i, String s) {

                    }

                    @Override
                    public void onFailed(int i, String s) {

                    }
                });
            }
        }
    }

    /**
     * True only when at least one keyword row was deleted.
     */
    public boolean clearSearchHistory() {
        return LiteOrmHelper.getInstance().deleteAll(SearchKeyword.class) > 0;
    }

    /**
     * Toggles a SubscribeRecord with no server call. A toast is always shown on insert.
     */
    public void saveDownloadEntry(SubscribeRecord model) {
        DataBase db = LiteOrmHelper.getInstance();


        if (!isDownloadListed(model.movieId)) {

            model.savedate = new Date();
            ArrayList<SubscribeRecord> list = db.query(SubscribeRecord.class);

            if (list.isEmpty()) {
                list = new ArrayList<>();
            }

            list.add(0, model);
            db.insert(list, ConflictAlgorithm.Replace);
            ToastHelper.show(StringResolver.getInstance().getString(762));
        } else {
            db.delete(
                    db.query(QueryBuilder.create(SubscribeRecord.class).whereIn("mid", model.movieId))
                            .get(0));
        }
    }

    /**
     * Deletes all local progress, play history, favorites, subscriptions and topics on a
     * background thread, without server uploads, then calls the callback on the main thread. The
     * catch only covers scheduling, so the callback runs directly on the calling thread if
     * scheduling throws.
     */
    public void loadAllAsync(final ClearCallback callback) {
        try {
            ThreadUtil.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    ArrayList<PlayRecord> progressList =
                            MovieRepository.getInstance().getProgressList();

                    ArrayList<HistoryRecord> recentRecords =
                            MovieRecordManager.getInstance().getLocalPlayRecords();

                    ArrayList<FavoriteMovie> favoriteList =
                            MovieRepository.getInstance().getFavoriteList();

                    ArrayList<CollectionRecord> subscribeList =
                            MovieRepository.getInstance().getSubscribeList();

                    ArrayList<TopicItem> topicItems =
                            MovieRepository.getInstance().getTopicList();

                    // Each list is deleted only when non-null. deleteProgress gets false, so no
                    // ids are sent to the server.
                    if (progressList != null) {
                        MovieRepository.getInstance().deleteProgress(progressList,
                                false);
                    }

                    if (recentRecords != null) {
                        MovieRecordManager.getInstance().deleteHistory(recentRecords, false);
                    }

                    if (favoriteList != null) {
                        MovieRepository.getInstance().deleteFavorites(favoriteList);
                    }

                    if (subscribeList != null) {
                        MovieRepository.getInstance().deleteSubscribes(subscribeList);
                    }

                    if (topicItems != null) {
                        MovieRepository.getInstance().deleteTabs(topicItems);
                    }

                    ThreadUtil.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFinished();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Failure fallback, so a caller waiting on the callback is still released.
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    public void deleteFavorites(List<FavoriteMovie> list) {
        LiteOrmHelper.getInstance().delete(list);
    }

    /**
     * Deletes the rows locally. When canUpload is set and the user is logged in, it also sends
     * their ids as one string.
     */
    public void deleteProgress(List<PlayRecord> list, boolean canUpload) {
        LiteOrmHelper.getInstance().delete(list);

        if (canUpload && UserSession.isLoggedIn() && list != null) {

            List<String> ids = new ArrayList<>();

            for (PlayRecord m : list) {
                ids.add(m.getMovieId());
            }

            // Arrays.toString gives the bracketed, comma-separated form, for example ids a and b
            // become "[a, b]".
            RequestApi.postStringPair78(Arrays.toString(ListSplitUtil.toArray(ids)), "", new ResultCallback() {
                @Override
                public void onSuccess(int i, String s) {

                }

                @Override
                public void onFailed(int i, String s) {

                }
            });
        }
    }

    /**
     * Deletes both lists locally and, when logged in, sends their ids together in one request.
     */
    public void deleteProgressAndRecents(List<PlayRecord> progressList, ArrayList<HistoryRecord> recentRecords) {
        DataBase db = LiteOrmHelper.getInstance();

        db.delete(progressList);
        db.delete(recentRecords);

        if (UserSession.isLoggedIn()) {

            List<String> ids = new ArrayList<>();

            // The history ids are added only inside the progress check, so a null progressList
            // sends "[]".
            if (progressList != null) {
                for (PlayRecord progressMeta : progressList) {
                    ids.add(progressMeta.getMovieId());
                }

                for (HistoryRecord recentMeta : recentRecords) {
                    ids.add(recentMeta.getMovieId());
                }
            }

            RequestApi.postStringPair78(Arrays.toString(ListSplitUtil.toArray(ids)), "", new ResultCallback() {
                @Override
                public void onSuccess(int i, String s) {

                }

                @Override
                public void onFailed(int i, String s) {

                }
            });
        }
    }

    /**
     * Reopens the start gate and asks the main-thread handler to start the first type-1 row. It is
     * called after inserts, updates and recorded errors so the queue keeps moving.
     */
    public void notifyDataChanged() {
        pendingRefreshCount = 1;
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    public void deleteSubscribes(List<CollectionRecord> subscribes) {
        LiteOrmHelper.getInstance().delete(subscribes);
    }

    /**
     * Saves the row as type 1, then posts it to the handler, which marks it type 2 and requests
     * its play URL without checking the start gates.
     */
    public void markDownloaded(DownloadInfo item) {
        item.type = 1;
        LiteOrmHelper.getInstance().update(item, ConflictAlgorithm.Replace);
        Message msg = new Message();
        msg.what = 2;
        msg.obj = item;
        handler.sendMessage(msg);
    }

    /**
     * The delete count is kept in id, and any positive count returns true.
     */
    public boolean deleteSearchText(SearchKeyword text) {
        long id = LiteOrmHelper.getInstance().delete(text);
        return id > 0;
    }

    /**
     * Applies a downloader status to every row. Rows with downStatus 8 or type 6 or 2 are skipped.
     * Types 1, 5 and 7 keep their type except for the 1 and 7 swap below, and all other types
     * become 3.
     */
    public void updateDownloadStatuses(int status) {
        ArrayList<DownloadInfo> movieInfos = LiteOrmHelper.getInstance()
                .query(DownloadInfo.class);

        if (movieInfos != null && movieInfos.size() > 0) {

            for (int j = 0; j < movieInfos.size(); j++) {
                DownloadInfo info = movieInfos.get(j);

                if (info.getDownStatus() == 8) {
                    continue;
                }

                if (info.type == 6 || info.type == 2) {
                    continue;
                }

                if (info.type != 1
                        && info.type != 7
                        && info.type != 5) {
                    info.setType(3);

                    // Status 300 always overwrites downStatus. Other statuses overwrite it unless
                    // it is 2. Example: a type-0 row with downStatus 2 and status 100 becomes type
                    // 3 and keeps 2.
                    if (300 == status) {
                        info.setDownStatus(status);
                    } else if (info.getDownStatus() != 2) {
                        info.setDownStatus(status);
                    }
                } else {

                    // Status 300 moves type 1 to 7, and any other status moves 7 back to 1. Type-5
                    // rows are left unchanged.
                    if (info.type == 1) {

                        if (300 == status) {
                            info.type = 7;
                            LiteOrmHelper.getInstance()
                                    .update(info, ConflictAlgorithm.Replace);
                        }
                    } else if (info.type == 7) {

                        if (300 != status) {
                            info.type = 1;
                            LiteOrmHelper.getInstance()
                                    .update(info, ConflictAlgorithm.Replace);
                        }
                    }
                }
            }

            // Final bulk write of every row, so type-3 changes, which are not saved inside the
            // loop, are persisted here.
            LiteOrmHelper.getInstance().update(movieInfos);
        }
    }

    public void deleteTabs(List<TopicItem> tabEntries) {
        LiteOrmHelper.getInstance().delete(tabEntries);
    }

    /**
     * Called once by loadAllAsync when its deletes are done, or when they could not be scheduled.
     */
    public interface ClearCallback {
        void onFinished();
    }

}
