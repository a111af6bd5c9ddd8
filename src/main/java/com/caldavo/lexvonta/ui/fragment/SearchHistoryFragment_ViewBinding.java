/*
 * ButterKnife-style binder that fills the view fields of SearchHistoryFragment from an inflated
 * layout and later clears them. The constructor does all lookups at once, and unbind reverses them
 * so the fragment no longer holds its views.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.view.flowlayout.FlowTagLayout;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  @UiThread
  public SearchHistoryFragment_ViewBinding(SearchHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout change surfaces here immediately with the field name in the message.
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.deLs, "field 'mTagsLayout'", FlowTagLayout.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.dDYM, "field 'mTvClear'", TextView.class);
    target.tv_trend = Utils.findRequiredViewAsType(source, R.id.dBvT, "field 'tv_trend'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.ddAA, "field 'tv_history'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.dCdZ, "field 'mRecyclerview'", RecyclerView.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.dbFP, "field 'mLlHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagsLayout = null;
    target.mTvClear = null;
    target.tv_trend = null;
    target.tv_history = null;
    target.mRecyclerview = null;
    target.mLlHistory = null;
  }
}
