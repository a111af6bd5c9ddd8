package com.caldavo.lexvonta.data.event;

public class AdRemoveEvent {

    public int adLocation;
    public int position;
}
