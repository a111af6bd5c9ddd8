package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

public class CollectionRecord implements Serializable {

    public int videofrom;
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String postUrl;
    public String title;
    public Date savedate;
    public String s_quality;
    public String s_new_flag;
    public String s_ss_eps;
    public String s_update;

    public String getMovieId() {
        return movieId;
    }

    public String getTitle() {
        return title;
    }
}
