/*
 * Connects UserInfoFragment's view fields to the inflated layout. The constructor finds each view
 * by id in source and assigns it to the matching field, and unbind clears them all again. The
 * constructor is marked to run on the UI thread after the layout exists, and unbind may run only
 * once per binding.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.view.CircleImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null marks the binding as cleared.
   */
  private UserInfoFragment target;

  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.ly_set_header = Utils.findRequiredViewAsType(source, R.id.dobP, "field 'ly_set_header'", LinearLayout.class);
    target.ly_set_nickname = Utils.findRequiredViewAsType(source, R.id.dAxv, "field 'ly_set_nickname'", LinearLayout.class);
    target.ly_set_gender = Utils.findRequiredViewAsType(source, R.id.diXH, "field 'ly_set_gender'", LinearLayout.class);
    target.ll_bound_phone_num = Utils.findRequiredViewAsType(source, R.id.dOdu, "field 'll_bound_phone_num'", LinearLayout.class);
    target.ly_set_birthday = Utils.findRequiredViewAsType(source, R.id.dnlM, "field 'ly_set_birthday'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.dGVw, "field 'image'", CircleImageView.class);
    target.tv_birthady = Utils.findRequiredViewAsType(source, R.id.dndL, "field 'tv_birthady'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.dIVO, "field 'tv_gender'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.dJEm, "field 'tv_nickname'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.dcGi, "field 'tv_email'", TextView.class);
    target.tv_switch_account = Utils.findRequiredViewAsType(source, R.id.dCmQ, "field 'tv_switch_account'", TextView.class);
    target.tv_sign_out = Utils.findRequiredViewAsType(source, R.id.dCSL, "field 'tv_sign_out'", TextView.class);
    target.tv_bound = Utils.findRequiredViewAsType(source, R.id.daGe, "field 'tv_bound'", TextView.class);
    target.tv_email_title = Utils.findRequiredViewAsType(source, R.id.dbop, "field 'tv_email_title'", TextView.class);
    target.tv_google_title = Utils.findRequiredViewAsType(source, R.id.dArX, "field 'tv_google_title'", TextView.class);
    target.tv_birthday_title = Utils.findRequiredViewAsType(source, R.id.dNps, "field 'tv_birthday_title'", TextView.class);
    target.tv_gender_title = Utils.findRequiredViewAsType(source, R.id.debT, "field 'tv_gender_title'", TextView.class);
    target.tv_nickname_title = Utils.findRequiredViewAsType(source, R.id.dOGR, "field 'tv_nickname_title'", TextView.class);
    target.tv_pro_title = Utils.findRequiredViewAsType(source, R.id.dEba, "field 'tv_pro_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind fails here instead of touching a fragment whose bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no fragment reference afterwards.
    this.target = null;

    // Nulls every bound view so the fragment drops them once its view is gone. This is why
    // UserInfoFragment.onBackPressed checks tv_nickname and tv_birthady for null before
    // submitting.
    target.ly_set_header = null;
    target.ly_set_nickname = null;
    target.ly_set_gender = null;
    target.ll_bound_phone_num = null;
    target.ly_set_birthday = null;
    target.image = null;
    target.tv_birthady = null;
    target.tv_gender = null;
    target.tv_nickname = null;
    target.tv_email = null;
    target.tv_switch_account = null;
    target.tv_sign_out = null;
    target.tv_bound = null;
    target.tv_email_title = null;
    target.tv_google_title = null;
    target.tv_birthday_title = null;
    target.tv_gender_title = null;
    target.tv_nickname_title = null;
    target.tv_pro_title = null;
  }
}
