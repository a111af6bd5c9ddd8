package com.caldavo.lexvonta.data.event;

public class MessageEvent {
    public String code;
    public Object data;

    public MessageEvent() {
    }

    public MessageEvent(String code, Object data) {
        this.code = code;
        this.data = data;
    }
}
