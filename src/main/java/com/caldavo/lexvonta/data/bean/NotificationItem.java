package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class NotificationItem implements Serializable {

    public String mname;
    public String TTname;
    public String TTeps;
    public String text;
    public String fb_Id;
    public String push_title;
    public String mid;
    public String url;
    public String ctype;
    public String flag;
    public String TTid;
    public String eid;
    public String sid;
    public String pid;
    public String songname;
    public int type;
    public String push_type;
    public String word;
    public String jobid;
    public String fb_update_time;

    public String getMname() {
        return mname;
    }

    public String getTTname() {
        return TTname;
    }

    public String getTTeps() {
        return TTeps;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFb_Id() {
        return fb_Id;
    }

    public String getPush_title() {
        return push_title;
    }

    public String getMid() {
        return mid;
    }

    public String getUrl() {
        return url;
    }

    public void setFb_Id(String fb_Id) {
        this.fb_Id = fb_Id;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    public void setTTid(String TTid) {
        this.TTid = TTid;
    }

    public void setTTname(String TTname) {
        this.TTname = TTname;
    }

    public String getTTid() {
        return TTid;
    }

    public String getCtype() {
        return ctype;
    }

    public void setTTeps(String TTeps) {
        this.TTeps = TTeps;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public void setFb_update_time(String fb_update_time) {
        this.fb_update_time = fb_update_time;
    }

    public String getFlag() {
        return flag;
    }

    public String getJobid() {
        return jobid;
    }

    public String getText() {
        return text;
    }

    public String getEid() {
        return eid;
    }

    public String getSid() {
        return sid;
    }

    public String getFb_update_time() {
        return fb_update_time;
    }
}
