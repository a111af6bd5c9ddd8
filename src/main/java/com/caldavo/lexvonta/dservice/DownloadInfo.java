/*
 * Serializable plain record of one download: where it comes from and goes to, what kind it is, and
 * counters for size, loaded length, progress, speed and status that callers read and write through
 * public fields.
 */
package com.caldavo.lexvonta.dservice;

import java.io.Serializable;

public class DownloadInfo implements Serializable {
    public String url;
    public String path;
    public String videoType;
    public String name;
    public String youtubeId;
    public boolean isAudio = false;
    public int type;
    public long currentTime;
    public long totalSize;
    public long loadingLength;
    public int progress;
    public int status;
    public long speed;
    public DownloadInfo() {
    }
    public String errorinfo;

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Sets only the naming and location fields; every counter keeps its default of zero, false or
     * null.
     */
    public DownloadInfo(String name, String url, String path) {
        this.url = url;
        this.name = name;
        this.path = path;
    }
}
