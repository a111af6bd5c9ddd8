/*
 * Queues download records and resolves them one at a time before handing each to DownloadService.
 * enqueue adds a record and posts message 0; the handler takes the queue head only while idle is
 * true, and processNext clears idle and checks the record's current url. A reachable url goes
 * straight to enqueueService; otherwise any partial file is deleted and a new link is sought by
 * running a stored script, requesting the movie detail and trying its cflink, with every outcome
 * ending in enqueueService. enqueueService sets idle back to true and posts message 0 again, which
 * drives the queue forward.
 */
package com.caldavo.lexvonta.dservice.mservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.core.util.ThreadUtil;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.data.bean.DownloadRecord;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.util.AppInfo;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.MediaFileUtil;
import com.caldavo.lexvonta.util.PrefsUtil;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadDispatcher {
    private static DownloadDispatcher instance;
    private Context context;
    /**
     * Records waiting for processNext; the head is always taken first, so records start in enqueue
     * order.
     */
    private List<DownloadRecord> pendingQueue;
    /**
     * False from processNext until enqueueService, so at most one record is being resolved at a
     * time; the handler will not take a record while it is false.
     */
    private boolean idle;
    /**
     * Last parsed movie-detail response, shared by resolveMovieDetail and chooseSource and
     * overwritten on each successful reply.
     */
    private MovieHomeBean detailResponse;

    public DownloadDispatcher() {
        this.context = UiUtils.getAppContext();
        this.pendingQueue = new ArrayList<>();
        this.idle = true;
    }

    /**
     * Builds the script input from the device's Android id followed by the current Unix time in
     * seconds, e.g. id "ab" and time 1000 give "ab1000", runs the script kept in preferences on
     * it, and passes the same seconds value to resolveMovieDetail so both steps use one timestamp.
     */
    private void requestSignedUrl(final DownloadRecord info) {
        String parsedId = AppInfo.getAndroidId(App.getContext());
        long time = System.currentTimeMillis() / 1000;
        Object[] arguments = {parsedId + time};

        String script = (String) PrefsUtil.get(context, EncodedStrings.encodedScriptKey, "");
        MediaFileUtil.runScriptFunction(
                UiUtils.getAppContext(), script, arguments,
                new MediaFileUtil.ResultCallback() {
                    @Override
                    public void onResult(String functionResult) {
                        resolveMovieDetail(info, "" + time, functionResult);
                    }
                }
        );
    }

    /**
     * Copies only status, name, url, movie id, path and rights into a new DownloadItem; progress
     * and size fields keep their defaults.
     */
    private DownloadItem toDownloadItem(DownloadRecord info) {
        DownloadItem item = new DownloadItem();
        item.status = info.downStatus;
        item.name = info.fileName;
        item.url = info.downUrl;
        item.movieId = info.getMovie_id();
        item.path = info.path;
        item.rights = info.getSpare3();
        return item;
    }

    /**
     * Double-checked creation under the class lock; because the constructor builds a Handler
     * without a Looper argument, the thread that first calls this must have a Looper.
     */
    public static DownloadDispatcher getInstance() {
        if (instance == null) {
            synchronized (DownloadDispatcher.class) {
                if (instance == null) {
                    instance = new DownloadDispatcher();
                }
            }
        }
        return instance;
    }

    private void resolveMovieDetail(final DownloadRecord info, String time, String startCode) {
        // Resets the source choice so chooseSource takes its first branch, the one that tries the
        // cflink.
        info.playingType = 0;
        RequestApi.postWithUser144(info.getMovie_id(), StringResolver.resolve(new byte[]{}, new byte[]{}), time, new ResultCallback() {
            @Override
            public void onFailed(int code, String message) {
                // A failed detail request still hands the record to the service with its existing
                // url.
                fallbackToDownload(info, message);
            }

            @Override
            public void onSuccess(int code, String body) {
                detailResponse = JsonUtils.parse(body, MovieHomeBean.class);

                // chooseSource copes with a null response itself, so it may run before the null
                // check below.
                chooseSource(info);
                if (detailResponse != null && detailResponse.data != null) {
                    UserSession.setLogout(detailResponse.data.logout);
                }
            }
        });
    }

    /* ---------- 优先关联链接 ---------- */
    private void chooseSource(final DownloadRecord info) {
        // A missing response or missing data hands the record on unchanged.
        MovieHomeBean.MovieDetailBean1 data = detailResponse != null ? detailResponse.data : null;
        if (data == null) {
            fallbackToDownload(info, StringResolver.resolve(new byte[]{}, new byte[]{}));
            return;
        }

        String mflx_vid = detailResponse.data.mflx_vid;
        // Always 0 when reached from resolveMovieDetail; 5 marks that the cflink is being tried.
        if (info.playingType == 0) {
            if (!TextUtils.isEmpty(detailResponse.data.cflink)) {
                info.playingType = 5;
                // The empty backup means a failed cflink check goes to fallbackToDownload instead
                // of a second attempt.
                tryDownloadUrl(detailResponse.data.cflink, info, "");
            } else if (!TextUtils.isEmpty(mflx_vid)) {
                fallbackToDownload(info, StringResolver.resolve(new byte[]{}, new byte[]{}));
            } else {
                fallbackToDownload(info, StringResolver.resolve(new byte[]{}, new byte[]{}));
            }
        } else {
            fallbackToDownload(info, StringResolver.resolve(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Frees the busy flag before sending, so the message posted below can start the next queued
     * record.
     */
    private void enqueueService(DownloadRecord info) {
        idle = true;
        DownloadItem downloadItem = toDownloadItem(info);
        // Replaces the status copied from the record, so the service receives 300 for every item
        // sent from here.
        downloadItem.status = 300;
        startServiceAction(DownloadService.updateTaskAction, downloadItem);

        // Queued to the handler, so the next record starts from the handler's thread after this
        // call returns rather than inside it.
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * Sends the item as a Serializable extra; from Android O the service must be started as a
     * foreground service, which obliges it to call startForeground soon after starting.
     */
    private void startServiceAction(String action, DownloadItem arg1) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), arg1);
        intent.setAction(action);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Ignores the message and hands the record on with whatever url it holds.
     */
    private void fallbackToDownload(DownloadRecord info, String errorMessage) {
        enqueueService(info);
    }

    /* ---------- 请求链接验证 ---------- */
    private void tryDownloadUrl(final String mflx_vid, final DownloadRecord info, final String backup) {
        RequestApi.fetchAsync(mflx_vid, new ResultCallback() {
            @Override
            public void onSuccess(int code, final String message) {
                info.playingType = 4;
                info.downUrl = mflx_vid;
                enqueueService(info);
            }

            @Override
            public void onFailed(int code, String message) {
                if (info.playingType == 5 && !TextUtils.isEmpty(backup)) {
                    info.playingType = 1;
                    tryDownloadUrl(backup, info, "");
                } else {
                    fallbackToDownload(info, message);
                }
            }
        });
    }

    /**
     * Built without an explicit Looper, so messages run on the Looper of the thread that created
     * the dispatcher; only what 0 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message message) {
            switch (message.what) {
                case 0:
                    // Skipped while a record is still being resolved; enqueueService posts again
                    // once it is free, so waiting records are picked up later.
                    if (idle && pendingQueue != null && pendingQueue.size() > 0) {
                        DownloadRecord info = pendingQueue.get(0);
                        pendingQueue.remove(0);
                        processNext(info);
                    }
                    break;
            }
        }
    };

    /**
     * Duplicates are skipped by DownloadRecord equality; an empty queue takes the record without a
     * check. A message is posted on every call, so the record starts at once if nothing is
     * running.
     */
    public void enqueue(DownloadRecord info) {
        if (this.pendingQueue != null && this.pendingQueue.size() > 0) {
            if (!this.pendingQueue.contains(info)) {
                this.pendingQueue.add(info);
            }
        } else {
            this.pendingQueue.add(info);
        }

        this.scheduleNext();
    }

    /**
     * Returns without effect while another record is in progress.
     */
    public void processNext(final DownloadRecord info) {
        if (!idle) {
            return;
        }
        idle = false;
        // Tests whether the record's current url still answers before deciding whether a new link
        // is needed.
        RequestApi.fetchAsync(info.downUrl, new ResultCallback() {
            @Override
            public void onSuccess(int code, final String message) {
                enqueueService(info);
            }

            @Override
            public void onFailed(int code, final String message) {
                // The partial file is deleted on a background thread without waiting, so the link
                // lookup below runs alongside the deletion.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (MediaFileUtil.fileExists(info.path)) {
                            MediaFileUtil.deletePath(info.path);
                        }
                    }
                });

                requestSignedUrl(info);
            }
        });
    }

    /**
     * Returns capture group 1 of the last match, or an empty string when the regex is null or
     * empty or nothing matches; e.g. "n=(\\d)" on "n=1 n=2" gives "2". A pattern with no capture
     * group makes group(1) throw IndexOutOfBoundsException.
     */
    public String extractByRegex(String regex, String inputString) {
        String lastMatchedString = "";
        if (regex == null || regex.isEmpty()) {
            return lastMatchedString;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(inputString);
        while (matcher.find()) {
            lastMatchedString = matcher.toMatchResult().group(1); // 保存最后一个匹配项
            System.out.println("");
        }
        return lastMatchedString;
    }

    /**
     * Only posts the message; the handler decides whether a record can start.
     */
    public void scheduleNext() {
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }
}
