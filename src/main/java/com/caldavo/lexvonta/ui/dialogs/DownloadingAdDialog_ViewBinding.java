/*
 * Binds the views of a DownloadingAdDialog layout to the dialog's fields and routes clicks on the
 * install button to the dialog's onYes method, then undoes all of it on unbind. Construction looks
 * up each required view by ID, either in a view tree passed in or in the dialog window's decor
 * view, and casts it into the matching field. unbind() clears those fields and removes the one
 * click listener it set, and it may run only once per binder.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class DownloadingAdDialog_ViewBinding implements Unbinder {
  private DownloadingAdDialog target;

  private View installAppView;

  @UiThread
  public DownloadingAdDialog_ViewBinding(DownloadingAdDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the lookups only
    // succeed once the dialog's layout is already in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadingAdDialog_ViewBinding(final DownloadingAdDialog target, View source) {
    this.target = target;

    target.cb_downloadding_select = Utils.findRequiredViewAsType(source, R.id.dAzg, "field 'cb_downloadding_select'", LinearLayout.class);
    target.iv_s = Utils.findRequiredViewAsType(source, R.id.ddzV, "field 'iv_s'", IconImageView.class);
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.dEdG, "field 'ad_container'", LinearLayout.class);
    View view;
    // The install button is fetched once and then cast, so one reference serves the field, the
    // click listener and installAppView, which unbind needs in order to detach the listener.
    view = Utils.findRequiredView(source, R.id.dmJE, "field 'install_app' and method 'onYes'");
    target.install_app = Utils.castView(view, R.id.dmJE, "field 'install_app'", Button.class);
    installAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dnqV, "field 'tv_desc'", TextView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.dkUI, "field 'tv_s'", TextView.class);
    target.recy_grid = Utils.findRequiredViewAsType(source, R.id.dLco, "field 'recy_grid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingAdDialog target = this.target;
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_downloadding_select = null;
    target.iv_s = null;
    target.ad_container = null;
    target.install_app = null;
    target.tv_desc = null;
    target.tv_s = null;
    target.recy_grid = null;

    installAppView.setOnClickListener(null);
    installAppView = null;
  }
}
