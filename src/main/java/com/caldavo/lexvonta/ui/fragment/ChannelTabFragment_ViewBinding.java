/*
 * Wires the ChannelTabFragment's view fields to views found by id inside the inflated layout. A
 * missing view or one of the wrong type makes the constructor throw. unbind nulls every field and
 * can run only once per instance.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;

public class ChannelTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null afterwards is what marks the bindings as
   * cleared.
   */
  private ChannelTabFragment target;

  @UiThread
  public ChannelTabFragment_ViewBinding(ChannelTabFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException, naming the given field
    // description, when the id is absent or the view cannot be cast.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfEQ, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djrj, "field 'mViewPager'", ViewPager.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.dKgN, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dExI, "field 'btn_retry'", Button.class);
    target.tv_see_all_top = Utils.findRequiredViewAsType(source, R.id.dOHp, "field 'tv_see_all_top'", TextView.class);
    target.iv_tr = Utils.findRequiredViewAsType(source, R.id.dcYi, "", ImageView.class);
    target.iv_close_tab = Utils.findRequiredViewAsType(source, R.id.dnDz, "field 'iv_close_tab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTabFragment target = this.target;
    // A second unbind call fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
    target.tv_see_all_top = null;
    target.iv_tr = null;
    target.iv_close_tab = null;
  }
}
