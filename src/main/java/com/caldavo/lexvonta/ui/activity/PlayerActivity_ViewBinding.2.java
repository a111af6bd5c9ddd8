package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  private View backView;

  private View playerContainerView;

  private View playButtonView;

  private View giveUpView;

  private View insNowView;

  private View tvButtonView;

  private View extraView1;

  private View extraView2;

  private View extraView3;

  private View extraView4;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    target.player_view = Utils.findRequiredViewAsType(source, R.id.dCAZ, "field 'player_view'", StyledPlayerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dExI, "field 'btn_retry'", Button.class);
    View view = Utils.findRequiredView(source, R.id.deQW, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.deQW, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHXt, "field 'rl_playerview_container' and method 'onClick'");
    target.rl_playerview_container = Utils.castView(view, R.id.dHXt, "field 'rl_playerview_container'", RelativeLayout.class);
    playerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.djej, "field 'rv_data'", RecyclerView.class);
    target.tv_bar_down = Utils.findRequiredViewAsType(source, R.id.ddYn, "field 'tv_bar_down'", TextView.class);
    target.tv_bar_fav = Utils.findRequiredViewAsType(source, R.id.dbMc, "field 'tv_bar_fav'", TextView.class);
    target.tv_bar_palyall = Utils.findRequiredViewAsType(source, R.id.dmHf, "field 'tv_bar_palyall'", TextView.class);
    target.m_poster_cover = Utils.findRequiredViewAsType(source, R.id.dEDM, "field 'm_poster_cover'", ImageView.class);
    target.m_poster_cover_two = Utils.findRequiredViewAsType(source, R.id.dAQi, "field 'm_poster_cover_two'", ImageView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dDmw, "field 'progressSeekBar'", SeekBar.class);
    target.tv_m_start_time = Utils.findRequiredViewAsType(source, R.id.dHNn, "field 'tv_m_start_time'", TextView.class);
    target.tv_m_end_time = Utils.findRequiredViewAsType(source, R.id.dntf, "field 'tv_m_end_time'", TextView.class);
    target.play_status_flag = Utils.findRequiredViewAsType(source, R.id.dfCn, "field 'play_status_flag'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dnzp, "field 'iv_play_btn' and method 'onClick'");
    target.iv_play_btn = Utils.castView(view, R.id.dnzp, "field 'iv_play_btn'", IconImageView.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_playerview_guide = Utils.findRequiredViewAsType(source, R.id.dcaC, "field 'rl_playerview_guide'", RelativeLayout.class);
    target.iv_app_icon = Utils.findRequiredViewAsType(source, R.id.diIi, "field 'iv_app_icon'", ImageView.class);
    target.tv_guide_tips = Utils.findRequiredViewAsType(source, R.id.dbyk, "field 'tv_guide_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dDJs, "field 'tv_give_up' and method 'onClick'");
    target.tv_give_up = Utils.castView(view, R.id.dDJs, "field 'tv_give_up'", TextView.class);
    giveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dKEK, "field 'tv_ins_now' and method 'onClick'");
    target.tv_ins_now = Utils.castView(view, R.id.dKEK, "field 'tv_ins_now'", TextView.class);
    insNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_s_icon_m_l_playall = Utils.findRequiredViewAsType(source, R.id.dJmz, "field 'iv_s_icon_m_l_playall'", IconImageView.class);
    target.iv_s_icon_m_l_fav = Utils.findRequiredViewAsType(source, R.id.dnXX, "", IconImageView.class);
    target.iv_s_icon_m_l_down = Utils.findRequiredViewAsType(source, R.id.dAUd, "field 'iv_s_icon_m_l_down'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dLJk, "field 'iv_tv_btn' and method 'onClick'");
    target.iv_tv_btn = Utils.castView(view, R.id.dLJk, "field 'iv_tv_btn'", IconImageView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deGX, "method 'onClick'");
    extraView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBZJ, "method 'onClick'");
    extraView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBIz, "method 'onClick'");
    extraView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCGo, "method 'onClick'");
    extraView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player_view = null;
    target.tv_title = null;
    target.btn_retry = null;
    target.iv_back = null;
    target.rl_playerview_container = null;
    target.rv_data = null;
    target.tv_bar_down = null;
    target.tv_bar_fav = null;
    target.tv_bar_palyall = null;
    target.m_poster_cover = null;
    target.m_poster_cover_two = null;
    target.progressSeekBar = null;
    target.tv_m_start_time = null;
    target.tv_m_end_time = null;
    target.play_status_flag = null;
    target.iv_play_btn = null;
    target.rl_playerview_guide = null;
    target.iv_app_icon = null;
    target.tv_guide_tips = null;
    target.tv_give_up = null;
    target.tv_ins_now = null;
    target.iv_s_icon_m_l_playall = null;
    target.iv_s_icon_m_l_fav = null;
    target.iv_s_icon_m_l_down = null;
    target.iv_tv_btn = null;

    backView.setOnClickListener(null);
    backView = null;
    playerContainerView.setOnClickListener(null);
    playerContainerView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    giveUpView.setOnClickListener(null);
    giveUpView = null;
    insNowView.setOnClickListener(null);
    insNowView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    extraView1.setOnClickListener(null);
    extraView1 = null;
    extraView2.setOnClickListener(null);
    extraView2 = null;
    extraView3.setOnClickListener(null);
    extraView3 = null;
    extraView4.setOnClickListener(null);
    extraView4 = null;
  }
}
