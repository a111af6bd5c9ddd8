package com.caldavo.lexvonta.data.event;

public class UserInfoEvent {
    public String code;
    public Object data;

    public UserInfoEvent() {
    }

    public UserInfoEvent(String code, Object data) {
        this.code = code;
        this.data = data;
    }
}
