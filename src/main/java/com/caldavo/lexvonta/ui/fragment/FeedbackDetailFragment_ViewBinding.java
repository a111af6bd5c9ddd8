/*
 * Connects FeedbackDetailFragment's fields to views found in its root view and wires the submit
 * row's click to onViewClicked through a debouncing listener. The constructor looks up every view
 * as required, so a missing id fails there. unbind nulls the fields and removes the click listener
 * so the fragment stops holding the views.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedbackDetailFragment_ViewBinding implements Unbinder {
  private FeedbackDetailFragment target;

  /**
   * Reference to the submit row, kept so unbind can remove the click listener it installed.
   */
  private View viewObj;

  @UiThread
  public FeedbackDetailFragment_ViewBinding(final FeedbackDetailFragment target, View source) {
    this.target = target;

    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.dllK, "field 'swipe_refresh'", SmartRefreshLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'ly_progress'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.dkWg, "field 'rv_list'", RecyclerView.class);
    // One lookup serves both the rl_submit field and the click binding, so the same view object is
    // cast and then given the listener.
    View view = Utils.findRequiredView(source, R.id.dbBT, "field 'rl_submit' and method 'onViewClicked'");
    target.rl_submit = Utils.castView(view, R.id.dbBT, "field 'rl_submit'", RelativeLayout.class);
    viewObj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.dDxr, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailFragment target = this.target;
    // A second unbind call throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh = null;
    target.ly_progress = null;
    target.rv_list = null;
    target.rl_submit = null;
    target.tv_submit = null;

    viewObj.setOnClickListener(null);
    viewObj = null;
  }
}
