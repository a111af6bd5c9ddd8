package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class AppConfigBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class Tab9Bean implements Serializable {
        }
    }
}
