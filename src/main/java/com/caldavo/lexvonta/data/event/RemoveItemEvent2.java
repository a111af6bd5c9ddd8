package com.caldavo.lexvonta.data.event;

public class RemoveItemEvent2 {

    public int position;
}
