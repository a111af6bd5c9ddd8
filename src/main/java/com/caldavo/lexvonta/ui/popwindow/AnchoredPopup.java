/*
 * Wraps a PopupWindow that sizes itself to its content and, when an anchor view is given, shows it
 * as a drop-down below that anchor directly in the constructor. In landscape the content view is
 * first switched to an immersive full-screen mode. Callers reach the already-shown window through
 * getPopupWindow or build, which both return the same instance.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.UiUtils;

public class AnchoredPopup {
    private View anchorView;
    private View contentView;
    public PopupWindow popupWindow;


    public AnchoredPopup(int offest, View contentView, View fromView) {
        anchorView = fromView;
        this.contentView = contentView;
        if (contentView.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenUtil.getScreenHeight(UiUtils.getAppContext());
            hideSystemUi(contentView);
        } else {

            ScreenUtil.getScreenWidth(UiUtils.getAppContext());

        }
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 为了获取宽高必须主动去测量
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With a null anchor the window is created but never shown. An offset of 0 uses the plain
        // drop-down, and any other value shifts the window sideways by that many pixels, so 24
        // moves it 24px to the right.
        if (fromView != null) {
            if (offest == 0) {
                popupWindow.showAsDropDown(fromView);
            } else {
                popupWindow.showAsDropDown(fromView, offest, 0);
            }
        }
    }
    /**
     * Lays content out behind the status and navigation bars and hides both. On KitKat and later
     * the sticky immersive flag hides the bars again after a swipe reveals them.
     */
    public static void hideSystemUi(View decorView) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(uiOptions);
    }
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Builds nothing: it returns the same window that already exists once the constructor has run.
     */
    public PopupWindow build() {
        return popupWindow;
    }
}
