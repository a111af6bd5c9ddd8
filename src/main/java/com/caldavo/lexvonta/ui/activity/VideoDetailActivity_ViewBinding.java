/*
 * Connects sixteen VideoDetailActivity fields (player area, cover, title, counters, icons and
 * progress views) to views looked up by id, and nulls them again on unbind. Construction must
 * happen after the activity's content is in place, and unbind may run only once.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.view.CircleProgressView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // The single-argument form searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Any id that is not found, or a view whose class does not match the requested type, stops
    // binding with an exception, leaving the later fields unset.
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dfcK, "field 'iv_back2'", ImageView.class);
    target.rl_player_view = Utils.findRequiredViewAsType(source, R.id.dKZm, "field 'rl_player_view'", RelativeLayout.class);
    target.iv_caver = Utils.findRequiredViewAsType(source, R.id.dmtN, "field 'iv_caver'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    target.iv_save_fav = Utils.findRequiredViewAsType(source, R.id.dLkD, "field 'iv_save_fav'", IconImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.dOBm, "field 'iv_share'", IconImageView.class);
    // progress_bar is a CircleProgressView while seek_bar is a plain ProgressBar; each requested
    // type must match the layout's view.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.dDwO, "field 'progress_bar'", CircleProgressView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.dDmw, "field 'seek_bar'", ProgressBar.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.dNUO, "", IconImageView.class);
    target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.djPy, "field 'tv_zan_num'", TextView.class);
    target.tv_save_fav_num = Utils.findRequiredViewAsType(source, R.id.dGgo, "field 'tv_save_fav_num'", TextView.class);
    target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.djXz, "field 'tv_share_num'", TextView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dgLX, "field 'rl_control'", RelativeLayout.class);
    target.rl_bg_all_view = Utils.findRequiredViewAsType(source, R.id.dIyv, "field 'rl_bg_all_view'", RelativeLayout.class);
    target.iv_stop = Utils.findRequiredViewAsType(source, R.id.dAyY, "field 'iv_stop'", IconImageView.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.dDis, "field 'startOrStop'", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // target is cleared before the fields, so a repeat call hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a newly added field needs both a
    // lookup above and a reset here.
    target.iv_back2 = null;
    target.rl_player_view = null;
    target.iv_caver = null;
    target.tv_title = null;
    target.iv_save_fav = null;
    target.iv_share = null;
    target.progress_bar = null;
    target.seek_bar = null;
    target.iv_zan = null;
    target.tv_zan_num = null;
    target.tv_save_fav_num = null;
    target.tv_share_num = null;
    target.rl_control = null;
    target.rl_bg_all_view = null;
    target.iv_stop = null;
    target.startOrStop = null;
  }
}
