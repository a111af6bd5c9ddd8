package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class FileInfoBean implements Serializable {

    public boolean isSelect;
    public int type;
    public long contentLength;
}
