/*
 * Plays the currently selected live channel full screen by attaching the shared player kept in
 * AppConfig.playerController to this screen's view, with controls that hide five seconds after
 * they are shown. onCreate reads the channel's stream URL and attaches the player. It then sets up
 * Cast, shows the controls with their hide timer and registers a receiver that can switch the
 * screen into picture-in-picture. onResume and onPause add and remove the Cast listeners. Starting
 * a Cast session runs gotoChromecast, which checks the casting quota and then sends the stream to
 * the receiver, resuming from the local position. Each exit path detaches the player from the
 * view, then either keeps the shared player or clears it, and announces the choice on RxBus.
 */
package com.caldavo.lexvonta.ui.activity;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.images.WebImage;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.data.event.PlayerStateEvent;
import com.caldavo.lexvonta.data.event.PlayerActionEvent;
import com.caldavo.lexvonta.ui.dialogs.CastTipDialog;
import com.caldavo.lexvonta.ui.dialogs.ShareDialog;
import com.caldavo.lexvonta.ui.popwindow.AnchoredPopup;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.DeviceUtils;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.PlaybackUiUtils;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.chromecast.CastHelper;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 直播视频播放
 *
 */
public class IptvPlayerActivity extends BaseActivity {
    /**
     * Shows the shared player from AppConfig.playerController. Every exit path calls
     * setPlayer(null) and removeAllViews() on it first, so the same player instance is not left
     * bound to this view when another screen picks it up.
     */
    @BindView(R.id.dCAZ)
    StyledPlayerView player_view;

    @BindView(R.id.dinm)
    IconImageView iv_screen_da;
    @BindView(R.id.dlsf)
    MediaRouteButton mMediaRouteButton;

    /**
     * Shown while PlayerStateEvent type 2 arrives or after the retry button is tapped; hidden by
     * types 1 and 3.
     */
    @BindView(R.id.dEoZ)
    ProgressBar control_progress_bar;

    /**
     * Overlay that covers the video while a Cast session is connected; whenever it is made
     * visible, local playback is paused as well.
     */
    @BindView(R.id.daZz)
    RelativeLayout rl_chromecast_cover;

    @BindView(R.id.dDrH)
    RelativeLayout ib_chromecast;

    @BindView(R.id.dDCg)
    View view_controls_bg2;

    /**
     * Covers the Cast button when no devices are available or the free quota is used up; tapping
     * it opens the tip dialog or the subscription screen instead of the route chooser.
     */
    @BindView(R.id.dkHz)
    View view_chromecast_cover;

    @BindView(R.id.dhBB)
    TextView tv_live_str;

    @BindView(R.id.dipv)
    ImageView tv_prem_cast;

    @BindView(R.id.dcSb)
    ImageView tv_prem_cast_chrome;

    @BindView(R.id.dAyC)
    TextView tv_play_chromecast;

    @BindView(R.id.dGXu)
    IconImageView iv_pip;

    @BindView(R.id.dngA)
    IconImageView iv_live_icon;

    @BindView(R.id.dByW)
    LinearLayout ll_live_icon;

    @BindView(R.id.dMqF)
    IconImageView ib_tv;

    @BindView(R.id.deIV)
    RelativeLayout ib_rl;

    @BindView(R.id.doFU)
    IconImageView iv_sound;

    @BindView(R.id.doZY)
    TextView tv_iptv_name;

    @BindView(R.id.dLLE)
    IconImageView iv_pip_tips;
    @BindView(R.id.dkBU)
    RelativeLayout rl_pip_tips;
    @BindView(R.id.dhVh)
    TextView tv_pip_tips;

    @BindView(R.id.dLka)
    View view_controls_bg;

    @BindView(R.id.dakJ)
    RelativeLayout rl_iptv_controls;

    /**
     * Made visible by PlayerStateEvent type 1; tapping it posts PlayerStateEvent(4) and shows the
     * progress bar again.
     */
    @BindView(R.id.dnSD)
    Button btn_retry_player;

    /**
     * Second route button inside the Cast cover, wired to the same Cast route chooser as
     * mMediaRouteButton in initChromecast.
     */
    @BindView(R.id.dkHs)
    MediaRouteButton media_route_cover_button;

    /**
     * Read from the "enterType" extra and 0 when the extra is absent. With 0 the back key is
     * swallowed; with 1 the back key also posts EVENT_EXIT_PLAYER before the player is released.
     */
    int enterType = 0;

    /**
     * Created on the first entry into picture-in-picture and reused afterwards; only its aspect
     * ratio is reset each time.
     */
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;

