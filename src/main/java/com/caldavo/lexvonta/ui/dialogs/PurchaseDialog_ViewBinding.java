/*
 * Binds PurchaseDialog's seven annotated views from its layout and connects two of them to
 * handlers: the close icon to onClose and the subscribe text to onSub. Both handlers sit behind
 * debouncing listeners, and their views are kept so unbind can detach them. unbind clears every
 * bound field and may be called only once; a second call throws.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class PurchaseDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PurchaseDialog target;

    /**
     * closeView and subView are held only so unbind can remove the listeners set here.
     */
    private View closeView;
    private View subView;

    @UiThread
    public PurchaseDialog_ViewBinding(PurchaseDialog target) {
        // Looks views up in the dialog's decor view, so the layout must already be in place or a
        // required view is reported missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseDialog_ViewBinding(PurchaseDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dNQa, "field 'iv_close' and method 'onClose'");
        target.iv_close = Utils.castView(view, R.id.dNQa, "field 'iv_close'", IconImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
        // The quoted text is used only in the error message if the view is missing.
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.dGqU, "field 'tv0'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dmDE, "field 'tv_re_sub' and method 'onSub'");
        target.tv_re_sub = Utils.castView(view, R.id.dmDE, "field 'tv_re_sub'", TextView.class);
        subView = view;
        // Taps in quick succession reach onSub once, so a double tap does not start two purchase
        // flows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSub();
            }
        });
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.dNXj, "field 'tv_price'", TextView.class);
        target.tv_price_des = Utils.findRequiredViewAsType(source, R.id.dnnk, "field 'tv_price_des'", TextView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.doRD, "field 'iv_logo'", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.tv_title = null;
        target.tvSubtitle = null;
        target.tv_re_sub = null;
        target.tv_price = null;
        target.tv_price_des = null;
        target.iv_logo = null;

        // Listeners are removed so the views no longer call into the released dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        subView.setOnClickListener(null);
        subView = null;
    }
}
