package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// The binding of TabVideoFragment's @BindView fields and @OnClick method (what ButterKnife's processor writes for them).
public class TabVideoFragment_ViewBinding implements Unbinder {
  private TabVideoFragment target;

  private View retryView;

  @UiThread
  public TabVideoFragment_ViewBinding(final TabVideoFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.desC, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dImb, "field 'recyclerView'", CustomRecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.derQ, "field 'ly_progress'");
    View view = Utils.findRequiredView(source, R.id.dfJT, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dfJT, "field 'btnRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dJiy, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.rootView = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
