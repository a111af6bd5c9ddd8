/*
 * Binds FilterActivity's title and toolbar fields to views found by id, and nulls them again on
 * unbind.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, so a layout change surfaces here
    // and not as a later null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.djCn, "field 'tv_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dDwi, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.toolbar = null;
  }
}
