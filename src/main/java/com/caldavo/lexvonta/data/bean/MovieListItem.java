package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListItem implements Serializable {

    public int type;
    public List<MovieDetailBean.SearchMovieDetailBean2> SearchData;
}
