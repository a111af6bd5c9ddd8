package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class RedPointBean implements Serializable {

    public boolean hasPoint;

    public boolean isHasPoint() {
        return hasPoint;
    }
}
