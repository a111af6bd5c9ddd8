package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  private View viewdDuT;
  private View viewdLPG;
  private View viewdiqf;
  private View viewdMQc;
  private View viewdEfK;
  private View viewdhCi;
  private View viewdkcO;
  private View viewdKhT;
  private View viewdegu;
  private View viewdohL;
  private View viewdlto;
  private View viewdfJT;

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.dHgc, "field 'll_product'", RelativeLayout.class);
    target.tvIndTrialPrice = Utils.findRequiredViewAsType(source, R.id.dMgP, "field 'tvIndTrialPrice'", TextView.class);
    target.tvIndMonthPrice = Utils.findRequiredViewAsType(source, R.id.dCGs, "field 'tvIndMonthPrice'", TextView.class);
    target.tvIndYearPrice = Utils.findRequiredViewAsType(source, R.id.dnxp, "field 'tvIndYearPrice'", TextView.class);
    target.tvIndMonthPercentage = Utils.findRequiredViewAsType(source, R.id.depj, "field 'tvIndMonthPercentage'", TextView.class);
    target.tvIndYearPercentage = Utils.findRequiredViewAsType(source, R.id.dCRU, "field 'tvIndYearPercentage'", TextView.class);
    target.tvIndMonthOldPrice = Utils.findRequiredViewAsType(source, R.id.dDEn, "field 'tvIndMonthOldPrice'", TextView.class);
    target.tvIndYearOldPrice = Utils.findRequiredViewAsType(source, R.id.dEmU, "field 'tvIndYearOldPrice'", TextView.class);
    target.tvIndTrialOldPrice = Utils.findRequiredViewAsType(source, R.id.dCra, "field 'tvIndTrialOldPrice'", TextView.class);
    target.tvIndTrialTitle = Utils.findRequiredViewAsType(source, R.id.dJUc, "field 'tvIndTrialTitle'", TextView.class);
    target.tvIndWeekTitle = Utils.findRequiredViewAsType(source, R.id.dmXc, "field 'tvIndWeekTitle'", TextView.class);
    target.tvIndYearTitle = Utils.findRequiredViewAsType(source, R.id.daac, "field 'tvIndYearTitle'", TextView.class);
    target.tvIndMonthTitle = Utils.findRequiredViewAsType(source, R.id.dIms, "field 'tvIndMonthTitle'", TextView.class);
    target.tvIndWeekPrice = Utils.findRequiredViewAsType(source, R.id.diVI, "field 'tvIndWeekPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dDuT, "field 'llIndTrial' and method 'onViewClicked'");
    target.llIndTrial = Utils.castView(view, R.id.dDuT, "field 'llIndTrial'", LinearLayout.class);
    viewdDuT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dLPG, "field 'llIndWeek' and method 'onViewClicked'");
    target.llIndWeek = Utils.castView(view, R.id.dLPG, "field 'llIndWeek'", LinearLayout.class);
    viewdLPG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diqf, "field 'llIndMonth' and method 'onViewClicked'");
    target.llIndMonth = Utils.castView(view, R.id.diqf, "field 'llIndMonth'", LinearLayout.class);
    viewdiqf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dMQc, "field 'llIndYear' and method 'onViewClicked'");
    target.llIndYear = Utils.castView(view, R.id.dMQc, "field 'llIndYear'", LinearLayout.class);
    viewdMQc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEfK, "field 'll_one_week' and method 'onViewClicked'");
    target.ll_one_week = Utils.castView(view, R.id.dEfK, "field 'll_one_week'", LinearLayout.class);
    viewdEfK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhCi, "field 'll_one_month' and method 'onViewClicked'");
    target.ll_one_month = Utils.castView(view, R.id.dhCi, "field 'll_one_month'", LinearLayout.class);
    viewdhCi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dkcO, "field 'll_one_year' and method 'onViewClicked'");
    target.ll_one_year = Utils.castView(view, R.id.dkcO, "field 'll_one_year'", LinearLayout.class);
    viewdkcO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dohL, "field 'btn_buy_p' and method 'onViewClicked'");
    target.btn_buy_p = Utils.castView(view, R.id.dohL, "field 'btn_buy_p'", TextView.class);
    viewdohL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_product_current_des = Utils.findRequiredViewAsType(source, R.id.dFAF, "field 'tv_product_current_des'", TextView.class);
    target.ll_product_retry = Utils.findRequiredViewAsType(source, R.id.dGgI, "field 'll_product_retry'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dfJT, "field 'btn_retry' and method 'onViewClicked'");
    target.btn_retry = Utils.castView(view, R.id.dfJT, "field 'btn_retry'", TextView.class);
    viewdfJT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ind_flag_trail = Utils.findRequiredViewAsType(source, R.id.dfdz, "field 'tv_ind_flag_trail'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.degu, "field 'r_pay_google' and method 'onViewClicked'");
    target.r_pay_google = Utils.castView(view, R.id.degu, "field 'r_pay_google'", RelativeLayout.class);
    viewdegu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dKhT, "field 'r_pay_pal' and method 'onViewClicked'");
    target.r_pay_pal = Utils.castView(view, R.id.dKhT, "field 'r_pay_pal'", RelativeLayout.class);
    viewdKhT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb_google = Utils.findRequiredViewAsType(source, R.id.dlMf, "field 'rb_google'", RadioButton.class);
    target.rb_paypal = Utils.findRequiredViewAsType(source, R.id.dGvG, "field 'rb_paypal'", RadioButton.class);
    target.tv_one_week_price = Utils.findRequiredViewAsType(source, R.id.dETv, "field 'tv_one_week_price'", TextView.class);
    target.tv_one_month_price = Utils.findRequiredViewAsType(source, R.id.dmEw, "field 'tv_one_month_price'", TextView.class);
    target.tv_one_year_price = Utils.findRequiredViewAsType(source, R.id.dFGA, "field 'tv_one_year_price'", TextView.class);
    target.tv_one_week_title = Utils.findRequiredViewAsType(source, R.id.dLcf, "field 'tv_one_week_title'", TextView.class);
    target.tv_one_month_title = Utils.findRequiredViewAsType(source, R.id.dmbW, "field 'tv_one_month_title'", TextView.class);
    target.tv_one_year_title = Utils.findRequiredViewAsType(source, R.id.dJie, "field 'tv_one_year_title'", TextView.class);
    target.tv_no_sub_notice_1 = Utils.findRequiredViewAsType(source, R.id.dAHl, "field 'tv_no_sub_notice_1'", TextView.class);
    target.tv_no_sub_notice_2 = Utils.findRequiredViewAsType(source, R.id.dAiK, "field 'tv_no_sub_notice_2'", TextView.class);
    target.llNoSub = Utils.findRequiredViewAsType(source, R.id.dCEp, "field 'llNoSub'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgzH, "field 'tv_title'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.dHSw, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.dHRd, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.dHsK, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.dHrB, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.dHrk, "field 't5'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.dHqu, "field 't6'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcwS, "field 'scroll_view'", NestedScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.dlql, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.iv_g = Utils.findRequiredViewAsType(source, R.id.ddur, "field 'iv_g'", IconImageView.class);
    target.iv_p = Utils.findRequiredViewAsType(source, R.id.ddXL, "field 'iv_p'", IconImageView.class);
    target.iv_s_logo = Utils.findRequiredViewAsType(source, R.id.dFBi, "field 'iv_s_logo'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dlto, "method 'onViewClicked'");
    viewdlto = view;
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
    PlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_product = null;
    target.tvIndTrialPrice = null;
    target.tvIndMonthPrice = null;
    target.tvIndYearPrice = null;
    target.tvIndMonthPercentage = null;
    target.tvIndYearPercentage = null;
    target.tvIndMonthOldPrice = null;
    target.tvIndYearOldPrice = null;
    target.tvIndTrialOldPrice = null;
    target.tvIndTrialTitle = null;
    target.tvIndWeekTitle = null;
    target.tvIndYearTitle = null;
    target.tvIndMonthTitle = null;
    target.tvIndWeekPrice = null;
    target.llIndTrial = null;
    target.llIndWeek = null;
    target.llIndMonth = null;
    target.llIndYear = null;
    target.ll_one_week = null;
    target.ll_one_month = null;
    target.ll_one_year = null;
    target.btn_buy_p = null;
    target.tv_product_current_des = null;
    target.ll_product_retry = null;
    target.btn_retry = null;
    target.tv_ind_flag_trail = null;
    target.r_pay_google = null;
    target.r_pay_pal = null;
    target.rb_google = null;
    target.rb_paypal = null;
    target.tv_one_week_price = null;
    target.tv_one_month_price = null;
    target.tv_one_year_price = null;
    target.tv_one_week_title = null;
    target.tv_one_month_title = null;
    target.tv_one_year_title = null;
    target.tv_no_sub_notice_1 = null;
    target.tv_no_sub_notice_2 = null;
    target.llNoSub = null;
    target.tv_title = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.t6 = null;
    target.scroll_view = null;
    target.swipeRefresh = null;
    target.iv_g = null;
    target.iv_p = null;
    target.iv_s_logo = null;

    viewdDuT.setOnClickListener(null);
    viewdDuT = null;
    viewdLPG.setOnClickListener(null);
    viewdLPG = null;
    viewdiqf.setOnClickListener(null);
    viewdiqf = null;
    viewdMQc.setOnClickListener(null);
    viewdMQc = null;
    viewdEfK.setOnClickListener(null);
    viewdEfK = null;
    viewdhCi.setOnClickListener(null);
    viewdhCi = null;
    viewdkcO.setOnClickListener(null);
    viewdkcO = null;
    viewdKhT.setOnClickListener(null);
    viewdKhT = null;
    viewdegu.setOnClickListener(null);
    viewdegu = null;
    viewdohL.setOnClickListener(null);
    viewdohL = null;
    viewdlto.setOnClickListener(null);
    viewdlto = null;
    viewdfJT.setOnClickListener(null);
    viewdfJT = null;
  }
}

