/*
 * Downloads one URL into one file, resuming from the bytes the file already holds.
 * checkUrlAndEnqueue probes the URL and, on success, hands the task to DownloadManager.enqueue,
 * whose executor runs call(). startDownload uses the file length as a Range offset, and
 * writeResponse streams the body into the file while reporting progress. Errors whose message
 * looks transient go through refreshUrlAndRetry; any other error ends the task. Cancellation is a
 * flag that is checked between reads.
 */
package com.caldavo.lexvonta.dservice.mservice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.dservice.OkHttpHolder;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Callable<String> {
    // 常量参数

    /**
     * 下载完毕
     */
    public static final int STATUS_COMPLETE = 0;
    /**
     * 下载取消
     */
    public static final int STATUS_CANCELLED = 1;
    /**
     * 错误
     */
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_PENDING = 3;
    /**
     * 异常出错
     */
    public static final int STATUS_ERROR = 4;

    public interface DownloadListener {
        void onStatus(String name, int status, String message);

        void onProgress(String name, long total, long current, long speed);
    }

    private String url;
    private DownloadListener listener;
    /**
     * Set by getDownloadedLength, which must run before writeResponse uses it.
     */
    private File targetFile;
    private String filePath;
    private String tempName = null;
    private boolean cancelled = false;
    private final String movieId;

    public DownloadTask(String movieId, String url, String filePath, DownloadListener listener) {
        this.url = url;
        this.movieId = movieId;
        this.filePath = filePath;
        this.listener = listener;
    }

    private void writeResponse(Call call, long downloaded) throws IOException {
        Response rsp = call.execute();
        if (!hasBodyToWrite(rsp)) {
            // A 416 leaves the file untouched and returns normally, so startDownload reports the
            // task as complete.
            return;
        }
        ResponseBody responseBody = rsp.body();
        String Content_Range = rsp.headers().get("Content-Range");
        InputStream is = responseBody.byteStream();
        // When resuming, the body holds only the remainder. Example: 1,000 bytes on disk plus a
        // 4,000-byte body gives a total of 5,000.
        long total = downloaded == 0 ? responseBody.contentLength() : (responseBody.contentLength() + downloaded);
        FileOutputStream fos;
        // Appends only when Content-Range mentions the requested offset, as "bytes 1000-4999/5000"
        // does for offset 1000. Without the header, the body overwrites the file from the start.
        if (Content_Range != null && Content_Range.contains(Long.toString(downloaded))) {
            fos = new FileOutputStream(targetFile, true);
        } else {
            fos = new FileOutputStream(targetFile, false);
        }
        byte[] buffer = new byte[2048];//缓冲数组2kB
        int length;
        try {
            while ((length = is.read(buffer)) != -1) {
                if (cancelled) {
                    notifyStatus(STATUS_CANCELLED, null);
                    fos.close();
                    is.close();
                    return;
                }
                fos.write(buffer, 0, length);
                // The speed argument receives this read's size, at most 2048 bytes. current is
                // re-read from the file length.
                notifyProgress(total, targetFile.length(), length);
            }
            fos.flush();
        } finally {
            //关闭资源
            fos.close();
            is.close();
        }
    }

    /** Whether the answer carries the file's bytes: none are left when it was asked from the file's end (416); an error
     * page is not the file, so it fails the download. Shared with FileDownloadTask. */
    static boolean hasBodyToWrite(Response rsp) throws IOException {
        if (rsp.code() == 416) {
            rsp.close();
            return false;
        }
        if (!rsp.isSuccessful()) {
            rsp.close();
            throw new IOException("HTTP " + rsp.code());
        }
        return true;
    }

    private long getDownloadedLength() {
        targetFile = new File(filePath);
        if (targetFile.exists()) {
            return targetFile.length();
        }
        return 0L;
    }

    private void notifyStatus(int status, String message) {
        if (listener != null) {
            listener.onStatus(movieId, status, message);
        }
    }

    private void notifyProgress(long total, long current, long speed) {
        if (listener != null) {
            listener.onProgress(movieId, total, current, speed);
        }
    }

    /**
     * Range is always sent, bytes=0- for a fresh file. Identity encoding asks for an uncompressed
     * body, so the offsets on disk match the Range offsets.
     */
    private Request buildRequest(long downloaded) {
        String playUrl = url;
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Accept-Encoding", "identity");
        if (downloaded > 0) {
            String header = "bytes=" + downloaded + "-";
            return builder.url(playUrl).header("Range", header).build();
        } else {
            return builder.url(playUrl).header("Range", "bytes=0-").build();
        }
    }

    private void startDownload() {
        // Re-reading the length here makes every retry resume at the current end of the file.
        long downloaded = getDownloadedLength();
        Request request = buildRequest(downloaded);
        Call call = OkHttpHolder.getClient().newCall(request);
        try {
            writeResponse(call, downloaded);
            // Removal comes before the COMPLETE notification, so canStart already finds no task
            // when the listener runs. A cancelled run has already sent CANCELLED from
            // writeResponse.
            DownloadManager.removeTask(this);
            if (!cancelled) {
                notifyStatus(STATUS_COMPLETE, null);
            }
        } catch (IOException exc) {
            // 缓存文件的下载中断
            if (exc.getMessage().contains("interrupted")) {
                // Interrupted transfers, peer closes, truncated streams and timeouts are matched
                // by message text and retried, while the task stays listed.
                refreshUrlAndRetry();
            } else if (exc.getMessage().contains("Connection closed by peer")) {
                refreshUrlAndRetry();
            } else if (exc.getMessage().equals("unexpected end of stream")) {
                refreshUrlAndRetry();
            } else if (exc.getMessage().contains("SSL handshake timed out") ||
                    exc.getMessage().contains("timeout")) {
                refreshUrlAndRetry();
            } else {
                DownloadManager.removeTask(this);
                notifyStatus(STATUS_ERROR, exc.getMessage());
            }
        }
    }

    /**
     * A failed re-check reports STATUS_FAILED. A successful one calls startDownload directly
     * rather than resubmitting to the executor.
     */
    private void refreshUrlAndRetry() {
        RequestApi.fetchInBackground(url, new ApiCallback() {
            @Override
            public void onFailed(int cmd, String msg) {
                String error = msg;
                notifyStatus(STATUS_FAILED, error);
            }

            @Override
            public void onSuccess(int cmd, String msg) {
                startDownload();
            }
        });
    }

    @Override
    public String call() throws Exception {
        startDownload();
        return null;
    }

    public boolean matchesMovieId(String movieId) {
        return movieId != null && this.movieId != null && this.movieId.equals(movieId);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The task joins DownloadManager's list only when this check succeeds, so isTaskActive does
     * not see it before then.
     */
    public void checkUrlAndEnqueue() {
        RequestApi.fetchAsync(url, new ApiCallback() {
            @Override
            public void onFailed(int cmd, String msg) {
                String error = msg;
                notifyStatus(STATUS_FAILED, error);
            }

            @Override
            public void onSuccess(int cmd, String msg) {
                DownloadManager.enqueue(DownloadTask.this);
            }
        });
    }

    /**
     * Only sets the flag. writeResponse notices it after its next read and writes nothing more.
     */
    public void cancel() {
        cancelled = true;
    }
}
