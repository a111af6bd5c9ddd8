/*
 * Butter Knife binding for MinePageFragment: the constructor looks up the required RecyclerView in
 * the inflated view and assigns it to the fragment, and unbind clears that field.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.caldavo.lexvonta.R;

public class MinePageFragment_ViewBinding implements Unbinder {
  private MinePageFragment target;

  @UiThread
  public MinePageFragment_ViewBinding(MinePageFragment target, View source) {
    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dAdB, "", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePageFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
