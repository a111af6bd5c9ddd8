package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class TvDownloadTask implements Serializable {

    public String downStatus;
    public String fileName;
    public String downUrl;
    public String path;
    public String address;
    @PrimaryKey(AssignType.BY_MYSELF)
    public String tvId;
    public String spare3;

    public String getAddress() {
        return address;
    }

    public String getTvId() {
        return tvId;
    }

    public String getSpare3() {
        return spare3;
    }
}
