/*
 * Downloads one url into savePath with resume support and reports to a ProgressListener under
 * taskId. checkAndEnqueue checks the url and then hands the task to DownloadManager2, whose
 * executor calls call(); download measures any file already on disk, requests the rest with a
 * Range header and streams the body into the file. Interruptions, closed connections, early stream
 * ends and timeouts lead to a reachability check and, if it succeeds, another pass that resumes
 * from the new file length. cancel only sets a flag that the write loop checks between buffers.
 */
package com.caldavo.lexvonta.dservice.mservice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.dservice.OkHttpHolder;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloadTask implements Callable<String> {
    public interface ProgressListener {
        void onStatusChanged(String movieId, int status, String errorMessage);
        void onProgress(String movieId, long contentLength, long soFarBytes, long increDownLength);
    }

    /**
     * Status codes passed to ProgressListener.onStatusChanged; M3u8Task reports with the same
     * values.
     */
    public static final int STATUS_COMPLETE = 0;   // 完成
    public static final int STATUS_CANCELLED = 1;  // 停止
    public static final int STATUS_FAILED = 2;     // 失败
    public static final int STATUS_WAITING = 3;
    public static final int STATUS_ERROR = 4;        //失败，存放错误

    private String url;
    private String savePath;
    private String label;
    private ProgressListener listener;
    private boolean cancelled;
    private final String taskId;

    public FileDownloadTask(String taskId, String fileUrl, String savePath, ProgressListener listener) {
        this.label = null;
        this.taskId = taskId;
        this.url = fileUrl;
        this.savePath = savePath;
        this.listener = listener;

        this.cancelled = false;
    }

    /**
     * Assigned by getLocalLength, so getLocalLength must run before writeResponse.
     */
    private File file;

    /* ---------- 写入流 ---------- */
    private void writeResponse(Call call, long localLength) throws IOException {
        Response rsp = call.execute();
        if (!DownloadTask.hasBodyToWrite(rsp)) {
            return;
        }
        ResponseBody body = rsp.body();
        long increDownLength, contentLength;
        String contentLengthHeader = rsp.headers().get("Content-Range");
        InputStream is = body.byteStream();

        if (localLength == 0) {
            contentLength = body.contentLength();
        } else {
            contentLength = body.contentLength() + localLength;
        }

        FileOutputStream os;
        if (contentLengthHeader != null && contentLengthHeader.contains(Long.toString(localLength))) {
            os = new FileOutputStream(file, true);
        } else {
            os = new FileOutputStream(file, false);
        }

        byte[] buff = new byte[2048];
        int len;
        try {
            while ((len = is.read(buff)) != -1) {

                // Checked before each write; on cancel the finally block closes both streams and
                // the partial file stays on disk for a later resume.
                if (cancelled) {
                    notifyStatus(STATUS_CANCELLED, null);
                    return;
                }
                os.write(buff, 0, len);
                increDownLength = len;

                // Reports the file's length on disk as bytes so far, so bytes from earlier passes
                // are included.
                notifyProgress(contentLength, file.length(), increDownLength);
            }
            os.flush();
        } finally {
            os.close();
            is.close();
        }
    }

    private long getLocalLength() {
        file = new File(savePath);
        // Zero when nothing is on disk, which makes buildRequest ask from byte 0.
        return file.exists() ? file.length() : 0;
    }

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

    private Request buildRequest(long localLength) {
        Request request;
        Request.Builder builder = new Request.Builder();
        // Identity encoding keeps the body uncompressed, so its byte count matches the bytes
        // written and the Range offsets.
        builder.addHeader("Accept-Encoding", "identity");
        if (localLength > 0) {
            // e.g. 1000 bytes on disk give "bytes=1000-".
            String rangeString = "bytes=" + localLength + "-";
            request = builder.url(url)
                    .header("Range", rangeString)  // 断点续传要用到的，指示下载的区间
                    .build();
        } else {
            request = builder.url(url)
                    .header("Range", "bytes=0-")
                    .build();
        }
        return request;
    }

    private void download() {
        long localLength = getLocalLength();
        Request request = buildRequest(localLength);

        Call call = OkHttpHolder.getClient().newCall(request);
        try {
            writeResponse(call, localLength);
            // Reached after a complete body and after a cancel alike, so the task leaves the list
            // here in both cases; COMPLETE is sent only when not cancelled.
            DownloadManager2.removeFileTask(this);

            if (!cancelled){
                notifyStatus(STATUS_COMPLETE, null);
            }
        } catch (IOException e) {
            // These messages are treated as transient: the task stays listed and the network is
            // checked before another pass.
            if (e.getMessage().contains("interrupted")){
                checkNetworkThenRetry();
            } else if (e.getMessage().contains("Connection closed by peer")) {
                checkNetworkThenRetry();
            } else if (e.getMessage().equals("unexpected end of stream")) {
                checkNetworkThenRetry();
            }  else if ( e.getMessage().contains("SSL handshake timed out") || e.getMessage().contains("timeout")) {
                checkNetworkThenRetry();
            } else {
                // Any other I/O error removes the task and reports STATUS_ERROR with the exception
                // message.
                DownloadManager2.removeFileTask(this);
                notifyStatus(STATUS_ERROR, e.getMessage());
            }
        }
    }

    /**
     * Success runs download again, which remeasures the file and resumes; failure reports
     * STATUS_FAILED. Each transient error can start another such cycle.
     */
    private void checkNetworkThenRetry() {
        RequestApi.fetchInBackground(url, new ResultCallback() {
            @Override
            public void onFailed(int code, String message) {
                notifyStatus(STATUS_FAILED, message);
            }

            @Override
            public void onSuccess(int code, String message) {
                download();
            }
        });
    }

    @Override
    public String call() throws Exception {
        download();
        return null;
    }

    /**
     * False when either id is null.
     */
    public boolean matchesId(String thatTaskId) {
        return thatTaskId != null && taskId != null && taskId.equals(thatTaskId);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Only a url that answers is listed and submitted; otherwise the listener gets STATUS_FAILED
     * and nothing is listed.
     */
    public void checkAndEnqueue() {
        RequestApi.fetchAsync(url, new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
                DownloadManager2.submitFileTask(FileDownloadTask.this);
            }

            @Override
            public void onFailed(int code, String message) {
                notifyStatus(STATUS_FAILED, message);
            }

        });
    }

    /**
     * Only flags the task; it leaves the list when writeResponse returns.
     */
    public void cancel() {
        this.cancelled = true;
    }
}
