package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

public class TopicCollectBean implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String title;
    public String info_type_2;
    public String data_type;
    public String total;
    public String postUrl;
    public String desc;
    public String browser;
    public Date savedate;
}
