package com.caldavo.lexvonta.data.event;

public class MovieClickEvent {

    public com.caldavo.lexvonta.data.bean.MovieTabBean.DataBeanX.DataBean.Movies20Bean bean;
}
