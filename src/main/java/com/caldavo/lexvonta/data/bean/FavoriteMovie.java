package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

public class FavoriteMovie implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String postUrl;
    public String title;
    public int videofrom;
    public Date savedate;
    public String path;

    public String getMovieId() {
        return movieId;
    }

    public String getTitle() {
        return title;
    }
}
