package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MediaItemResponse implements Serializable {

    public DataBean2 data;
    public List<DataBean2> data_2;

    public DataBean2 getData() {
        return data;
    }

    public List<DataBean2> getData_2() {
        return data_2;
    }

    public static class DataBean2 implements Serializable {
        public int cnts;
        public int cur_cnts;
        public String text;
        public String color;
        public String type;

        public int getCnts() {
            return cnts;
        }

        public int getCur_cnts() {
            return cur_cnts;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class Collection implements Serializable {
    }
}
