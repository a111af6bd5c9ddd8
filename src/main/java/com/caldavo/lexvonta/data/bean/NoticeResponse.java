package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class NoticeResponse implements Serializable {

    public static class DataBean implements Serializable {

        public static class GdNstllBean implements Serializable {
            private String title;
            private String update;
            private String l1;
            private String a1;
            private String u_product;
            private String u_status;

            public String getTitle() {
                return title;
            }

            public String getUpdate() {
                return update;
            }

            public String getL1() {
                return l1;
            }

            public String getA1() {
                return a1;
            }

            public String getU_product() {
                return u_product;
            }

            public String getU_status() {
                return u_status;
            }
        }
    }
}
