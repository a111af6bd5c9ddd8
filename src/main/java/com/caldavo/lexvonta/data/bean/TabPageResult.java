package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class TabPageResult implements Serializable {

    public List<DataBeanX> data;
    public List<String> shortcut;

    public List<DataBeanX> getData() {
        return data;
    }

    public List<String> getShortcut() {
        return shortcut;
    }

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {

            public static class Movies20Bean implements Serializable {
            }
        }
    }
}
