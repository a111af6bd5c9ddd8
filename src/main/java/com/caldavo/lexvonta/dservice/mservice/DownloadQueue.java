/*
 * Keeps one app-wide list of download records and hands them to DownloadService one at a time.
 * enqueue appends a record and posts message 0. The handler takes the head only while isIdle is
 * true, and startDownload clears that flag before it probes the record's URL. If the probe fails,
 * the partial file is removed and a replacement link is looked up by TV id; a link that answers is
 * swapped into downUrl. The callback branches end in startDownloadTask, which sets isIdle again,
 * sends the record to the service and posts message 0 so the next record starts.
 */
package com.caldavo.lexvonta.dservice.mservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.caldavo.lexvonta.data.bean.DetailShareResponse;
import com.caldavo.lexvonta.data.bean.DownloadRecord;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.core.util.ThreadUtil;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.util.MediaFileUtil;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadQueue {

    /**
     * Created lazily by getInstance; the constructor is public, so a separately built instance
     * would have its own queue and flag.
     */
    private static DownloadQueue instance;
    /**
     * Pending records in first-in, first-out order. The head is removed before it starts, so a
     * running record is no longer in the list, and enqueue's contains check will accept it again.
     */
    private List<DownloadRecord> queue;
    /**
     * True when no record sits between startDownload and startDownloadTask, which limits the queue
     * to one record in progress.
     */
    private boolean isIdle;
    /**
     * Overwritten with the mflx_url of each successful play-URL reply.
     */
    String movieUrl;
    private Context context;
    private String pendingUrl;
    private HashMap<String, String> urlParams;
    /**
     * Message 0 is the only trigger, and it acts only when the queue is idle and non-empty.
     * Messages that arrive while a download runs do nothing; the waiting record starts on the
     * message 0 that startDownloadTask posts.
     */
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {

            if (msg.what == 0&&isIdle&&queue!=null&&queue.size()>0){
                final DownloadRecord record= queue.get(0);
                queue.remove(0);
                startDownload(record);
            }
        }
    };

    public DownloadQueue() {
        context = UiUtils.getAppContext();
        queue = new ArrayList<>();
        isIdle = true;
        movieUrl = "";
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from creating two queues.
     */
    public static DownloadQueue getInstance() {
        if (instance == null) {
            synchronized (DownloadQueue.class) {
                if (instance == null) {
                    instance = new DownloadQueue();
                }
            }
        }
        return instance;
    }

    /**
     * 添加一个下载任务到队列
     *
     * @param record 下载任务
     */
    public void enqueue(DownloadRecord record) {
        // 去重，避免重复任务
        if (queue != null && queue.size() > 0) {
            // Duplicates are found through contains, which relies on DownloadRecord's equals. A
            // record that is already waiting is skipped, but notifyQueue still runs.
            if (!queue.contains(record)) {
                queue.add(record);
            }
        } else{
            queue.add(record);
        }

        // Starts this record at once if nothing is running; otherwise it waits for the running one
        // to finish.
        notifyQueue();
    }

    /**
     * 开始下载
     * 1、首先去网络判断下载链接是否有效
     * 2、有效直接下载
     * 3、无效重新下载
     *
     * @param record 下载任务
     */
    public void startDownload(final DownloadRecord record) {
        // 下载器为空闲状态才进行下载添加队列中
        if (!isIdle) {
            return;
        }
        // Cleared before the asynchronous probe, so a message 0 that arrives during the request
        // cannot start a second record.
        isIdle = false;

        // Serves only as a reachability check: the response body is ignored, and on success the
        // record goes on unchanged.
        RequestApi.fetchAsync(record.downUrl, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                startDownloadTask(record);
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {

                // The stale file at record.path is handed to ThreadUtil.runTask for deletion, and
                // resolvePlayUrl starts without waiting for it.
                ThreadUtil.runTask(new Runnable() {
                    @Override
                    public void run() {
                        if (MediaFileUtil.fileExists(record.path)) {
                            MediaFileUtil.deletePath(record.path);
                        }
                    }
                });

                resolvePlayUrl(record);
            }
        });
    }

    public String getPlainId(String listTlId) {
        String[] listId = listTlId.split(StringResolver.decode(new byte[]{}, new byte[]{}));
        return listId.length > 1 ? listId[0] : listTlId;
    }

    public String getTvIdPart(String tvId){
        String[] parts = tvId.split("@@");
        return parts.length>0?parts[0]:tvId;
    }

    public String getSuffixPart(String tvId){
        String[] parts = tvId.split(StringResolver.decode(new byte[]{}, new byte[]{}));
        return parts.length>1?parts[1]:tvId;
    }

    private void resolvePlayUrl(final DownloadRecord record) {
        // Converts milliseconds to whole seconds by integer division, so 12345678 ms becomes
        // 12345, which is then sent as a decimal string.
        long timestamp = System.currentTimeMillis() / 1000;
        String tlIdFirst = getTvIdPart(record.getTvId());
        RequestApi.postStringPair151(tlIdFirst, timestamp + "", new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                DetailShareResponse detailResponse = JsonUtils.fromJson(response, DetailShareResponse.class);
                DetailShareResponse.MovieTVSeriesMyflixerDetailShareBean2 data = detailResponse.data;

                String mflx_vid = data.mflx_vid;
                movieUrl = data.mflx_url;

                // A non-empty cflink sets playingType 6 and isPlayNowUrlType 5 before the link is
                // probed. Both marks stay if the probe fails.
                if (!TextUtils.isEmpty(data.cflink)) {
                    record.playingType = 6;
                    record.isPlayNowUrlType = 5;
                    resolveDirectLink(detailResponse.data.cflink, record, mflx_vid);
                } else {
                    fallbackToDownload(record, StringResolver.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                fallbackToDownload(record, errorMessage);

            }
        });
    }

    private void fallbackToDownload(DownloadRecord record, String errorMessage) {

        startDownloadTask(record);
    }

    private void resolveDirectLink(final String url, final DownloadRecord record, String mflx_vid) {
        RequestApi.fetchAsync(url,new ResultCallback(){

            @Override
            public void onSuccess(int returnCode, String response) {
                // A reachable link replaces downUrl and changes playingType from 6 to 4, so the
                // service downloads from the new address.
                record.playingType = 4;
                record.downUrl = url;
                startDownloadTask(record);
            }

            @Override
            public void onFailed(final int code, String msg) {
                fallbackToDownload(record, msg);
            }
        });
    }


    /**
     * status is overwritten by startDownloadTask. name joins the list id, TV id, list title and
     * file name with "&&", followed by a decoded suffix.
     */
    private DownloadItem buildDownloadInfo(DownloadRecord record) {

        DownloadItem info = new DownloadItem();
        info.status = record.downStatus;
        info.name = record.getList_id() + "&&" + record.getTvId() + "&&" + record.listTitle + "&&" + record.fileName + StringResolver.decode(new byte[]{}, new byte[]{});
        info.url = record.downUrl;
        info.movieId = record.getTvId();
        info.path = record.path;
        info.rights = record.getSpare3();
        return info;
    }


    private void startDownloadTask(DownloadRecord record) {
        // Reset before message 0 is posted. If it stayed false, the handler would skip every later
        // record.
        isIdle = true;
        DownloadItem info = buildDownloadInfo(record);
        info.status = 300;
        startServiceIntent(DownloadService.updateTaskAction, info);
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    private void startServiceIntent(String updateTaskAction, DownloadItem info) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), info);
        intent.setAction(updateTaskAction);
        // From API 26 on, startForegroundService is used, and the platform then expects the
        // service to call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(intent);
        else
            context.startService(intent);
    }

    /**
     * Scans the whole content and returns group 1 of the last match, not the first. Example: the
     * pattern "id=(\d+)" over "id=1 id=2" returns "2". A null or empty pattern, or no match,
     * returns an empty result.
     */
    public String matchRegexGroup(String reg, String content) {
        String result = "";
        if (reg == null || reg.isEmpty()) return result;
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            result = matcher.toMatchResult().group(1);
        }

        return result;

    }

    /**
     * Calling this while a download runs or while the queue is empty has no effect, because the
     * handler checks both conditions itself.
     */
    public void notifyQueue() {
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);

    }


}
