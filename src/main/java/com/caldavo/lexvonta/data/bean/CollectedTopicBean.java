package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class CollectedTopicBean implements Serializable {

    public String movieId;
    public String title;
    public String info_type_2;
    public String data_type;
    public String total;
    public String desc;
    public String browser;
    public String postUrl;
}
