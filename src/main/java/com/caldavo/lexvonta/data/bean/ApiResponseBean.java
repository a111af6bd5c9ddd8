package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ApiResponseBean implements Serializable {

    public int status;
    public String msg;
}
