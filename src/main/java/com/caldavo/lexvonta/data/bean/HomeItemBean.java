package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomeItemBean implements Serializable {

    public int type;
    public List<String> smallTagsData;
    public String videoType;
    public String data_type;
    public String secname;
    public String secdisplayname;
    public List<MovieHomeBean.DataBeanX.DataBean> bannerData;
    public String mlist_id;
    public String open_mode;
    public String moreTitle;
    public String total;
    public String cover;
    public String display_type;
    public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> featureData;
    public int filter_no;
    public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> featureChartsData;
    public String moreflag;
    public List<PlayRecord> historyData;
    public int page;
    public String link1;
    public String link2;
    public String subtitle;
}
