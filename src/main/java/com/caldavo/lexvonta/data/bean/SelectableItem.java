/*
 * A title paired with a selection flag; the flag starts false and changes only through setSelect.
 */
package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SelectableItem implements Serializable {
    private String title;
    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
