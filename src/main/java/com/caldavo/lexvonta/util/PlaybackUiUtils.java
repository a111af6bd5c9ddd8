package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** Small helpers of the live player screens: the blinking live mark, larger touch areas, screen kept on while playing. */
public class PlaybackUiUtils {

    public static void startLiveBlink(View view) {
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(800);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        view.startAnimation(blink);
    }

    /** Grows the touch area of a small button by the given dp on every side. */
    public static void expandTouchArea(final View view, int dp) {
        final View parent = (View) view.getParent();
        final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.inset(-px, -px);
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    public static void onStarted(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void onPaused(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
