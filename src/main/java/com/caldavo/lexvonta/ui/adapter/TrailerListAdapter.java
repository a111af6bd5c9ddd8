package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;

/** The trailer list adapter under the name the other version of the trailer list uses. */
public class TrailerListAdapter extends VerticalAdapter {

    public TrailerListAdapter(Context context) {
        super(context);
    }
}
