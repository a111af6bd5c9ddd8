package com.caldavo.lexvonta.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A round progress indicator. */
public class CircleProgressView extends ProgressBar {

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
