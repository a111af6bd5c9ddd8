/*
 * Connects PrivacyNoticeDialog to its layout. Four views are looked up into the dialog's fields,
 * and three views get click listeners that call onClose, onSubmitClick and onSubmitClick2. The
 * clickable views are kept here, not in the dialog, so unbind() can detach their listeners.
 * unbind() then clears everything and may run only once.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class PrivacyNoticeDialog_ViewBinding implements Unbinder {
    private PrivacyNoticeDialog target;

    private View closeView;

    private View submitView;

    private View submit2View;

    @UiThread
    public PrivacyNoticeDialog_ViewBinding(PrivacyNoticeDialog target) {
        // Uses the window's decor view as the search root. findRequiredView throws if an id is
        // missing, so the dialog's content must already be in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyNoticeDialog_ViewBinding(final PrivacyNoticeDialog target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tvDesc'", TextView.class);
        target.tv_button_text = Utils.findRequiredViewAsType(source, R.id.dDei, "field 'tv_button_text'", TextView.class);
        target.tv_button_text_r = Utils.findRequiredViewAsType(source, R.id.diyk, "field 'tv_button_text_r'", TextView.class);
        target.cb_next = Utils.findRequiredViewAsType(source, R.id.dbur, "field 'cb_next'", CheckBox.class);

        View view;
        view = Utils.findRequiredView(source, R.id.djPL, "method 'onClose'");
        closeView = view;
        // DebouncingOnClickListener ignores clicks that come too quickly after one it has just
        // handled, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.dbBT, "method 'onSubmitClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dCnh, "method 'onSubmitClick2'");
        submit2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick2();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyNoticeDialog target = this.target;
        if (target == null) {
            // A second unbind() fails here instead of touching views that were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDesc = null;
        target.tv_button_text = null;
        target.tv_button_text_r = null;
        target.cb_next = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the dialog after unbind.
        closeView.setOnClickListener(null);
        closeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        submit2View.setOnClickListener(null);
        submit2View = null;
    }
}
