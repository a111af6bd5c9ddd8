/*
 * Fills StarHomeFragment's view fields from the inflated layout when constructed, and wires the
 * retry button to retryClick. unbind clears those fields and detaches the click listener.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StarHomeFragment_ViewBinding implements Unbinder {
  private StarHomeFragment target;

  private View sourceView;

  @UiThread
  public StarHomeFragment_ViewBinding(final StarHomeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.desC, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dImb, "", CustomRecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.derQ, "field 'ly_progress'");
    View view;
    // The retry view serves both as a field and as a click source, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.dfJT, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dfJT, "field 'btnRetry'", Button.class);
    sourceView = view;
    // Taps that arrive together are filtered, so retryClick does not start overlapping loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StarHomeFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ly_progress = null;
    target.btnRetry = null;

    // Detaching the listener keeps the view from holding onto the fragment.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
