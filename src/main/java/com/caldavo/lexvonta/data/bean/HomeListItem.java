package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomeListItem implements Serializable {

    public String type;
    public String smallTagsData;
    public String videoType;
    public String data_type;
    public String secname;
    public String secdisplayname;
    public List<String> bannerData;
    public String mlist_id;
    public String open_mode;
    public String moreTitle;
    public String total;
    public String cover;
    public String link1;
    public String link2;
    public String subtitle;
    public String display_type;
    public String featureChartsData;
    public List<String> featureData;
    public int filter_no;
    public String moreflag;
    public int page;
}
