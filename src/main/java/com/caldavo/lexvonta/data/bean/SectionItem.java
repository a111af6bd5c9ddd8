package com.caldavo.lexvonta.data.bean;

// a section of a list page (title row or movie row): PlayDetailSection and the fields the trailer page adds
public class SectionItem extends PlayDetailSection {

    public String mlist_id;
    public String videoType;
    public String secdisplayname;
    public String moreTitle;
    public String display_type;
    public String moreflag;
}
