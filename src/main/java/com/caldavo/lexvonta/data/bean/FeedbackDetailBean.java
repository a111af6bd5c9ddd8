package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class FeedbackDetailBean implements Serializable {

    public int status;
    public DataDTO data;

    public static class DataDTO implements Serializable {

        public static class ReplyDTO implements Serializable {
        }
    }
}
