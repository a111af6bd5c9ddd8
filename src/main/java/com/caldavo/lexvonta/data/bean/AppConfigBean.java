package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class AppConfigBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class Tab9Bean implements Serializable {
            public String resolution;
            public String resolution_tmp;
            public String resolution_tmp_tt;
            public String HLS;
        }
    }
}
