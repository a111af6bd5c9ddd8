package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ReplyRecord implements Serializable {

    public String update_time;
}
