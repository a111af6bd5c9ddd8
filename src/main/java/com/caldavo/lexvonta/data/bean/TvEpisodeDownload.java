package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class TvEpisodeDownload implements Serializable {

    public int type;
    public int downStatus;
    public String fileName;
    public String downUrl;
    public String path;
    public String address;
    @PrimaryKey(AssignType.BY_MYSELF)
    public String tvId;

    public String getAddress() {
        return address;
    }

    public String getTvId() {
        return tvId;
    }
}
