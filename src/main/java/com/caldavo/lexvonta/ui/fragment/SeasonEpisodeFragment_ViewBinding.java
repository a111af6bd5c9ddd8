/*
 * Fills SeasonEpisodeFragment's single RecyclerView field from the inflated view and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class SeasonEpisodeFragment_ViewBinding implements Unbinder {
    private SeasonEpisodeFragment target;

    @UiThread
    public SeasonEpisodeFragment_ViewBinding(SeasonEpisodeFragment target, View source) {
        this.target = target;

        // A required lookup, so a layout without this id fails here instead of leaving the field
        // null.
        target.rl_recy = Utils.findRequiredViewAsType(source, R.id.dasa, "field 'rl_recy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeasonEpisodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.rl_recy = null;
    }
}
