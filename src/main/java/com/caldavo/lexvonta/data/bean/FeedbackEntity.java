package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class FeedbackEntity implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    public String feedbackId;
    public String create_time;
    public String update_time;
    public String content;
}
