/*
 * Binds the RecyclerView with id dAAT to the fragment's rcyv field when created, and clears that
 * field and its own target reference on unbind.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class MediaListFragment_ViewBinding implements Unbinder {
    private MediaListFragment target;

    @UiThread
    public MediaListFragment_ViewBinding(MediaListFragment target, View source) {
        this.target = target;

        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dAAT, "", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaListFragment target = this.target;
        // The target is nulled below, so a second unbind call fails here instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyv = null;
    }
}
