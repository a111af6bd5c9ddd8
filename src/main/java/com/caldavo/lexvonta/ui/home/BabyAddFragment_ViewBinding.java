/*
 * Binds BabyAddFragment's six view fields to views found by id in the inflated layout, in
 * ButterKnife's style. The constructor assigns each field through Utils.findRequiredViewAsType,
 * which throws if a view is absent or has the wrong class. unbind reverses this by clearing the
 * same fields.
 */
package com.caldavo.lexvonta.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class BabyAddFragment_ViewBinding implements Unbinder {
  private BabyAddFragment target;

  @UiThread
  public BabyAddFragment_ViewBinding(BabyAddFragment target, View source) {
    // The target is stored so that unbind can later clear the fragment's fields.
    this.target = target;

    target.iv_baby_c = Utils.findRequiredViewAsType(source, R.id.dkNq, "field 'iv_baby_c'", ImageView.class);
    target.et_4_name = Utils.findRequiredViewAsType(source, R.id.ddUv, "field 'et_4_name'", EditText.class);
    target.et_4_notes = Utils.findRequiredViewAsType(source, R.id.dIZu, "field 'et_4_notes'", EditText.class);
    target.ll_4_type = Utils.findRequiredViewAsType(source, R.id.doEe, "field 'll_4_type'", LinearLayout.class);
    target.tv_4_type = Utils.findRequiredViewAsType(source, R.id.dABu, "field 'tv_4_type'", TextView.class);
    target.tv_4_save = Utils.findRequiredViewAsType(source, R.id.dDul, "field 'tv_4_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyAddFragment target = this.target;
    // A binding can be cleared once, because target is set to null before the fields are reset, so
    // a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_baby_c = null;
    target.et_4_name = null;
    target.et_4_notes = null;
    target.ll_4_type = null;
    target.tv_4_type = null;
    target.tv_4_save = null;
  }
}
