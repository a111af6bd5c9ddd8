/*
 * Wires the FilterListFragment's view fields to views found by id in the inflated layout. It also
 * attaches a click listener that calls retryClick on the retry button. unbind clears the fields,
 * detaches that listener, and can run only once.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FilterListFragment_ViewBinding implements Unbinder {
  private FilterListFragment target;

  /**
   * The retry view is kept so that unbind can remove the click listener it attached.
   */
  private View retryView;

  @UiThread
  public FilterListFragment_ViewBinding(final FilterListFragment target, View source) {
    this.target = target;

    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ddLG, "field 'll_filter'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dIBe, "", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dlog, "field 'ly_progress'");
    // One lookup serves both the btnRetry field and the click binding. castView then checks that
    // the view is a Button.
    View view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
    retryView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap
    // starts only one retry load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dAte, "field 'ly_no_data'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListFragment target = this.target;
    // A second unbind call fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_filter = null;
    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;

    // Detaching the listener means the view no longer holds a callback into the fragment after
    // unbinding.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
