/*
 * Binds VideoTabFragment's refresh layout, list, progress view, retry button and root layout from
 * an inflated view, and releases them later, following the ButterKnife generated-binder pattern.
 * The retry button also gets a debounced click listener that calls target.retryClick(). The button
 * is kept in retryView so unbind can detach that listener. unbind nulls every bound field and
 * throws if it is called a second time.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoTabFragment_ViewBinding implements Unbinder {
  private VideoTabFragment target;

  private View retryView;

  @UiThread
  public VideoTabFragment_ViewBinding(final VideoTabFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Unlike the other lookups, this one passes an empty description, so a failure message would
    // not name the field.
    target.recyclerView = Utils.findRequiredViewAsType(source,R.id.dIBe, "", CustomRecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source,R.id.dlog, "field 'ly_progress'");
    View view;
    view = Utils.findRequiredView(source,R.id.dExI, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
    retryView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap calls retryClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dJDB, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.rootView = null;

    // Detaches the click listener so the button no longer reaches the fragment through this
    // binder.
    retryView.setOnClickListener(null);

    retryView = null;
  }
}
