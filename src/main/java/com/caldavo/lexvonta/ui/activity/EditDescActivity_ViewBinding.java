/*
 * Binds the views of an EditDescActivity by looking up its text field and two labels in a root
 * view, storing them into the activity's fields, and routing clicks on three views to the
 * activity's onViewClicked. unbind() reverses this by clearing the activity fields and removing
 * the listeners. It may be called once; after that the binding holds no references.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class EditDescActivity_ViewBinding implements Unbinder {
  private EditDescActivity target;

  /**
   * The clickable views are kept here so unbind() can detach their listeners, since the activity
   * has no fields for backView and actionView.
   */
  private View continueView;

  private View backView;

  private View actionView;

  @UiThread
  public EditDescActivity_ViewBinding(EditDescActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDescActivity_ViewBinding(final EditDescActivity target, View source) {
    this.target = target;

    View view;
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.dEtX, "field 'et_desc'", EditText.class);
    // Looked up once and used both as the tv_continue field and as a click target.
    view = Utils.findRequiredView(source, R.id.dEBL, "field 'tv_continue' and method 'onViewClicked'");
    target.tv_continue = Utils.castView(view, R.id.dEBL, "field 'tv_continue'", TextView.class);
    continueView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    target.tv_cancel_des = Utils.findRequiredViewAsType(source, R.id.dgpw, "field 'tv_cancel_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dlpV, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEyI, "method 'onViewClicked'");
    actionView = view;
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
    EditDescActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_desc = null;
    target.tv_continue = null;
    target.tv_title = null;
    target.tv_cancel_des = null;

    continueView.setOnClickListener(null);
    continueView = null;
    backView.setOnClickListener(null);
    backView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
