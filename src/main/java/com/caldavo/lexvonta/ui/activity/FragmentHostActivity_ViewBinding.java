/*
 * Binds the toolbar, title and bell views of FragmentHostActivity, either from its decor view or
 * from a given root, and attaches the bell's click handler; unbind releases them. The first unbind
 * nulls target, so a second call throws IllegalStateException.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class FragmentHostActivity_ViewBinding implements Unbinder {
  private FragmentHostActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's iv_bell field has been
   * cleared.
   */
  private View bellView;

  @UiThread
  public FragmentHostActivity_ViewBinding(FragmentHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentHostActivity_ViewBinding(final FragmentHostActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dDwi, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.djCn, "field 'tv_title'", TextView.class);
    // One lookup serves both as the field and as the click source; DebouncingOnClickListener drops
    // rapid repeat clicks before goFeedBackList is called.
    View view = Utils.findRequiredView(source, R.id.dFrT, "field 'iv_bell' and method 'goFeedBackList'");
    target.iv_bell = Utils.castView(view, R.id.dFrT, "field 'iv_bell'", IconImageView.class);
    bellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goFeedBackList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.iv_bell = null;

    bellView.setOnClickListener(null);
    bellView = null;
  }
}
