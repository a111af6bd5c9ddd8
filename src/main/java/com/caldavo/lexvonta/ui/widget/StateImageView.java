package com.caldavo.lexvonta.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The icon image view under the name its layout and callers use. */
public class StateImageView extends IconImageView {

    public StateImageView(Context context) {
        super(context);
    }

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
