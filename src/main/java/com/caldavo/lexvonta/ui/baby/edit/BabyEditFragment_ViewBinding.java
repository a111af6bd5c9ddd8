/*
 * Looks up BabyEditFragment's six bound views in a source view and assigns them to the fragment's
 * fields, and unbind sets them back to null. Utils.findRequiredViewAsType fails at construction if
 * an id is absent or the view is not of the given class, and the quoted field name is used in that
 * error. unbind clears the stored target before the fields, so each instance can be unbound once.
 */
package com.caldavo.lexvonta.ui.baby.edit;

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

public class BabyEditFragment_ViewBinding implements Unbinder {
  private BabyEditFragment target;

  @UiThread
  public BabyEditFragment_ViewBinding(BabyEditFragment target, View source) {
    this.target = target;

    target.iv_baby_c = Utils.findRequiredViewAsType(source, R.id.dkWx, "field 'iv_baby_c'", ImageView.class);
    target.et_4_name = Utils.findRequiredViewAsType(source, R.id.dDbS, "field 'et_4_name'", EditText.class);
    target.et_4_notes = Utils.findRequiredViewAsType(source, R.id.djKZ, "field 'et_4_notes'", EditText.class);
    target.ll_4_type = Utils.findRequiredViewAsType(source, R.id.domF, "field 'll_4_type'", LinearLayout.class);
    target.tv_4_type = Utils.findRequiredViewAsType(source, R.id.daZt, "field 'tv_4_type'", TextView.class);
    target.tv_4_save = Utils.findRequiredViewAsType(source, R.id.deAw, "field 'tv_4_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyEditFragment target = this.target;
    // A second call finds the target already cleared and throws instead of nulling the fields
    // again.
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
