package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;

/** The stars feed adapter under the name the other version of the stars page uses. */
public class VerticalListAdapter extends FeedAdapter {

    public VerticalListAdapter(Activity context, String tabName, String source) {
        super(context, tabName, source);
    }
}
