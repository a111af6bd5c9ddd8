package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class FeatureItemBean implements Serializable {

    public String type;
    public List<String> featureData;
    public String moreTitle;
    public String mlist_id;
    public String cover;
    public String filter_no;
}
