package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class SearchKeyword implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    public String text;

    public void setText(String text) {
        this.text = text;
    }
}
