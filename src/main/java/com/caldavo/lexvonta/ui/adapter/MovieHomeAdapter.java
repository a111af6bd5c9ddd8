package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;

/** The home feed adapter under the name another version of the feed uses. */
public class MovieHomeAdapter extends MovieFeedAdapter {

    public MovieHomeAdapter(Activity context, int source, String tabName, int location) {
        super(context, source, tabName, location);
    }
}
