package com.caldavo.lexvonta.data.event;

public class AdCloseEvent {

    public int adLocation;
    public int position;
}
