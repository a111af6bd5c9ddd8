package com.caldavo.lexvonta.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

/** The load-more footer of the comment list: the classic footer under the name its layout and fragment use. */
public class LoadMoreFooter extends ClassicFooterView {

    public LoadMoreFooter(Context context) {
        super(context);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
