package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ShareConfigResponse implements Serializable {

    public DataBean data;
    public String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean implements Serializable {
        public String app_link;
        public String app_text;
        public String appm_link;
        public String appm_text;
        public String app7_link;
        public String app7_text;
        public String appm7_link;
        public String appm7_text;
        public String mlink;
        public String mtext;
        public String mlocklink;
        public String mlockText1;
        public String ttlink;
        public String tttext;
        public String ttlocklink;
        public String ttlockText2;
        public String topic_link;
        public String topic_text;
        public String song_link;
        public String song_text;

        public String getApp_link() {
            return app_link;
        }

        public String getApp_text() {
            return app_text;
        }

        public String getAppm_link() {
            return appm_link;
        }

        public String getAppm_text() {
            return appm_text;
        }

        public String getApp7_link() {
            return app7_link;
        }

        public String getApp7_text() {
            return app7_text;
        }

        public String getAppm7_link() {
            return appm7_link;
        }

        public String getAppm7_text() {
            return appm7_text;
        }

        public String getMlink() {
            return mlink;
        }

        public String getMtext() {
            return mtext;
        }

        public String getMlocklink() {
            return mlocklink;
        }

        public String getmlockText1() {
            return mlockText1;
        }

        public String getTtlink() {
            return ttlink;
        }

        public String getTttext() {
            return tttext;
        }

        public String getTtlocklink() {
            return ttlocklink;
        }

        public String getttlockText2() {
            return ttlockText2;
        }

        public String getTopic_link() {
            return topic_link;
        }

        public String getTopic_text() {
            return topic_text;
        }

        public String getSong_link() {
            return song_link;
        }

        public String getSong_text() {
            return song_text;
        }
    }
}
