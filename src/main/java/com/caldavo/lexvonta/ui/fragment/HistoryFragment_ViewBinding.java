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

// The binding of HistoryFragment's @BindView fields and @OnClick method (what ButterKnife's processor writes for them).
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View retryView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    target.tv_x_title1 = Utils.findRequiredViewAsType(source, R.id.dJKm, "field 'tv_x_title1'", TextView.class);
    target.tv_x_title2 = Utils.findRequiredViewAsType(source, R.id.dJkw, "field 'tv_x_title2'", TextView.class);
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.dhLi, "field 'tv_select_all'", TextView.class);
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dJbB, "field 'ly_button'", LinearLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.dBdw, "field 'tv_delete'", TextView.class);
    target.tv_x_login = Utils.findRequiredViewAsType(source, R.id.dbVp, "field 'tv_x_login'", TextView.class);
    target.tv_x_login_banner = Utils.findRequiredViewAsType(source, R.id.dmeg, "field 'tv_x_login_banner'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.dfJT, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dfJT, "field 'btnRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dImb, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.derQ, "field 'ly_progress'");
    target.tv_x_title1_banner = Utils.findRequiredViewAsType(source, R.id.dBUn, "field 'tv_x_title1_banner'", TextView.class);
    target.ll_x_no = Utils.findRequiredViewAsType(source, R.id.deFt, "field 'll_x_no'", LinearLayout.class);
    target.ll_x_no_banner = Utils.findRequiredViewAsType(source, R.id.dlvc, "field 'll_x_no_banner'", RelativeLayout.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.deah, "field 'banner_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_x_title1 = null;
    target.tv_x_title2 = null;
    target.tv_select_all = null;
    target.ly_button = null;
    target.tv_delete = null;
    target.tv_x_login = null;
    target.tv_x_login_banner = null;
    target.btnRetry = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.tv_x_title1_banner = null;
    target.ll_x_no = null;
    target.ll_x_no_banner = null;
    target.banner_container = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
