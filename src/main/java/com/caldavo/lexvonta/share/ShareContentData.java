/*
 * Mutable holder for what a share sends. The text handlers in this package read only the subject
 * and body and join them with a newline, while the Facebook handler uses only the body, as a link.
 */
package com.caldavo.lexvonta.share;

public class ShareContentData {

    /**
     * All fields start as null or 0 until they are set.
     */
    private String subject;
    private int position;
    private String extraText;
    private String link;
    private int iconRes;
    private String body;

    public String getSubject() {
        return subject;
    }

    public int getPosition() {
        return position;
    }

    public String getExtraText() {
        return extraText;
    }


    public String getLink() {
        return link;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getBody() {
        return body;
    }


    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stores the number as its decimal string, so 42 becomes "42".
     */
    public void setExtraText(int extraText) {
        this.extraText = extraText + "";
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setBody(String body) {
        this.body = body;
    }


}
