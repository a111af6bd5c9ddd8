package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class HomeRequestParams implements Serializable {

    public String yMid;
    public String hashMap;
    public String yMids;

    public String getyMid() {
        return yMid;
    }

    public String getHashMap() {
        return hashMap;
    }

    public String getyMids() {
        return yMids;
    }

    public void setyMids(String yMids) {
        this.yMids = yMids;
    }

    public void setyMid(String yMid) {
        this.yMid = yMid;
    }
}
