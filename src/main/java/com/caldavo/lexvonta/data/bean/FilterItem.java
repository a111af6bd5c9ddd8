package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class FilterItem implements Serializable {

    public String id;
    public String title;
    public boolean isselect;
    public List<FilterItem> secondTitle;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FilterItem> getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(List<FilterItem> secondTitle) {
        this.secondTitle = secondTitle;
    }
}
