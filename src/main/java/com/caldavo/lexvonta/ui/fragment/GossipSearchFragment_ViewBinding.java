/*
 * Looks up the RecyclerView with id dHBE in the fragment's root view and stores it in mListView;
 * findRequiredViewAsType fails if that view is missing or is not a RecyclerView.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class GossipSearchFragment_ViewBinding implements Unbinder {
    private GossipSearchFragment target;

    @UiThread
    public GossipSearchFragment_ViewBinding(GossipSearchFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.dHBE, "field 'mListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GossipSearchFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
