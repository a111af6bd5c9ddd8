/*
 * Connects PlayRecordFragment's bound fields to views in the inflated layout and wires the retry
 * button, and unbind reverses both. The constructor looks up each id in the source view and throws
 * if a required view is missing or has the wrong type. Retry clicks pass through a debouncing
 * listener that drops rapid repeat clicks. unbind clears every field and the listener, and a
 * second call throws.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class PlayRecordFragment_ViewBinding implements Unbinder {
  private PlayRecordFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View retryView;

  @UiThread
  public PlayRecordFragment_ViewBinding(final PlayRecordFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing.
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dIBe, "", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dlog, "field 'ly_progress'");
    // One lookup serves both the btnRetry field and the retryClick handler.
    view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.dGYt, "field 'tv_select_all'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.dbVD, "field 'tv_delete'", TextView.class);
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dlVo, "field 'ly_button'", LinearLayout.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.dDTK, "field 'banner_container'", LinearLayout.class);
    target.ll_x_no = Utils.findRequiredViewAsType(source, R.id.dDXV, "field 'll_x_no'", LinearLayout.class);
    target.tv_x_login = Utils.findRequiredViewAsType(source, R.id.dbqy, "field 'tv_x_login'", TextView.class);
    target.tv_x_title1 = Utils.findRequiredViewAsType(source, R.id.dJEe, "field 'tv_x_title1'", TextView.class);
    target.tv_x_title2 = Utils.findRequiredViewAsType(source, R.id.dJew, "field 'tv_x_title2'", TextView.class);
    target.ll_x_no_banner = Utils.findRequiredViewAsType(source, R.id.dlry, "field 'll_x_no_banner'", RelativeLayout.class);
    target.tv_x_title1_banner = Utils.findRequiredViewAsType(source, R.id.dBnG, "field 'tv_x_title1_banner'", TextView.class);
    target.tv_x_login_banner = Utils.findRequiredViewAsType(source, R.id.dLPs, "field 'tv_x_login_banner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayRecordFragment target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.tv_select_all = null;
    target.tv_delete = null;
    target.ly_button = null;
    target.banner_container = null;
    target.ll_x_no = null;
    target.tv_x_login = null;
    target.tv_x_title1 = null;
    target.tv_x_title2 = null;
    target.ll_x_no_banner = null;
    target.tv_x_title1_banner = null;
    target.tv_x_login_banner = null;

    // Removing the listener stops clicks from reaching the fragment after unbinding.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
