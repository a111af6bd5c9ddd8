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

    // the sections are MovieHomeBean's (one shape under several names)
    public static class DataBeanX extends MovieHomeBean.DataBeanX {
    }
}
