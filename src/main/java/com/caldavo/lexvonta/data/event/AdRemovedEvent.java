package com.caldavo.lexvonta.data.event;

public class AdRemovedEvent {

    public String adLocation;
    public int position;
}
