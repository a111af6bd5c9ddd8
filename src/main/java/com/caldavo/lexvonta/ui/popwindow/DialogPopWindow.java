package com.caldavo.lexvonta.ui.popwindow;

import android.view.View;
import android.widget.PopupWindow;

// A popup with a content view (below the anchor, or over the middle of the screen) that show() opens and dismiss() closes.
public class DialogPopWindow {
    private final View contentView;
    private final View anchorView;
    private PopupWindow popupWindow;

    public DialogPopWindow(View contentView, View anchorView) {
        this.contentView = contentView;
        this.anchorView = anchorView;
    }

    public void show() {
        popupWindow = new PopupBuilder(contentView, anchorView).build();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
