package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MediaListResponse implements Serializable {

    public static class DataBean implements Serializable {
    }
}
