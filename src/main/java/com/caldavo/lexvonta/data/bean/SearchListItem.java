package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchListItem implements Serializable {

    public int type;
    public List<MovieDetailBean.SearchMovieDetailBean2> SearchData;
    public List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> featureData;
}
