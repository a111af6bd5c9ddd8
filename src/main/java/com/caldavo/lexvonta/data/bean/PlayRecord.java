package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PlayRecord implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String postUrl;
    public String title;
    public String rate;
    public String quality;
    public int videofrom;
    public float playProgress;
    public float totalPlayProgress;
    public Date savedate;
    public boolean isSelect;
    public String s_quality;
    public String s_new_flag;
    public String s_ss_eps;
    public String s_update;
    public int dataType;
    public List<String> youMayAlsoLike;
    public String sName;
    public String eName;

    public String getTitle() {
        return title;
    }

    public String getMovieId() {
        return movieId;
    }

    public String getPostUrl() {
        return postUrl;
    }
}
