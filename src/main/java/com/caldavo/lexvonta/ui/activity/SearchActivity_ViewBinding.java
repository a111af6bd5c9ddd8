/*
 * Binds SearchActivity's back, close and title fields to views by id, and releases them on unbind.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted field
    // name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.dlpV, "field 'ivBack'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dNQa, "field 'iv_close'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no views once it is unbound.
    target.ivBack = null;
    target.iv_close = null;
    target.tvTitle = null;
  }
}
