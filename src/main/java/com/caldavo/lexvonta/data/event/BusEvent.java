package com.caldavo.lexvonta.data.event;

public class BusEvent {
    public String code;
    public Object data;

    public BusEvent() {
    }

    public BusEvent(String code, Object data) {
        this.code = code;
        this.data = data;
    }
}
