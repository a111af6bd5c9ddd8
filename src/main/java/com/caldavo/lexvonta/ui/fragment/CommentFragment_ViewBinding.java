/*
 * Connects CommentFragment's view fields to views in an inflated layout and later clears them,
 * following the ButterKnife generated-binder pattern. The constructor looks up each id under
 * source and fails when a view is missing or has the wrong type. unbind nulls the same fields and
 * may run only once. fl_comment_btn is bound here but gets no listener.
 */
package com.caldavo.lexvonta.ui.fragment;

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
import com.caldavo.lexvonta.mvc.view.LoadMoreFooter;
import com.caldavo.lexvonta.view.CommentInputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.djej, "field 'rv_data'", RecyclerView.class);
    target.fl_comment_btn = Utils.findRequiredViewAsType(source, R.id.dDWf, "field 'fl_comment_btn'", LinearLayout.class);
    target.tv_comment_txt = Utils.findRequiredViewAsType(source, R.id.doyW, "field 'tv_comment_txt'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.dGhO, "field 'tv_comment_count'", TextView.class);
    target.iv_detail_close = Utils.findRequiredViewAsType(source, R.id.dExe, "field 'iv_detail_close'", ImageView.class);
    target.iv_comment_header = Utils.findRequiredViewAsType(source, R.id.dfea, "field 'iv_comment_header'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.smfooter = Utils.findRequiredViewAsType(source, R.id.dJZs, "field 'smfooter'", LoadMoreFooter.class);
    target.m_comment_q = Utils.findRequiredViewAsType(source, R.id.dNjl, "field 'm_comment_q'", CommentInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.fl_comment_btn = null;
    target.tv_comment_txt = null;
    target.tv_comment_count = null;
    target.iv_detail_close = null;
    target.iv_comment_header = null;
    target.smartRefreshLayout = null;
    target.smfooter = null;
    target.m_comment_q = null;
  }
}
