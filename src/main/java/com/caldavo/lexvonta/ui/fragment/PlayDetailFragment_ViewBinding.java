/*
 * Connects PlayDetailFragment's list and divider fields to views in its root view, both as
 * required lookups that fail when the id is missing. unbind clears both fields.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class PlayDetailFragment_ViewBinding implements Unbinder {
  private PlayDetailFragment target;

  @UiThread
  public PlayDetailFragment_ViewBinding(PlayDetailFragment target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.djej, "field 'rv_data'", RecyclerView.class);
    target.view_div = Utils.findRequiredView(source, R.id.dbHx, "field 'view_div'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDetailFragment target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.view_div = null;
  }
}
