package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class UpdateUserResponse implements Serializable {

    public String data;
}
