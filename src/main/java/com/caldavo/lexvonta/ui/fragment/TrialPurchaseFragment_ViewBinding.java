/*
 * Butter Knife binding for TrialPurchaseFragment. The constructor finds the background image,
 * close icon and choose text by id, stores them in the fragment's fields, and gives each a
 * debouncing click listener that calls onViewClicked. unbind clears the fields and listeners and
 * may run only once.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class TrialPurchaseFragment_ViewBinding implements Unbinder {
  private TrialPurchaseFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View bgView;

  private View closeView;

  private View chooseView;

  @UiThread
  public TrialPurchaseFragment_ViewBinding(final TrialPurchaseFragment target, View source) {
    this.target = target;

    View view;
    // The background image is both a field and a click target, so a tap on the image itself starts
    // a purchase.
    view = Utils.findRequiredView(source, R.id.dMxa, "field 'iv_bg' and method 'onViewClicked'");
    target.iv_bg = Utils.castView(view, R.id.dMxa, "", ImageView.class);
    bgView = view;
    // Quick repeat taps are dropped by the debouncing listener, which limits duplicate purchase
    // calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNQa, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.dNQa, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deKr, "field 'tv_choose' and method 'onViewClicked'");
    target.tv_choose = Utils.castView(view, R.id.deKr, "field 'tv_choose'", TextView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TrialPurchaseFragment target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.iv_close = null;
    target.tv_choose = null;

    // Listeners are detached so the views no longer point back to the fragment.
    bgView.setOnClickListener(null);
    bgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
