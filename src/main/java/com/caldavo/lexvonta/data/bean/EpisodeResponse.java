package com.caldavo.lexvonta.data.bean;

import com.caldavo.lexvonta.dservice.mservice.DownloadItem;

import java.io.Serializable;

public class EpisodeResponse implements Serializable {

    public static class MovieTVSeriesMyflixerDetailEPSBeanNew3 implements Serializable {
        public String id;
        public String title;
        public String link;
        public DownloadItem itemBean;
    }
}
