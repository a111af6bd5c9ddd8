package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SeasonItem implements Serializable {

    public String num;
    public String isPlaying;
}
