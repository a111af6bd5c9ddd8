package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

public class LocalMovie implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public Date savedate;
    public int videofrom;

    public String getMovieId() {
        return movieId;
    }
}
