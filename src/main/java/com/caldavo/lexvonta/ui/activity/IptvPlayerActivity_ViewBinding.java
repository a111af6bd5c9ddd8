package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class IptvPlayerActivity_ViewBinding implements Unbinder {
  private IptvPlayerActivity target;

  private View ivPipView;

  private View ivScreenDaView;

  private View ivSoundView;

  private View rlIptvControlsView;

  private View ibRlView;

  private View btnRetryPlayerView;

  private View clickableView;

  @UiThread
  public IptvPlayerActivity_ViewBinding(IptvPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IptvPlayerActivity_ViewBinding(final IptvPlayerActivity target, View source) {
    this.target = target;

    target.player_view = Utils.findRequiredViewAsType(source, R.id.dCAZ, "field 'player_view'", StyledPlayerView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dEoZ, "field 'control_progress_bar'", ProgressBar.class);
    target.view_controls_bg = Utils.findRequiredView(source, R.id.dLka, "field 'view_controls_bg'");
    target.view_controls_bg2 = Utils.findRequiredView(source, R.id.dDCg, "field 'view_controls_bg2'");
    View view;
    view = Utils.findRequiredView(source, R.id.dGXu, "field 'iv_pip' and method 'onClick'");
    target.iv_pip = Utils.castView(view, R.id.dGXu, "", IconImageView.class);
    ivPipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dinm, "field 'iv_screen_da' and method 'onClick'");
    target.iv_screen_da = Utils.castView(view, R.id.dinm, "field 'iv_screen_da'", IconImageView.class);
    ivScreenDaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_iptv_name = Utils.findRequiredViewAsType(source, R.id.doZY, "field 'tv_iptv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doFU, "field 'iv_sound' and method 'onClick'");
    target.iv_sound = Utils.castView(view, R.id.doFU, "field 'iv_sound'", IconImageView.class);
    ivSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_live_icon = Utils.findRequiredViewAsType(source, R.id.dngA, "field 'iv_live_icon'", IconImageView.class);
    target.tv_live_str = Utils.findRequiredViewAsType(source, R.id.dhBB, "field 'tv_live_str'", TextView.class);
    target.ib_tv = Utils.findRequiredViewAsType(source, R.id.dMqF, "", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dakJ, "field 'rl_iptv_controls' and method 'onClick'");
    target.rl_iptv_controls = Utils.castView(view, R.id.dakJ, "field 'rl_iptv_controls'", RelativeLayout.class);
    rlIptvControlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deIV, "field 'ib_rl' and method 'onClick'");
    target.ib_rl = Utils.castView(view, R.id.deIV, "", RelativeLayout.class);
    ibRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ib_chromecast = Utils.findRequiredViewAsType(source, R.id.dDrH, "field 'ib_chromecast'", RelativeLayout.class);
    target.ll_live_icon = Utils.findRequiredViewAsType(source, R.id.dByW, "field 'll_live_icon'", LinearLayout.class);
    target.iv_pip_tips = Utils.findRequiredViewAsType(source, R.id.dLLE, "field 'iv_pip_tips'", IconImageView.class);
    target.tv_pip_tips = Utils.findRequiredViewAsType(source, R.id.dhVh, "field 'tv_pip_tips'", TextView.class);
    target.rl_pip_tips = Utils.findRequiredViewAsType(source, R.id.dkBU, "field 'rl_pip_tips'", RelativeLayout.class);
    target.rl_chromecast_cover = Utils.findRequiredViewAsType(source, R.id.daZz, "field 'rl_chromecast_cover'", RelativeLayout.class);
    target.tv_play_chromecast = Utils.findRequiredViewAsType(source, R.id.dAyC, "field 'tv_play_chromecast'", TextView.class);
    target.view_chromecast_cover = Utils.findRequiredView(source, R.id.dkHz, "field 'view_chromecast_cover'");
    target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dlsf, "field 'mMediaRouteButton'", MediaRouteButton.class);
    target.media_route_cover_button = Utils.findRequiredViewAsType(source, R.id.dkHs, "field 'media_route_cover_button'", MediaRouteButton.class);
    target.tv_prem_cast_chrome = Utils.findRequiredViewAsType(source, R.id.dcSb, "field 'tv_prem_cast_chrome'", ImageView.class);
    target.tv_prem_cast = Utils.findRequiredViewAsType(source, R.id.dipv, "field 'tv_prem_cast'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dnSD, "field 'btn_retry_player' and method 'onClick'");
    target.btn_retry_player = Utils.castView(view, R.id.dnSD, "field 'btn_retry_player'", Button.class);
    btnRetryPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfbQ, "method 'onClick'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IptvPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player_view = null;
    target.control_progress_bar = null;
    target.view_controls_bg = null;
    target.view_controls_bg2 = null;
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
    target.rl_chromecast_cover = null;
    target.tv_play_chromecast = null;
    target.view_chromecast_cover = null;
    target.mMediaRouteButton = null;
    target.media_route_cover_button = null;
    target.tv_prem_cast_chrome = null;
    target.tv_prem_cast = null;
    target.btn_retry_player = null;

    ivPipView.setOnClickListener(null);
    ivPipView = null;
    ivScreenDaView.setOnClickListener(null);
    ivScreenDaView = null;
    ivSoundView.setOnClickListener(null);
    ivSoundView = null;
    rlIptvControlsView.setOnClickListener(null);
    rlIptvControlsView = null;
    ibRlView.setOnClickListener(null);
    ibRlView = null;
    btnRetryPlayerView.setOnClickListener(null);
    btnRetryPlayerView = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
