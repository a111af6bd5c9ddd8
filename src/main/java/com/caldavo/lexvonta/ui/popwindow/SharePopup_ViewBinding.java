/*
 * Finds the three views SharePopup marks with @BindView in its inflated layout and clears them on
 * unbind. findRequiredViewAsType throws if any id is missing or has another view class. The layout
 * must therefore hold a LinearLayout, a RecyclerView and a TextView under these ids.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class SharePopup_ViewBinding implements Unbinder {
  private SharePopup target;

  @UiThread
  public SharePopup_ViewBinding(SharePopup target, View source) {
    this.target = target;

    target.root_view = Utils.findRequiredViewAsType(source, R.id.dHzw, "field 'root_view'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.dbTL, "field 'rv'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.dNij, "field 'tv_cancel'", TextView.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SharePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.rv = null;
    target.tv_cancel = null;
  }
}
