package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class TabItemBean implements Serializable {

    public List<String> img2;
    public String api1;
    public String dp;
    public String resolution;
    public String sword;

    public List<String> getImg2() {
        return img2;
    }

    public String getApi1() {
        return api1;
    }

    public String getDp() {
        return dp;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSword() {
        return sword;
    }
}
