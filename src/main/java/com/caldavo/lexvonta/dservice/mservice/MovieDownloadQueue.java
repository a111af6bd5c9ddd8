/*
 * Prepares movie downloads one at a time before each one is handed to DownloadService. enqueue
 * adds a task and posts message 0, and the handler starts the head of pendingList only while busy
 * is true, which here marks the queue as free. startTask clears busy and probes downUrl. Success
 * goes straight to finishTask; failure deletes the partial file and fetches a fresh link through
 * resolvePlayUrl, handlePlayResult and tryPlayUrl. Every path ends in finishTask, which frees the
 * queue, sends the task with status 300 and posts message 0 for the next task.
 */
package com.caldavo.lexvonta.dservice.mservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.util.FileUtils;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MovieDownloadQueue {
    private Context context = AndroidUtils.getAppContext();
    /**
     * Uses the Looper of the thread that first calls getInstance, so dispatches run on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 0) {
                // A task waits here while another is being prepared, and the message that
                // finishTask posts picks it up.
                if (busy && pendingList != null && pendingList.size() > 0) {
                    DownloadTask downloadTask = pendingList.get(0);
                    pendingList.remove(0);
                    startTask(downloadTask);
                }
            }
        }
    };

    private void resolvePlayUrl(DownloadTask task) {
        long timestamp = System.currentTimeMillis() / 1000;
        // Resetting playingType to 0 is what lets handlePlayResult accept the reply.
        task.playingType = 0;
        RequestApi.postWithUser144(task.getMovie_id(), StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp + "",
                new ApiCallback() {
                    @Override
                    public void onFailed(int cmd, String msg) {
                        reportFailure(task, msg);
                    }

                    @Override
                    public void onSuccess(int cmd, String data) {
                        // playDetail is a field. Since only one task is prepared at a time, it
                        // holds this reply when handlePlayResult reads it.
                        playDetail = JsonParser.parse(data, MovieHomeBean.class);
                        handlePlayResult(task);
                        if (null != playDetail && null != playDetail.data) {
                            UserManager.handleLogout(playDetail.data.logout);
                        }
                    }
                });

    }

    /**
     * Copies status, file name, URL, movie id, path and rights; finishTask then overrides the
     * status.
     */
    private DownloadInfo buildDownloadInfo(DownloadTask task) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.status = task.downStatus;
        downloadInfo.name = task.fileName;
        downloadInfo.url = task.downUrl;
        downloadInfo.movieId = task.getMovie_id();
        downloadInfo.path = task.path;
        downloadInfo.rights = task.getSpare3();
        return downloadInfo;
    }

    private static MovieDownloadQueue instance;

    public static MovieDownloadQueue getInstance() {
        if (instance == null) {
            synchronized (MovieDownloadQueue.class) {
                if (instance == null) {
                    instance = new MovieDownloadQueue();
                }
            }
        }
        return instance;
    }

    private List<DownloadTask> pendingList = new ArrayList<>();
    /**
     * startTask sets this to false and finishTask sets it back to true.
     */
    private boolean busy = true;

    private void handlePlayResult(DownloadTask task) {
        if (playDetail != null && playDetail.data != null){
            MovieHomeBean.MovieDetailBean1 data = playDetail.data;
            String mflx_url = data.mflx_vid;

            // Only a reply to a fresh lookup (type 0) with a non-empty cflink moves on. That link
            // is tried as type 5 with an empty vid.
            if (task.playingType == 0) {
                if (!TextUtils.isEmpty(data.cflink)) {
                    task.playingType = 5;
                    tryPlayUrl(playDetail.data.cflink, task, "");
                } else {
                    reportFailure(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                reportFailure(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            reportFailure(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void finishTask(DownloadTask task) {
        busy = true;
        DownloadInfo downloadInfo = buildDownloadInfo(task);
        // Status 300 goes out for every finished task, whether its link was confirmed or its
        // lookup failed.
        downloadInfo.status = 300;
        sendServiceIntent(DownloadService.ACTION_ADD_TASK, downloadInfo);
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    private void sendServiceIntent(String actionName, DownloadInfo downloadInfo) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadInfo);
        intent.setAction(actionName);
        // API 26 and above restrict starting services from the background, so the service is
        // started in the foreground there.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * m is not passed on. The task reaches the service just as a success does, with the downUrl it
     * still has.
     */
    private void reportFailure(DownloadTask task, String m) {
        finishTask(task);
    }

    private MovieHomeBean playDetail;

    private void tryPlayUrl(String url, DownloadTask task, String vid) {
        RequestApi.fetchAsync(url, new ApiCallback() {
            @Override
            public void onSuccess(int cmd, String data) {
                // The confirmed URL becomes downUrl, which buildDownloadInfo sends to the service.
                task.playingType = 4;
                task.downUrl = url;
                finishTask(task);
            }

            @Override
            public void onFailed(int cmd, String msg) {
                // The fallback needs type 5 and a non-empty vid. handlePlayResult passes an empty
                // vid, so from there a failure goes straight to reportFailure.
                if (task.playingType == 5 && !TextUtils.isEmpty(vid)) {
                    task.playingType = 1;
                    tryPlayUrl(vid, task, "");
                } else {
                    reportFailure(task, msg);
                }
            }
        });
    }


    public void enqueue(DownloadTask task) {
        if (pendingList != null && pendingList.size() > 0) {
            // A task that is already waiting (by equals) is not added twice; notifyQueue runs
            // either way.
            if (!pendingList.contains(task))
                pendingList.add(task);
        } else {
            pendingList.add(task);
        }
        notifyQueue();
    }


    public void startTask(DownloadTask task) {
        // A direct call made while another task is being prepared returns without keeping this
        // task.
        if (!busy) return;
        busy = false;

        RequestApi.fetchAsync(task.downUrl, new ApiCallback() {
            @Override
            public void onFailed(int cmd, String msg) {
                // The delete runs on a background thread and is not awaited before the lookup
                // starts.
                ThreadHelper.runOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        if (FileUtils.exists(task.path))
                            FileUtils.delete(task.path);
                    }
                });
                resolvePlayUrl(task);
            }

            @Override
            public void onSuccess(int cmd, String msg) {
                finishTask(task);
            }
        });
    }

    /**
     * Returns group 1 of the last match. Returns an empty string for a null or empty pattern or
     * when nothing matches. The pattern needs a capturing group. Example: "id=(\\d+)" on
     * "id=1&id=2" gives "2".
     */
    public String matchFirstGroup(String pattern, String input) {
        String group1 = "";
        if (pattern == null || pattern.isEmpty()) {
            return group1;
        }

        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(input);

        while (matcher.find()) {
            MatchResult matchResult = matcher.toMatchResult();
            group1 = matchResult.group(1);
        }

        return group1;
    }

    /**
     * Does nothing while busy is false; the message that finishTask posts starts the pending head.
     */
    public void notifyQueue() {
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }
}
