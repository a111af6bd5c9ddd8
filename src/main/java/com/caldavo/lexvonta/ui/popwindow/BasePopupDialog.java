package com.caldavo.lexvonta.ui.popwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

/** The other version's base of the popups: a popup window of the content view and size that the subclass gives. */
public abstract class BasePopupDialog {
    protected FragmentActivity activity;
    private final PopupWindow window;

    public BasePopupDialog(FragmentActivity activity) {
        this.activity = activity;
        window = new PopupWindow(createContentView(), getWidth(), getHeight(), true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    protected abstract View createContentView();

    protected abstract int getWidth();

    protected abstract int getHeight();

    protected abstract boolean isPortrait();

    public void showAsDropDown(View anchor) {
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }
}
