/*
 * Connects a SubscriptionFragment to the views of a layout that is already inflated, and later
 * disconnects it. The constructor looks up each view by resource id inside the given root and
 * casts it to the type of the matching fragment field. It then stores the view in that field.
 * Twenty-three of these views also get a debouncing click listener, and every listener forwards
 * its click to the one target.onViewClicked(View) method, which has to tell the clicks apart by
 * the view passed in. The binding keeps its own reference to each clickable view because unbind
 * clears the fragment's fields first and still needs those references to remove the listeners.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each instance serves one bind/unbind cycle. A null target is the marker that unbind has already
 * run, so an instance cannot be reused after that.
 */
public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  /**
   * This field and the View fields below it each hold one clickable view so that unbind can clear
   * its listener. They are assigned only in the constructor and set back to null only in unbind.
   */
  private View tvIndView;

  private View tvFamView;

  private View llIndTrialView;

  private View llIndMonthView;

  private View llIndYearView;

  private View llIndWeekView;

  private View llOneMonthView;

  private View llOneWeekView;

  private View llOneYearView;

  private View tvUserSynView;

  private View tvCancelSubView;

  private View btnRetryView;

  private View tvAddFamilyBtnView;

  private View ivGoVp1View;

  private View ivGoVp2View;

  private View btnBuyPView;

  private View btnBuyP1View;

  private View rPayGoogleView;

  private View rPayPalView;

  /**
   * These four views have click handlers but no matching field on the fragment, so the four
   * references are the only way unbind can reach them.
   */
  private View clickViewOne;

  private View clickViewTwo;

  private View clickViewThree;

  private View clickViewFour;

  /**
   * Must run on the main thread, because it reads the view hierarchy and registers listeners.
   * Every lookup here is required. If the source layout lacks any listed id, or holds it as a view
   * of an incompatible class, the constructor throws IllegalStateException, and the message names
   * the field or method from the description string. Fields assigned before the failing lookup
   * stay set on the fragment.
   */
  @UiThread
  public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is fetched untyped first, so the
    // same object can be cast into the fragment field, stored in a binding field and given a
    // listener.
    View view;
    // Plain lookups like this one do the find and the type check in a single call. The quoted text
    // is used only to build the exception message when the id is missing or the view's class does
    // not fit.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcnq, "field 'scroll_view'", NestedScrollView.class);
    target.llNoSubNotice = Utils.findRequiredViewAsType(source, R.id.dlno, "field 'llNoSubNotice'", LinearLayout.class);
    target.tv_n_d_title = Utils.findRequiredViewAsType(source, R.id.dILS, "field 'tv_n_d_title'", TextView.class);
    target.tv_n_d_txt = Utils.findRequiredViewAsType(source, R.id.dhgz, "field 'tv_n_d_txt'", TextView.class);
    target.tv_n_d_update = Utils.findRequiredViewAsType(source, R.id.dHDa, "field 'tv_n_d_update'", TextView.class);
    target.ivLifetimeBadge = Utils.findRequiredViewAsType(source, R.id.ddmG, "field 'ivLifetimeBadge'", IconImageView.class);
    target.ivRoyalBadge = Utils.findRequiredViewAsType(source, R.id.ddsN, "field 'ivRoyalBadge'", IconImageView.class);
    // The description names both the field and the handler. If this id is missing, the error
    // reports that the field and the click method both lost their view.
    view = Utils.findRequiredView(source, R.id.dhQG, "field 'tv_ind' and method 'onViewClicked'");
    target.tv_ind = Utils.castView(view, R.id.dhQG, "field 'tv_ind'", TextView.class);
    tvIndView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances. It turns the
    // flag off when a click is handled and turns it back on at the next main-thread turn. A second
    // tap in that window is dropped, even a tap on a different bound view. The listener captures
    // the constructor's target parameter, not this.target, so it keeps a path to the fragment
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view itself, the same object stored in target.tv_ind and in tvIndView.
        // The fragment can compare it by id or by identity.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIED, "field 'tv_fam' and method 'onViewClicked'");
    // The cast checks the object that findRequiredView just returned, so the id given to castView
    // only feeds the error message.
    target.tv_fam = Utils.castView(view, R.id.dIED, "field 'tv_fam'", TextView.class);
    tvFamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are stored only on the fragment. Unbind clears them there and
    // needs no binding field for them.
    target.tv_restore_text = Utils.findRequiredViewAsType(source, R.id.dhzs, "field 'tv_restore_text'", TextView.class);
    target.tv_terms_text = Utils.findRequiredViewAsType(source, R.id.dnhb, "field 'tv_terms_text'", TextView.class);
    // The checked cast works the same for library widgets. A view declared in the layout as
    // anything other than a SmartRefreshLayout (or a subclass of it) fails here at runtime, not at
    // build time.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.dllK, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.card_identity = Utils.findRequiredViewAsType(source, R.id.dbKw, "field 'card_identity'", CardView.class);
    target.tvIndTrialTitle = Utils.findRequiredViewAsType(source, R.id.dJLk, "field 'tvIndTrialTitle'", TextView.class);
    target.tvIndTrialPrice = Utils.findRequiredViewAsType(source, R.id.dmUn, "field 'tvIndTrialPrice'", TextView.class);
    // Each llInd* plan row is bound as a LinearLayout container, with its title and price
    // TextViews looked up just before it. The listener sits on the whole row, not on the text
    // inside it.
    view = Utils.findRequiredView(source, R.id.dMSl, "field 'llIndTrial' and method 'onViewClicked'");
    target.llIndTrial = Utils.castView(view, R.id.dMSl, "field 'llIndTrial'", LinearLayout.class);
    llIndTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIndMonthTitle = Utils.findRequiredViewAsType(source, R.id.dIBr, "field 'tvIndMonthTitle'", TextView.class);
    target.tvIndMonthPrice = Utils.findRequiredViewAsType(source, R.id.dcZN, "field 'tvIndMonthPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diGn, "field 'llIndMonth' and method 'onViewClicked'");
    target.llIndMonth = Utils.castView(view, R.id.diGn, "field 'llIndMonth'", LinearLayout.class);
    llIndMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIndYearTitle = Utils.findRequiredViewAsType(source, R.id.dadU, "field 'tvIndYearTitle'", TextView.class);
    target.tvIndYearPrice = Utils.findRequiredViewAsType(source, R.id.dnoe, "field 'tvIndYearPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dGWF, "field 'llIndYear' and method 'onViewClicked'");
    target.llIndYear = Utils.castView(view, R.id.dGWF, "field 'llIndYear'", LinearLayout.class);
    llIndYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIndWeekTitle = Utils.findRequiredViewAsType(source, R.id.dmLW, "field 'tvIndWeekTitle'", TextView.class);
    target.tvIndWeekPrice = Utils.findRequiredViewAsType(source, R.id.diMj, "field 'tvIndWeekPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dLHf, "field 'llIndWeek' and method 'onViewClicked'");
    target.llIndWeek = Utils.castView(view, R.id.dLHf, "field 'llIndWeek'", LinearLayout.class);
    llIndWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three ll_one_* rows are clickable like the llInd* rows, but their title and price
    // TextViews are looked up much later in this constructor. Lookup order only decides which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.dGst, "field 'll_one_month' and method 'onViewClicked'");
    target.ll_one_month = Utils.castView(view, R.id.dGst, "field 'll_one_month'", LinearLayout.class);
    llOneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deXp, "field 'll_one_week' and method 'onViewClicked'");
    target.ll_one_week = Utils.castView(view, R.id.deXp, "field 'll_one_week'", LinearLayout.class);
    llOneWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dJTZ, "field 'll_one_year' and method 'onViewClicked'");
    target.ll_one_year = Utils.castView(view, R.id.dJTZ, "field 'll_one_year'", LinearLayout.class);
    llOneYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Old-price labels are bound for trial, month and year, and percentage labels only for month
    // and year. No week or ll_one_* counterpart of either is bound.
    target.tvIndTrialOldPrice = Utils.findRequiredViewAsType(source, R.id.dClS, "field 'tvIndTrialOldPrice'", TextView.class);
    target.tvIndMonthOldPrice = Utils.findRequiredViewAsType(source, R.id.dDAc, "field 'tvIndMonthOldPrice'", TextView.class);
    target.tvIndYearOldPrice = Utils.findRequiredViewAsType(source, R.id.dEEF, "field 'tvIndYearOldPrice'", TextView.class);
    target.tvIndMonthPercentage = Utils.findRequiredViewAsType(source, R.id.deky, "field 'tvIndMonthPercentage'", TextView.class);
    target.tvIndYearPercentage = Utils.findRequiredViewAsType(source, R.id.dClx, "field 'tvIndYearPercentage'", TextView.class);
    target.tvUserCurrentType = Utils.findRequiredViewAsType(source, R.id.dFbO, "field 'tvUserCurrentType'", TextView.class);
    target.tvUserCurrentProduct = Utils.findRequiredViewAsType(source, R.id.djSN, "field 'tvUserCurrentProduct'", TextView.class);
    target.tvUserFree = Utils.findRequiredViewAsType(source, R.id.doXr, "field 'tvUserFree'", TextView.class);
    // tv_user_syn and tvCancelSub are TextViews wired for clicks. Their click arrives at
    // onViewClicked just like a tap on a plan row.
    view = Utils.findRequiredView(source, R.id.dcJO, "field 'tv_user_syn' and method 'onViewClicked'");
    target.tv_user_syn = Utils.castView(view, R.id.dcJO, "field 'tv_user_syn'", TextView.class);
    tvUserSynView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dkni, "field 'tvCancelSub' and method 'onViewClicked'");
    target.tvCancelSub = Utils.castView(view, R.id.dkni, "field 'tvCancelSub'", TextView.class);
    tvCancelSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llChangTab is bound for display only, with no listener of its own.
    target.llChangTab = Utils.findRequiredViewAsType(source, R.id.dery, "field 'llChangTab'", LinearLayout.class);
    // ll_product is typed RelativeLayout and ll_product_retry FrameLayout. If either view's class
    // changes in the layout, the cast breaks when the fragment binds, not when the code compiles.
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.dhwS, "field 'll_product'", RelativeLayout.class);
    // btn_retry is bound between the two product containers. Its clicks go to the same shared
    // handler as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.dExI, "field 'btn_retry' and method 'onViewClicked'");
    target.btn_retry = Utils.castView(view, R.id.dExI, "field 'btn_retry'", TextView.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_product_retry = Utils.findRequiredViewAsType(source, R.id.dgtf, "field 'll_product_retry'", FrameLayout.class);
    // The llAddFamily container itself takes no clicks. Only tvAddFamilyBtn, bound just after
    // tvTitleThree, forwards them.
    target.llAddFamily = Utils.findRequiredViewAsType(source, R.id.dNyz, "field 'llAddFamily'", RelativeLayout.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.dHlQ, "field 'tvTitleThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCIQ, "field 'tvAddFamilyBtn' and method 'onViewClicked'");
    target.tvAddFamilyBtn = Utils.castView(view, R.id.dCIQ, "field 'tvAddFamilyBtn'", TextView.class);
    tvAddFamilyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardPlan = Utils.findRequiredViewAsType(source, R.id.dHZw, "field 'cardPlan'", CardView.class);
    target.tv_r_txt_title = Utils.findRequiredViewAsType(source, R.id.dool, "field 'tv_r_txt_title'", TextView.class);
    target.tv_r_txt_des = Utils.findRequiredViewAsType(source, R.id.dNov, "field 'tv_r_txt_des'", TextView.class);
    // iv_go_vp1 and iv_go_vp2 are checked as ImageView. An ImageView subclass in the layout passes
    // the check, but a plain View does not.
    view = Utils.findRequiredView(source, R.id.dBao, "field 'iv_go_vp1' and method 'onViewClicked'");
    target.iv_go_vp1 = Utils.castView(view, R.id.dBao, "field 'iv_go_vp1'", ImageView.class);
    ivGoVp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBbI, "field 'iv_go_vp2' and method 'onViewClicked'");
    target.iv_go_vp2 = Utils.castView(view, R.id.dBbI, "field 'iv_go_vp2'", ImageView.class);
    ivGoVp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_buy_p1_p is bound as a TextView with no listener. It uses a different id from
    // btn_buy_p1, which is bound further down with a listener.
    target.btn_buy_p1_p = Utils.findRequiredViewAsType(source, R.id.djkJ, "field 'btn_buy_p1_p'", TextView.class);
    // The iv_s_* icons are IconImageView instances bound for display only. None of them gets a
    // click listener in this class.
    target.iv_s_itop = Utils.findRequiredViewAsType(source, R.id.dduw, "field 'iv_s_itop'", IconImageView.class);
    target.iv_s_tr = Utils.findRequiredViewAsType(source, R.id.devR, "field 'iv_s_tr'", IconImageView.class);
    target.iv_s_r_lg = Utils.findRequiredViewAsType(source, R.id.dCoD, "field 'iv_s_r_lg'", IconImageView.class);
    target.iv_s_teleg = Utils.findRequiredViewAsType(source, R.id.dopq, "field 'iv_s_teleg'", IconImageView.class);
    target.iv_s_wa = Utils.findRequiredViewAsType(source, R.id.ddKO, "field 'iv_s_wa'", IconImageView.class);
    // The tvTitle* fields cover One, Two, Four, Five, Six and Eight here. Three was bound earlier,
    // and no Seven is bound.
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.dHLW, "field 'tvTitleOne'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.dHkW, "field 'tvTitleTwo'", TextView.class);
    target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.dHjx, "field 'tvTitleFour'", TextView.class);
    target.tvTitleFive = Utils.findRequiredViewAsType(source, R.id.dHkE, "field 'tvTitleFive'", TextView.class);
    target.tvTitleSix = Utils.findRequiredViewAsType(source, R.id.dHjw, "field 'tvTitleSix'", TextView.class);
    target.tvTitleEight = Utils.findRequiredViewAsType(source, R.id.dHIk, "field 'tvTitleEight'", TextView.class);
    target.tv_current_plan_text = Utils.findRequiredViewAsType(source, R.id.dlhg, "field 'tv_current_plan_text'", TextView.class);
    target.tvProductDescOne = Utils.findRequiredViewAsType(source, R.id.dHUo, "field 'tvProductDescOne'", TextView.class);
    target.tv_family_title = Utils.findRequiredViewAsType(source, R.id.dLKc, "field 'tv_family_title'", TextView.class);
    target.tv_xcid = Utils.findRequiredViewAsType(source, R.id.dNiz, "field 'tv_xcid'", TextView.class);
    target.ll_user_server_plan = Utils.findRequiredViewAsType(source, R.id.dFCz, "field 'll_user_server_plan'", LinearLayout.class);
    // view_div is fetched with findRequiredView and never cast, so any View class satisfies it.
    // Only a missing id fails.
    target.view_div = Utils.findRequiredView(source, R.id.dbHx, "field 'view_div'");
    target.tv_server_user_current_type = Utils.findRequiredViewAsType(source, R.id.dlsd, "field 'tv_server_user_current_type'", TextView.class);
    target.tv_server_user_current_product = Utils.findRequiredViewAsType(source, R.id.dHbu, "field 'tv_server_user_current_product'", TextView.class);
    target.tv_sub_terms = Utils.findRequiredViewAsType(source, R.id.dLFE, "field 'tv_sub_terms'", TextView.class);
    target.tv_ind_flag_trail = Utils.findRequiredViewAsType(source, R.id.dEsp, "field 'tv_ind_flag_trail'", FrameLayout.class);
    target.tv_product_current_des = Utils.findRequiredViewAsType(source, R.id.dfmP, "field 'tv_product_current_des'", TextView.class);
    // rb_google and rb_paypal are bound without listeners. The clicks that reach the fragment come
    // from taps on the r_pay_google and r_pay_pal containers bound below.
    target.rb_google = Utils.findRequiredViewAsType(source, R.id.dlib, "field 'rb_google'", RadioButton.class);
    target.rb_paypal = Utils.findRequiredViewAsType(source, R.id.dGIw, "field 'rb_paypal'", RadioButton.class);
    // btn_buy_p and btn_buy_p1 are both TextViews that forward clicks. The fragment sees them only
    // as two different v values in onViewClicked.
    view = Utils.findRequiredView(source, R.id.dNYT, "field 'btn_buy_p' and method 'onViewClicked'");
    target.btn_buy_p = Utils.castView(view, R.id.dNYT, "field 'btn_buy_p'", TextView.class);
    btnBuyPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dMFL, "field 'btn_buy_p1' and method 'onViewClicked'");
    target.btn_buy_p1 = Utils.castView(view, R.id.dMFL, "field 'btn_buy_p1'", TextView.class);
    btnBuyP1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two RelativeLayouts are the clickable views in this pair. The RadioButtons bound above
    // are stored on the fragment but receive no listener from this class.
    view = Utils.findRequiredView(source, R.id.deaJ, "field 'r_pay_google' and method 'onViewClicked'");
    target.r_pay_google = Utils.castView(view, R.id.deaJ, "field 'r_pay_google'", RelativeLayout.class);
    rPayGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dkYF, "field 'r_pay_pal' and method 'onViewClicked'");
    target.r_pay_pal = Utils.castView(view, R.id.dkYF, "field 'r_pay_pal'", RelativeLayout.class);
    rPayPalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_bottom is cast to LinearLayout. The check follows the declared field type, whatever the
    // view's name suggests.
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.diQT, "field 'rl_bottom'", LinearLayout.class);
    target.tv_one_year_title = Utils.findRequiredViewAsType(source, R.id.dJdX, "field 'tv_one_year_title'", TextView.class);
    target.tv_one_year_price = Utils.findRequiredViewAsType(source, R.id.dfQx, "field 'tv_one_year_price'", TextView.class);
    target.tv_one_month_title = Utils.findRequiredViewAsType(source, R.id.dLoQ, "field 'tv_one_month_title'", TextView.class);
    target.tv_one_month_price = Utils.findRequiredViewAsType(source, R.id.dLQg, "field 'tv_one_month_price'", TextView.class);
    target.tv_one_week_title = Utils.findRequiredViewAsType(source, R.id.dlvF, "field 'tv_one_week_title'", TextView.class);
    target.tv_one_week_price = Utils.findRequiredViewAsType(source, R.id.dEKz, "field 'tv_one_week_price'", TextView.class);
    target.ivGoldBadge = Utils.findRequiredViewAsType(source, R.id.ddNV, "field 'ivGoldBadge'", IconImageView.class);
    target.ivPremiumBadge = Utils.findRequiredViewAsType(source, R.id.ddQY, "field 'ivPremiumBadge'", IconImageView.class);
    target.iv_free_flag = Utils.findRequiredViewAsType(source, R.id.dCrE, "field 'iv_free_flag'", IconImageView.class);
    // From here on, views are bound for clicks only. The description names just the method, and
    // each view is kept only in a clickView* field of this binding, never on the fragment.
    view = Utils.findRequiredView(source, R.id.dDdn, "method 'onViewClicked'");
    clickViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFYo, "method 'onViewClicked'");
    clickViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // clickViewThree follows the same steps as the other field-less views. Its only trace after
    // the constructor is the listener and this binding field.
    view = Utils.findRequiredView(source, R.id.dAiC, "method 'onViewClicked'");
    clickViewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dMBJ, "method 'onViewClicked'");
    clickViewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work. A second
    // call then fails fast with the exception below, even if the earlier call threw partway
    // through.
    SubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the fragment's hold on the view tree, so the fragment can
    // outlive its views without keeping them reachable. Fragment code that reads these fields
    // after unbind sees null.
    target.scroll_view = null;
    target.llNoSubNotice = null;
    target.tv_n_d_title = null;
    target.tv_n_d_txt = null;
    target.tv_n_d_update = null;
    target.ivLifetimeBadge = null;
    target.ivRoyalBadge = null;
    target.tv_ind = null;
    target.tv_fam = null;
    target.tv_restore_text = null;
    target.tv_terms_text = null;
    target.swipeRefresh = null;
    target.card_identity = null;
    target.tvIndTrialTitle = null;
    target.tvIndTrialPrice = null;
    target.llIndTrial = null;
    target.tvIndMonthTitle = null;
    target.tvIndMonthPrice = null;
    target.llIndMonth = null;
    target.tvIndYearTitle = null;
    target.tvIndYearPrice = null;
    target.llIndYear = null;
    target.tvIndWeekTitle = null;
    target.tvIndWeekPrice = null;
    target.llIndWeek = null;
    target.ll_one_month = null;
    target.ll_one_week = null;
    target.ll_one_year = null;
    target.tvIndTrialOldPrice = null;
    target.tvIndMonthOldPrice = null;
    target.tvIndYearOldPrice = null;
    target.tvIndMonthPercentage = null;
    target.tvIndYearPercentage = null;
    target.tvUserCurrentType = null;
    target.tvUserCurrentProduct = null;
    target.tvUserFree = null;
    target.tv_user_syn = null;
    target.tvCancelSub = null;
    target.llChangTab = null;
    target.ll_product = null;
    target.btn_retry = null;
    target.ll_product_retry = null;
    target.llAddFamily = null;
    target.tvTitleThree = null;
    target.tvAddFamilyBtn = null;
    target.cardPlan = null;
    target.tv_r_txt_title = null;
    target.tv_r_txt_des = null;
    target.iv_go_vp1 = null;
    target.iv_go_vp2 = null;
    target.btn_buy_p1_p = null;
    target.iv_s_itop = null;
    target.iv_s_tr = null;
    target.iv_s_r_lg = null;
    target.iv_s_teleg = null;
    target.iv_s_wa = null;
    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.tvTitleFour = null;
    target.tvTitleFive = null;
    target.tvTitleSix = null;
    target.tvTitleEight = null;
    target.tv_current_plan_text = null;
    target.tvProductDescOne = null;
    target.tv_family_title = null;
    target.tv_xcid = null;
    target.ll_user_server_plan = null;
    // view_div is cleared like the typed fields, though it was bound without a cast.
    target.view_div = null;
    target.tv_server_user_current_type = null;
    target.tv_server_user_current_product = null;
    target.tv_sub_terms = null;
    target.tv_ind_flag_trail = null;
    target.tv_product_current_des = null;
    target.rb_google = null;
    target.rb_paypal = null;
    target.btn_buy_p = null;
    target.btn_buy_p1 = null;
    target.r_pay_google = null;
    target.r_pay_pal = null;
    target.rl_bottom = null;
    target.tv_one_year_title = null;
    target.tv_one_year_price = null;
    target.tv_one_month_title = null;
    target.tv_one_month_price = null;
    target.tv_one_week_title = null;
    target.tv_one_week_price = null;
    target.ivGoldBadge = null;
    target.ivPremiumBadge = null;
    target.iv_free_flag = null;

    // Listeners are removed through the binding's own references, because the matching fragment
    // fields were set to null above and four of the views have no fragment field at all. Each
    // listener holds the fragment, so removing it cuts that link from the view. Each reference is
    // then dropped as well. These calls expect the constructor to have finished, since a reference
    // it never set would be null here.
    tvIndView.setOnClickListener(null);
    tvIndView = null;
    tvFamView.setOnClickListener(null);
    tvFamView = null;
    llIndTrialView.setOnClickListener(null);
    llIndTrialView = null;
    llIndMonthView.setOnClickListener(null);
    llIndMonthView = null;
    llIndYearView.setOnClickListener(null);
    llIndYearView = null;
    llIndWeekView.setOnClickListener(null);
    llIndWeekView = null;
    llOneMonthView.setOnClickListener(null);
    llOneMonthView = null;
    llOneWeekView.setOnClickListener(null);
    llOneWeekView = null;
    llOneYearView.setOnClickListener(null);
    llOneYearView = null;
    tvUserSynView.setOnClickListener(null);
    tvUserSynView = null;
    tvCancelSubView.setOnClickListener(null);
    tvCancelSubView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    tvAddFamilyBtnView.setOnClickListener(null);
    tvAddFamilyBtnView = null;
    ivGoVp1View.setOnClickListener(null);
    ivGoVp1View = null;
    ivGoVp2View.setOnClickListener(null);
    ivGoVp2View = null;
    btnBuyPView.setOnClickListener(null);
    btnBuyPView = null;
    btnBuyP1View.setOnClickListener(null);
    btnBuyP1View = null;
    rPayGoogleView.setOnClickListener(null);
    rPayGoogleView = null;
    rPayPalView.setOnClickListener(null);
    rPayPalView = null;
    // The four views with no fragment field are detached last, in the same order the constructor
    // bound them.
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
    clickViewThree.setOnClickListener(null);
    clickViewThree = null;
    clickViewFour.setOnClickListener(null);
    clickViewFour = null;
  }
}
