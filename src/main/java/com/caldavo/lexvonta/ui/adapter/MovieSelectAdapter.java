package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;

// The play history grid under the name PlayRecordFragment uses.
public class MovieSelectAdapter extends RadioAdapter {

    public MovieSelectAdapter(Activity activity, String source) {
        super(activity, source);
    }

    public interface SelectChangeListener extends ClickCallBack {
    }
}
