package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackDetailBean implements Serializable {

    public int status;
    public DataDTO data;

    public static class DataDTO implements Serializable {
        public FbDTO fb;
        public List<ReplyDTO> reply;

        public static class FbDTO implements Serializable {
            public String content;
        }

        public static class ReplyDTO implements Serializable {
            public String content;
            public int viewType;
        }
    }
}
