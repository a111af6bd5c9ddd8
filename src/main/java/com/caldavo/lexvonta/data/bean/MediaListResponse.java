package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MediaListResponse implements Serializable {

    public static class DataBean implements Serializable {
        public String flag;
        public String jobid;
        public String mid;
        public String mname;
        public String TTid;
        public String TTname;
        public String url;
        public String sid;
        public String v_id;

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

        public String getUrl() {
            return url;
        }

        public String getSid() {
            return sid;
        }

        public String getV_id() {
            return v_id;
        }
    }
}
