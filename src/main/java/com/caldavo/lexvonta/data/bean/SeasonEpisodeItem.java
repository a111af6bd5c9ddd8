package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SeasonEpisodeItem implements Serializable {

    public String eps_list;
    public String season_title;
    public String mtype;
    public String data;
}
