package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ApiResponse implements Serializable {

    public int status;
    public String msg;
    public DataDTO data;

    public static class DataDTO implements Serializable {
        public String update_time;
    }
}
