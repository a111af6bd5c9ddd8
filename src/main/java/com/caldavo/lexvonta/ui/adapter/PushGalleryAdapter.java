package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;

// The gallery of pushed items under the name that the push dialog uses.
public class PushGalleryAdapter extends GalleryAdapter {

    public PushGalleryAdapter(Context context) {
        super(context);
    }
}
