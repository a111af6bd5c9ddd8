package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class TopicListResponse implements Serializable {

    public List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
    }
}
