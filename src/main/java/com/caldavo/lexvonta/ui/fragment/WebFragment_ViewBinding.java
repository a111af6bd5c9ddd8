/*
 * Binds WebFragment's WebView field to the layout view with id dLpv and nulls it again on unbind,
 * which fails if called a second time.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a WebView, and the quoted text names the field in that
    // error.
    target.web = Utils.findRequiredViewAsType(source, R.id.dLpv, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
