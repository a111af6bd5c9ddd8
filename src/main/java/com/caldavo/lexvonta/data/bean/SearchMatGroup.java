package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SearchMatGroup implements Serializable {

    public String name;
    public String data;

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
