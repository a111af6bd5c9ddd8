/*
 * Looks up views in a fragment's inflated layout by resource id and stores each in a matching
 * field of the fragment, then clears the same fields on request. The constructor does every lookup
 * against one root view, so the fragment's fields are usable only after it returns. unbind is the
 * only teardown and may run once per instance. The constructor and unbind touch the same fields in
 * the same order, so adding a view means editing both.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.MainViewPager;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.view.CircleImageView;

/**
 * As a ButterKnife Unbinder, the fragment can keep this object and release every bound view with
 * one call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that bindings are already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Confined to the main thread because it reads from the view hierarchy.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // not the requested class. A layout edit that drops or retypes a view therefore fails here,
    // not later as a null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfEQ, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djrj, "field 'mViewPager'", MainViewPager.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.dhsC, "field 'iv_message'", IconImageView.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.dDvH, "field 'iv_setting'", ImageView.class);
    target.iv_feedback = Utils.findRequiredViewAsType(source, R.id.dJky, "field 'iv_feedback'", IconImageView.class);
    target.iv_send_music = Utils.findRequiredViewAsType(source, R.id.dBTG, "field 'iv_send_music'", IconImageView.class);
    // Bound without a type check, so any View subclass at this id is accepted.
    target.view_div = Utils.findRequiredView(source, R.id.dbHx, "field 'view_div'");
    target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.dNeX, "field 'tv_message_size'", TextView.class);
    target.tv_message_size_count = Utils.findRequiredViewAsType(source, R.id.dBML, "field 'tv_message_size_count'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.dDTK, "field 'banner_container'", LinearLayout.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.dhWE, "field 'll_login'", LinearLayout.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.dFTH, "field 'tv_login'", TextView.class);
    target.ly_login_success_view = Utils.findRequiredViewAsType(source, R.id.djyQ, "field 'ly_login_success_view'", LinearLayout.class);
    target.iv_login_header = Utils.findRequiredViewAsType(source, R.id.dkoS, "field 'iv_login_header'", CircleImageView.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.dIvz, "field 'iv_user_head'", CircleImageView.class);
    target.tv_login_name = Utils.findRequiredViewAsType(source, R.id.djhI, "field 'tv_login_name'", TextView.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dhId, "field 'mAppbarLayout'", AppBarLayout.class);
    target.tv_used = Utils.findRequiredViewAsType(source, R.id.dinj, "field 'tv_used'", TextView.class);
    target.tv_available = Utils.findRequiredViewAsType(source, R.id.dkqK, "field 'tv_available'", TextView.class);
    target.down_progress = Utils.findRequiredViewAsType(source, R.id.dfZJ, "field 'down_progress'", ProgressBar.class);
    target.tv_used_title = Utils.findRequiredViewAsType(source, R.id.dfIK, "field 'tv_used_title'", TextView.class);
    target.tv_available_title = Utils.findRequiredViewAsType(source, R.id.dEuG, "field 'tv_available_title'", TextView.class);
    target.tv_family_plan = Utils.findRequiredViewAsType(source, R.id.dKmQ, "field 'tv_family_plan'", TextView.class);
    target.fl_guide = Utils.findRequiredViewAsType(source, R.id.dIfI, "field 'fl_guide'", FrameLayout.class);
    target.ll_continue = Utils.findRequiredViewAsType(source, R.id.dJCX, "field 'll_continue'", LinearLayout.class);
    target.tv_unLock = Utils.findRequiredViewAsType(source, R.id.dhrd, "field 'tv_unLock'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.dkgF, "field 'tv_3'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.dkGf, "field 'tv_2'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.dkhE, "field 'tv_1'", TextView.class);
    target.tv_g_title = Utils.findRequiredViewAsType(source, R.id.doVg, "field 'tv_g_title'", TextView.class);
    // This is the last lookup. If an earlier one throws, the fields bound before it stay set and
    // the rest stay unset.
    target.iv_s_icon_free = Utils.findRequiredViewAsType(source, R.id.dfaF, "field 'iv_s_icon_free'", IconImageView.class);
  }

  /**
   * A subclass overriding unbind must call this version so the fields are still nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the fragment's fields.
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer references the views, even though the fragment object
    // itself may live on.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.iv_message = null;
    target.iv_setting = null;
    target.iv_feedback = null;
    target.iv_send_music = null;
    target.view_div = null;
    target.tv_message_size = null;
    target.tv_message_size_count = null;
    target.banner_container = null;
    target.ll_login = null;
    target.tv_login = null;
    target.ly_login_success_view = null;
    target.iv_login_header = null;
    target.iv_user_head = null;
    target.tv_login_name = null;
    target.mAppbarLayout = null;
    target.tv_used = null;
    target.tv_available = null;
    target.down_progress = null;
    target.tv_used_title = null;
    target.tv_available_title = null;
    target.tv_family_plan = null;
    target.fl_guide = null;
    target.ll_continue = null;
    target.tv_unLock = null;
    target.tv_3 = null;
    target.tv_2 = null;
    target.tv_1 = null;
    target.tv_g_title = null;
    // This list must mirror every field bound in the constructor. A field left out here keeps
    // pointing at the old view.
    target.iv_s_icon_free = null;
  }
}
