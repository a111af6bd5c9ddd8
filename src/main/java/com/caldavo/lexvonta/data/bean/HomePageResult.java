package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class HomePageResult implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public static class FlexBean implements Serializable {
        }
    }

    public static class PUshBean implements Serializable {
    }

    public static class Params implements Serializable {
    }
}
