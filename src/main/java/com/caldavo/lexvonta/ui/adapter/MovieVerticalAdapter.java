package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;

/** The movies of a chart one under another: the list adapter under the name the chart page uses. */
public class MovieVerticalAdapter extends MovieAdapter {

    public MovieVerticalAdapter(Activity context, int fromType, String chartName, String subCategoryId) {
        super(context, fromType, chartName, subCategoryId);
    }
}
