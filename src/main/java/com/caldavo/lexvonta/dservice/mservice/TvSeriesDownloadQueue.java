/*
 * Prepares TV episode downloads one at a time for DownloadService, in the same way as the movie
 * queue: enqueue, a handler gated by busy, startTask probing downUrl, and finishTask sending
 * status 300 and posting the next start. When the probe fails, resolveEpisode looks the series up
 * by the id before "@@" and tries the returned cflink. Unlike in the movie queue, a failed cflink
 * is never followed by a second URL. The name stored for the service packs list id, series id,
 * list title and file name together.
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
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.data.bean.TvEpisodeBean;
import com.caldavo.lexvonta.data.bean.TvSeriesDetailBean;
import com.caldavo.lexvonta.util.FileUtils;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.AndroidUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TvSeriesDownloadQueue {
    private Context context = AndroidUtils.getAppContext();
    /**
     * Uses the Looper of the thread that first calls getInstance, so dispatches run on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 0) {
                // busy true means idle. A waiting episode is picked up by the message that
                // finishTask posts.
                if (busy && pendingList != null && pendingList.size() > 0) {
                    TvEpisodeBean downloadTask = pendingList.get(0);
                    pendingList.remove(0);
                    startTask(downloadTask);
                }
            }
        }
    };

    private void resolveEpisode(TvEpisodeBean task) {
        long timestamp = System.currentTimeMillis() / 1000;
        // Looks the series up by the part of its id before "@@", with a Unix time in seconds.
        RequestApi.postStringPair151(getIdBeforeAt(task.getTvId()), timestamp + "", new ApiCallback() {
            @Override
            public void onFailed(int cmd, String msg) {
                reportFailure(task, msg);
            }

            @Override
            public void onSuccess(int cmd, String data) {
                TvSeriesDetailBean detailBean = JsonParser.parse(data, TvSeriesDetailBean.class);
                TvSeriesDetailBean.MovieTVSeriesMyflixerDetailShareBean2 bean = detailBean.data;
                String mflx_url = bean.mflx_vid;
                // Each reply overwrites mflxUrl.
                mflxUrl = bean.mflx_url;

                if (!TextUtils.isEmpty(bean.cflink)) {
                    // Types 6 and 5 mark a cflink attempt; tryPlayUrl sets type 4 when the link
                    // answers.
                    task.playingType = 6;
                    task.isPlayNowUrlType = 5;
                    tryPlayUrl(detailBean.data.cflink, task, mflx_url);
                } else {
                    reportFailure(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    private DownloadInfo buildDownloadInfo(TvEpisodeBean task) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.status = task.downStatus;
        // Fields are joined with "&&" and the decoded suffix is appended. Example: list id 3,
        // series "12", title "S1" and file "ep1" give "3&&12&&S1&&ep1" plus the suffix.
        downloadInfo.name =  task.getList_id()+"&&" + task.getTvId() + "&&" + task.listTitle + "&&" +task.fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
        downloadInfo.url = task.downUrl;
        // Keeps the full series id, including any "@@" part.
        downloadInfo.movieId = task.getTvId();
        downloadInfo.path = task.path;
        downloadInfo.rights = task.getSpare3();
        return downloadInfo;
    }

    private static TvSeriesDownloadQueue instance;

    public static TvSeriesDownloadQueue getInstance() {
        if (instance == null) {
            synchronized (TvSeriesDownloadQueue.class) {
                if (instance == null) {
                    instance = new TvSeriesDownloadQueue();
                }
            }
        }
        return instance;
    }

    private List<TvEpisodeBean> pendingList = new ArrayList<>();
    /**
     * startTask clears this and finishTask sets it again.
     */
    private boolean busy = true;

    private void finishTask(TvEpisodeBean task) {
        busy = true;
        DownloadInfo downloadInfo = buildDownloadInfo(task);
        // Status 300 goes out for every finished episode, whether its link was confirmed or not.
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
     * m is not passed on. The episode reaches the service just as a success does, with its current
     * downUrl.
     */
    private void reportFailure(TvEpisodeBean task, String m) {
        finishTask(task);
    }

    private HashMap<String, String> extraParams;
    private String currentSeriesTitle;

    private void tryPlayUrl(String url, TvEpisodeBean task, String vid) {
        RequestApi.fetchAsync(url, new ApiCallback() {
            @Override
            public void onFailed(int cmd, String msg) {
                // Any failure of the cflink ends the episode through reportFailure.
                reportFailure(task, msg);
            }

            @Override
            public void onSuccess(int cmd, String data) {
                task.playingType = 4;
                task.downUrl = url;
                finishTask(task);
            }
        });
    }


    public void enqueue(TvEpisodeBean task) {
        if (pendingList != null && pendingList.size() > 0) {
            // An episode that is already waiting (by equals) is not added twice.
            if (!pendingList.contains(task))
                pendingList.add(task);
        } else {
            pendingList.add(task);
        }
        notifyQueue();
    }

    String mflxUrl = "";

    public void startTask(TvEpisodeBean task) {
        // A direct call made while another episode is being prepared returns without keeping this
        // one.
        if (!busy) return;
        busy = false;

        RequestApi.fetchAsync(task.downUrl, new ApiCallback() {
            @Override
            public void onFailed(int cmd, String msg) {
                // The delete is not awaited before resolveEpisode starts the lookup.
                ThreadHelper.runOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        if (FileUtils.exists(task.path))
                            FileUtils.delete(task.path);
                    }
                });
                resolveEpisode(task);
            }

            @Override
            public void onSuccess(int cmd, String msg) {
                finishTask(task);
            }
        });
    }

    public String getTitlePart(String input) {
        // Splits on the decoded separator, read as a regex. With fewer than two parts, the whole
        // input is returned.
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (parts.length > 1)
            return parts[0];
        return input;
    }

    public String getIdBeforeAt(String input) {
        // "123@@abc" gives "123" and "123" gives "123". "@@" splits into no parts, so it comes
        // back unchanged.
        String[] parts = input.split("@@");
        if (parts.length > 0)
            return parts[0];
        return input;
    }

    public String getSecondPart(String input) {
        // Same split as getTitlePart, returning the second part instead.
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (parts.length > 1)
            return parts[1];
        return input;
    }

    /**
     * Returns group 1 of the last match, or an empty string when the pattern is empty or nothing
     * matches. The pattern needs a capturing group.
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
     * Does nothing while busy is false; finishTask posts the message that starts the next episode.
     */
    public void notifyQueue() {
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }
}
