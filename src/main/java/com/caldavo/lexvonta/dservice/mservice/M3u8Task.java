/*
 * Runs one playlist download through an external downloader object and relays its callbacks to a
 * ProgressListener under taskId. start lists the task in DownloadManager2.m3u8Tasks before handing
 * savePath, url and a callback to the downloader; error, success and cancel each take it off the
 * list again, which frees the single download slot. Segment counts from one callback are kept in
 * fields and sent along with the byte counts of the other.
 */
package com.caldavo.lexvonta.dservice.mservice;

import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;

import java.io.File;

public class M3u8Task {
    private FileDownloadTask.ProgressListener listener;
    private com.hdl.m3u8.b m3u8Downloader;
    private String url;
    private String savePath;
    private String label;
    private String taskId;

    public M3u8Task(String taskId, String m3u8Url, String savePath, FileDownloadTask.ProgressListener listener) {
        this.label = null;
        this.url = m3u8Url;
        this.taskId = taskId;
        this.savePath = savePath;
        this.listener = listener;

        m3u8Downloader = new com.hdl.m3u8.b(taskId);
        this.paused = false;
    }

    private File file;
    private int completedCount;
    private int totalCount;

    public boolean matchesId(String thatTaskId) {
        // False for a null or empty id.
        return !TextUtils.isEmpty(thatTaskId) && taskId.equals(thatTaskId);
    }

    public void start() {
        // Listed first, so canStart refuses other starts while this one runs.
        DownloadManager2.addM3u8Task(this);

        m3u8Downloader.A(savePath);
        m3u8Downloader.z(savePath);
        m3u8Downloader.m(App.getAppContext(), url, new com.hdl.m3u8.d.d() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable errorMsg) {
                DownloadManager2.removeM3u8Task(M3u8Task.this);
                notifyStatus(FileDownloadTask.STATUS_ERROR, errorMsg.getMessage());
            }

            @Override
            public void b(long bytes) {
                // Progress goes out only while m3u8Downloader.v() returns true.
                if (!m3u8Downloader.v()){
                    return;
                }

                // The listener gets completed segments in the contentLength slot and the segment
                // total in the soFarBytes slot, e.g. 3 of 10 segments gives onProgress(taskId, 3,
                // 10, bytes).
                notifyProgress(completedCount, totalCount, bytes);
            }

            @Override
            public void a(long tsDownloadedBytes, int completedCount, int tsTotalCount) {
                // Stored for the next progress report; this callback sends nothing itself.
                M3u8Task.this.completedCount = completedCount;
                M3u8Task.this.totalCount = tsTotalCount;
            }

            @Override
            public void onSuccess() {
                DownloadManager2.removeM3u8Task(M3u8Task.this);
                notifyStatus(FileDownloadTask.STATUS_COMPLETE, null);
            }
        });
    }

    /**
     * Removes the task before calling D, so the slot is free as soon as cancel returns; does
     * nothing when no downloader exists.
     */
    public void cancel() {
        if (m3u8Downloader != null){
            DownloadManager2.removeM3u8Task(this);
            m3u8Downloader.D();
        }
    }
    private boolean paused;
    private long loadedBytes = 0;
    private void notifyStatus(int status, String errorMessage) {
        if (listener != null) {
            listener.onStatusChanged(taskId, status, errorMessage);
        }
    }

    private void notifyProgress(long contentLength, long soFarBytes, long increDownLength) {
        if (listener != null) {
            listener.onProgress(taskId, contentLength, soFarBytes, increDownLength);
        }
    }
}
