package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MovieChartBean implements Serializable {

    // the movie items are MovieHomeBean's (one shape under several names)
    public static class DataBeanX implements Serializable {

        public static class DataBean extends MovieHomeBean.DataBeanX.DataBean {
        }
    }
}
