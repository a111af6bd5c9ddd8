package com.caldavo.lexvonta.data.event;

public class LoginEvent {

    public int flag;

    public LoginEvent() {
    }

    public LoginEvent(int flag) {
        this.flag = flag;
    }
}
