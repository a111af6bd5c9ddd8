package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ModuleListBean implements Serializable {

    // the sections are MovieHomeBean's (one shape under several names)
    public static class DataBeanX extends MovieHomeBean.DataBeanX {
    }
}
