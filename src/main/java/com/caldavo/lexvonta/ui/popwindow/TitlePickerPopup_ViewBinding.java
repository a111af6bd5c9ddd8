/*
 * Finds the five views TitlePickerPopup marks with @BindView in its content view and clears them
 * on unbind. findRequiredViewAsType throws when an id is missing or has another view class. The
 * popup's layout must therefore define all five ids with these view classes.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class TitlePickerPopup_ViewBinding implements Unbinder {
  private TitlePickerPopup target;

  @UiThread
  public TitlePickerPopup_ViewBinding(TitlePickerPopup target, View source) {
    this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dImb, "", RecyclerView.class);
    target.controlProgress = Utils.findRequiredViewAsType(source, R.id.dfwE, "field 'controlProgress'", ProgressBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.dlKq, "field 'tvName'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.dNZc, "field 'ivClose'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.dewh, "field 'ivBack'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is set to null the first time.
   */
  @Override
  @CallSuper
  public void unbind() {
    TitlePickerPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.controlProgress = null;
    target.tvName = null;
    target.ivClose = null;
    target.ivBack = null;
  }
}
