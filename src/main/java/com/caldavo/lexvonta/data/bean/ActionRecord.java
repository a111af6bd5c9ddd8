/*
 * Serializable holder for one long, one int and five string values, each read and written through
 * a plain getter and setter with no checks. Unset numbers stay zero and unset strings stay null.
 */
package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ActionRecord implements Serializable {

    private long atime;
    private int ctime;
    private String eid;
    private String sid;
    private String id;
    private String st;
    private String et;

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public long getAtime() {
        return atime;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setAtime(Long atime) {
        this.atime = atime;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

}
