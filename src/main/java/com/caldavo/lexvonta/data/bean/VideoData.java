package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class VideoData implements Serializable {

    public List<DataType> data;

    public static class DataType extends VideoListBean.VideoItem {
    }
}
