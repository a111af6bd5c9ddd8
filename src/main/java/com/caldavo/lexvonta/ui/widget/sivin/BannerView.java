package com.caldavo.lexvonta.ui.widget.sivin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A banner that pages through its pictures. */
public class BannerView extends ViewPager {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
