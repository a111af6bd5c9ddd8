package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;

/** The same feed adapter under the name the radio tab uses. */
public class RadioListAdapter extends HomeTabAdapter {

    public RadioListAdapter(Activity context, int source, String tabName, int bgColor, int location) {
        super(context, source, tabName, bgColor, location);
    }
}
