package com.caldavo.lexvonta.data.event;

public class ItemRemovedEvent {

    public int position;
}
