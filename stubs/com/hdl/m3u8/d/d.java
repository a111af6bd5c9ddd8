// Stand-in for the m3u8 downloader library (com.hdl.m3u8, not served): the download listener, members named as the code calls them.
package com.hdl.m3u8.d;

public interface d {
    void onStart();

    void onError(Throwable errorMsg);

    // bytes loaded since the last call
    void b(long bytes);

    // bytes so far, segments done, segments in all
    void a(long tsDownloadedBytes, int completedCount, int tsTotalCount);

    void onSuccess();
}
