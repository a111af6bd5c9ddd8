/*
 * Looks up each required child view of a FilterFragment's layout inside the given root view and
 * stores it in the matching fragment field. It also routes taps on the retry button to the
 * fragment's retryClick method. The constructor does all binding at once on the UI thread. unbind
 * later nulls those same fields and detaches the click listener. It can run once per binding
 * object, because a second call finds target already null and throws.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, where it is nulled. Its null value is the only marker that
   * the bindings were already released.
   */
  private FilterFragment target;

  /**
   * Holds the retry view apart from target.btnRetry, so unbind can still reach it to remove the
   * listener after the fragment's fields are cleared.
   */
  private View viewRetry;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field if the id is
    // absent under source or the view has another type. A layout change therefore fails here at
    // bind time, not later as a null dereference.
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ddLG, "field 'll_filter'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dIBe, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dlog, "field 'ly_progress'");
    // The retry view is found once as a plain View and then cast, so the same object fills
    // btnRetry and receives the click listener.
    view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
    viewRetry = view;
    // The debouncing listener drops a second tap that arrives before the main thread has handled
    // the first, so a quick double tap calls retryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dAte, "field 'ly_no_data'");
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.dCfN, "field 'll_sort'", LinearLayout.class);
    target.ll_genres = Utils.findRequiredViewAsType(source, R.id.daKv, "field 'll_genres'", LinearLayout.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.dCkm, "field 'll_release'", LinearLayout.class);
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.dOcZ, "field 'll_country'", LinearLayout.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.dLES, "field 'll_type'", LinearLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.dlbA, "field 'tv_sort'", TextView.class);
    target.tv_genres = Utils.findRequiredViewAsType(source, R.id.djQG, "field 'tv_genres'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.dFjY, "field 'tv_release'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.dOII, "field 'tv_country'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.dEol, "field 'tv_type'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.dnuE, "field 'iv_sort'", ImageView.class);
    target.iv_genres = Utils.findRequiredViewAsType(source, R.id.dLli, "field 'iv_genres'", ImageView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.dnjj, "field 'iv_release'", ImageView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.dkAE, "field 'iv_country'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.dNic, "field 'iv_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // Reading target into a local and nulling the field before clearing views makes a repeated
    // unbind fail fast instead of touching a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_filter = null;
    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;
    target.ll_sort = null;
    target.ll_genres = null;
    target.ll_release = null;
    target.ll_country = null;
    target.ll_type = null;
    target.tv_sort = null;
    target.tv_genres = null;
    target.tv_release = null;
    target.tv_country = null;
    target.tv_type = null;
    target.iv_sort = null;
    target.iv_genres = null;
    target.iv_release = null;
    target.iv_country = null;
    target.iv_type = null;

    // The anonymous listener captures the fragment, so clearing it stops the retry view from
    // keeping the fragment reachable.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
