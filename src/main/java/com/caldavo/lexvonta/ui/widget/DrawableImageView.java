package com.caldavo.lexvonta.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The icon image view under the name its layout and callers use. */
public class DrawableImageView extends IconImageView {

    public DrawableImageView(Context context) {
        super(context);
    }

    public DrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
