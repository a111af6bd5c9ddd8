package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class RequestLog implements Serializable {

    public String url;
    public String requestParam;
    public String result;
    public String errorMsg;
    public String startTime;
    public String endTime;
}
