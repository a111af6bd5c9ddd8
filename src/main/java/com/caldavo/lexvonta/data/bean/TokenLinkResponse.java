package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class TokenLinkResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {
        public String cflink;
    }
}
