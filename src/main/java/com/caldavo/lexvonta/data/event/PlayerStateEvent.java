package com.caldavo.lexvonta.data.event;

public class PlayerStateEvent {

    public int type;

    public PlayerStateEvent(int type) {
        this.type = type;
    }
}
