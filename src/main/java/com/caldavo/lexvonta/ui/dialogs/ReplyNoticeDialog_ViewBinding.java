/*
 * Binds ReplyNoticeDialog's five view fields from its window and wires the view text to onView and
 * the close icon to onClose. Both clickable views are also kept in this binder's fields, so unbind
 * can detach their listeners after the dialog fields are nulled. unbind clears the target first,
 * so a second call throws.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class ReplyNoticeDialog_ViewBinding implements Unbinder {
    private ReplyNoticeDialog target;

    /**
     * The same view as tv_view, held separately so unbind can remove its listener.
     */
    private View viewButton;
    private View closeView;

    @UiThread
    public ReplyNoticeDialog_ViewBinding(ReplyNoticeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyNoticeDialog_ViewBinding(final ReplyNoticeDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description when the id is missing from the layout,
        // so binding fails at once rather than leaving a null field.
        target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.dBeA, "field 'tv_reply_content'", TextView.class);
        target.tv_feed_back_tips = Utils.findRequiredViewAsType(source, R.id.dajr, "field 'tv_feed_back_tips'", TextView.class);
        // The local view variable is reused, first for the view button and later for the close
        // icon, and each is saved to its own field before reuse.
        view = Utils.findRequiredView(source, R.id.dbgz, "field 'tv_view' and method 'onView'");
        target.tv_view = Utils.castView(view, R.id.dbgz, "field 'tv_view'", TextView.class);
        viewButton = view;
        // Debounced, so a quick double tap cannot dismiss the dialog and notify the listener
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onView();
            }
        });
        target.iv_msg = Utils.findRequiredViewAsType(source, R.id.dfHo, "field 'iv_msg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dNZc, "field 'iv_close' and method 'onClose'");
        target.iv_close = Utils.castView(view, R.id.dNZc, "field 'iv_close'", IconImageView.class);
        closeView = view;
        // Same debounced wiring for the close icon, which leads to onCancel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyNoticeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes a repeated unbind hit the exception above.
        this.target = null;

        target.tv_reply_content = null;
        target.tv_feed_back_tips = null;
        target.tv_view = null;
        target.iv_msg = null;
        target.iv_close = null;

        // Listeners are removed so the views no longer reference the dialog.
        viewButton.setOnClickListener(null);
        viewButton = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
