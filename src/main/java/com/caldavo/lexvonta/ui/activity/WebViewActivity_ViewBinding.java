/*
 * Binds WebViewActivity's webView and seek_bar fields by view id under a root view, throwing if
 * either is missing or of the wrong class. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.dkZe, "field 'webView'", WebView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.dDmw, "field 'seek_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail fast.
    this.target = null;

    target.webView = null;
    target.seek_bar = null;
  }
}
