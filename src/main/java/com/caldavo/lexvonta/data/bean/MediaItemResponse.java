package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MediaItemResponse implements Serializable {

    public DataBean2 data;
    public List<DataBean2> data_2;

    public DataBean2 getData() {
        return data;
    }

    public List<DataBean2> getData_2() {
        return data_2;
    }

    public static class DataBean2 implements Serializable {
    }

    public static class Collection implements Serializable {
    }
}
