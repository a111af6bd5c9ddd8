package com.caldavo.lexvonta.data.event;

public class UserUpdateEvent {
    public String code;
    public Object data;

    public UserUpdateEvent() {
    }

    public UserUpdateEvent(String code, Object data) {
        this.code = code;
        this.data = data;
    }
}
