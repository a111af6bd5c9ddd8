package com.caldavo.lexvonta.data.event;

public class PlayerActionEvent {

    public int type;

    public PlayerActionEvent(int type) {
        this.type = type;
    }
}
