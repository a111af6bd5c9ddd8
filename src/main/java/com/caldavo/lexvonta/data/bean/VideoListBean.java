package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class VideoListBean implements Serializable {

    public List<VideoItem> data;

    public static class VideoItem implements Serializable {
        public String id;
        public String sid;
        public String type;
        public String link;
        public String cover;
        public String title;
    }
}
