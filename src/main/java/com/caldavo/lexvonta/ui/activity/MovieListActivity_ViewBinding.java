/*
 * Binds MovieListActivity's view fields by id and routes clicks on the search text, cancel, retry
 * and back views to the activity's single onClick. It keeps its own references to those four
 * clickable views. unbind first nulls every bound field on the activity, then detaches the four
 * listeners. The constructor must run before the activity touches any bound field, and unbind may
 * run only once.
 */
package com.caldavo.lexvonta.ui.activity;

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
import com.caldavo.lexvonta.ui.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieListActivity_ViewBinding implements Unbinder {
  private MovieListActivity target;

  /**
   * This and the other three view references exist only so unbind can remove their click listeners
   * after the activity's fields are nulled.
   */
  private View searchTextView;

  private View retryView;

  private View backView;

  private View cancelView;

  @UiThread
  public MovieListActivity_ViewBinding(MovieListActivity target) {
    // Looks views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieListActivity_ViewBinding(final MovieListActivity target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.djFa, "field 'et_search'", SearchEditText.class);
    View view;
    // The view is looked up once and then used both as the typed field and as the click source.
    // The description string is what the exception reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.dmuG, "field 'tv_search_txt' and method 'onClick'");
    target.tv_search_txt = Utils.castView(view, R.id.dmuG, "field 'tv_search_txt'", TextView.class);
    searchTextView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has handled the first. A quick double tap on retry therefore triggers one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, which tells them apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dnWg, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.dnWg, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvMovieTv = Utils.findRequiredViewAsType(source, R.id.dAdB, "field 'rvMovieTv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyProgress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'lyProgress'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.darJ, "field 'im_back' and method 'onClick'");
    target.im_back = Utils.castView(view, R.id.darJ, "field 'im_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.dCeo, "field 'iv_search'", ImageView.class);
    target.tv_search_title = Utils.findRequiredViewAsType(source, R.id.dIYt, "field 'tv_search_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListActivity target = this.target;
    // A second unbind throws and does not fail silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity sees null fields, which is why its network callbacks check
    // smartRefreshLayout and btnRetry for null.
    target.et_search = null;
    target.tv_search_txt = null;
    target.tv_cancel = null;
    target.rvMovieTv = null;
    target.btnRetry = null;
    target.lyProgress = null;
    target.smartRefreshLayout = null;
    target.im_back = null;
    target.iv_search = null;
    target.tv_search_title = null;

    // Detaching the listeners means a click can no longer reach the released activity.
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
