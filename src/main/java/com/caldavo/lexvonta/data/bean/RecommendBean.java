package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {

    public List<String> data_2;

    public List<String> getData_2() {
        return data_2;
    }
}
