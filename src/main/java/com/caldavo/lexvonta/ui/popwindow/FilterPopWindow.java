package com.caldavo.lexvonta.ui.popwindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** The drop-down under the filter bar that holds the choices of the filter tapped. */
public class FilterPopWindow extends PopupWindow {
    private final View anchor;

    public FilterPopWindow(View contentView, View anchor) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        setOutsideTouchable(true);
    }

    public void show() {
        showAsDropDown(anchor);
    }
}
