package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class VideoListBean implements Serializable {

    public List<VideoItem> data;

    public static class VideoItem implements Serializable {
    }
}
