package com.caldavo.lexvonta.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** The on/off switch of the quick extension screen. */
public class QuickSwitch extends SwitchCompat {

    public QuickSwitch(Context context) {
        super(context);
    }

    public QuickSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
