/*
 * Binds the toolbar, title text and bell icon of PageHostActivity from a root view into the
 * activity's fields. It routes bell taps to goFeedBackList through a debouncing listener, and
 * unbind reverses all of it.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class PageHostActivity_ViewBinding implements Unbinder {
    private PageHostActivity target;

    private View bellView;

    @UiThread
    public PageHostActivity_ViewBinding(PageHostActivity target) {
        // Without an explicit root, the whole window's decor view is searched, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageHostActivity_ViewBinding(final PageHostActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.deDh, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.djMR, "field 'tv_title'", TextView.class);
        // The bell is looked up once as a plain View for the click listener and then cast, so a
        // wrong type fails with the given field description.
        View view = Utils.findRequiredView(source, R.id.dgDw, "field 'iv_bell' and method 'goFeedBackList'");
        target.iv_bell = Utils.castView(view, R.id.dgDw, "field 'iv_bell'", IconImageView.class);
        bellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goFeedBackList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PageHostActivity target = this.target;
        // Clearing target first makes a second unbind throw. Removing the listener drops the
        // anonymous class that holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.tv_title = null;
        target.iv_bell = null;

        bellView.setOnClickListener(null);
        bellView = null;
    }
}
