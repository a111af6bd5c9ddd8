package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class DownloadItemBean implements Serializable {

    public int downStatus;
    public String listTitle;
    public String fileName;
    public String downUrl;
    public String path;
    public int videofrom;
    public DownloadTask mBean;
    public TvEpisodeBean ttBean;
    public String title;
    public boolean isSelect;
    public int type;
    public String error_Analytical_Info;
    public String downPosterUrl;
    public String list_id;
    public String tvId;
    public String address;
    public long loadingLength;
    public long totalSize;
    public int progress;
    public long speed;
    public String movie_id;
    public DownloadItemBean data;

    public String getList_id() {
        return list_id;
    }

    public String getTvId() {
        return tvId;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public String getAddress() {
        return address;
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public long getSpeed() {
        return speed;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setData(DownloadItemBean data) {
        this.data = data;
    }
}
