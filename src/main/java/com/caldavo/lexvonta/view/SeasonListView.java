package com.caldavo.lexvonta.view;

import android.content.Context;
import android.util.AttributeSet;

import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;

/** The season list: the item-clickable recycler view under the name its layout and fragment use. */
public class SeasonListView extends CustomRecyclerView {

    public SeasonListView(Context context) {
        super(context);
    }

    public SeasonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
