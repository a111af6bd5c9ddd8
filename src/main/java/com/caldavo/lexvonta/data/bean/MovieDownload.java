package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MovieDownload implements Serializable {

    public String title;
    public String downPosterUrl;
    public int videofrom;
    public int type;
    public String error_Analytical_Info;
    public String fileName;
    public String id;
    public int downStatus;
    public String downUrl;
    public String path;
    public String movie_id;
    public String address;
    public long loadingLength;
    public long totalSize;
    public int progress;
    public long speed;

    public String getMovie_id() {
        return movie_id;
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

    public int getDownStatus() {
        return downStatus;
    }

    public long getSpeed() {
        return speed;
    }

    public String getTitle() {
        return title;
    }
}
