package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class FilterItemBean implements Serializable {

    public String id;
    public String title;
    public String isselect;
}
