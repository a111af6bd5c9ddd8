package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class FeedItem implements Serializable {

    public int type;
    public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> featureData;
    public String moreTitle;
    public String mlist_id;
    public String cover;
    public int filter_no;
    public List<TopicListResponse.DataBeanX> newTopicData;
}
