package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessModeResponse implements Serializable {

    public int status;
    public DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public Tab1Bean tab1;
        public Tab7Bean tab5;
        public Tab7Bean tab7;
        public AppConfigBean.DataBean.Tab9Bean tab9;
        public int prize_video_time;
        public String search_union;

        public Tab1Bean getTab1() {
            return tab1;
        }

        public Tab7Bean getTab5() {
            return tab5;
        }

        public Tab7Bean getTab7() {
            return tab7;
        }

        public AppConfigBean.DataBean.Tab9Bean getTab9() {
            return tab9;
        }

        public static class Tab1Bean implements Serializable {
            public String msg;
            public List<TabItemBean> data;

            public String getMsg() {
                return msg;
            }

            public List<TabItemBean> getData() {
                return data;
            }
        }

        public static class Tab7Bean implements Serializable {
            public String resolution;
        }
    }
}
