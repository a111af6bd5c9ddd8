package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class FeedbackEntity implements Serializable {

    public String feedbackId;
    public String create_time;
    public String update_time;
    public String content;
}
