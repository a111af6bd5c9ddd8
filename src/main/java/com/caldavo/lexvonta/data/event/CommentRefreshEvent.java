package com.caldavo.lexvonta.data.event;

public class CommentRefreshEvent {

    public int mCount;
}
