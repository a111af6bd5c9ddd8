/*
 * Fills SelectionPopupWindow's root, list and close-icon fields from the inflated view and nulls
 * them on unbind. Each id must be present with the expected type. A second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class SelectionPopupWindow_ViewBinding implements Unbinder {
    private SelectionPopupWindow target;

    @UiThread
    public SelectionPopupWindow_ViewBinding(SelectionPopupWindow target, View source) {
        this.target = target;

        target.root_view = Utils.findRequiredViewAsType(source, R.id.dHRy, "field 'root_view'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.dboF, "field 'rv'", RecyclerView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.dNQa, "field 'iv_close'", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this call clear the fields after target is nulled, which makes any
        // repeated call fail.
        SelectionPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_view = null;
        target.rv = null;
        target.iv_close = null;
    }
}
