/*
 * Butter Knife binding for LiveTvFragment. The constructor finds each required view by id in the
 * inflated layout and stores it in the matching fragment field. Nine of those views also get
 * debouncing click listeners that all call the same target.onClick with the clicked view. unbind
 * clears every field and listener and may run only once per binding. Several ids, such as dCAZ,
 * dEoZ, doZY and dnSD, are the same ones IptvVideoFragment_ViewBinding binds, so both fragments
 * expect those controls in their layouts.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class LiveTvFragment_ViewBinding implements Unbinder {
  private LiveTvFragment target;

  /**
   * The nine clickable views are kept here only so unbind can remove their listeners later.
   */
  private View pipView;

  private View screenDaView;

  private View soundView;

  private View iptvControlsView;

  private View ibRlView;

  private View changeCView;

  private View retryView;

  private View retryPlayerView;

  private View sOrderView;

  /**
   * Must run on the UI thread with the inflated layout as source. A missing id or wrong view type
   * throws here, so the fragment never gets a partial set of fields.
   */
  @UiThread
  public LiveTvFragment_ViewBinding(final LiveTvFragment target, View source) {
    this.target = target;

    View view;
    // Player surface, spinner and title use the same ids as in IptvVideoFragment.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dCAZ, "field 'player_view'", StyledPlayerView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dEoZ, "field 'control_progress_bar'", ProgressBar.class);
    // findRequiredView returns a plain View, enough for fields declared as View such as the
    // background overlays.
    target.view_controls_bg = Utils.findRequiredView(source, R.id.dLka, "field 'view_controls_bg'");
    // Clickable fields are looked up once, cast to their declared type, and the same instance is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.dGXu, "field 'iv_pip' and method 'onClick'");
    // The description string only feeds the exception message raised when the cast fails.
    target.iv_pip = Utils.castView(view, R.id.dGXu, "", IconImageView.class);
    pipView = view;
    // Each listener forwards the clicked view, so one onClick handler serves every button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dinm, "field 'iv_screen_da' and method 'onClick'");
    target.iv_screen_da = Utils.castView(view, R.id.dinm, "field 'iv_screen_da'", IconImageView.class);
    screenDaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_iptv_name = Utils.findRequiredViewAsType(source, R.id.doZY, "field 'tv_iptv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doFU, "field 'iv_sound' and method 'onClick'");
    target.iv_sound = Utils.castView(view, R.id.doFU, "field 'iv_sound'", IconImageView.class);
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_live_icon = Utils.findRequiredViewAsType(source, R.id.dngA, "field 'iv_live_icon'", IconImageView.class);
    target.tv_live_str = Utils.findRequiredViewAsType(source, R.id.dhBB, "field 'tv_live_str'", TextView.class);
    // ib_tv is bound for display only and gets no listener.
    target.ib_tv = Utils.findRequiredViewAsType(source, R.id.dMqF, "", IconImageView.class);
    // The whole controls container is clickable, not just its child icons.
    view = Utils.findRequiredView(source, R.id.dakJ, "field 'rl_iptv_controls' and method 'onClick'");
    target.rl_iptv_controls = Utils.castView(view, R.id.dakJ, "field 'rl_iptv_controls'", RelativeLayout.class);
    iptvControlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deIV, "field 'ib_rl' and method 'onClick'");
    target.ib_rl = Utils.castView(view, R.id.deIV, "", RelativeLayout.class);
    ibRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast container, icon row and pip tip views are bound without listeners.
    target.ib_chromecast = Utils.findRequiredViewAsType(source, R.id.dDrH, "field 'ib_chromecast'", RelativeLayout.class);
    target.ll_live_icon = Utils.findRequiredViewAsType(source, R.id.dByW, "field 'll_live_icon'", LinearLayout.class);
    target.iv_pip_tips = Utils.findRequiredViewAsType(source, R.id.dLLE, "field 'iv_pip_tips'", IconImageView.class);
    target.tv_pip_tips = Utils.findRequiredViewAsType(source, R.id.dhVh, "field 'tv_pip_tips'", TextView.class);
    target.rl_pip_tips = Utils.findRequiredViewAsType(source, R.id.dkBU, "field 'rl_pip_tips'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dlYg, "field 'll_change_c' and method 'onClick'");
    target.ll_change_c = Utils.castView(view, R.id.dlYg, "field 'll_change_c'", LinearLayout.class);
    changeCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.dfEQ, "field 'tablayout'", TabLayout.class);
    target.rl_chromecast_cover = Utils.findRequiredViewAsType(source, R.id.daZz, "field 'rl_chromecast_cover'", RelativeLayout.class);
    target.tv_play_chromecast = Utils.findRequiredViewAsType(source, R.id.dAyC, "field 'tv_play_chromecast'", TextView.class);
    target.view_chromecast_cover = Utils.findRequiredView(source, R.id.dkHz, "field 'view_chromecast_cover'");
    // Two media route buttons are bound, one in the controls and one on the cast cover. Neither
    // gets a listener here.
    target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dlsf, "field 'mMediaRouteButton'", MediaRouteButton.class);
    target.media_route_cover_button = Utils.findRequiredViewAsType(source, R.id.dkHs, "field 'media_route_cover_button'", MediaRouteButton.class);
    target.tv_prem_cast_chrome = Utils.findRequiredViewAsType(source, R.id.dcSb, "field 'tv_prem_cast_chrome'", ImageView.class);
    target.tv_prem_cast = Utils.findRequiredViewAsType(source, R.id.dipv, "field 'tv_prem_cast'", ImageView.class);
    target.iv_cast_cover_back3 = Utils.findRequiredViewAsType(source, R.id.dfbQ, "field 'iv_cast_cover_back3'", ImageView.class);
    target.recycle_live = Utils.findRequiredViewAsType(source, R.id.dFOC, "field 'recycle_live'", RecyclerView.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.dKgN, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'ly_progress'", LinearLayout.class);
    // btn_retry (dExI) and btn_retry_player (dnSD) are separate buttons with separate listeners.
    view = Utils.findRequiredView(source, R.id.dExI, "field 'btn_retry' and method 'onClick'");
    target.btn_retry = Utils.castView(view, R.id.dExI, "field 'btn_retry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_div = Utils.findRequiredView(source, R.id.dbHx, "field 'view_div'");
    target.tv_s_c = Utils.findRequiredViewAsType(source, R.id.dgft, "", TextView.class);
    target.ly_progress_c = Utils.findRequiredViewAsType(source, R.id.dDZM, "field 'ly_progress_c'", FrameLayout.class);
    // Same retry id as IptvVideoFragment, so one layout id serves both fragments.
    view = Utils.findRequiredView(source, R.id.dnSD, "field 'btn_retry_player' and method 'onClick'");
    target.btn_retry_player = Utils.castView(view, R.id.dnSD, "field 'btn_retry_player'", Button.class);
    retryPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dncb, "field 'iv_s_order' and method 'onClick'");
    target.iv_s_order = Utils.castView(view, R.id.dncb, "field 'iv_s_order'", IconImageView.class);
    sOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; the order of lookups only decides which missing view is reported first.
    target.view_controls_bg2 = Utils.findRequiredView(source, R.id.dDCg, "field 'view_controls_bg2'");
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveTvFragment target = this.target;
    // Guards against a double unbind. The stored views below are non-null here because the
    // constructor would have thrown otherwise.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment keeps no view references
    // after its view is destroyed.
    target.player_view = null;
    target.control_progress_bar = null;
    target.view_controls_bg = null;
    target.iv_pip = null;
    target.iv_screen_da = null;
    target.tv_iptv_name = null;
    target.iv_sound = null;
    target.iv_live_icon = null;
    target.tv_live_str = null;
    target.ib_tv = null;
    target.rl_iptv_controls = null;
    target.ib_rl = null;
    target.ib_chromecast = null;
    target.ll_live_icon = null;
    target.iv_pip_tips = null;
    target.tv_pip_tips = null;
    target.rl_pip_tips = null;
    target.ll_change_c = null;
    target.tablayout = null;
    target.rl_chromecast_cover = null;
    target.tv_play_chromecast = null;
    target.view_chromecast_cover = null;
    target.mMediaRouteButton = null;
    target.media_route_cover_button = null;
    target.tv_prem_cast_chrome = null;
    target.tv_prem_cast = null;
    target.iv_cast_cover_back3 = null;
    target.recycle_live = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
    target.view_div = null;
    target.tv_s_c = null;
    target.ly_progress_c = null;
    target.btn_retry_player = null;
    target.iv_s_order = null;
    target.view_controls_bg2 = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment.
    pipView.setOnClickListener(null);
    pipView = null;
    screenDaView.setOnClickListener(null);
    screenDaView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    iptvControlsView.setOnClickListener(null);
    iptvControlsView = null;
    ibRlView.setOnClickListener(null);
    ibRlView = null;
    changeCView.setOnClickListener(null);
    changeCView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    retryPlayerView.setOnClickListener(null);
    retryPlayerView = null;
    sOrderView.setOnClickListener(null);
    sOrderView = null;
  }
}
