/*
 * Points a ContextFragment's four TextView fields at views in a given layout and nulls them again
 * on unbind, so the constructor must run first and unbind only once.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class ContextFragment_ViewBinding implements Unbinder {
  private ContextFragment target;

  @UiThread
  public ContextFragment_ViewBinding(ContextFragment target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view isn't a TextView, and the
    // quoted field name appears in that error.
    target.tv_context1 = Utils.findRequiredViewAsType(view, R.id.daaa, "field 'tv_context1'", TextView.class);
    target.tv_context2 = Utils.findRequiredViewAsType(view, R.id.daAC, "field 'tv_context2'", TextView.class);
    target.tv_context3 = Utils.findRequiredViewAsType(view, R.id.dlmb, "field 'tv_context3'", TextView.class);
    target.tv_context4 = Utils.findRequiredViewAsType(view, R.id.daAy, "field 'tv_context4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContextFragment target = this.target;
    if (target == null) {
      // A second unbind lands here because target is cleared just below.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field stops the fragment from holding the unbound views.
    target.tv_context1 = null;
    target.tv_context2 = null;
    target.tv_context3 = null;
    target.tv_context4 = null;
  }
}
