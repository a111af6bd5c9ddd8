package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

/** A home feed page: its sections (MovieHomeBean.DataBeanX), search hints and paging. */
public class SearchResult implements Serializable {

    public List<String> kws;
    public List<MovieHomeBean.DataBeanX> data;
    public List<String> shortcut;
    public int pagecnt;
    public int total;

    public List<String> getKws() {
        return kws;
    }

    public List<MovieHomeBean.DataBeanX> getData() {
        return data;
    }

    public List<String> getShortcut() {
        return shortcut;
    }

    public int getPagecnt() {
        return pagecnt;
    }

    public int getTotal() {
        return total;
    }
}
