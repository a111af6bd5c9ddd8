package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class NotificationBean implements Serializable {

    public String flag;
    public String jobid;
    public String mid;
    public String mname;
    public String TTid;
    public String TTname;
    public String text;
    public String ctype;
    public String url;
    public String eid;
    public String sid;
    public String TTeps;
    public boolean fb_Id;
    public boolean fb_update_time;

    public String getFlag() {
        return flag;
    }

    public String getJobid() {
        return jobid;
    }

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
    }

    public String getTTid() {
        return TTid;
    }

    public String getTTname() {
        return TTname;
    }

    public String getText() {
        return text;
    }

    public String getCtype() {
        return ctype;
    }

    public String getUrl() {
        return url;
    }

    public String getEid() {
        return eid;
    }

    public String getSid() {
        return sid;
    }

    public String getTTeps() {
        return TTeps;
    }

    public boolean getFb_Id() {
        return fb_Id;
    }

    public boolean getFb_update_time() {
        return fb_update_time;
    }
}
