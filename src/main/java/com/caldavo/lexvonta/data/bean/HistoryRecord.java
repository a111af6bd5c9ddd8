package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

public class HistoryRecord implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String postUrl;
    public String title;
    public String rate;
    public int videofrom;
    public Date savedate;
    public float playProgress;
    public float totalPlayProgress;

    public String getMovieId() {
        return movieId;
    }
}
