package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  private View viewBack;

  private View viewSync;

  private View viewCancelSub;

  private View viewReSub;

  private View viewLogin;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.f(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dkni, "field 'tvCancelSub' and method 'onViewClicked'");
    target.tvCancelSub = Utils.c(view, R.id.dkni, "field 'tvCancelSub'", TextView.class);
    viewCancelSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_al_login = Utils.f(source, R.id.dNDN, "field 'rl_al_login'", RelativeLayout.class);
    target.iv_user_head = Utils.f(source, R.id.dIvz, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = Utils.f(source, R.id.djLy, "field 'tv_user_name'", TextView.class);
    target.tv_user_email = Utils.f(source, R.id.dKnV, "field 'tv_user_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dNrd, "field 'tv_sync' and method 'onViewClicked'");
    target.tv_sync = Utils.c(view, R.id.dNrd, "field 'tv_sync'", LinearLayout.class);
    viewSync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFTH, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.c(view, R.id.dFTH, "field 'tv_login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_current_plan_text = Utils.f(source, R.id.dlhg, "field 'tv_current_plan_text'", TextView.class);
    target.tv_current_plan_ex_data = Utils.f(source, R.id.dnTX, "field 'tv_current_plan_ex_data'", TextView.class);
    target.tv_ed_title = Utils.f(source, R.id.dJIW, "field 'tv_ed_title'", TextView.class);
    target.rl_ed = Utils.f(source, R.id.dNuu, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dmDE, "field 'tv_re_sub' and method 'onViewClicked'");
    target.tv_re_sub = Utils.c(view, R.id.dmDE, "field 'tv_re_sub'", TextView.class);
    viewReSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_s_icon_go_band = Utils.f(source, R.id.dCmh, "field 'iv_s_icon_go_band'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dlpV, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvCancelSub = null;
    target.rl_al_login = null;
    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_user_email = null;
    target.tv_sync = null;
    target.tv_login = null;
    target.tv_current_plan_text = null;
    target.tv_current_plan_ex_data = null;
    target.tv_ed_title = null;
    target.rl_ed = null;
    target.tv_re_sub = null;
    target.iv_s_icon_go_band = null;

    viewCancelSub.setOnClickListener(null);
    viewCancelSub = null;
    viewSync.setOnClickListener(null);
    viewSync = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewReSub.setOnClickListener(null);
    viewReSub = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
