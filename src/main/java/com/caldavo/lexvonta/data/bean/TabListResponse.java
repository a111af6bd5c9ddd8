package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class TabListResponse implements Serializable {

    public static class DataBean implements Serializable {

        public static class Tab1Bean implements Serializable {
            private String id;
            private String m_type;
            private String title;
            private String cover;
            private String rate;
            private String total;
            private int atime;
            private int ctime;
            private long uptime;

            public String getId() {
                return id;
            }

            public String getM_type() {
                return m_type;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getRate() {
                return rate;
            }

            public String getTotal() {
                return total;
            }

            public int getAtime() {
                return atime;
            }

            public int getCtime() {
                return ctime;
            }

            public long getUptime() {
                return uptime;
            }
        }
    }
}
