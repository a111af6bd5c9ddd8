package com.caldavo.lexvonta.data.event;

public class RemoveItemEvent3 {

    public int position;
}
