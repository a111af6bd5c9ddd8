package com.caldavo.lexvonta.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Shows a content view in a popup: below the anchor when there is one, else over the middle of its screen. */
public class PopupBuilder {
    private final View contentView;
    private final View anchorView;

    public PopupBuilder(View contentView, View anchorView) {
        this.contentView = contentView;
        this.anchorView = anchorView;
    }

    public PopupWindow build() {
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (anchorView != null) {
            popupWindow.showAsDropDown(anchorView);
        } else {
            Context context = contentView.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
        return popupWindow;
    }
}
