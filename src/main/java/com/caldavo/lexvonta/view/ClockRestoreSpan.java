package com.caldavo.lexvonta.view;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/** A clickable link in a text that hands its click to a listener. */
public class ClockRestoreSpan extends ClickableSpan {

    private final onClockRestore listener;

    public ClockRestoreSpan(Context context, String text, onClockRestore listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.clockRestore();
        }
    }

    public interface onClockRestore {
        void clockRestore();
    }
}
