package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class PlayDetailSection implements Serializable {

    public int type;
    public String data_type;
    public String secname;
    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> featureData;
}
