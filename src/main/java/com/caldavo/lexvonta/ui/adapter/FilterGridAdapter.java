package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;

/** The choices of one filter in a grid (countries, years, genres): the filter row adapter under the name the list page uses. */
public class FilterGridAdapter extends FilterAdapter2 {

    public interface OnItemClickListener extends ItemClickListener {
    }

    public FilterGridAdapter(Context context) {
        super(context);
    }
}
