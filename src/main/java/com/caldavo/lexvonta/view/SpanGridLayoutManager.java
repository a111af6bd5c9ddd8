package com.caldavo.lexvonta.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid of the given number of columns. */
public class SpanGridLayoutManager extends GridLayoutManager {

    public SpanGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
