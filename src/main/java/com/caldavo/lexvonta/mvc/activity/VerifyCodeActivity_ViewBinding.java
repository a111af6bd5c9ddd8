/*
 * Binds the ten annotated view fields of VerifyCodeActivity to their views by id in the
 * constructor, and unbind clears them again.
 */
package com.caldavo.lexvonta.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  @UiThread
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or has a different type;
    // the quoted field name appears in that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deQW, "field 'iv_back'", ImageView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.dCUh, "field 'tv_finish'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKzo, "field 'tv_desc'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.dFUD, "field 'tv_phone_num'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.dlDd, "field 'et_code'", EditText.class);
    target.tv_recent = Utils.findRequiredViewAsType(source, R.id.daCg, "field 'tv_recent'", TextView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.dEpj, "field 'tv_error'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.dIyD, "field 'tv_change'", TextView.class);
    target.tv_bottom_desc = Utils.findRequiredViewAsType(source, R.id.dhpt, "field 'tv_bottom_desc'", TextView.class);
    target.tv_bottom_login = Utils.findRequiredViewAsType(source, R.id.dmQu, "field 'tv_bottom_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // Unbinding is allowed only once: target is nulled here, so a second call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds its views after unbinding.
    target.iv_back = null;
    target.tv_finish = null;
    target.tv_desc = null;
    target.tv_phone_num = null;
    target.et_code = null;
    target.tv_recent = null;
    target.tv_error = null;
    target.tv_change = null;
    target.tv_bottom_desc = null;
    target.tv_bottom_login = null;
  }
}
