package com.caldavo.lexvonta.data.event;

public class PlayerActionEvent {

    public int type;
}
