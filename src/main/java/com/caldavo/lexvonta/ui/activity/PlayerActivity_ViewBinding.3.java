/*
 * Binds the player screen's views to PlayerActivity fields by resource ID and clears them on
 * unbind. The constructor looks up each view under the given root and assigns it straight into the
 * activity's field, throwing if one is absent or of another type. unbind reverses this by nulling
 * the same fields. No click listeners are attached here, so unbind has nothing to detach beyond
 * the field references.
 */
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.view.videogesture.VideoGestureLayout;
import com.caldavo.lexvonta.view.videogesture.VideoSeekLayout;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are populated. It becomes null once unbind has run, which is
   * how a repeat unbind is detected.
   */
  private PlayerActivity target;

  /**
   * Searches the activity's whole window, starting at its decor view.
   */
  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    // Each typed lookup casts to the field's declared class, so a layout that uses a different
    // view class for one of these IDs fails here rather than at first use.
    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.dHXt, "field 'rl_playerview_container'", RelativeLayout.class);
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dCAZ, "field 'player_view'", StyledPlayerView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dgLX, "field 'rl_control'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deQW, "field 'iv_back'", ImageView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dfcK, "field 'iv_back2'", ImageView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.doTB, "field 'tv_title2'", TextView.class);
    // view_progress_bar is fetched as a plain View with no cast, so any view type with this ID is
    // accepted.
    target.view_progress_bar = Utils.findRequiredView(source, R.id.dDwO, "field 'view_progress_bar'");
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dEoZ, "field 'control_progress_bar'", ProgressBar.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dExI, "field 'btn_retry'", Button.class);
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dlVo, "field 'ly_button'", LinearLayout.class);
    // Several controls use the app's IconImageView, and the gesture and seek overlays use their
    // own layout classes, so these IDs must resolve to those exact types.
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.dItb, "field 'startOrStop'", IconImageView.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dJTT, "field 'progressCurrentTime'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dDmw, "field 'progressSeekBar'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.diwK, "field 'end_time'", TextView.class);
    target.iv_screen_da = Utils.findRequiredViewAsType(source, R.id.dinm, "field 'iv_screen_da'", IconImageView.class);
    target.ly_VG = Utils.findRequiredViewAsType(source, R.id.deRi, "", VideoGestureLayout.class);
    target.scl = Utils.findRequiredViewAsType(source, R.id.dhXY, "field 'scl'", VideoSeekLayout.class);
    target.ivScreenLock = Utils.findRequiredViewAsType(source, R.id.dLzP, "field 'ivScreenLock'", IconImageView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.deUn, "field 'tv_down'", ImageView.class);
    target.rl_native_all = Utils.findRequiredViewAsType(source, R.id.dlCX, "field 'rl_native_all'", LinearLayout.class);
    target.ll_ad_stop_view = Utils.findRequiredViewAsType(source, R.id.dfOo, "field 'll_ad_stop_view'", LinearLayout.class);
    target.iv_native_close = Utils.findRequiredViewAsType(source, R.id.dJuN, "field 'iv_native_close'", ImageView.class);
    target.tv_playing_speed = Utils.findRequiredViewAsType(source, R.id.dEGy, "field 'tv_playing_speed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw instead of nulling fields of an activity
    // that is no longer bound.
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view hierarchy be garbage-collected even if the activity
    // object is still reachable.
    target.rl_playerview_container = null;
    target.player_view = null;
    target.rl_control = null;
    target.iv_back = null;
    target.iv_back2 = null;
    target.tv_title2 = null;
    target.view_progress_bar = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
    target.ly_button = null;
    target.startOrStop = null;
    target.progressCurrentTime = null;
    target.progressSeekBar = null;
    target.end_time = null;
    target.iv_screen_da = null;
    target.ly_VG = null;
    target.scl = null;
    target.ivScreenLock = null;
    target.tv_down = null;
    target.rl_native_all = null;
    target.ll_ad_stop_view = null;
    target.iv_native_close = null;
    target.tv_playing_speed = null;
  }
}
