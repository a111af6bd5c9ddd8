package com.caldavo.lexvonta.dservice.mservice;

import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;

// Downloads a resolved m3u8 link of a movie (the link DownloadManager gets from the server) into its download file.
public class DirectDownloadTask {
    private final String movieId;
    private final String url;
    private final String filePath;
    private final DownloadTask.DownloadListener listener;
    private final com.hdl.m3u8.b downloader;
    private int completedCount;
    private int totalCount;

    public DirectDownloadTask(String movieId, String url, String filePath, DownloadTask.DownloadListener listener) {
        this.movieId = movieId;
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
        this.downloader = new com.hdl.m3u8.b(movieId);
    }

    public boolean matchesMovieId(String thatMovieId) {
        return !TextUtils.isEmpty(thatMovieId) && movieId.equals(thatMovieId);
    }

    public void checkUrlAndEnqueue() {
        DownloadManager.addDirectTask(this);
        downloader.A(filePath);
        downloader.z(filePath);
        downloader.m(App.getAppContext(), url, new com.hdl.m3u8.d.d() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable errorMsg) {
                DownloadManager.removeDirectTask(DirectDownloadTask.this);
                listener.onStatus(movieId, DownloadTask.STATUS_ERROR, errorMsg.getMessage());
            }

            @Override
            public void b(long bytes) {
                if (!downloader.v()) {
                    return;
                }
                listener.onProgress(movieId, totalCount, completedCount, bytes);
            }

            @Override
            public void a(long tsDownloadedBytes, int completed, int tsTotalCount) {
                completedCount = completed;
                totalCount = tsTotalCount;
            }

            @Override
            public void onSuccess() {
                DownloadManager.removeDirectTask(DirectDownloadTask.this);
                listener.onStatus(movieId, DownloadTask.STATUS_COMPLETE, null);
            }
        });
    }

    public void cancel() {
        DownloadManager.removeDirectTask(this);
        downloader.D();
    }
}
