/*
 * Butter Knife binding that fills EpisodeListFragment's view fields from the inflated layout and
 * clears them again. The constructor looks up each id under source and casts the view to the
 * field's type, failing when a view is missing or of another type. unbind nulls the same fields
 * and may run once per binding.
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
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class EpisodeListFragment_ViewBinding implements Unbinder {
  private EpisodeListFragment target;

  @UiThread
  public EpisodeListFragment_ViewBinding(EpisodeListFragment target, View source) {
    this.target = target;

    target.ly_season_select = Utils.findRequiredViewAsType(source, R.id.deMi, "field 'ly_season_select'", LinearLayout.class);
    target.tv_Season_now = Utils.findRequiredViewAsType(source, R.id.dAjg, "field 'tv_Season_now'", TextView.class);
    // These two lookups pass an empty description, so the error for a missing view does not name
    // the field.
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dIBe, "", RecyclerView.class);
    target.h_rcyv = Utils.findRequiredViewAsType(source, R.id.dMjm, "", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.djCn, "field 'toolbar_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deQW, "field 'iv_back'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dNQa, "field 'iv_close'", ImageView.class);
    // ly_all is a plain View field, so no cast is needed.
    target.ly_all = Utils.findRequiredView(source, R.id.dkqo, "field 'ly_all'");
    target.tv_download_all = Utils.findRequiredViewAsType(source, R.id.dIuA, "field 'tv_download_all'", TextView.class);
    target.tv_manage_task = Utils.findRequiredViewAsType(source, R.id.dGzb, "field 'tv_manage_task'", TextView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dEoZ, "field 'control_progress_bar'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dExI, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeListFragment target = this.target;
    // A second unbind call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_season_select = null;
    target.tv_Season_now = null;
    target.rcyv = null;
    target.h_rcyv = null;
    target.toolbar_title = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_close = null;
    target.ly_all = null;
    target.tv_download_all = null;
    target.tv_manage_task = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
  }
}
