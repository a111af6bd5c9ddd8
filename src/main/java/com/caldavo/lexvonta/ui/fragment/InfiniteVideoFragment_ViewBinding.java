/*
 * Looks up the RecyclerView and back icon of InfiniteVideoFragment by id in the inflated view, and
 * on unbind clears both fields and drops its reference to the fragment.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class InfiniteVideoFragment_ViewBinding implements Unbinder {
  private InfiniteVideoFragment target;

  @UiThread
  public InfiniteVideoFragment_ViewBinding(InfiniteVideoFragment target, View source) {
    this.target = target;

    // The string names the field for the error thrown when the id is missing or the view has
    // another type.
    target.recy = Utils.findRequiredViewAsType(source, R.id.dHvn, "field 'recy'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deQW, "field 'iv_back'", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfiniteVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.recy = null;
    target.iv_back = null;
  }
}
