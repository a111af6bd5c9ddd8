/*
 * Binds TrailerFragment's RecyclerView, retry button, SmartRefreshLayout and progress views by id
 * and routes retry clicks to retryClick. The constructor fills the fragment's view fields before
 * the fragment's initView uses them; unbind, callable once, clears them and detaches the listener,
 * which is why the fragment null-checks views in its network callbacks.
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

public class TrailerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value makes a repeated unbind throw.
   */
  private TrailerFragment target;

  /**
   * Holds the button view so its listener can be removed after the fragment's btnRetry field is
   * nulled.
   */
  private View retryView;

  @UiThread
  public TrailerFragment_ViewBinding(final TrailerFragment target, View source) {
    this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dAdB, "", RecyclerView.class);
    View retryView = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(retryView, R.id.dExI, "field 'btnRetry'", Button.class);
    this.retryView = retryView;
    // Debounced so several rapid taps result in a single retryClick and so a single reload.
    retryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.dcrc, "field 'tvProgress'", TextView.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'ly_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.btnRetry = null;
    target.smartRefreshLayout = null;
    target.tvProgress = null;
    target.ly_progress = null;

    // Detaching the listener releases the view's reference to the fragment through the anonymous
    // class.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
