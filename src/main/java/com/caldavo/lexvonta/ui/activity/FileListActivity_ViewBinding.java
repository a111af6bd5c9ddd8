/*
 * Assigns FileListActivity's view fields by looking up each view id under a root view, and nulls
 * them again in unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * class, and the text argument names the field in that error.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class FileListActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fields; it is null once unbind has run.
   */
  private FileListActivity target;

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deQW, "field 'iv_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.djCn, "field 'toolbar_title'", TextView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dkdg, "field 'iv_icon_play'", IconImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dIBe, "", RecyclerView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.diKy, "field 'tv_done'", TextView.class);
    target.ly_button_view = Utils.findRequiredViewAsType(source, R.id.diuq, "field 'ly_button_view'", LinearLayout.class);
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.dGYt, "field 'tv_select_all'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.dbVD, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even though the activity object is
    // still reachable.
    target.iv_back = null;
    target.toolbar_title = null;
    target.iv_icon_play = null;
    target.recyclerView = null;
    target.tv_done = null;
    target.ly_button_view = null;
    target.tv_select_all = null;
    target.tv_delete = null;
  }
}
