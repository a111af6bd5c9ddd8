package com.caldavo.lexvonta.data.event;

public class RemoveItemEvent {

    public int position;
}
