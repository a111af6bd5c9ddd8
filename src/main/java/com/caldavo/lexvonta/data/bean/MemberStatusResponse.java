package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MemberStatusResponse implements Serializable {

    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        public String app_id;
        public String app_name;
        public String app_os;
        public String c1;
        public String c2;
        public String c3;
        public String expires_date_ms;
        public String fid;
        public String mail;
        public String master;
        public String pid;
        public String shelf;
        public String sub;
        public String uid;
        public int logout;
        public int val;
        public int value;
        public boolean bb;
        public boolean tbu;
        public boolean ubt;
        public long startTimeMillis;

        public String getApp_id() {
            return app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getApp_os() {
            return app_os;
        }

        public String getC1() {
            return c1;
        }

        public String getC2() {
            return c2;
        }

        public String getC3() {
            return c3;
        }

        public String getExpires_date_ms() {
            return expires_date_ms;
        }

        public String getFid() {
            return fid;
        }

        public String getMail() {
            return mail;
        }

        public String getMaster() {
            return master;
        }

        public String getPid() {
            return pid;
        }

        public String getShelf() {
            return shelf;
        }

        public String getSub() {
            return sub;
        }

        public String getUid() {
            return uid;
        }

        public int getLogout() {
            return logout;
        }

        public int getVal() {
            return val;
        }

        public int getValue() {
            return value;
        }

        public boolean isBb() {
            return bb;
        }

        public boolean isTbu() {
            return tbu;
        }

        public boolean isUbt() {
            return ubt;
        }

        public long getStartTimeMillis() {
            return startTimeMillis;
        }
    }
}
