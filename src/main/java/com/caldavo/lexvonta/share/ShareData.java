package com.caldavo.lexvonta.share;

public class ShareData extends ShareContentData {

    private String description;
    private int message;
    private int flags;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getTitle() {
        return getSubject();
    }

    public void setTitle(String title) {
        setSubject(title);
    }

    @Override
    public String getLink() {
        return getBody();
    }

    @Override
    public void setLink(String link) {
        setBody(link);
    }
}
