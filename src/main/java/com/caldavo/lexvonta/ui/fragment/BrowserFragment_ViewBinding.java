/*
 * Binds BrowserFragment's view fields from an inflated view and attaches click listeners that call
 * its back, forward, home and refresh methods. The constructor resolves each id through Utils,
 * which fails if a view is missing or has the wrong type. unbind clears all these fields and
 * listeners and may be called only once per binding.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.SearchEditText;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class BrowserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private BrowserFragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View browserBackView;

  private View browserForwardView;

  private View browserHomeView;

  private View browserRefreshView;

  @UiThread
  public BrowserFragment_ViewBinding(final BrowserFragment target, View source) {
    this.target = target;

    // Looks up the id and casts it in one step; the description string only appears in the error
    // raised when the lookup fails.
    target.webview = Utils.findRequiredViewAsType(source, R.id.dkZe, "", WebView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.dDmw, "field 'seek_bar'", ProgressBar.class);
    View view;
    // Lookup and cast are separate here because the raw view is also kept and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.dhgM, "field 'browserBack' and method 'setClick_browser_back'");
    target.browserBack = Utils.castView(view, R.id.dhgM, "field 'browserBack'", IconImageView.class);
    browserBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one tap cannot navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.dIlL, "field 'browserForward' and method 'setClick_browser_forward'");
    target.browserForward = Utils.castView(view, R.id.dIlL, "field 'browserForward'", IconImageView.class);
    browserForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.dhSX, "field 'browserHome' and method 'setClick_browser_home'");
    target.browserHome = Utils.castView(view, R.id.dhSX, "field 'browserHome'", IconImageView.class);
    browserHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_home();
      }
    });
    target.browserHelp = Utils.findRequiredViewAsType(source, R.id.dCLX, "field 'browserHelp'", ImageView.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dExI, "field 'btn_retry'", Button.class);
    view = Utils.findRequiredView(source, R.id.dfMh, "field 'browserRefresh' and method 'setClick_browser_refresh'");
    target.browserRefresh = Utils.castView(view, R.id.dfMh, "field 'browserRefresh'", IconImageView.class);
    browserRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_refresh();
      }
    });
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'ly_progress'", LinearLayout.class);
    target.fl_full_video = Utils.findRequiredViewAsType(source, R.id.docm, "field 'fl_full_video'", FrameLayout.class);
    target.fl_webview = Utils.findRequiredViewAsType(source, R.id.dBiL, "", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.djFa, "field 'et_search'", SearchEditText.class);
    target.ll_search2 = Utils.findRequiredViewAsType(source, R.id.dbtx, "field 'll_search2'", LinearLayout.class);
    target.ly_botton_control_view = Utils.findRequiredViewAsType(source, R.id.dLXW, "field 'ly_botton_control_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserFragment target = this.target;
    // A second unbind throws instead of failing on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on webview and seek_bar make its click handlers and
    // setUI do nothing.
    target.webview = null;
    target.seek_bar = null;
    target.browserBack = null;
    target.browserForward = null;
    target.browserHome = null;
    target.browserHelp = null;
    target.btn_retry = null;
    target.browserRefresh = null;
    target.ly_progress = null;
    target.fl_full_video = null;
    target.fl_webview = null;
    target.et_search = null;
    target.ll_search2 = null;
    target.ly_botton_control_view = null;

    // Removing the listeners stops the views from holding references to the fragment after
    // unbinding.
    browserBackView.setOnClickListener(null);
    browserBackView = null;
    browserForwardView.setOnClickListener(null);
    browserForwardView = null;
    browserHomeView.setOnClickListener(null);
    browserHomeView = null;
    browserRefreshView.setOnClickListener(null);
    browserRefreshView = null;
  }
}
