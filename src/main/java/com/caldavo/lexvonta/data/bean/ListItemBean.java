package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class ListItemBean implements Serializable {

    public String type;
    public List<String> featureData;
}
