package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class TvEpisode implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    public String tvId;
    public int downStatus;
    public String downUrl;
    public String error_Analytical_Info;
    public String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
