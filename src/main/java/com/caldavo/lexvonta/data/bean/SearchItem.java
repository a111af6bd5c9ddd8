package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchItem implements Serializable {

    public int type;
    public List<String> SearchData;
    public String mtt_list;
    public String rltd_like;
    public String title;
    public String mat_list;
    public String rltd_word;
    public String rltd_cast;
    public List<String> replenish_data;
}
