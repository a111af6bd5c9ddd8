package com.caldavo.lexvonta.data.event;

public class ToastEvent {

    public boolean isDown;
}
