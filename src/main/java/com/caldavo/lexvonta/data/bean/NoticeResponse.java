package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class NoticeResponse implements Serializable {

    public static class DataBean implements Serializable {

        public static class GdNstllBean implements Serializable {
        }
    }
}
