package com.caldavo.lexvonta.data.event;

public class LoginEvent {

    public int flag;
}
