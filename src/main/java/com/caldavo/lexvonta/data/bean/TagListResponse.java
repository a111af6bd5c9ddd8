package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class TagListResponse implements Serializable {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String title;
    }
}
