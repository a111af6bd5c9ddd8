package com.caldavo.lexvonta.data.event;

public class SectionClickEvent {

    public com.caldavo.lexvonta.data.bean.SectionItem bean;
}
