package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

public class ChannelResponse implements Serializable {

    public List<ChannelGroup> data;

    public List<ChannelGroup> getData() {
        return data;
    }

    public static class ChannelGroup implements Serializable {
        private String name;
        private List<ChannelItem> iptv_info;

        public String getName() {
            return name;
        }

        public List<ChannelItem> getIptv_info() {
            return iptv_info;
        }
    }

    public static class ChannelItem implements Serializable {
        @PrimaryKey(AssignType.BY_MYSELF)
        private String m3u8;
        private String title;
        private String logo;
        private String country;
        private String tvg_id;
        private long insertTime;
        @Ignore
        public int type;
        @Ignore
        private int pos;
        @Ignore
        private boolean select;
        @Ignore
        private int mIptvType;

        public String getM3u8() {
            return m3u8;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public String getCountry() {
            return country;
        }

        public String getTvg_id() {
            return tvg_id;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public int getmIptvType() {
            return mIptvType;
        }

        public void setmIptvType(int mIptvType) {
            this.mIptvType = mIptvType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
