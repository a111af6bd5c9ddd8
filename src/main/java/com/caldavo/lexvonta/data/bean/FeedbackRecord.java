package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class FeedbackRecord implements Serializable {

    public String update_time;
}
