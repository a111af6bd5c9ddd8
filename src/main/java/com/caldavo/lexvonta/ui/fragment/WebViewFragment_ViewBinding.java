/*
 * Binds the web field of WebViewFragment to its WebView by id and clears it in unbind. It throws
 * if the id is absent or the view is not a WebView, and a second unbind throws
 * IllegalStateException.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.dmCY, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