    private CastContext mCastContext;
    /**
     * Kept as one instance so chromecastPause removes the same listener object that
     * chromecastResume added.
     */
    private SessionManagerListener<CastSession> mSessionManagerListener =
            new SessionListener();

    private SessionManager mSessionManager;
    private CastSession mCastSession;
    private CastStateListener mCastStateListener;

    /**
     * Set true once the receiver reports status for media loaded here, and cleared when the
     * session ends. showPremFlag only shows the Cast overlay for URLs containing the package name
     * while this is true.
     */
    private boolean isClickChromeCast;

    /**
     * Flipped on every tap of the control area, and a true value shows the controls and restarts
     * the hide timer. It starts false even though onCreate already shows the controls, so the
     * first tap shows them again and restarts the timer, and the second tap hides them.
     */
    boolean isShowHideControls = false;

    /**
     * Unregisters both Cast listeners and drops the session reference. Because mCastSession is
     * nulled here, the next chromecastResume re-reads the current session and registers the
     * listeners exactly once. The null checks cover the case where initChromecast never created
     * the Cast objects.
     */
    private void chromecastPause() {
        if (mCastContext != null && mSessionManager != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            mCastSession = null;
        }
    }

    /**
     * Filled in onCreate from the channel's m3u8 address. While it is empty, loadRemoteMedia
     * returns early and showPremFlag leaves the Cast overlay untouched.
     */
    String nowPlayingUrl = "";
    /**
     * Passed unchanged to the stats, external-link and share calls.
     */
    String movie_id = "";
    String title = "";
    /**
     * Passed to ShareDialog as the source value.
     */
    int mSource = -1;

    String mCover = "";

    /**
     * Refreshed from the current channel inside sendPointIPTV; callers pass the value as it stood
     * before that refresh.
     */
    int mIptvType = 2;

    /**
     * Only acts when mCastSession is null, which chromecastPause guarantees, so resume and pause
     * stay paired and listeners are not added twice. It picks up a session that was started while
     * this screen was paused.
     */
    private void chromecastResume() {
        if (mCastSession == null && mSessionManager != null) {
            mCastSession = mSessionManager.getCurrentCastSession();
            mCastContext.addCastStateListener(mCastStateListener);
            mSessionManager.addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    /**
     * Only start, start-failure and end are handled; the other session callbacks are left empty.
     */
    private class SessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Once the session is no longer connected, showColView picks the normal view, which
            // hides the Cast cover and shows the controls. Local playback is then restarted.
            showColView(1);
            onVideoPlayStart();
            isClickChromeCast = false;
            CastHelper.onSessionEnded(IptvPlayerActivity.this);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
        }

        @Override
        public void onSessionEnding(@NonNull CastSession session) {
        }

        @Override
        public void onSessionResumeFailed(@NonNull CastSession session, int error) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            // Reports a successful session start, carrying the stream URL, before anything is
            // loaded on the receiver.
            StatsReporter.reportProfile("1", movie_id, title, "2", "2", "1", "",
                    "1", nowPlayingUrl, "", "");
            // Must be stored before gotoChromecast, because loadRemoteMedia reads mCastSession and
            // would otherwise fall back to the session manager.
            mCastSession = session;
            gotoChromecast();
            CastHelper.onSessionStarted(IptvPlayerActivity.this, 2);
        }


        @Override
        public void onSessionStarting(@NonNull CastSession session) {
        }

        @Override
        public void onSessionStartFailed(@NonNull CastSession session, int error) {
            // Reports the failed start with the Cast error code converted to a string.
            StatsReporter.reportProfile("1", movie_id, title, "2", "2", "2", "",
                    error + "", nowPlayingUrl, "", "");
        }

        @Override
        public void onSessionSuspended(@NonNull CastSession session, int reason) {
        }

