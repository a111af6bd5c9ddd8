package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class EpisodeInfo implements Serializable {

    public String id;
    public String eps;
    public String eid;
    public String sid;

    public String getId() {
        return id;
    }

    public String getEps() {
        return eps;
    }

    public String getEid() {
        return eid;
    }

    public String getSid() {
        return sid;
    }
}
