/*
 * Binds the subscription screen's views onto fields of a SubscriptionActivity and routes clicks on
 * sixteen of them to its single onViewClicked method. The constructor resolves each view by
 * resource id under a root view, casts it to the widget class its field needs and, for clickable
 * views, attaches a debounced listener whose view is kept in a private field. Several views are
 * fetched twice: once to fill a field and again later to attach a listener. unbind nulls every
 * field on the activity and then detaches every kept listener, and it may run only once per
 * binding.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.core.widget.NestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is cleared by unbind, which makes a second unbind throw.
   */
  private SubscriptionActivity target;

  /**
   * This field and the ones below hold every view that received a listener, so that unbind can
   * detach them. They hold nothing else.
   */
  private View viewBack;

  private View viewSync;

  private View viewCancelSub;

  private View viewReSub;

  private View viewLogin;

  /**
   * Named after the id of the view it holds. Like the other view-prefixed fields below, it exists
   * only for unbind.
   */
  private View viewdkYF;

  private View viewdeaJ;

  private View viewdNYT;

  private View viewdExI;

  private View viewdGst;

  private View viewdeXp;

  private View viewdJTZ;

  private View viewdMSl;

  private View viewdiGn;

  private View viewdLHf;

  private View viewdGWF;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    // Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException carrying the
    // description string. The layout must therefore contain every view bound here with the
    // expected type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    // The description names both the field and the method, because this one view both fills
    // tvCancelSub and gets a listener.
    view = Utils.findRequiredView(source, R.id.dkni, "field 'tvCancelSub' and method 'onViewClicked'");
    target.tvCancelSub = Utils.castView(view, R.id.dkni, "field 'tvCancelSub'", TextView.class);
    viewCancelSub = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. Every listener in this class calls the same onViewClicked, which must tell the
    // views apart by the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_al_login = Utils.findRequiredViewAsType(source, R.id.dNDN, "field 'rl_al_login'", RelativeLayout.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.dIvz, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.djLy, "field 'tv_user_name'", TextView.class);
    target.tv_user_email = Utils.findRequiredViewAsType(source, R.id.dKnV, "field 'tv_user_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dNrd, "field 'tv_sync' and method 'onViewClicked'");
    // This view is cast to LinearLayout. If the layout holds a different class under this id,
    // castView throws at construction time.
    target.tv_sync = Utils.castView(view, R.id.dNrd, "field 'tv_sync'", LinearLayout.class);
    viewSync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFTH, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.dFTH, "field 'tv_login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plan and expiry views are plain fields with no listener, so nothing about them appears
    // in the listener cleanup.
    target.tv_current_plan_text = Utils.findRequiredViewAsType(source, R.id.dlhg, "field 'tv_current_plan_text'", TextView.class);
    target.tv_current_plan_ex_data = Utils.findRequiredViewAsType(source, R.id.dnTX, "field 'tv_current_plan_ex_data'", TextView.class);
    target.tv_ed_title = Utils.findRequiredViewAsType(source, R.id.dJIW, "field 'tv_ed_title'", TextView.class);
    target.rl_ed = Utils.findRequiredViewAsType(source, R.id.dNuu, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dmDE, "field 'tv_re_sub' and method 'onViewClicked'");
    target.tv_re_sub = Utils.castView(view, R.id.dmDE, "field 'tv_re_sub'", TextView.class);
    viewReSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_s_icon_go_band = Utils.findRequiredViewAsType(source, R.id.dCmh, "field 'iv_s_icon_go_band'", IconImageView.class);
    // This lookup fills no field; the view only gets a listener. The view is kept in viewBack, and
    // unbind is the only place that uses it again.
    view = Utils.findRequiredView(source, R.id.dlpV, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two payment rows bound here are the same views that get listeners further down under the
    // same ids. The field and the kept view therefore refer to one object.
    target.r_pay_pal = Utils.findRequiredViewAsType(source, R.id.dkYF, "field 'r_pay_pal'", RelativeLayout.class);
    target.r_pay_google = Utils.findRequiredViewAsType(source, R.id.deaJ, "field 'r_pay_google'", RelativeLayout.class);
    target.rb_google = Utils.findRequiredViewAsType(source, R.id.dlib, "field 'rb_google'", RadioButton.class);
    target.rb_paypal = Utils.findRequiredViewAsType(source, R.id.dGIw, "field 'rb_paypal'", RadioButton.class);
    // The product area and its retry frame are separate containers. Nothing is attached to either
    // of them here.
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.dhwS, "field 'll_product'", RelativeLayout.class);
    target.ll_product_retry = Utils.findRequiredViewAsType(source, R.id.dgtf, "field 'll_product_retry'", FrameLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.dllK, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcnq, "field 'scroll_view'", NestedScrollView.class);
    target.llNoSub = Utils.findRequiredViewAsType(source, R.id.dcWT, "field 'llNoSub'", LinearLayout.class);
    target.iv_g = Utils.findRequiredViewAsType(source, R.id.ddNV, "field 'iv_g'", IconImageView.class);
    target.iv_p = Utils.findRequiredViewAsType(source, R.id.ddQY, "field 'iv_p'", IconImageView.class);
    target.iv_s_logo = Utils.findRequiredViewAsType(source, R.id.dfnZ, "field 'iv_s_logo'", IconImageView.class);
    // t1 to t6 are plain text fields with no listener. Their ids differ only in the last
    // characters, so swapping two ids in the layout would not be caught here.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.dHLW, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.dHkW, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.dHlQ, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.dHjx, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.dHkE, "field 't5'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.dHjw, "field 't6'", TextView.class);
    target.tv_no_sub_notice_1 = Utils.findRequiredViewAsType(source, R.id.dAHH, "field 'tv_no_sub_notice_1'", TextView.class);
    target.tv_no_sub_notice_2 = Utils.findRequiredViewAsType(source, R.id.dAiC, "field 'tv_no_sub_notice_2'", TextView.class);
    target.tv_product_current_des = Utils.findRequiredViewAsType(source, R.id.dfmP, "field 'tv_product_current_des'", TextView.class);
    // The one-month, one-week and one-year rows are also given listeners below, reached again
    // through their ids.
    target.ll_one_month = Utils.findRequiredViewAsType(source, R.id.dGst, "field 'll_one_month'", LinearLayout.class);
    target.ll_one_week = Utils.findRequiredViewAsType(source, R.id.deXp, "field 'll_one_week'", LinearLayout.class);
    target.ll_one_year = Utils.findRequiredViewAsType(source, R.id.dJTZ, "field 'll_one_year'", LinearLayout.class);
    target.tv_one_month_title = Utils.findRequiredViewAsType(source, R.id.dLoQ, "field 'tv_one_month_title'", TextView.class);
    target.tv_one_month_price = Utils.findRequiredViewAsType(source, R.id.dLQg, "field 'tv_one_month_price'", TextView.class);
    target.tv_one_week_title = Utils.findRequiredViewAsType(source, R.id.dlvF, "field 'tv_one_week_title'", TextView.class);
    target.tv_one_week_price = Utils.findRequiredViewAsType(source, R.id.dEKz, "field 'tv_one_week_price'", TextView.class);
    target.tv_one_year_title = Utils.findRequiredViewAsType(source, R.id.dJdX, "field 'tv_one_year_title'", TextView.class);
    target.tv_one_year_price = Utils.findRequiredViewAsType(source, R.id.dfQx, "field 'tv_one_year_price'", TextView.class);
    // The buy and retry buttons are bound as TextViews here. They receive their click listeners in
    // the later block.
    target.btn_buy_p = Utils.findRequiredViewAsType(source, R.id.dNYT, "field 'btn_buy_p'", TextView.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dExI, "field 'btn_retry'", TextView.class);
    // The four indicator rows, including the trial row, are clickable as well. Their ids reappear
    // in the listener block.
    target.llIndMonth = Utils.findRequiredViewAsType(source, R.id.diGn, "field 'llIndMonth'", LinearLayout.class);
    target.llIndWeek = Utils.findRequiredViewAsType(source, R.id.dLHf, "field 'llIndWeek'", LinearLayout.class);
    target.llIndYear = Utils.findRequiredViewAsType(source, R.id.dGWF, "field 'llIndYear'", LinearLayout.class);
    target.llIndTrial = Utils.findRequiredViewAsType(source, R.id.dMSl, "field 'llIndTrial'", LinearLayout.class);
    target.tvIndMonthTitle = Utils.findRequiredViewAsType(source, R.id.dIBr, "field 'tvIndMonthTitle'", TextView.class);
    target.tvIndMonthPrice = Utils.findRequiredViewAsType(source, R.id.dcZN, "field 'tvIndMonthPrice'", TextView.class);
    target.tvIndWeekPrice = Utils.findRequiredViewAsType(source, R.id.diMj, "field 'tvIndWeekPrice'", TextView.class);
    target.tvIndWeekTitle = Utils.findRequiredViewAsType(source, R.id.dmLW, "field 'tvIndWeekTitle'", TextView.class);
    target.tvIndYearPrice = Utils.findRequiredViewAsType(source, R.id.dnoe, "field 'tvIndYearPrice'", TextView.class);
    target.tvIndYearTitle = Utils.findRequiredViewAsType(source, R.id.dadU, "field 'tvIndYearTitle'", TextView.class);
    target.tvIndTrialPrice = Utils.findRequiredViewAsType(source, R.id.dmUn, "field 'tvIndTrialPrice'", TextView.class);
    target.tvIndTrialTitle = Utils.findRequiredViewAsType(source, R.id.dJLk, "field 'tvIndTrialTitle'", TextView.class);
    target.tvIndMonthOldPrice = Utils.findRequiredViewAsType(source, R.id.dDAc, "field 'tvIndMonthOldPrice'", TextView.class);
    target.tvIndYearOldPrice = Utils.findRequiredViewAsType(source, R.id.dEEF, "field 'tvIndYearOldPrice'", TextView.class);
    target.tvIndMonthPercentage = Utils.findRequiredViewAsType(source, R.id.deky, "field 'tvIndMonthPercentage'", TextView.class);
    target.tvIndYearPercentage = Utils.findRequiredViewAsType(source, R.id.dClx, "field 'tvIndYearPercentage'", TextView.class);
    target.tvIndTrialOldPrice = Utils.findRequiredViewAsType(source, R.id.dClS, "field 'tvIndTrialOldPrice'", TextView.class);
    // This field name points to a FrameLayout, so the cast succeeds only if that id is a
    // FrameLayout in the layout.
    target.tv_ind_flag_trail = Utils.findRequiredViewAsType(source, R.id.dEsp, "field 'tv_ind_flag_trail'", FrameLayout.class);
    // From here on, each lookup re-fetches a view that may already sit in a field, only to attach
    // a listener. The description names just the method because no field is assigned.
    view = Utils.findRequiredView(source, R.id.dkYF, "method 'onViewClicked'");
    viewdkYF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deaJ, "method 'onViewClicked'");
    viewdeaJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy button's listener goes on the same view held in btn_buy_p. A click on it and a click
    // on the product rows both arrive at onViewClicked.
    view = Utils.findRequiredView(source, R.id.dNYT, "method 'onViewClicked'");
    viewdNYT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dExI, "method 'onViewClicked'");
    viewdExI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dGst, "method 'onViewClicked'");
    viewdGst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deXp, "method 'onViewClicked'");
    viewdeXp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dJTZ, "method 'onViewClicked'");
    viewdJTZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The trial row is registered before the month, week and year rows. Each view gets its own
    // listener, so the order does not change which handler runs.
    view = Utils.findRequiredView(source, R.id.dMSl, "method 'onViewClicked'");
    viewdMSl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diGn, "method 'onViewClicked'");
    viewdiGn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dLHf, "method 'onViewClicked'");
    viewdLHf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last listener. After the constructor returns, every kept view field is non-null,
    // because a failed lookup would have thrown.
    view = Utils.findRequiredView(source, R.id.dGWF, "method 'onViewClicked'");
    viewdGWF = view;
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
    // Taking the target and clearing it before any other step means a second call throws instead
    // of repeating the cleanup.
    SubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including those whose views also got listeners. This
    // way the activity keeps no references into the old view tree.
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
    target.r_pay_pal = null;
    target.r_pay_google = null;
    target.rb_google = null;
    target.rb_paypal = null;
    target.ll_product = null;
    target.ll_product_retry = null;
    target.swipeRefresh = null;
    target.scroll_view = null;
    target.llNoSub = null;
    target.iv_g = null;
    target.iv_p = null;
    target.iv_s_logo = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.t6 = null;
    target.tv_no_sub_notice_1 = null;
    target.tv_no_sub_notice_2 = null;
    target.tv_product_current_des = null;
    target.ll_one_month = null;
    target.ll_one_week = null;
    target.ll_one_year = null;
    target.tv_one_month_title = null;
    target.tv_one_month_price = null;
    target.tv_one_week_title = null;
    target.tv_one_week_price = null;
    target.tv_one_year_title = null;
    target.tv_one_year_price = null;
    target.btn_buy_p = null;
    target.btn_retry = null;
    target.llIndMonth = null;
    target.llIndWeek = null;
    target.llIndYear = null;
    target.llIndTrial = null;
    target.tvIndMonthTitle = null;
    target.tvIndMonthPrice = null;
    target.tvIndWeekPrice = null;
    target.tvIndWeekTitle = null;
    target.tvIndYearPrice = null;
    target.tvIndYearTitle = null;
    target.tvIndTrialPrice = null;
    target.tvIndTrialTitle = null;
    target.tvIndMonthOldPrice = null;
    target.tvIndYearOldPrice = null;
    target.tvIndMonthPercentage = null;
    target.tvIndYearPercentage = null;
    target.tvIndTrialOldPrice = null;
    target.tv_ind_flag_trail = null;

    // Each kept view had its listener set in the constructor and cannot be null, so no null checks
    // are needed. Removing the listeners stops the anonymous classes, which capture the activity,
    // from being reachable through the views.
    viewCancelSub.setOnClickListener(null);
    viewCancelSub = null;
    viewSync.setOnClickListener(null);
    viewSync = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewReSub.setOnClickListener(null);
    viewReSub = null;
    // viewBack is detached here even though the activity has no field for it. Without it, the back
    // view would keep a listener holding the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewdkYF.setOnClickListener(null);
    viewdkYF = null;
    viewdeaJ.setOnClickListener(null);
    viewdeaJ = null;
    viewdNYT.setOnClickListener(null);
    viewdNYT = null;
    viewdExI.setOnClickListener(null);
    viewdExI = null;
    viewdGst.setOnClickListener(null);
    viewdGst = null;
    viewdeXp.setOnClickListener(null);
    viewdeXp = null;
    viewdJTZ.setOnClickListener(null);
    viewdJTZ = null;
    viewdMSl.setOnClickListener(null);
    viewdMSl = null;
    viewdiGn.setOnClickListener(null);
    viewdiGn = null;
    viewdLHf.setOnClickListener(null);
    viewdLHf = null;
    viewdGWF.setOnClickListener(null);
    viewdGWF = null;
  }
}
