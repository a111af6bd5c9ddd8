package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class DownloadRecord implements Serializable {

    public String downUrl;
    public String path;
    public int playingType;
    public int isPlayNowUrlType;
    public int downStatus;
    public String listTitle;
    public String fileName;
    public String tvId;
    public String list_id;
    public long spare3;
    public String movie_id;

    public String getTvId() {
        return tvId;
    }

    public String getList_id() {
        return list_id;
    }

    public long getSpare3() {
        return spare3;
    }

    public String getMovie_id() {
        return movie_id;
    }
}
