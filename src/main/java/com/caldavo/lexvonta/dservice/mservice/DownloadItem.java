/*
 * Serializable description of one download handed to DownloadService and the task classes: source
 * url, movie id, folder and file name, rights, source kind, and the progress, size, speed and
 * status counters that callers set through public fields or the few setters.
 */
package com.caldavo.lexvonta.dservice.mservice;

import com.caldavo.lexvonta.util.StringResolver;

import java.io.Serializable;

public class DownloadItem implements Serializable {
    public String url;
    public String movieId;
    public String posterUrl;
    public String path;
    public String videoType;
    public String name;
    public boolean isAudio = false;
    public long rights;
    public int type;
    public long currentTime;
    public long totalSize;
    public long loadingLength;
    public int progress;
    public int status;
    public long speed;
    public String errorinfo;
    public int videoFrom;
    public DownloadItem() {
    }

    /**
     * Joins folder and name with a slash, e.g. path "/d" and name "a" give "/d/a".
     */
    public String getCashFilePath() {
        return path + "/" + name;
    };
    /**
     * The same path followed by a resolved string; DownloadManager2 gives this path to
     * FileDownloadTask and M3u8Task as their save target.
     */
    public String getDownloadFilePath() {
        return path + "/" + name + StringResolver.resolve(new byte[]{}, new byte[]{});
    };

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String yid;
    public int downType;
    /**
     * Kept apart from status; DownloadDispatcher fills status, not this field, from a record's
     * downStatus.
     */
    public int downStatus;

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public DownloadItem(String name, String url, String path) {
        this.url = url;
        this.name = name;
        this.path = path;
    }
}
