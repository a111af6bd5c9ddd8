package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class FeedbackResponse implements Serializable {

    public int status;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String id;
        public String create_time;
        public String update_time;
    }
}
