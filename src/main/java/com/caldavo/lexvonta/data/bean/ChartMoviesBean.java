package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChartMoviesBean implements Serializable {

    public List<String> data;

    public List<String> getData() {
        return data;
    }

    public static class Collection implements Serializable {
    }
}
