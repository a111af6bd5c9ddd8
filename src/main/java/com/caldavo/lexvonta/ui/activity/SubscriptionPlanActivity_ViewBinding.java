package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldavo.lexvonta.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscriptionPlanActivity_ViewBinding implements Unbinder {
  private SubscriptionPlanActivity target;

  private View viewdewh;
  private View viewdgUR;
  private View viewdcue;
  private View viewdcuS;
  private View viewdcUw;
  private View viewdbgO;
  private View viewdEBU;
  private View viewdEAx;
  private View viewdNij;

  @UiThread
  public SubscriptionPlanActivity_ViewBinding(SubscriptionPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionPlanActivity_ViewBinding(final SubscriptionPlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dgUR, "field 'tv_keep' and method 'onViewClicked'");
    target.tv_keep = Utils.castView(view, R.id.dgUR, "field 'tv_keep'", TextView.class);
    viewdgUR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.dlql, "field 'swipeRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.dcue, "field 'ly_indi_1' and method 'onViewClicked'");
    target.ly_indi_1 = Utils.castView(view, R.id.dcue, "field 'ly_indi_1'", LinearLayout.class);
    viewdcue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcuS, "field 'ly_indi_2' and method 'onViewClicked'");
    target.ly_indi_2 = Utils.castView(view, R.id.dcuS, "field 'ly_indi_2'", LinearLayout.class);
    viewdcuS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcUw, "field 'ly_indi_3' and method 'onViewClicked'");
    target.ly_indi_3 = Utils.castView(view, R.id.dcUw, "field 'ly_indi_3'", LinearLayout.class);
    viewdcUw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbgO, "field 'ly_fam_1' and method 'onViewClicked'");
    target.ly_fam_1 = Utils.castView(view, R.id.dbgO, "field 'ly_fam_1'", LinearLayout.class);
    viewdbgO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEBU, "field 'ly_fam_2' and method 'onViewClicked'");
    target.ly_fam_2 = Utils.castView(view, R.id.dEBU, "field 'ly_fam_2'", LinearLayout.class);
    viewdEBU = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEAx, "field 'ly_fam_3' and method 'onViewClicked'");
    target.ly_fam_3 = Utils.castView(view, R.id.dEAx, "field 'ly_fam_3'", LinearLayout.class);
    viewdEAx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fam_title = Utils.findRequiredViewAsType(source, R.id.dhvf, "field 'tv_fam_title'", TextView.class);
    target.tv_indi_title = Utils.findRequiredViewAsType(source, R.id.dJPT, "field 'tv_indi_title'", TextView.class);
    target.tv_indi_price3 = Utils.findRequiredViewAsType(source, R.id.dbIH, "field 'tv_indi_price3'", TextView.class);
    target.tv_indi_price2 = Utils.findRequiredViewAsType(source, R.id.dbIQ, "field 'tv_indi_price2'", TextView.class);
    target.tv_indi_price1 = Utils.findRequiredViewAsType(source, R.id.dbjM, "field 'tv_indi_price1'", TextView.class);
    target.tv_fam_price1 = Utils.findRequiredViewAsType(source, R.id.dOeF, "field 'tv_fam_price1'", TextView.class);
    target.tv_fam_price3 = Utils.findRequiredViewAsType(source, R.id.dOdb, "field 'tv_fam_price3'", TextView.class);
    target.tv_fam_price2 = Utils.findRequiredViewAsType(source, R.id.dGAJ, "field 'tv_fam_price2'", TextView.class);
    target.tv_desc_chang = Utils.findRequiredViewAsType(source, R.id.dmrY, "field 'tv_desc_chang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dNij, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.dNij, "field 'tv_cancel'", TextView.class);
    viewdNij = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.djMR, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dewh, "method 'onViewClicked'");
    viewdewh = view;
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
    SubscriptionPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_keep = null;
    target.swipeRefresh = null;
    target.ly_indi_1 = null;
    target.ly_indi_2 = null;
    target.ly_indi_3 = null;
    target.ly_fam_1 = null;
    target.ly_fam_2 = null;
    target.ly_fam_3 = null;
    target.tv_fam_title = null;
    target.tv_indi_title = null;
    target.tv_indi_price3 = null;
    target.tv_indi_price2 = null;
    target.tv_indi_price1 = null;
    target.tv_fam_price1 = null;
    target.tv_fam_price3 = null;
    target.tv_fam_price2 = null;
    target.tv_desc_chang = null;
    target.tv_cancel = null;
    target.toolbar_title = null;

    viewdewh.setOnClickListener(null);
    viewdewh = null;
    viewdgUR.setOnClickListener(null);
    viewdgUR = null;
    viewdcue.setOnClickListener(null);
    viewdcue = null;
    viewdcuS.setOnClickListener(null);
    viewdcuS = null;
    viewdcUw.setOnClickListener(null);
    viewdcUw = null;
    viewdbgO.setOnClickListener(null);
    viewdbgO = null;
    viewdEBU.setOnClickListener(null);
    viewdEBU = null;
    viewdEAx.setOnClickListener(null);
    viewdEAx = null;
    viewdNij.setOnClickListener(null);
    viewdNij = null;
  }
}

