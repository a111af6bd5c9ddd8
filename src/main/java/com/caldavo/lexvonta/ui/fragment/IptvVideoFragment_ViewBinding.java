/*
 * Butter Knife binding for IptvVideoFragment. The constructor looks up each view by id in the
 * inflated layout and writes it into the fragment's fields. It gives three views debouncing click
 * listeners that forward to target.onClick. unbind reverses this and works once.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.R;

public class IptvVideoFragment_ViewBinding implements Unbinder {
  private IptvVideoFragment target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View retryPlayerView;

  private View closeView;

  private View backView;

  @UiThread
  public IptvVideoFragment_ViewBinding(final IptvVideoFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has a different type, so the
    // layout must hold all these ids.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dCAZ, "field 'player_view'", StyledPlayerView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.dBLT, "field 'rl_video'", RelativeLayout.class);
    target.tv_iptv_name = Utils.findRequiredViewAsType(source, R.id.doZY, "field 'tv_iptv_name'", TextView.class);
    // dnSD is both a bound field and a click source: it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.dnSD, "field 'btn_retry_player' and method 'onClick'");
    target.btn_retry_player = Utils.castView(view, R.id.dnSD, "field 'btn_retry_player'", Button.class);
    retryPlayerView = view;
    // The debouncing listener drops quick repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dEoZ, "field 'control_progress_bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.dnek, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dkmU, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    IptvVideoFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.player_view = null;
    target.rl_video = null;
    target.tv_iptv_name = null;
    target.btn_retry_player = null;
    target.control_progress_bar = null;

    retryPlayerView.setOnClickListener(null);
    retryPlayerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
