package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomeSection implements Serializable {

    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data;
    public String module_key;
    public String playlist_key;
    public String info_type;
    public String data_type;
    public String name;
    public String secname;
    public String seeall;
    public String seeall_value;
    public String display_type;

    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public String getModule_key() {
        return module_key;
    }

    public String getPlaylist_key() {
        return playlist_key;
    }

    public String getInfo_type() {
        return info_type;
    }

    public String getData_type() {
        return data_type;
    }

    public String getName() {
        return name;
    }

    public String getSecname() {
        return secname;
    }

    public String getSeeall() {
        return seeall;
    }

    public String getSeeall_value() {
        return seeall_value;
    }

    public String getDisplay_type() {
        return display_type;
    }
}
