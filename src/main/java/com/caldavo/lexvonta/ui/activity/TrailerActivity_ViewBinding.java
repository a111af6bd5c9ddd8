package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class TrailerActivity_ViewBinding implements Unbinder {
  private TrailerActivity target;

  @UiThread
  public TrailerActivity_ViewBinding(TrailerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrailerActivity_ViewBinding(TrailerActivity target, View source) {
    this.target = target;

    target.iv_bg_image = Utils.findRequiredViewAsType(source, R.id.dGTt, "field 'iv_bg_image'", ImageView.class);
    target.iv_pip = Utils.findRequiredViewAsType(source, R.id.dGXu, "field 'iv_pip'", IconImageView.class);
    target.ib_share = Utils.findRequiredViewAsType(source, R.id.dIra, "field 'ib_share'", IconImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deQW, "field 'iv_back'", ImageView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dEoZ, "field 'control_progress_bar'", ProgressBar.class);
    target.ly_bg_image = Utils.findRequiredViewAsType(source, R.id.dfSE, "field 'ly_bg_image'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dExI, "field 'btn_retry'", Button.class);
    target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dbLe, "field 'ly_screen_da'", LinearLayout.class);
    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.dHXt, "field 'rl_playerview_container'", RelativeLayout.class);
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dCAZ, "field 'player_view'", StyledPlayerView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.dcOx, "field 'tv_description'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.doTB, "field 'tv_title2'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.dbNN, "field 'tv_date'", TextView.class);
    target.ly_reserve = Utils.findRequiredViewAsType(source, R.id.dnII, "field 'ly_reserve'", LinearLayout.class);
    target.ib_share2 = Utils.findRequiredViewAsType(source, R.id.dkmI, "field 'ib_share2'", IconImageView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dfcK, "field 'iv_back2'", ImageView.class);
    target.tv_cast_title = Utils.findRequiredViewAsType(source, R.id.dBMN, "field 'tv_cast_title'", TextView.class);
    target.tv_gennes = Utils.findRequiredViewAsType(source, R.id.dnnJ, "field 'tv_gennes'", TextView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.dlRw, "field 'iv_sub'", IconImageView.class);
    target.tv_subscribe = Utils.findRequiredViewAsType(source, R.id.dHTL, "field 'tv_subscribe'", TextView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dgLX, "field 'rl_control'", RelativeLayout.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.dItb, "field 'startOrStop'", IconImageView.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dJTT, "field 'progressCurrentTime'", TextView.class);
    target.view_progress_bar = Utils.findRequiredView(source, R.id.dDwO, "field 'view_progress_bar'");
    target.end_time = Utils.findRequiredViewAsType(source, R.id.diwK, "field 'end_time'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dDmw, "field 'progressSeekBar'", SeekBar.class);
    target.rl_rec = Utils.findRequiredViewAsType(source, R.id.dkbh, "field 'rl_rec'", RecyclerView.class);
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dlVo, "field 'ly_button'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg_image = null;
    target.iv_pip = null;
    target.ib_share = null;
    target.iv_back = null;
    target.control_progress_bar = null;
    target.ly_bg_image = null;
    target.btn_retry = null;
    target.ly_screen_da = null;
    target.rl_playerview_container = null;
    target.player_view = null;
    target.tv_description = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.tv_date = null;
    target.ly_reserve = null;
    target.ib_share2 = null;
    target.iv_back2 = null;
    target.tv_cast_title = null;
    target.tv_gennes = null;
    target.iv_sub = null;
    target.tv_subscribe = null;
    target.rl_control = null;
    target.startOrStop = null;
    target.progressCurrentTime = null;
    target.view_progress_bar = null;
    target.end_time = null;
    target.progressSeekBar = null;
    target.rl_rec = null;
    target.ly_button = null;
  }
}
