/*
 * Connects a PushGalleryDialog to its layout: each view the dialog declares is looked up by ID and
 * cast into its field. Four of them (the close icon, root layout, watch text and watch-list row)
 * get a click listener that forwards the clicked view to onViewClicked, which tells them apart by
 * ID. Those four views are also kept in this binder, so unbind() can remove their listeners after
 * clearing the dialog's fields; unbind() may run only once.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class PushGalleryDialog_ViewBinding implements Unbinder {
  private PushGalleryDialog target;

  private View closeView;

  private View rootView;

  private View watchView;

  private View watchListView;

  @UiThread
  public PushGalleryDialog_ViewBinding(PushGalleryDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the dialog's layout
    // must already be in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushGalleryDialog_ViewBinding(final PushGalleryDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dNZc, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.dNZc, "field 'ivClose'", IconImageView.class);
    closeView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores clicks that arrive before
    // its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDQz, "field 'lay_root' and method 'onViewClicked'");
    target.lay_root = Utils.castView(view, R.id.dDQz, "field 'lay_root'", RelativeLayout.class);
    rootView = view;
    // The root layout forwards to the same handler, where onViewClicked dismisses the dialog for
    // it; this is how tapping the root layout closes the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dJyu, "field 'tv_watch' and method 'onViewClicked'");
    target.tv_watch = Utils.castView(view, R.id.dJyu, "field 'tv_watch'", TextView.class);
    watchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddWs, "field 'ly_watch_list' and method 'onViewClicked'");
    target.ly_watch_list = Utils.castView(view, R.id.ddWs, "field 'ly_watch_list'", LinearLayout.class);
    watchListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_watch_list = Utils.findRequiredViewAsType(source, R.id.dJaR, "field 'iv_watch_list'", IconImageView.class);
    target.tv_watch_list = Utils.findRequiredViewAsType(source, R.id.diuV, "field 'tv_watch_list'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgzH, "field 'tv_title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.dIST, "field 'recy'", RecyclerView.class);
    target.iv_s_icon_m_big_push_bg = Utils.findRequiredViewAsType(source, R.id.dNEq, "", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushGalleryDialog target = this.target;
    // Unbinding a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.lay_root = null;
    target.tv_watch = null;
    target.ly_watch_list = null;
    target.iv_watch_list = null;
    target.tv_watch_list = null;
    target.tv_title = null;
    target.recy = null;
    target.iv_s_icon_m_big_push_bg = null;

    // The listeners are removed through the views saved in this binder rather than through the
    // dialog's fields, which were set to null just above.
    closeView.setOnClickListener(null);
    closeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    watchView.setOnClickListener(null);
    watchView = null;
    watchListView.setOnClickListener(null);
    watchListView = null;
  }
}
