package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class PushResponse implements Serializable {

    public String data;
}
