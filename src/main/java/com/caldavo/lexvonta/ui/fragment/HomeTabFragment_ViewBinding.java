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

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.google.android.material.tabs.TabLayout;

// The binding of HomeTabFragment's @BindView fields (what ButterKnife's processor writes for them).
public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  @UiThread
  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djrj, "field 'mViewPager'", ViewPager.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'ly_progress'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfEQ, "field 'mTabLayout'", TabLayout.class);
    target.iv_show_all_tab = Utils.findRequiredViewAsType(source, R.id.dFPp, "field 'iv_show_all_tab'", IconImageView.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dExI, "field 'btn_retry'", Button.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.dKgN, "field 'fl_loading'", FrameLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.dCyE, "field 'll_tab'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ly_progress = null;
    target.mTabLayout = null;
    target.iv_show_all_tab = null;
    target.btn_retry = null;
    target.fl_loading = null;
    target.ll_tab = null;
  }
}
