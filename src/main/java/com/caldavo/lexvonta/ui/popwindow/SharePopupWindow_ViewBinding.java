/*
 * Fills SharePopupWindow's root, grid and cancel fields from the inflated view and nulls them on
 * unbind. Each id must be present with the expected type. A second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
    private SharePopupWindow target;

    @UiThread
    public SharePopupWindow_ViewBinding(SharePopupWindow target, View source) {
        this.target = target;

        target.root_view = Utils.findRequiredViewAsType(source, R.id.dHRy, "field 'root_view'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.dboF, "field 'rv'", RecyclerView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.dnWg, "field 'tv_cancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this call clear the fields after target is nulled, which makes a
        // repeated call fail.
        SharePopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_view = null;
        target.rv = null;
        target.tv_cancel = null;
    }
}
