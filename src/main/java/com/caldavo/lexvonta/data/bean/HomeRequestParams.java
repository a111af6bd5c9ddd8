package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.HashMap;

public class HomeRequestParams implements Serializable {

    public String yMid;
    public HashMap<String, String> hashMap;
    public String yMids;

    public String getyMid() {
        return yMid;
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<String, String> hashMap) {
        this.hashMap = hashMap;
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
