/*
 * Binds VideoListActivity's list, filter bar, header and toolbar views by resource ID, and wires
 * five of them (retry, back, search, collected and share) to the activity's onClick. Each
 * clickable view is fetched once, cast into its activity field, kept in a private field here and
 * given a DebouncingOnClickListener that forwards to target.onClick. unbind nulls the activity
 * fields, then uses the retained views to remove those listeners. The binding can therefore be
 * unbound only once.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private VideoListActivity target;

  /**
   * The five clickable views are held here as well as in the activity, so unbind can still reach
   * them to remove their listeners after it has nulled the activity's fields.
   */
  private View btnRetryView;

  private View ivBackView;

  private View ivSearchView;

  private View ivTopCollectedView;

  private View ivTopShareView;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it and call its onClick.
   */
  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    // Shared slot reused for each clickable view through its lookup, cast and listener
    // registration.
    View view;
    target.rvMovieTv = Utils.findRequiredViewAsType(source, R.id.dAdB, "field 'rvMovieTv'", RecyclerView.class);
    // Lookup and cast are split for clickable views: the raw View is needed for the listener, and
    // the cast fills the typed field. The description names both the field and the method so a
    // failure message points at each.
    view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // DebouncingOnClickListener ignores clicks that arrive before a re-enable step it posts to the
    // main thread has run, so a rapid double tap normally reaches onClick once. All five listeners
    // pass the clicked view v, and onClick has to tell the views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyProgress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'lyProgress'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dDTK, "field 'adContainer'", LinearLayout.class);
    target.fl_header_con = Utils.findRequiredViewAsType(source, R.id.dERu, "field 'fl_header_con'", FrameLayout.class);
    target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.dlAd, "field 'tv_bar_title'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.dlbA, "field 'tv_sort'", TextView.class);
    target.tv_genres = Utils.findRequiredViewAsType(source, R.id.djQG, "field 'tv_genres'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.dFjY, "field 'tv_release'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.dOII, "field 'tv_country'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.dnuE, "field 'iv_sort'", ImageView.class);
    target.iv_genres = Utils.findRequiredViewAsType(source, R.id.dLli, "field 'iv_genres'", ImageView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.dnjj, "field 'iv_release'", ImageView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.dkAE, "field 'iv_country'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deQW, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.deQW, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCeo, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.dCeo, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBrx, "field 'iv_top_collected' and method 'onClick'");
    // iv_top_collected and iv_top_share are cast to the app's IconImageView, unlike the plain
    // ImageView buttons, so the layout must use that class for these IDs.
    target.iv_top_collected = Utils.castView(view, R.id.dBrx, "field 'iv_top_collected'", IconImageView.class);
    ivTopCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFPl, "field 'iv_top_share' and method 'onClick'");
    target.iv_top_share = Utils.castView(view, R.id.dFPl, "field 'iv_top_share'", IconImageView.class);
    ivTopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The filter rows and the app bar are bound as plain fields, with no listener attached here.
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.dCfN, "field 'll_sort'", LinearLayout.class);
    target.ll_genres = Utils.findRequiredViewAsType(source, R.id.daKv, "field 'll_genres'", LinearLayout.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.dCkm, "field 'll_release'", LinearLayout.class);
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.dOcZ, "field 'll_country'", LinearLayout.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ddLG, "field 'll_filter'", LinearLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dhId, "field 'mAppbarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target makes a repeat call throw before any retained view is
    // touched, so the views nulled further down are never dereferenced a second time.
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMovieTv = null;
    target.btnRetry = null;
    target.lyProgress = null;
    target.smartRefreshLayout = null;
    target.adContainer = null;
    target.fl_header_con = null;
    target.tv_bar_title = null;
    target.tv_sort = null;
    target.tv_genres = null;
    target.tv_release = null;
    target.tv_country = null;
    target.iv_sort = null;
    target.iv_genres = null;
    target.iv_release = null;
    target.iv_country = null;
    target.iv_back = null;
    target.iv_search = null;
    target.iv_top_collected = null;
    target.iv_top_share = null;
    target.ll_sort = null;
    target.ll_genres = null;
    target.ll_release = null;
    target.ll_country = null;
    target.ll_filter = null;
    target.mAppbarLayout = null;

    // Listeners are removed through the retained views so the activity is no longer reachable from
    // views that might outlive it. Each view here is non-null because the constructor completed.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivTopCollectedView.setOnClickListener(null);
    ivTopCollectedView = null;
    ivTopShareView.setOnClickListener(null);
    ivTopShareView = null;
  }
}
