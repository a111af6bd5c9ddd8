package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class MovieIdBean implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    public String mID;
    public long insertTime;
    public String text;

    public String getmID() {
        return mID;
    }

    public void setmID(String mID) {
        this.mID = mID;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getInsertTime() {
        return insertTime;
    }
}
