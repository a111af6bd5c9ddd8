package com.caldavo.lexvonta.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

// The bounce of the header icons on the login dialogs.
public class MyAnimationUtils {

    public static void startAnimation(View header, View icon, long delay, int repeat) {
        bounce(header, delay, repeat);
        bounce(icon, delay, repeat);
    }

    public static void startLoopAnimation(View header, View icon, long delay, int repeat) {
        bounce(header, delay, ValueAnimator.INFINITE);
        bounce(icon, delay, ValueAnimator.INFINITE);
    }

    private static void bounce(View view, long delay, int repeat) {
        if (view == null) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -12f, 0f);
        animator.setDuration(600);
        animator.setStartDelay(delay);
        animator.setRepeatCount(repeat);
        animator.start();
    }
}
