package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MovieDownloadBean implements Serializable {

    public int playingType;
    public int downStatus;
    public String fileName;
    public String downUrl;
    public String path;
    public String movie_id;
    public long spare3;

    public String getMovie_id() {
        return movie_id;
    }

    public long getSpare3() {
        return spare3;
    }
}
