package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SendCodeResponse implements Serializable {

    public int status;
}
