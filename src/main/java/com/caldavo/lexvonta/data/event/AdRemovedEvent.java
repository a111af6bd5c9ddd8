package com.caldavo.lexvonta.data.event;

public class AdRemovedEvent {

    public int adLocation;
    public int position;
}
