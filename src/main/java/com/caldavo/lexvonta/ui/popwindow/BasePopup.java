package com.caldavo.lexvonta.ui.popwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

/** Base of the popups: the content view and size that the subclass gives. */
public abstract class BasePopup extends PopupWindow {
    protected FragmentActivity activity;

    public BasePopup(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        setContentView(onCreateContentView());
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    protected abstract View onCreateContentView();

    protected abstract int getPopupWidth();

    protected abstract int getPopupHeight();

    protected abstract boolean isPortrait();
}
