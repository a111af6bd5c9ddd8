/*
 * Binds a RemoveAdsFragment to its layout. The constructor finds every required child view under
 * source and assigns it to the matching fragment field. It also routes taps on nine views to the
 * fragment's single onViewClicked handler, which receives the tapped view so one method can serve
 * them all. Each tappable view is also kept in a private field here, because unbind nulls the
 * fragment's fields first and then uses those private copies to remove the listeners. unbind works
 * once, and a second call throws because target is already null.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.ProgressLineView;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemoveAdsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and its null value is what makes a second
   * unbind throw.
   */
  private RemoveAdsFragment target;

  /**
   * This and the eight View fields below each keep one tappable view, so unbind can clear its
   * listener. The fragment's copy of that view is nulled before that happens.
   */
  private View viewWatchVideo;

  private View viewMonth;

  private View viewMonth2;

  private View viewYear;

  private View viewRestore;

  private View viewInvite;

  private View viewIntroductory;

  private View viewGoToFamily;

  private View viewIntroductory2;

  @UiThread
  public RemoveAdsFragment_ViewBinding(final RemoveAdsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // under source or the view is not of the requested class. So for example a layout without a
    // ProgressLineView at this id fails here at bind time.
    target.progressLine = Utils.findRequiredViewAsType(source, R.id.dDfE, "field 'progressLine'", ProgressLineView.class);
    target.tvITitle = Utils.findRequiredViewAsType(source, R.id.dKal, "field 'tvITitle'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.dAMS, "field 'tvInvite'", TextView.class);
    target.tvAllFull = Utils.findRequiredViewAsType(source, R.id.dhcl, "field 'tvAllFull'", TextView.class);
    // The watch-video view is found untyped and then cast to TextView for the field. The field and
    // the listener holder therefore always refer to the same object.
    view = Utils.findRequiredView(source, R.id.doJu, "field 'tvWatchVideo' and method 'onViewClicked'");
    target.tvWatchVideo = Utils.castView(view, R.id.doJu, "field 'tvWatchVideo'", TextView.class);
    viewWatchVideo = view;
    // Passing v through lets the shared onViewClicked handler receive whichever of the nine views
    // was tapped. The debouncing base class drops a repeat tap that arrives before the main thread
    // handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.doTB, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.doTL, "field 'tv_title3'", TextView.class);
    // The two month options and the year option below follow the same find, cast, store and listen
    // steps. Each gets its own listener instance and its own private holder field.
    view = Utils.findRequiredView(source, R.id.dgsh, "field 'ly_month' and method 'onViewClicked'");
    target.ly_month = Utils.castView(view, R.id.dgsh, "field 'ly_month'", LinearLayout.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIvv, "field 'ly_month2' and method 'onViewClicked'");
    target.ly_month2 = Utils.castView(view, R.id.dIvv, "field 'ly_month2'", LinearLayout.class);
    viewMonth2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEKO, "field 'ly_year' and method 'onViewClicked'");
    target.ly_year = Utils.castView(view, R.id.dEKO, "field 'ly_year'", LinearLayout.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The restore option is bound the same way, and its click also reaches onViewClicked rather
    // than a handler of its own.
    view = Utils.findRequiredView(source, R.id.dfHt, "field 'ly_restore' and method 'onViewClicked'");
    target.ly_restore = Utils.castView(view, R.id.dfHt, "field 'ly_restore'", LinearLayout.class);
    viewRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout and the label fields that follow are only looked up and stored. None of
    // them gets a listener, so unbind only has to null them.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.dllK, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.dDTK, "field 'banner_container'", LinearLayout.class);
    target.tv_month_m = Utils.findRequiredViewAsType(source, R.id.dMkQ, "field 'tv_month_m'", TextView.class);
    target.tv_month_m2 = Utils.findRequiredViewAsType(source, R.id.dCJM, "field 'tv_month_m2'", TextView.class);
    target.tv_year_m = Utils.findRequiredViewAsType(source, R.id.djSo, "field 'tv_year_m'", TextView.class);
    target.tv_month_s2 = Utils.findRequiredViewAsType(source, R.id.dKwX, "field 'tv_month_s2'", TextView.class);
    target.tv_month_s = Utils.findRequiredViewAsType(source, R.id.dMKG, "field 'tv_month_s'", TextView.class);
    target.tv_year_s = Utils.findRequiredViewAsType(source, R.id.djQT, "field 'tv_year_s'", TextView.class);
    // Unlike the other tappable views, rl_invite is stored straight from findRequiredView with no
    // cast. That only compiles if the fragment field is declared with a type that accepts a plain
    // View.
    target.rl_invite = Utils.findRequiredView(source, R.id.dhoa, "field 'rl_invite' and method 'onViewClicked'");
    viewInvite = target.rl_invite;
    // The listener is set through the fragment field. Because viewInvite holds the same reference,
    // unbind can still detach it after target.rl_invite is nulled.
    target.rl_invite.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_item_remove_ad_dev = Utils.findRequiredViewAsType(source, R.id.daEi, "field 'tv_item_remove_ad_dev'", TextView.class);
    target.tv_month_price = Utils.findRequiredViewAsType(source, R.id.diUO, "field 'tv_month_price'", TextView.class);
    target.tv_month_price2 = Utils.findRequiredViewAsType(source, R.id.dBbK, "field 'tv_month_price2'", TextView.class);
    target.tv_month_price3 = Utils.findRequiredViewAsType(source, R.id.dHOk, "field 'tv_month_price3'", TextView.class);
    target.tv_year_price2 = Utils.findRequiredViewAsType(source, R.id.dMCC, "field 'tv_year_price2'", TextView.class);
    target.tv_year_price3 = Utils.findRequiredViewAsType(source, R.id.dMdO, "field 'tv_year_price3'", TextView.class);
    target.ly_go_d = Utils.findRequiredViewAsType(source, R.id.dMWK, "field 'ly_go_d'", LinearLayout.class);
    target.ly_w_d = Utils.findRequiredViewAsType(source, R.id.dmFK, "field 'ly_w_d'", LinearLayout.class);
    target.ly_cast = Utils.findRequiredViewAsType(source, R.id.dlwi, "field 'ly_cast'", LinearLayout.class);
    target.ly_remove_m = Utils.findRequiredViewAsType(source, R.id.dlzl, "field 'ly_remove_m'", LinearLayout.class);
    target.ly_w_s = Utils.findRequiredViewAsType(source, R.id.dmDy, "field 'ly_w_s'", LinearLayout.class);
    target.tv_restore_text = Utils.findRequiredViewAsType(source, R.id.dhzs, "field 'tv_restore_text'", TextView.class);
    target.tv_invite_text = Utils.findRequiredViewAsType(source, R.id.dEUE, "field 'tv_invite_text'", TextView.class);
    // The first introductory option joins the same onViewClicked path as the month and year
    // options.
    view = Utils.findRequiredView(source, R.id.dNNk, "field 'ly_introductory' and method 'onViewClicked'");
    target.ly_introductory = Utils.castView(view, R.id.dNNk, "field 'ly_introductory'", LinearLayout.class);
    viewIntroductory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_introductory_m = Utils.findRequiredViewAsType(source, R.id.dALP, "field 'tv_introductory_m'", TextView.class);
    target.tv_intr_price = Utils.findRequiredViewAsType(source, R.id.dHtZ, "field 'tv_intr_price'", TextView.class);
    target.tv_intr_price1 = Utils.findRequiredViewAsType(source, R.id.dbki, "field 'tv_intr_price1'", TextView.class);
    target.tv_title6 = Utils.findRequiredViewAsType(source, R.id.doUi, "field 'tv_title6'", TextView.class);
    target.tv_title_5 = Utils.findRequiredViewAsType(source, R.id.dIPL, "field 'tv_title_5'", TextView.class);
    target.tv_title_7 = Utils.findRequiredViewAsType(source, R.id.dNWh, "field 'tv_title_7'", TextView.class);
    target.tv_plan_num = Utils.findRequiredViewAsType(source, R.id.dIsn, "field 'tv_plan_num'", TextView.class);
    target.tv_family_plan_txt = Utils.findRequiredViewAsType(source, R.id.dKhJ, "field 'tv_family_plan_txt'", TextView.class);
    target.tv_s_title = Utils.findRequiredViewAsType(source, R.id.dBdq, "field 'tv_s_title'", TextView.class);
    // rl_go_to_family is cast to LinearLayout for the field, while the untyped reference is kept
    // in viewGoToFamily for later cleanup.
    view = Utils.findRequiredView(source, R.id.dKjf, "field 'rl_go_to_family' and method 'onViewClicked'");
    target.rl_go_to_family = Utils.castView(view, R.id.dKjf, "field 'rl_go_to_family'", LinearLayout.class);
    viewGoToFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both icon fields require the custom IconImageView class, so a plain ImageView at either id
    // makes the cast check throw.
    target.iv_s_icon_frame = Utils.findRequiredViewAsType(source, R.id.dBYn, "field 'iv_s_icon_frame'", IconImageView.class);
    target.iv_s_icon_rd_shuttle = Utils.findRequiredViewAsType(source, R.id.ddVn, "field 'iv_s_icon_rd_shuttle'", IconImageView.class);
    target.tv_introductory_m2 = Utils.findRequiredViewAsType(source, R.id.dHpI, "field 'tv_introductory_m2'", TextView.class);
    // This is the last of the nine tappable views. Every view given a listener in this constructor
    // has a matching setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.dNkr, "field 'ly_introductory2' and method 'onViewClicked'");
    target.ly_introductory2 = Utils.castView(view, R.id.dNkr, "field 'ly_introductory2'", LinearLayout.class);
    viewIntroductory2 = view;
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
    RemoveAdsFragment target = this.target;
    // Reading target into a local and nulling the field before any clearing means a repeated call
    // fails at once instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references any view from this layout. Code in
    // the fragment that reads these fields after unbind sees null.
    target.progressLine = null;
    target.tvITitle = null;
    target.tvInvite = null;
    target.tvAllFull = null;
    target.tvWatchVideo = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.ly_month = null;
    target.ly_month2 = null;
    target.ly_year = null;
    target.ly_restore = null;
    target.swipeRefresh = null;
    target.banner_container = null;
    target.tv_month_m = null;
    target.tv_month_m2 = null;
    target.tv_year_m = null;
    target.tv_month_s2 = null;
    target.tv_month_s = null;
    target.tv_year_s = null;
    target.rl_invite = null;
    target.tv_item_remove_ad_dev = null;
    target.tv_month_price = null;
    target.tv_month_price2 = null;
    target.tv_month_price3 = null;
    target.tv_year_price2 = null;
    target.tv_year_price3 = null;
    target.ly_go_d = null;
    target.ly_w_d = null;
    target.ly_cast = null;
    target.ly_remove_m = null;
    target.ly_w_s = null;
    target.tv_restore_text = null;
    target.tv_invite_text = null;
    target.ly_introductory = null;
    target.tv_introductory_m = null;
    target.tv_intr_price = null;
    target.tv_intr_price1 = null;
    target.tv_title6 = null;
    target.tv_title_5 = null;
    target.tv_title_7 = null;
    target.tv_plan_num = null;
    target.tv_family_plan_txt = null;
    target.tv_s_title = null;
    target.rl_go_to_family = null;
    target.iv_s_icon_frame = null;
    target.iv_s_icon_rd_shuttle = null;
    target.tv_introductory_m2 = null;
    target.ly_introductory2 = null;

    // Each anonymous listener captures the fragment, so detaching all nine breaks the remaining
    // links from the old views back to it. The private fields are then nulled so this binding
    // object holds no views either.
    viewWatchVideo.setOnClickListener(null);
    viewWatchVideo = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewMonth2.setOnClickListener(null);
    viewMonth2 = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewRestore.setOnClickListener(null);
    viewRestore = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewIntroductory.setOnClickListener(null);
    viewIntroductory = null;
    viewGoToFamily.setOnClickListener(null);
    viewGoToFamily = null;
    viewIntroductory2.setOnClickListener(null);
    viewIntroductory2 = null;
  }
}
