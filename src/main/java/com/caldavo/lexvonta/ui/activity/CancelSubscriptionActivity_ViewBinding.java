/*
 * Connects the activity's @BindView fields to views found in a layout. The constructor looks up 25
 * views by id, casts each to the field's type and assigns it to the activity. unbind nulls those
 * same fields and clears the stored target. The ids here must match the activity's @BindView
 * annotations, or the activity works with the wrong views.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

/**
 * Keeps the activity it bound, so unbind can later clear exactly those fields.
 */
public class CancelSubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private CancelSubscriptionActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set before this
   * runs, or the required lookups fail.
   */
  @UiThread
  public CancelSubscriptionActivity_ViewBinding(CancelSubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelSubscriptionActivity_ViewBinding(CancelSubscriptionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class; the quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.dlpV, "field 'ivBack'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dNQa, "field 'iv_close'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tvTitle'", TextView.class);
    target.rb_01 = Utils.findRequiredViewAsType(source, R.id.dfzG, "field 'rb_01'", IconImageView.class);
    target.rb_02 = Utils.findRequiredViewAsType(source, R.id.dfXh, "field 'rb_02'", IconImageView.class);
    target.rb_03 = Utils.findRequiredViewAsType(source, R.id.dfyM, "field 'rb_03'", IconImageView.class);
    target.rb_04 = Utils.findRequiredViewAsType(source, R.id.dfWg, "field 'rb_04'", IconImageView.class);
    target.rb_05 = Utils.findRequiredViewAsType(source, R.id.dfWu, "field 'rb_05'", IconImageView.class);
    target.rb_06 = Utils.findRequiredViewAsType(source, R.id.dfvv, "field 'rb_06'", IconImageView.class);
    target.rb_07 = Utils.findRequiredViewAsType(source, R.id.dfwD, "field 'rb_07'", IconImageView.class);
    target.rb_08 = Utils.findRequiredViewAsType(source, R.id.dfUt, "field 'rb_08'", IconImageView.class);
    target.ly_other = Utils.findRequiredViewAsType(source, R.id.dots, "field 'ly_other'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKzo, "field 'tv_desc'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.dKWX, "field 'et_content'", EditText.class);
    target.tv_continue = Utils.findRequiredViewAsType(source, R.id.dEBL, "field 'tv_continue'", TextView.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.dnpq, "field 'tv_text_num'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcnq, "field 'scroll_view'", ScrollView.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.dFnf, "field 'tv_01'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.dFND, "field 'tv_02'", TextView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.dFNF, "field 'tv_03'", TextView.class);
    target.tv_04 = Utils.findRequiredViewAsType(source, R.id.dFKo, "field 'tv_04'", TextView.class);
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.dFLj, "field 'tv_05'", TextView.class);
    target.tv_06 = Utils.findRequiredViewAsType(source, R.id.dFmj, "field 'tv_06'", TextView.class);
    target.tv_07 = Utils.findRequiredViewAsType(source, R.id.dFMO, "field 'tv_07'", TextView.class);
    target.tv_08 = Utils.findRequiredViewAsType(source, R.id.dFJw, "field 'tv_08'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled. A second unbind
    // finds null and throws IllegalStateException.
    CancelSubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields gets null, so it must not run after
    // unbind.
    target.ivBack = null;
    target.iv_close = null;
    target.tvTitle = null;
    target.rb_01 = null;
    target.rb_02 = null;
    target.rb_03 = null;
    target.rb_04 = null;
    target.rb_05 = null;
    target.rb_06 = null;
    target.rb_07 = null;
    target.rb_08 = null;
    target.ly_other = null;
    target.tv_desc = null;
    target.et_content = null;
    target.tv_continue = null;
    target.tv_text_num = null;
    target.scroll_view = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_03 = null;
    target.tv_04 = null;
    target.tv_05 = null;
    target.tv_06 = null;
    target.tv_07 = null;
    target.tv_08 = null;
  }
}
