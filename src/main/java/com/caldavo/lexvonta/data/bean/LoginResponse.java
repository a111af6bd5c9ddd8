package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    public DataBean data;
    public int status;

    public static class DataBean implements Serializable {
    }
}
