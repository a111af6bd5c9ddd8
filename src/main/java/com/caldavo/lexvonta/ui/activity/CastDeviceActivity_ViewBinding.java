/*
 * Binds the cast device screen's views onto fields of a CastDeviceActivity and sends clicks on
 * three of them to its onClick method. The constructor looks up each view by resource id under the
 * given root, casts it to the field's widget type and attaches listeners where needed. unbind
 * reverses this by clearing the fields and detaching the listeners. Each binding is used once:
 * construct it after the layout is inflated and unbind it at most once.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class CastDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private CastDeviceActivity target;

  /**
   * Kept only so unbind can detach the back view's listener. The next two fields serve the same
   * purpose for their views.
   */
  private View viewBack;

  private View viewRefresh;

  private View viewCastLogo;

  @UiThread
  public CastDeviceActivity_ViewBinding(CastDeviceActivity target) {
    // The window's decor view is the search root, so this must run after the activity has set its
    // content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastDeviceActivity_ViewBinding(final CastDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // under source. A layout without any bound view therefore fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.deQW, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.deQW, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a click that arrives while another is still being handled. All
    // three views forward to the same onClick, which must tell them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAvb, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.dAvb, "field 'ivRefresh'", IconImageView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dLJI, "field 'ivCastLogo' and method 'onClick'");
    target.ivCastLogo = Utils.castView(view, R.id.dLJI, "field 'ivCastLogo'", IconImageView.class);
    viewCastLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only fill fields and get no listener, so unbind has nothing to detach for them.
    target.tvCastTitle = Utils.findRequiredViewAsType(source, R.id.dBMN, "field 'tvCastTitle'", TextView.class);
    target.tvWifiAddress = Utils.findRequiredViewAsType(source, R.id.dcJv, "field 'tvWifiAddress'", TextView.class);
    target.mDeviceList = Utils.findRequiredViewAsType(source, R.id.dINt, "field 'mDeviceList'", RecyclerView.class);
    target.tv_no_device = Utils.findRequiredViewAsType(source, R.id.dhdg, "field 'tv_no_device'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    target.tv_cast_m_title = Utils.findRequiredViewAsType(source, R.id.dFAI, "field 'tv_cast_m_title'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.dfJa, "field 'tv_total_time'", TextView.class);
    target.tv_pos_time = Utils.findRequiredViewAsType(source, R.id.dBiY, "field 'tv_pos_time'", TextView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.dDmw, "field 'seek_bar'", SeekBar.class);
    target.iv_sound = Utils.findRequiredViewAsType(source, R.id.doFU, "field 'iv_sound'", IconImageView.class);
    target.iv_backward = Utils.findRequiredViewAsType(source, R.id.dDie, "field 'iv_backward'", IconImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.dHhN, "field 'iv_play'", IconImageView.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.diNz, "field 'iv_forward'", IconImageView.class);
    target.iv_cast_close = Utils.findRequiredViewAsType(source, R.id.daWl, "field 'iv_cast_close'", IconImageView.class);
    target.ll_cast_bar = Utils.findRequiredViewAsType(source, R.id.dLAy, "field 'll_cast_bar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CastDeviceActivity target = this.target;
    // Reading and clearing the target first makes a repeated unbind throw rather than null fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRefresh = null;
    target.ivCastLogo = null;
    target.tvCastTitle = null;
    target.tvWifiAddress = null;
    target.mDeviceList = null;
    target.tv_no_device = null;
    target.tv_title = null;
    target.tv_cast_m_title = null;
    target.tv_total_time = null;
    target.tv_pos_time = null;
    target.seek_bar = null;
    target.iv_sound = null;
    target.iv_backward = null;
    target.iv_play = null;
    target.iv_forward = null;
    target.iv_cast_close = null;
    target.ll_cast_bar = null;

    // The kept views cannot be null here because the required lookups throw rather than return
    // null. Removing the listeners stops the views from reaching the activity through the
    // anonymous listener classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewCastLogo.setOnClickListener(null);
    viewCastLogo = null;
  }
}
