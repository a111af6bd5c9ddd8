package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TopicItem implements Serializable {

    public String type;
    public List<String> newTopicData;
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String title;
    public String info_type_2;
    public String data_type;
    public String total;
    public String postUrl;
    public Date savedate;
}
