/*
 * Binds SubscriptionActivity2's text, price, card and refresh views by id and attaches click
 * listeners that all forward to target.onViewClicked. Nine views are clickable: cancel, keep,
 * three individual cards, three family cards and the back view. Each clickable view is also kept
 * in a private field, so unbind can detach its listener after the target's fields are cleared. The
 * listeners are ButterKnife DebouncingOnClickListeners, which drop a second click that arrives
 * before the first one has finished being handled.
 */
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

public class SubscriptionActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is what makes a repeated unbind
   * fail.
   */
  private SubscriptionActivity2 target;

  /**
   * The View fields below exist only so unbind can remove the listeners; the activity holds its
   * own typed references.
   */
  private View cancelView;

  private View keepView;

  private View indiCard1View;

  private View indiCard2View;

  private View indiCard3View;

  private View famCard1View;

  private View famCard2View;

  private View famCard3View;

  private View backView;

  @UiThread
  public SubscriptionActivity2_ViewBinding(SubscriptionActivity2 target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity2_ViewBinding(final SubscriptionActivity2 target, View source) {
    this.target = target;

    // Plain fields with no click handling are looked up and type-checked in one step.
    target.tv_indi_title = Utils.findRequiredViewAsType(source, R.id.dJhS, "field 'tv_indi_title'", TextView.class);
    target.tv_fam_title = Utils.findRequiredViewAsType(source, R.id.dhJn, "field 'tv_fam_title'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.djCn, "field 'toolbar_title'", TextView.class);
    target.tv_desc_chang = Utils.findRequiredViewAsType(source, R.id.dmEY, "field 'tv_desc_chang'", TextView.class);
    // Reused for each clickable view: findRequiredView returns the raw view, castView checks its
    // type for the field, and the raw view is kept for the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.dnWg, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.dnWg, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    // Every listener forwards the clicked view itself, so onViewClicked has to tell the nine
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
        
    });
    view = Utils.findRequiredView(source, R.id.dgjs, "field 'tv_keep' and method 'onViewClicked'");
    target.tv_keep = Utils.castView(view, R.id.dgjs, "field 'tv_keep'", TextView.class);
    keepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
        
    });
    target.tv_indi_price1 = Utils.findRequiredViewAsType(source, R.id.dbha, "field 'tv_indi_price1'", TextView.class);
    target.tv_indi_price2 = Utils.findRequiredViewAsType(source, R.id.dbGJ, "field 'tv_indi_price2'", TextView.class);
    target.tv_indi_price3 = Utils.findRequiredViewAsType(source, R.id.dbgx, "field 'tv_indi_price3'", TextView.class);
    // The refresh container is a SmartRefreshLayout from the com.scwang.smartrefresh library.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.dllK, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.tv_fam_price1 = Utils.findRequiredViewAsType(source, R.id.doWX, "field 'tv_fam_price1'", TextView.class);
    target.tv_fam_price2 = Utils.findRequiredViewAsType(source, R.id.dgoQ, "field 'tv_fam_price2'", TextView.class);
    target.tv_fam_price3 = Utils.findRequiredViewAsType(source, R.id.dowZ, "field 'tv_fam_price3'", TextView.class);
    // The three individual cards, and after them the three family cards, are bound the same way as
    // cancel and keep.
    view = Utils.findRequiredView(source, R.id.dcKl, "field 'ly_indi_1' and method 'onViewClicked'");
    target.ly_indi_1 = Utils.castView(view, R.id.dcKl, "field 'ly_indi_1'", LinearLayout.class);
    indiCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
        
    });
    view = Utils.findRequiredView(source, R.id.dclD, "field 'ly_indi_2' and method 'onViewClicked'");
    target.ly_indi_2 = Utils.castView(view, R.id.dclD, "field 'ly_indi_2'", LinearLayout.class);
    indiCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
        
    });
    view = Utils.findRequiredView(source, R.id.dcLA, "field 'ly_indi_3' and method 'onViewClicked'");
    target.ly_indi_3 = Utils.castView(view, R.id.dcLA, "field 'ly_indi_3'", LinearLayout.class);
    indiCard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
        
    });
    view = Utils.findRequiredView(source, R.id.detP, "field 'ly_fam_1' and method 'onViewClicked'");
    target.ly_fam_1 = Utils.castView(view, R.id.detP, "", LinearLayout.class);
    famCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
        
    });
    view = Utils.findRequiredView(source, R.id.deUF, "field 'ly_fam_2' and method 'onViewClicked'");
    target.ly_fam_2 = Utils.castView(view, R.id.deUF, "", LinearLayout.class);
    famCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
        
    });
    view = Utils.findRequiredView(source, R.id.deTZ, "field 'ly_fam_3' and method 'onViewClicked'");
    target.ly_fam_3 = Utils.castView(view, R.id.deTZ, "", LinearLayout.class);
    famCard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
        
    });
    // The back view is found only to attach the click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.deQW, "method 'onViewClicked'");
    backView = view;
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
    // Reads and then nulls the target first, so a second unbind throws IllegalStateException
    // before it touches anything.
    SubscriptionActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned on the activity.
    target.tv_indi_title = null;
    target.tv_fam_title = null;
    target.toolbar_title = null;
    target.tv_desc_chang = null;
    target.tv_cancel = null;
    target.tv_keep = null;
    target.tv_indi_price1 = null;
    target.tv_indi_price2 = null;
    target.tv_indi_price3 = null;
    target.swipeRefresh = null;
    target.tv_fam_price1 = null;
    target.tv_fam_price2 = null;
    target.tv_fam_price3 = null;
    target.ly_indi_1 = null;
    target.ly_indi_2 = null;
    target.ly_indi_3 = null;
    target.ly_fam_1 = null;
    target.ly_fam_2 = null;
    target.ly_fam_3 = null;

    // Detaching each listener removes the view's reference to the listener, which holds the
    // target; the stored view field is then nulled as well.
    cancelView.setOnClickListener(null);
    cancelView = null;
    keepView.setOnClickListener(null);
    keepView = null;
    indiCard1View.setOnClickListener(null);
    indiCard1View = null;
    indiCard2View.setOnClickListener(null);
    indiCard2View = null;
    indiCard3View.setOnClickListener(null);
    indiCard3View = null;
    famCard1View.setOnClickListener(null);
    famCard1View = null;
    famCard2View.setOnClickListener(null);
    famCard2View = null;
    famCard3View.setOnClickListener(null);
    famCard3View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
