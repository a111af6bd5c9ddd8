/*
 * Binds SectionActivity's ivBack, toolbar_title and ly_all fields to views under the decor view or
 * a given root. It also sets a click listener on the back view that forwards to onViewClicked. The
 * back view is kept in ivBackView so unbind can remove that listener and the listener's reference
 * to the activity.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class SectionActivity_ViewBinding implements Unbinder {
  private com.caldavo.lexvonta.ui.activity.SectionActivity target;

  private android.view.View ivBackView;

  @UiThread
  public SectionActivity_ViewBinding(com.caldavo.lexvonta.ui.activity.SectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionActivity_ViewBinding(final com.caldavo.lexvonta.ui.activity.SectionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.deQW, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.deQW, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores taps that follow too quickly after a handled one,
    // so one quick double tap cannot call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.djCn, "field 'toolbar_title'", TextView.class);
    target.ly_all = Utils.findRequiredViewAsType(source, R.id.dkqo, "field 'ly_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.caldavo.lexvonta.ui.activity.SectionActivity target = this.target;
    // Once unbind has run, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar_title = null;
    target.ly_all = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
