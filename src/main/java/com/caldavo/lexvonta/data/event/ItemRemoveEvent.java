package com.caldavo.lexvonta.data.event;

public class ItemRemoveEvent {

    public int position;
}
