package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class DownVideoBean implements Serializable {

    public Long downTagId;
}
