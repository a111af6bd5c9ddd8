package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View submitView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.dEtX, "field 'mEtDesc'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.dgRi, "field 'mEtEmail'", EditText.class);
    target.tv_remove_ads = Utils.findRequiredViewAsType(source, R.id.dhTE, "field 'tv_remove_ads'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dbBT, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDesc = null;
    target.mEtEmail = null;
    target.tv_remove_ads = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
