package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SectionItem implements Serializable {

    public String type;
    public String mlist_id;
    public String videoType;
    public String data_type;
    public String secdisplayname;
    public String secname;
    public String moreTitle;
    public String display_type;
    public String featureData;
    public String moreflag;
}
