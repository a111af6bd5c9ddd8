/*
 * Binds the ten views of a TabbedDetailActivity by looking up each id in a root view, checking its
 * type and storing it into the activity's matching field. unbind() clears those fields and the
 * held target, and throws if called twice. No click listeners are set here, because the activity
 * sets its own in onCreate.
 */
package com.caldavo.lexvonta.ui.activity;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;

public class TabbedDetailActivity_ViewBinding implements Unbinder {
  private TabbedDetailActivity target;

  @UiThread
  public TabbedDetailActivity_ViewBinding(TabbedDetailActivity target) {
    // The decor view is the search root, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabbedDetailActivity_ViewBinding(TabbedDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of the wrong type, naming the field in its
    // message, so a layout missing any of these ids fails when the views are bound rather than
    // later.
    target.iv_big_cover = Utils.findRequiredViewAsType(source, R.id.dcFY, "field 'iv_big_cover'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deQW, "field 'iv_back'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.dCeo, "field 'iv_search'", ImageView.class);
    target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.dlAd, "field 'tv_bar_title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dgWk, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djrj, "field 'mViewPager'", ViewPager.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dhId, "field 'mAppbarLayout'", AppBarLayout.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.dKgN, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dExI, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabbedDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared before the fields, so the null check above rejects any later call.
    this.target = null;

    target.iv_big_cover = null;
    target.iv_back = null;
    target.iv_search = null;
    target.tv_bar_title = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppbarLayout = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
  }
}
