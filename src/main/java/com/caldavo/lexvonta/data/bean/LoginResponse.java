package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    public DataBean data;
    public int status;

    public static class DataBean implements Serializable {
        public String uid;
        public String fav_plid;
        public String appname;
        public String iconlink;
        public String fid;
        public String master;
        public String pid;
        public int val;
    }
}
