package com.caldavo.lexvonta.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view whose icon is set by the app's icon number; the icon art is not in this tree, so each number shows a round placeholder of icon size. */
public class IconImageView extends AppCompatImageView {

    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyImageDrawable(int icon) {
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setSize(size, size);
        drawable.setStroke(Math.max(1, size / 12), 0xff999999);
        setImageDrawable(drawable);
    }
}