        @Override
        public void onSessionResuming(@NonNull CastSession session, @NonNull String sessionId) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u18primary_default;
    }

    /**
     * Sets icons and decoded labels, and copies the channel title and logo into title and mCover.
     * The Cast metadata, the share dialog and the stats reports use these copies later.
     */
    @Override
    protected void setViewText() {
        iv_sound.setMyImageDrawable(562);
        iv_screen_da.setMyImageDrawable(563);

        PlaybackUiUtils.startLiveBlink(iv_live_icon);
        ib_tv.setMyImageDrawable(159);
        iv_pip.setMyImageDrawable(68);
        iv_pip_tips.setMyImageDrawable(68);
        tv_pip_tips.setText(StringDecoder.getInstance().decode(1432));
        tv_live_str.setText(StringDecoder.getInstance().decode(1434));
        // title is only overwritten when the channel has a non-empty title; otherwise it stays ""
        // and the name label is hidden.
        if (AppConfig.getInstance().currentChannel != null
                && (!TextUtils.isEmpty(AppConfig.getInstance().currentChannel.getTitle()))) {
            tv_iptv_name.setText(AppConfig.getInstance().currentChannel.getTitle());
            title = AppConfig.getInstance().currentChannel.getTitle();
            tv_iptv_name.setVisibility(View.VISIBLE);
        } else {
            tv_iptv_name.setVisibility(View.GONE);
        }

        // mCover becomes the image in the Cast metadata; an empty value adds no image.
        if (AppConfig.getInstance().currentChannel != null
                && !TextUtils.isEmpty(AppConfig.getInstance().currentChannel.getLogo())) {
            mCover = AppConfig.getInstance().currentChannel.getLogo();
        }

        // Enlarges the tap area of the small icons by 10 on each side through PlaybackUiUtils.
        if (iv_sound != null) {
            PlaybackUiUtils.expandTouchArea(iv_sound, 10);
        }

        if (iv_pip != null) {
            PlaybackUiUtils.expandTouchArea(iv_pip, 10);
        }

        if (iv_screen_da != null) {
            PlaybackUiUtils.expandTouchArea(iv_screen_da, 10);
        }

    }

    /**
     * One handler for all bound buttons, dispatched on the view id.
     */
    @OnClick({R.id.dfbQ,
            R.id.dGXu, R.id.dakJ, R.id.deIV,
            R.id.doFU, R.id.dnSD, R.id.dinm})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the control area toggles the controls; showing them also starts a new
            // five-second hide timer.
            case R.id.dakJ:
                isShowHideControls = !isShowHideControls;
                if (isShowHideControls) {
                    showHideControls(true);
                    controllerTimer();
                } else {
                    showHideControls(false);
                }
                break;
            // Picture-in-picture button. It does nothing without a shared controller. Otherwise it
            // marks the player to be kept alive, detaches it from this view, posts
            // EVENT_KEEP_PLAYING and PlayerActionEvent(2), reports action 31 and leaves the
            // screen.
            case R.id.dGXu:
                if (AppConfig.getInstance().playerController == null)
                    return;
                // Set before the events are posted and before leaving, so any code reading
                // keepPlayerAlive afterwards sees the player as kept.
                AppConfig.getInstance().keepPlayerAlive = true;
                if (player_view != null) {
                    player_view.setPlayer(null);
                    player_view.removeAllViews();
                }
                RxBus.getInstance().post(ConstantStrings.EVENT_KEEP_PLAYING);
                RxBus.getInstance().post(new PlayerActionEvent(2));
                if (AppConfig.getInstance().currentChannel != null) {
                    sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                            mIptvType,
                            AppConfig.getInstance().currentChannel.getTvg_id(), 31,
                            2);
                }
                onBackPressed();
                break;
            // Restarts the hide timer so the controls stay visible while the popup from gotoDLAN
            // is open, then reports action 13.
            case R.id.deIV:
                controllerTimer();
                gotoDLAN();
                if (AppConfig.getInstance().currentChannel != null) {
                    sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                            mIptvType,
                            AppConfig.getInstance().currentChannel.getTvg_id(), 13,
                            2);
                }
                break;
            // A volume of 0 or less counts as muted. Muting saves the current volume into
            // savedVolume before setting 0, and unmuting restores it. For example, volume 0.8 is
            // saved and set to 0, and the next tap sets 0.8 again. The icon is switched before the
            // volume changes.
            case R.id.doFU:
                if (AppConfig.getInstance().playerController != null
                        && AppConfig.getInstance().playerController.getExoPlayer() != null) {
                    if (AppConfig.getInstance().playerController.getExoPlayer().getVolume() <= 0) {
                        setDeviceMutedState(false);
                        AppConfig.getInstance().playerController.getExoPlayer().setVolume(AppConfig.getInstance().savedVolume);
                        if (AppConfig.getInstance().currentChannel != null) {
                            sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                                    mIptvType,
                                    AppConfig.getInstance().currentChannel.getTvg_id(), 131,
                                    2);
                        }
                    } else {
                        setDeviceMutedState(true);
                        AppConfig.getInstance().savedVolume = AppConfig.getInstance().playerController.getExoPlayer().getVolume();
                        AppConfig.getInstance().playerController.getExoPlayer().setVolume(0);
                        if (AppConfig.getInstance().currentChannel != null) {
                            sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                                    mIptvType,
                                    AppConfig.getInstance().currentChannel.getTvg_id(), 130,
                                    2);
                        }
                    }
                }
                break;
            // Close button. If keepPlayerAlive is already set, for example by an earlier
            // picture-in-picture tap, the player is kept and EVENT_KEEP_PLAYING and action 2 are
            // posted. Otherwise the shared controller is cleared and PlayerActionEvent(1) is
            // posted.
            case R.id.dfbQ:
                if (player_view != null) {
                    player_view.setPlayer(null);
                    player_view.removeAllViews();
                }
                if (AppConfig.getInstance().keepPlayerAlive) {
                    RxBus.getInstance().post(ConstantStrings.EVENT_KEEP_PLAYING);
                    RxBus.getInstance().post(new PlayerActionEvent(2));
                } else {
                    AppConfig.getInstance().keepPlayerAlive = false;
                    AppConfig.getInstance().playerController = null;
                    RxBus.getInstance().post(new PlayerActionEvent(1));
                }
                onBackPressed();
                break;
            // Same keep-or-release choice as the close button, plus a stats report with action 5
            // before leaving.
            case R.id.dinm:
                if (player_view != null) {
                    player_view.setPlayer(null);
                    player_view.removeAllViews();
                }
                if (AppConfig.getInstance().keepPlayerAlive) {
                    RxBus.getInstance().post(ConstantStrings.EVENT_KEEP_PLAYING);
                    RxBus.getInstance().post(new PlayerActionEvent(2));
                } else {
                    AppConfig.getInstance().keepPlayerAlive = false;
                    AppConfig.getInstance().playerController = null;
                    RxBus.getInstance().post(new PlayerActionEvent(1));
                }
                if (AppConfig.getInstance().currentChannel != null) {
                    sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                            mIptvType,
                            AppConfig.getInstance().currentChannel.getTvg_id(), 5,
                            2);
                }
                onBackPressed();
                break;
            // Retry hides the button, shows the progress bar and posts PlayerStateEvent(4). This
            // screen's own subscriber ignores that type.
            case R.id.dnSD:
                btn_retry_player.setVisibility(View.GONE);
                control_progress_bar.setVisibility(View.VISIBLE);
                RxBus.getInstance().post(new PlayerStateEvent(4));
            default:
                break;
        }
    }

    /**
     * Picks the view by session state alone: a connected Cast session gets the overlay and paused
     * playback, anything else gets the normal controls.
     */
    private void showColView(int type) {
        if (mCastSession != null && mCastSession.isConnected()) {
            showChromeCastColView();
        } else {
            showNormalColView();
        }
    }

    /**
     * Hides the Cast overlay and shows the controls; it does not restart the hide timer.
     */
    private void showNormalColView() {
        rl_chromecast_cover.setVisibility(View.GONE);
        showHideControls(true);
    }

    /**
     * Recomputes the premium badges, the Cast cover and the Cast overlay from the quota counters,
     * the premium flag, the Cast state and the session. Any exception leaves the views as they
     * were. For example, with freeLimit 3 and a quota of 1 the chrome badge is hidden and, when
     * devices are found, the cover is hidden; with a quota of 3 and no active casting the cover
     * stays visible.
     */
    private void showPremFlag() {
        try {
            // A device type of 2 hides the chrome badge even for premium users.
            int deviceType = DeviceUtils.getDeviceType(App.f());

            int usedCountInSharedPreferences = AppConfig.getInstance().getQuota();

            // Below the free limit casting is still free, so the premium badge is not shown.
            if (usedCountInSharedPreferences < AppConfig.getInstance().freeLimit) {
                tv_prem_cast_chrome.setVisibility(View.INVISIBLE);
            } else {
                if (AppConfig.getInstance().isCasting()) {
                    view_chromecast_cover.setVisibility(View.GONE);
                } else {
                    view_chromecast_cover.setVisibility(View.VISIBLE);
                }
                if (AppConfig.getInstance().isPremium()) {
                    if (deviceType != 2)
                        tv_prem_cast_chrome.setVisibility(View.VISIBLE);
                    else
                        tv_prem_cast_chrome.setVisibility(View.INVISIBLE);
                } else {
                    tv_prem_cast_chrome.setVisibility(View.INVISIBLE);
                }
            }

            // The second badge uses the separate counter from getLimit(2) against the same
            // freeLimit.
            if (AppConfig.getInstance().getLimit(2) < AppConfig.getInstance().freeLimit) {
                tv_prem_cast.setVisibility(View.INVISIBLE);
            } else {
                if (AppConfig.getInstance().isPremium()) {
                    tv_prem_cast.setVisibility(View.VISIBLE);
                } else {
                    tv_prem_cast.setVisibility(View.INVISIBLE);
                }
            }

            // The Cast state has the last word on the cover. No devices always shows it; otherwise
            // it is hidden when casting is allowed or the quota is below the limit, and left as
            // set above in every other case.
            if (mCastContext != null) {
                if (mCastContext.getCastState() == CastState.NO_DEVICES_AVAILABLE) {
                    view_chromecast_cover.setVisibility(View.VISIBLE);
                } else if (AppConfig.getInstance().isCasting() || usedCountInSharedPreferences < AppConfig.getInstance().freeLimit) {
                    view_chromecast_cover.setVisibility(View.GONE);
                }
            }

            // With a connected session, local playback is paused under the overlay. URLs
            // containing the package name only get this after media was loaded from here
            // (isClickChromeCast); other URLs get it at once.
            if (!TextUtils.isEmpty(nowPlayingUrl)) {
                if (mCastSession != null && mCastSession.isConnected()) {
                    if (nowPlayingUrl.contains(getPackageName())) {
                        if (isClickChromeCast) {
                            rl_chromecast_cover.setVisibility(View.VISIBLE);
                            onVideoPlayPause();
                        }
                    } else {
                        rl_chromecast_cover.setVisibility(View.VISIBLE);
                        onVideoPlayPause();
                    }
                } else {
                    // With no connected session the overlay is hidden, but local playback is not
                    // restarted here.
                    rl_chromecast_cover.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
        }

    }

    /**
     * Updates the shared playback UI state, then starts the shared controller if one exists.
     */
    public void onVideoPlayStart() {
        PlaybackUiUtils.onStarted(this);
        if (AppConfig.getInstance().playerController != null) {
            AppConfig.getInstance().playerController.start();
        }
    }

    /**
     * Syncs the mute icon with the player's current volume; it is called whenever the controls are
     * shown, so a volume changed elsewhere is reflected.
     */
    private void getDeviceVolume() {
        if (AppConfig.getInstance().playerController == null) return;
        if (AppConfig.getInstance().playerController.getExoPlayer() == null) return;
        if (AppConfig.getInstance().playerController.getExoPlayer().getVolume() <= 0) {
            setDeviceMutedState(true);
        } else {
            setDeviceMutedState(false);
        }
    }

    /**
     * Only swaps the icon; the volume itself is changed by the caller.
     */
    private void setDeviceMutedState(boolean isDeviceMuted) {
        if (isDeviceMuted) {
            iv_sound.setMyImageDrawable(565);
        } else {
            iv_sound.setMyImageDrawable(562);
        }
    }

    /**
     * Covers the video and pauses local playback so the stream does not play locally and on the
     * receiver at once.
     */
    private void showChromeCastColView() {
        rl_chromecast_cover.setVisibility(View.VISIBLE);
        onVideoPlayPause();
    }

    /**
     * Counterpart of onVideoPlayStart: updates the shared UI state, then pauses the controller if
     * present.
     */
    public void onVideoPlayPause() {
        PlaybackUiUtils.onPaused(this);
        if (AppConfig.getInstance().playerController != null) {
            AppConfig.getInstance().playerController.pause();
        }
    }

    /**
     * Pending hide timer; replaced on every controllerTimer call.
     */
    private Disposable disposable;

    /**
     * Disposes any earlier timer so only the latest one hides the controls. For example, taps at 0
     * s and 3 s hide the controls at 8 s, not 5 s. The wait runs on the io scheduler and the hide
     * is delivered on the main thread because it touches views.
     */
    private void controllerTimer() {
        if (disposable != null)
            disposable.dispose();
        disposable =
                Observable.timer(5000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    showHideControls(false);
                });
    }

    /**
     * Shows or hides the whole control set together, including both background shades.
     */
    private void showHideControls(boolean isShow) {
        if (isShow) {
            ll_live_icon.setVisibility(View.VISIBLE);
            ib_chromecast.setVisibility(View.VISIBLE);
            ib_rl.setVisibility(View.VISIBLE);
            iv_sound.setVisibility(View.VISIBLE);
            tv_iptv_name.setVisibility(View.VISIBLE);
            iv_pip.setVisibility(View.VISIBLE);
            iv_screen_da.setVisibility(View.VISIBLE);
            view_controls_bg.setVisibility(View.VISIBLE);
            view_controls_bg2.setVisibility(View.VISIBLE);

            // Refreshes the mute icon each time the controls appear.
            getDeviceVolume();
        } else {
            ll_live_icon.setVisibility(View.GONE);
            ib_chromecast.setVisibility(View.GONE);
            ib_rl.setVisibility(View.GONE);
            iv_sound.setVisibility(View.GONE);
            tv_iptv_name.setVisibility(View.GONE);
            iv_pip.setVisibility(View.GONE);
            iv_screen_da.setVisibility(View.GONE);
            view_controls_bg.setVisibility(View.GONE);
            view_controls_bg2.setVisibility(View.GONE);
        }
    }

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS so HomeWatcherReceiver can switch to
     * picture-in-picture; unregistered in onDestroy.
     */
    private void initReceiver() {
        homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeWatcherReceiver, filter);
    }

    private HomeWatcherReceiver homeWatcherReceiver;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Cast listeners are re-added before showPremFlag runs, so the badges and overlay reflect the
     * current session.
     */
    @Override
    public void onResume() {
        super.onResume();
        chromecastResume();
        showPremFlag();
    }

    /**
     * The stream URL is read before anything that can cast it. The player is attached before the
     * controls are shown, and the hide timer starts right after the controls appear.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (getIntent() != null) {
            enterType = getIntent().getIntExtra("enterType",0);
        }

        // Without a channel or with an empty m3u8 value, nowPlayingUrl stays "" and nothing can be
        // cast.
        if (AppConfig.getInstance().currentChannel != null && (!TextUtils.isEmpty(AppConfig.getInstance().currentChannel.getM3u8())))
            nowPlayingUrl = AppConfig.getInstance().currentChannel.getM3u8();

        showVideoContent();
        initChromecast();
        showHideControls(true);
        controllerTimer();
        initReceiver();
        goneSystemUi();

    }

    /**
     * On API 19 and above this requests sticky immersive mode with the status and navigation bars
     * hidden, and sets the window fullscreen flag.
     */
    public void goneSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the Cast listeners so no session callbacks reach this screen while it is paused;
        // chromecastResume adds them again.
        chromecastPause();
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Attaches the shared player only when a controller exists, using fixed-width resizing. It
     * runs on create and again when PlayerStateEvent type 3 arrives.
     */
    private void showVideoContent() {
        if (AppConfig.getInstance().playerController != null) {
            player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            player_view.setPlayer(AppConfig.getInstance().playerController.getExoPlayer());
        }
    }

    /**
     * Opens a popup anchored to ib_tv with an offset of -160 and three entries. The first two open
     * the stream through IntentHelper with action codes 73 and 1; the third opens the share
     * dialog. Only the first and third report stats, and each entry dismisses the popup.
     */
    private void gotoDLAN() {
        View view = LayoutInflater.from(IptvPlayerActivity.this)
                .inflate(R.layout.f6verbose_openwork, null);
        PopupWindow popupWindow_ =
                new AnchoredPopup(-160, view,
                        ib_tv).build();
        TextView textView = view.findViewById(R.id.dmVq);
        textView.setText(StringDecoder.getInstance().decode(977));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.getInstance().currentChannel != null) {
                    sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                            mIptvType,
                            AppConfig.getInstance().currentChannel.getTvg_id(), 73,
                            2);
                }
                IntentHelper.openExternalLink(IptvPlayerActivity.this, nowPlayingUrl, title, movie_id,
                        73,
                        2);
                popupWindow_.dismiss();
            }
        });
        TextView textView_ = view.findViewById(R.id.detI);
        textView_.setText(StringDecoder.getInstance().decode(991));
        textView_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openExternalLink(IptvPlayerActivity.this, nowPlayingUrl, title, movie_id,
                        1,
                        2);
                popupWindow_.dismiss();
            }
        });

        TextView textView1 = view.findViewById(R.id.diia);
        textView1.setText(StringDecoder.getInstance().decode(1077));
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.getInstance().currentChannel != null) {
                    sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                            mIptvType,
                            AppConfig.getInstance().currentChannel.getTvg_id(), 78,
                            2);
                }
                new ShareDialog(IptvPlayerActivity.this,
                        nowPlayingUrl, movie_id, title, mSource, 2)
                        .show();
                popupWindow_.dismiss();
            }
        });
    }

    /**
     * Reacts only to PlayerStateEvent on the main thread. Type 1 shows retry and hides progress,
     * type 2 shows progress, and type 3 hides both and reattaches the player. Other types and
     * other events are ignored.
     */
    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().observable()
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o != null && o instanceof PlayerStateEvent) {
                            PlayerStateEvent playerStateEvent = (PlayerStateEvent) o;
                            if (playerStateEvent != null) {
                                switch (playerStateEvent.type) {
                                    case 1:
                                        btn_retry_player.setVisibility(View.VISIBLE);
                                        control_progress_bar.setVisibility(View.GONE);
                                        break;
                                    case 2:
                                        control_progress_bar.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        control_progress_bar.setVisibility(View.GONE);
                                        btn_retry_player.setVisibility(View.GONE);
                                        showVideoContent();
                                        break;
                                }
                            }
                        }
                    }
                }).subscribe(RxBus.uiScheduler());
    }

    /**
     * When the picture-in-picture window is left while the lifecycle is only CREATED, the activity
     * is stopped rather than brought back full screen. The shared player is then paused, cleared
     * and announced as released. Exceptions are swallowed.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (!isInPictureInPictureMode) {
            try {
                Lifecycle life = getLifecycle();
                Lifecycle.State state = life.getCurrentState();
                if (state == Lifecycle.State.CREATED) {
                    if (AppConfig.getInstance().playerController != null) {
                        AppConfig.getInstance().playerController.pause();
                    }
                    AppConfig.getInstance().keepPlayerAlive = false;
                    AppConfig.getInstance().playerController = null;
                    RxBus.getInstance().post(ConstantStrings.EVENT_PLAYER_RELEASED);
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Hides the controls first so the small window shows only video. It needs API 26 and the
     * picture-in-picture feature, and uses a 16:9 ratio. It returns true once the request is made,
     * and false when unsupported or when the request throws.
     */
    @Override
    public boolean enterPicInPic() {
        try {
            boolean supportsPiP = false;
            showHideControls(false);
            final PackageManager pm = getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                if (mPictureInPictureParamsBuilder == null) {
                    mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                }
                final Rational aspectRatio = new Rational(16, 9);
                mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio);
                enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
                supportsPiP = true;
            }
            return supportsPiP;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Enters picture-in-picture when a close-system-dialogs broadcast carries a reason extra equal
     * to the decoded expected value; the extra key and the expected value are both decoded once
     * per receiver.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        private final String reasonKey = StringDecoder.decodeBytes(new byte[]{}, new byte[]{});
        private final String homeReason = StringDecoder.decodeBytes(new byte[]{}, new byte[]{});

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (TextUtils.equals(homeReason, reason)) {
                    enterPicInPic();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initReceiver; the null check covers a failure
        // before initReceiver ran.
        super.onDestroy();
        if (homeWatcherReceiver != null) {
            unregisterReceiver(homeWatcherReceiver);
        }
    }
    /**
     * The mIptvType parameter shadows the field. The refreshed field is stored for later calls,
     * while this report uses the value the caller passed. Each report is sent with page code 6 and
     * the current title.
     */
    private void sendPointIPTV(String country,int mIptvType,String tvg_id,int action,int source) {
        if(AppConfig.getInstance().currentChannel!=null)
        this.mIptvType = AppConfig.getInstance().currentChannel.getmIptvType();
        StatsReporter.reportChannel(country,
                mIptvType,
                tvg_id,
                action,6, title, source);

    }
    /**
     * Starts the screen with the given entry type stored as the "enterType" extra.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, IptvPlayerActivity.class);
        intent.putExtra("enterType",type);
        context.startActivity(intent);
    }

    /**
     * With entry type 0 the back key is consumed and nothing happens. Otherwise the player is
     * detached and the shared controller cleared, EVENT_EXIT_PLAYER is posted for type 1 only,
     * EVENT_PLAYER_RELEASED is always posted, and the screen finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (enterType == 0)
                return true;
            if (player_view != null) {
                player_view.setPlayer(null);
                player_view.removeAllViews();
            }
            AppConfig.getInstance().keepPlayerAlive = false;
            AppConfig.getInstance().playerController = null;
            if (enterType == 1)
                RxBus.getInstance().post(ConstantStrings.EVENT_EXIT_PLAYER);
            RxBus.getInstance().post(ConstantStrings.EVENT_PLAYER_RELEASED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets up Cast only when Play services reports SUCCESS. Otherwise mCastContext and
     * mSessionManager stay null, which chromecastPause, chromecastResume and showPremFlag check
     * for. Exceptions thrown during setup are swallowed.
     */
    private void initChromecast() {
        try {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this)
                    != ConnectionResult.SUCCESS) {
            } else {
                CastButtonFactory.setUpMediaRouteButton(
                        getApplicationContext(), mMediaRouteButton);
                CastButtonFactory.setUpMediaRouteButton(
                        getApplicationContext(), media_route_cover_button);
                mCastContext = CastContext.getSharedInstance(this);
                mSessionManager = mCastContext.getSessionManager();
                // Each Cast state change refreshes the badges and cover. The route button is shown
                // once any state other than no-devices arrives and is not hidden again here.
                mCastStateListener =
                        new CastStateListener() {
                            @Override
                            public void onCastStateChanged(int newState) {
                                showPremFlag();
                                if (newState != CastState.NO_DEVICES_AVAILABLE) {
                                    mMediaRouteButton.setVisibility(View.VISIBLE);
                                }
                            }
                        };
                // The route button's own click only reports action 14.
                mMediaRouteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppConfig.getInstance().currentChannel != null) {
                            sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                                    mIptvType,
                                    AppConfig.getInstance().currentChannel.getTvg_id(), 14,
                                    2);
                        }
                        mCastContext.getCastState();

                    }
                });

                // The overlay's play button reports action 14 and goes through the same quota
                // check as a new session.
                if (tv_play_chromecast != null) {
                    tv_play_chromecast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppConfig.getInstance().currentChannel != null) {
                                sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                                        mIptvType,
                                        AppConfig.getInstance().currentChannel.getTvg_id(), 14,
                                        2);
                            }
                            gotoChromecast();
                        }
                    });
                }

                if (mSessionManager.getCurrentCastSession() != null) {
                    mSessionManager.getCurrentCastSession().isConnected();
                }

                // Taps on the cover report action 14. With no devices they show the Cast tip
                // dialog; otherwise they open the subscription screen with code 22.
                if (view_chromecast_cover != null) {
                    view_chromecast_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppConfig.getInstance().currentChannel != null) {
                                sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                                        mIptvType,
                                        AppConfig.getInstance().currentChannel.getTvg_id(), 14,
                                        2);
                            }
                            if (mCastContext != null) {
                                if (mCastContext.getCastState() == CastState.NO_DEVICES_AVAILABLE) {
                                    new CastTipDialog(IptvPlayerActivity.this, "0").show();
                                } else {
                                    SubscriptionActivity.startActivity(IptvPlayerActivity.this, 22);
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Casting is allowed outright when isCasting is true. Otherwise, while the limit is not
     * reached, the used count must be below freeLimit: with freeLimit 3, a count of 2 loads the
     * media and a count of 3 opens the subscription screen with code 22. When the limit is
     * reached, nothing is loaded.
     */
    private void gotoChromecast() {
        if (AppConfig.getInstance().isCasting()) {
            loadRemoteMedia();
        } else if (!AppConfig.getInstance().isLimitReached()) {
            if (AppConfig.getInstance().getUsedCount() < AppConfig.getInstance().freeLimit) {
                loadRemoteMedia();
            } else {
                SubscriptionActivity.startActivity(IptvPlayerActivity.this, 22);
            }
        } else {
            AppConfig.getInstance().isLimitReached();
        }
    }

    /**
     * Reports action 72, then needs a stream URL, a Cast session (falling back to the manager's
     * current one) and a remote media client, and returns quietly if any is missing. The stream is
     * sent as buffered, with autoplay from the local position.
     */
    private void loadRemoteMedia() {
        if (AppConfig.getInstance().currentChannel != null) {
            sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
                    mIptvType,
                    AppConfig.getInstance().currentChannel.getTvg_id(), 72,
                    2);
        }
        String url = nowPlayingUrl;
        if (TextUtils.isEmpty(url)) return;

        if (mCastSession == null) {
            mCastSession = mSessionManager.getCurrentCastSession();
        }

        if (mCastSession == null) return;

        final RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();

        if (remoteMediaClient == null) return;

        // Position in milliseconds from the shared controller; 0 without one, so casting starts
        // from the beginning.
        long position = 0;

        if(AppConfig.getInstance().playerController != null)
        position = AppConfig.getInstance().playerController.getCurrentPosition();

        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
        if (!TextUtils.isEmpty(title)) mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
        if (!TextUtils.isEmpty(mCover)) mediaMetadata.addImage(new WebImage(Uri.parse(mCover)));

        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}))
                .setMetadata(mediaMetadata)
                .build();

        // Registered before load so the first status update after this load is caught. The
        // callback marks the cast as user-started, opens the expanded controller and unregisters
        // itself, so it fires only once per load.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                isClickChromeCast = true;
                Intent intent = new Intent(IptvPlayerActivity.this, ExpandedControllerActivity.class);
                startActivity(intent);
                remoteMediaClient.unregisterCallback(this);
            }
        });
        remoteMediaClient.load(
                new MediaLoadRequestData.Builder()
                        .setMediaInfo(mediaInfo)
                        .setAutoplay(true)
                        .setCurrentTime(position)
                        .build());

    }
}
