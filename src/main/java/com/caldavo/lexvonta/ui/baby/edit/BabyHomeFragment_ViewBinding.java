/*
 * Looks up BabyHomeFragment's search field, banner, icon and three row layouts in a source view,
 * assigns them to its fields, and unbind sets them back to null. Each lookup fails at construction
 * if its id is missing or the view is not of the given class, and the quoted field name appears in
 * the error. The target is cleared before the fields, so unbinding works once per instance.
 */
package com.caldavo.lexvonta.ui.baby.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.sivin.BannerView;

public class BabyHomeFragment_ViewBinding implements Unbinder {
  private BabyHomeFragment target;

  @UiThread
  public BabyHomeFragment_ViewBinding(BabyHomeFragment target, View source) {
    this.target = target;

    target.edit_search = Utils.findRequiredViewAsType(source, R.id.dEuG, "field 'edit_search'", EditText.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.daWc, "field 'banner_view'", BannerView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.dCIq, "field 'iv_vip'", ImageView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.dosQ, "field 'rl_1'", RelativeLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.dosE, "field 'rl_2'", RelativeLayout.class);
    target.rl_3 = Utils.findRequiredViewAsType(source, R.id.doRs, "field 'rl_3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyHomeFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise run on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_search = null;
    target.banner_view = null;
    target.iv_vip = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;
  }
}
