package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class TvInfo implements Serializable {

    public String listTitle;
    public int type;
    public int videoFormat;
    public String downPosterUrl;
    public String path;
    public String fileName;
    public String tvId;
    public String videoType;
    public String downUrl;
    public String list_id;
    public long spare3;
    public String address;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getList_id() {
        return list_id;
    }

    public String getTvId() {
        return tvId;
    }

    public String getVideoType() {
        return videoType;
    }

    public long getSpare3() {
        return spare3;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
