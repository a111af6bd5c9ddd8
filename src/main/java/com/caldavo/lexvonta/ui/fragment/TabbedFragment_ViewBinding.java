/*
 * Assigns seven view fields of TabbedFragment from the source view, one resource id per field.
 * unbind nulls the same seven fields and the stored target, so the fragment holds none of these
 * views afterwards.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class TabbedFragment_ViewBinding implements Unbinder {
  private TabbedFragment target;

  @UiThread
  public TabbedFragment_ViewBinding(TabbedFragment target, View source) {
    this.target = target;

    // Each call gets the source view, an id, a description of the field and the expected class,
    // and its result goes straight into the matching field.
    target.mTabLayout = Utils.f(source, R.id.dfEQ, "field 'mTabLayout'", TabLayout.class);
    target.ll_tab = Utils.f(source, R.id.dCyE, "field 'll_tab'", FrameLayout.class);
    target.mViewPager = Utils.f(source, R.id.djrj, "field 'mViewPager'", ViewPager.class);
    target.fl_loading = Utils.f(source, R.id.dKgN, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.f(source, R.id.dlog, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.f(source, R.id.dExI, "field 'btn_retry'", Button.class);
    target.iv_show_all_tab = Utils.f(source, R.id.dFPp, "field 'iv_show_all_tab'", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabbedFragment target = this.target;
    // A second call to unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These must list the same fields that the constructor assigns; a field left out here would
    // keep its view after unbind.
    target.mTabLayout = null;
    target.ll_tab = null;
    target.mViewPager = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
    target.iv_show_all_tab = null;
  }
}
