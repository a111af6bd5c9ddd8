package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class CountryResponse implements Serializable {

    public List<CountryItem> data;

    public List<CountryItem> getData() {
        return data;
    }

    public static class CountryItem implements Serializable {
        private String name;
        private String code;
        private boolean select;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
