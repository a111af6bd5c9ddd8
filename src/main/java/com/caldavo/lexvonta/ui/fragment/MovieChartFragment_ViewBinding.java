/*
 * Binds the fragment's view fields and its retry click to views found by id under the given root
 * view, and releases them again. The constructor assigns each field and hooks the retry button to
 * retryClick; unbind nulls those fields and detaches the listener.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieChartFragment_ViewBinding implements Unbinder {
  private MovieChartFragment target;

  private View retryView;

  @UiThread
  public MovieChartFragment_ViewBinding(MovieChartFragment target, View view) {
    this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(view, R.id.dAAT, "", RecyclerView.class);
    // The retry view is both a field and a click target, so it is kept in retryView for unbind to
    // detach.
    View retry = Utils.findRequiredView(view, R.id.dfJT, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(retry, R.id.dfJT, "field 'btnRetry'", Button.class);
    retryView = retry;
    // The debouncing listener filters rapid repeated clicks before they reach retryClick.
    retry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retryClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.desC, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(view, R.id.dcze, "field 'tvProgress'", TextView.class);
    target.ly_progress = Utils.findRequiredViewAsType(view, R.id.derQ, "field 'ly_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieChartFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.btnRetry = null;
    target.smartRefreshLayout = null;
    target.tvProgress = null;
    target.ly_progress = null;

    // Detaching the listener stops the view from calling back into the released fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
