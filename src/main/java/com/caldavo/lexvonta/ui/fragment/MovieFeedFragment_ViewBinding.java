/*
 * Binds MovieFeedFragment's refresh layout, recycler view, progress view and retry button from an
 * inflated layout, and routes retry clicks to retryClick through a debounced listener. unbind
 * clears those fields and the listener, and throws if called a second time.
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

public class MovieFeedFragment_ViewBinding implements Unbinder {
  private MovieFeedFragment target;

  private View retryView;

  @UiThread
  public MovieFeedFragment_ViewBinding(final MovieFeedFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dIBe, "", CustomRecyclerView.class);
    // Bound as a plain View with no cast check, unlike the other fields here.
    target.ly_progress = Utils.findRequiredView(source, R.id.dlog, "field 'ly_progress'");
    view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
    retryView = view;
    // Debouncing drops rapid repeat taps, so one burst triggers a single retryClick.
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
    MovieFeedFragment target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ly_progress = null;
    target.btnRetry = null;

    // Detaching the listener stops a late click from calling retryClick on a fragment whose view
    // fields are already null.
    retryView.setOnClickListener(null);
    retryView = null;

  }
}
