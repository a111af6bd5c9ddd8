/*
 * Binds the title and body text views of a TermsActivity and routes debounced clicks on the back
 * view to its onViewClicked. unbind() clears the fields, detaches that listener and throws on a
 * second call.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  /**
   * Kept only so unbind() can remove the click listener, since the activity has no field for this
   * view.
   */
  private View backView;

  @UiThread
  public TermsActivity_ViewBinding(TermsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    target.tv_sub_terms = Utils.findRequiredViewAsType(source, R.id.dLFE, "field 'tv_sub_terms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dlpV, "method 'onViewClicked'");
    backView = view;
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
    TermsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes the check above reject any repeated unbind.
    this.target = null;

    target.tv_title = null;
    target.tv_sub_terms = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
