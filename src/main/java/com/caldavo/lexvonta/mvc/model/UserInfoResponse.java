package com.caldavo.lexvonta.mvc.model;

import java.io.Serializable;

public class UserInfoResponse implements Serializable {

    public UserInfo data;
}
