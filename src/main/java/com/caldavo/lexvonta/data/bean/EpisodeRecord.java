package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class EpisodeRecord implements Serializable {

    public String title;
    public int type;
    public int downStatus;
    public String fileName;
    public String listTitle;
    public String downUrl;
    public String path;
    @PrimaryKey(AssignType.BY_MYSELF)
    public String tvId;
    public int videoFormat;
    public String downPosterUrl;
    public String list_id;
    public int progress;
    public long loadingLength;
    public long totalSize;
    public String videoType;
    public long spare3;
    public boolean read;
    public long spare2;
    public String address;

    public String getTvId() {
        return tvId;
    }

    public String getList_id() {
        return list_id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getVideoType() {
        return videoType;
    }

    public long getSpare3() {
        return spare3;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSpare2(long spare2) {
        this.spare2 = spare2;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
