package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;

/** The choices of one filter in a list (sort orders): the filter row adapter under the name the list page uses. */
public class FilterListAdapter extends FilterAdapter2 {

    public interface OnItemClickListener extends ItemClickListener {
    }

    public FilterListAdapter(Context context) {
        super(context);
    }
}
