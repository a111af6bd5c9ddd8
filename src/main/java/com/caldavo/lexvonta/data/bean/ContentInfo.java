package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ContentInfo implements Serializable {

    public long contentLength;
}
