/*
 * Fills MovieListDialog's five bound view fields from the inflated content view and clears them
 * again on unbind. Each id is looked up as a required view of the expected type. Unbind may run
 * only once, because the second call finds target already null and throws IllegalStateException.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class MovieListDialog_ViewBinding implements Unbinder {
    private MovieListDialog target;

    @UiThread
    public MovieListDialog_ViewBinding(MovieListDialog target, View source) {
        this.target = target;

        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dIBe, "", RecyclerView.class);
        target.controlProgress = Utils.findRequiredViewAsType(source, R.id.dfhJ, "field 'controlProgress'", ProgressBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.dlgu, "field 'tvName'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.dNQa, "field 'ivClose'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.deQW, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is nulled, so this call can still clear the
        // views while any later call sees null and throws.
        MovieListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyv = null;
        target.controlProgress = null;
        target.tvName = null;
        target.ivClose = null;
        target.ivBack = null;
    }
}
