package com.caldavo.lexvonta.data.event;

public class PurchaseStateEvent {
    public int from;

    public PurchaseStateEvent(int from) {
        this.from = from;
    }
}
