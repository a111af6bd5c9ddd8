package com.caldavo.lexvonta.mvc.model;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public String uid;
    public String user_face;
    public String user_name;
    public String user_gender;
    public String phone;
    public String user_birth;
    public String email;
    public String fid;
    public String master;
    public int val;
    public String pid;
    public String logtype;
    public String msync;
    public String sub;
    public boolean bb;
    public String app_id;
    public String shelf;
    public String app_os;
    public String brand_uid;
    public String brand_mail;
    public String app_name;
    public boolean tbu;
    public boolean ubt;
    public boolean vip;
    public String expires_date_ms;
    public String pn;
}
