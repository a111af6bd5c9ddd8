/*
 * Lists live TV channels for a saved country, grouped under header rows, and plays the selected
 * stream in an ExoPlayer-backed MediaPlayerWrapper. Streams can also be sent to a Cast receiver,
 * opened in external apps or shared. loadData fetches the channels, and notifyAllData flattens
 * them into allLiveTvBeansData with an optional recent-history block, picks the first playable
 * item and may start it through initPlayer. The current channel's fields (nowPlayingUrl, title,
 * movie_id, currentPlayBean, mIptvType) feed playback, casting and the StatsReporter calls.
 * Player.Listener callbacks, cast listeners added in onResume and removed in onPause, and RxBus
 * events from the full-screen and picture-in-picture paths keep the player, the overlays and the
 * controls in step.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.player.MediaPlayerWrapper;
import com.android.player.PlayerConfig;
import com.android.player.PlayerType;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.video.VideoSize;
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
import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.util.VideoCacheManager;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.bean.ChannelResponse;
import com.caldavo.lexvonta.data.bean.CountryResponse;
import com.caldavo.lexvonta.data.event.PlayerActionEvent;
import com.caldavo.lexvonta.data.event.PlayerStateEvent;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.activity.PlanActivity;
import com.caldavo.lexvonta.ui.activity.IptvPlayerActivity;
import com.caldavo.lexvonta.ui.adapter.ChannelAdapter;
import com.caldavo.lexvonta.ui.adapter.CountryAdapter;
import com.caldavo.lexvonta.ui.dialogs.CastTipDialog;
import com.caldavo.lexvonta.ui.dialogs.ShareDialog;
import com.caldavo.lexvonta.ui.popwindow.AnchoredPopup;
import com.caldavo.lexvonta.ui.popwindow.PopupBuilder;
import com.caldavo.lexvonta.ui.popwindow.SelectionPopupWindow;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AudioFocusManager;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.DeviceUtils;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.PlaybackUiUtils;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.chromecast.CastHelper;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Registers itself on each player it builds. Only onPlaybackStateChanged and onPlayerError do real
 * work; the other listener overrides forward to the interface defaults.
 */
public class LiveTvFragment extends BaseFragment implements Player.Listener {
    /**
     * Country picker popup, rebuilt by loadCountry(true) or showChangeCountryPop on each open. The
     * header close button and a country tap both dismiss it when it is non-null.
     */
    private PopupWindow instance;
    @BindView(R.id.dFOC)
    RecyclerView recycle_live;

    @BindView(R.id.dfEQ)
    TabLayout tablayout;

    @BindView(R.id.dhVh)
    TextView tv_pip_tips;

    @BindView(R.id.dngA)
    IconImageView iv_live_icon;

    @BindView(R.id.dLLE)
    IconImageView iv_pip_tips;

    @BindView(R.id.dkBU)
    RelativeLayout rl_pip_tips;

    @BindView(R.id.daZz)
    RelativeLayout rl_chromecast_cover;

    @BindView(R.id.dkHz)
    View view_chromecast_cover;
    @BindView(R.id.dkHs)
    MediaRouteButton media_route_cover_button;

    @BindView(R.id.dlog)
    LinearLayout ly_progress;

    @BindView(R.id.dDZM)
    FrameLayout ly_progress_c;

    @BindView(R.id.dlYg)
    LinearLayout ll_change_c;

    @BindView(R.id.dgft)
    TextView tv_s_c;

    @BindView(R.id.dncb)
    IconImageView iv_s_order;

    @BindView(R.id.dMqF)
    IconImageView ib_tv;
    @BindView(R.id.deIV)
    RelativeLayout ib_rl;
    @BindView(R.id.dipv)
    ImageView tv_prem_cast;
    @BindView(R.id.dcSb)
    ImageView tv_prem_cast_chrome;

    @BindView(R.id.doFU)
    IconImageView iv_sound;

    @BindView(R.id.dinm)
    IconImageView iv_screen_da;

    @BindView(R.id.dfbQ)
    ImageView iv_cast_cover_back3;

    @BindView(R.id.dGXu)
    IconImageView iv_pip;

    @BindView(R.id.dAyC)
    TextView tv_play_chromecast;

    @BindView(R.id.dlsf)
    MediaRouteButton mMediaRouteButton;

    /**
     * The player is detached from this view while the full-screen activity or picture-in-picture
     * mode owns it. RxBus events in subscribeEvents attach it again.
     */
    @BindView(R.id.dCAZ)
    StyledPlayerView player_view;

    @BindView(R.id.doZY)
    TextView tv_iptv_name;

    @BindView(R.id.dEoZ)
    ProgressBar control_progress_bar;

    @BindView(R.id.dExI)
    Button btn_retry;

    @BindView(R.id.dnSD)
    Button btn_retry_player;

    @BindView(R.id.dKgN)
    FrameLayout fl_loading;

    @BindView(R.id.dhBB)
    TextView tv_live_str;
    @BindView(R.id.dByW)
    LinearLayout ll_live_icon;
    @BindView(R.id.dakJ)
    RelativeLayout rl_iptv_controls;
    @BindView(R.id.dDrH)
    RelativeLayout ib_chromecast;
    @BindView(R.id.dbHx)
    View view_div;
    @BindView(R.id.dDCg)
    View view_controls_bg2;
    @BindView(R.id.dLka)
    View view_controls_bg;

    /**
     * Inflated once in initRecycleUI and reused as the content of every country popup, so the
     * country grid and its adapter keep their state between opens.
     */
    private View mHeaderViewFilter;
    RecyclerView rv_filter_three;
    private List<ChannelResponse.ChannelItem> liveTVHistory;
    private CountryAdapter countryAdapter;
    private List<CountryResponse.CountryItem> listCountryData;
    /**
     * Set by loadData to the country code being requested. A tap on the same code in the country
     * grid is ignored.
     */
    private String currentCountry;
    private ChannelResponse.ChannelItem currentPlayBean;
    /**
     * Set true when the Cast receiver first reports status after a load. showPremFlag uses it to
     * decide whether to cover the local player; a session end clears it.
     */
    private boolean isClickChromeCast;
    /**
     * Index into titleListData of the selected category. setTitlePosData(true) reselects this
     * index after the history block is rebuilt.
     */
    private int currentOrderPos;
    /**
     * Read from the arguments in onViewCreated to load straight away. loadData clears it.
     */
    private boolean forceLoad;
    private String mUseragent;

    /**
     * Undoes chromecastResume. Nulling mCastSession lets the next chromecastResume pass its null
     * check, fetch the current session again and add the listeners back once.
     */
    private void chromecastPause() {
        if (mCastContext != null && mSessionManager != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            mCastSession = null;
        }
    }

    /**
     * A non-null mSessionManager implies mCastContext was set by initChromecast, because both are
     * assigned together. When Play Services are missing, both stay null and this does nothing.
     */
    private void chromecastResume() {
        if (mCastSession == null && mSessionManager != null) {
            mCastSession = mSessionManager.getCurrentCastSession();
            mCastContext.addCastStateListener(mCastStateListener);
            mSessionManager.addSessionManagerListener(
                    mSessionManagerListener, CastSession.class);
        }
    }


    /**
     * Both values are stored under decoded keys, and onViewCreated reads them back with the same
     * decode calls. The two must stay identical.
     */
    public static LiveTvFragment newInstance(boolean forceLoad, int source) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        LiveTvFragment fragment = new LiveTvFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private LinearLayoutManager linearLayoutManager;



    /**
     * load becomes true once loadData has started, so lazyLoad fetches only the first time.
     * viewCreated stops lazyLoad from touching views before onViewCreated has bound them.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private int source;
    private CastContext mCastContext;
    private SessionManager mSessionManager;
    private CastStateListener mCastStateListener;

    /**
     * Builds a new player for uri; the caller (initPlayer) has already released the old one. The
     * renderers factory depends on isFirstDecoderFailed. Normally decoder fallback is enabled.
     * After the first matching decoder error, extension renderers are preferred and the video/avc
     * decoder list is reversed, so a different decoder is tried first.
     */
    private void initExoPlayer(String uri) {
        if (getActivity() == null) {
            return;
        }
        //初始化播放器配置
        PlayerConfig playerConfig = new PlayerConfig("");
        try {
            playerConfig.setUseHardwareDecoder(false);

        } catch (Exception e) {
            playerConfig.setUseHardwareDecoder(false);

        }
        DefaultRenderersFactory renderersFactory = null;
        if (isFirstDecoderFailed) {
            if (getActivity() != null) {
                renderersFactory = new DefaultRenderersFactory(getActivity().getApplicationContext())
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                        .setMediaCodecSelector(new MediaCodecSelector() {
                            @Override
                            public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
                                List<MediaCodecInfo> decoderInfos =MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
                                // Only H.264 lists are reordered, and only on a copy of the
                                // default list. For example, if the default order for video/avc is
                                // [A, B, C], the retry asks for C first, then B, then A; other
                                // MIME types keep the default order.
                                if ("video/avc".equals(mimeType)) {
                                    List<MediaCodecInfo> reversedList = new ArrayList<>(decoderInfos);
                                    Collections.reverse(reversedList);
                                    decoderInfos= reversedList;
                                }
                                return decoderInfos;
                            }
                        });
            }

        } else {
            if (getActivity() != null) {
                renderersFactory = new DefaultRenderersFactory(getActivity().getApplicationContext())
                        .setEnableDecoderFallback(true);
            }
        }
        // Passes transferlister and mUseragent into the wrapper together with the chosen renderers
        // factory. A null factory is passed only if the activity vanished between the checks.
        player = new MediaPlayerWrapper(getActivity(), PlayerType.EXO_PLAYER, playerConfig, transferlister, mUseragent, renderersFactory);
        // Play-when-ready is set before media is prepared, so the stream starts on its own once it
        // reaches STATE_READY.
        player.getPlayer().setPlayWhenReady(true);

        //设置视频View
        player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        player_view.setPlayer(player.getPlayer());

        //监听播放器状态
        player.addListener(this);
        //设置数据源
        try {
            Uri mUri = Uri.parse(uri);
            player.setDataSource(getActivity(), mUri);
            player.prepare();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shares the instance through AppConfig so the full-screen and picture-in-picture paths
        // control the same player rather than building their own.
        AppConfig.getInstance().currentPlayer = player;
        // Reapplies the last stored speed. A new player would otherwise start at its default
        // speed.
        setPlaySpeed(mPlaySpeed);

    }

    /**
     * Sets up Cast only when Google Play Services report SUCCESS. Any exception is swallowed,
     * which can leave mCastContext and mSessionManager null; the other cast code checks for that
     * before use.
     */
    private void initChromecast() {
        if (getActivity() == null) {
            return;
        }
        try {
            if (GoogleApiAvailabilityLight.getInstance()
                    .isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(getActivity().getApplicationContext(), mMediaRouteButton);
                CastButtonFactory.setUpMediaRouteButton(getActivity().getApplicationContext(), media_route_cover_button);

                mCastContext = CastContext.getSharedInstance(getActivity());

                mSessionManager = mCastContext.getSessionManager();
                // Each cast state change refreshes the premium badges and cover through
                // showPremFlag. The route button is shown once any device is available; this
                // listener never hides it again.
                mCastStateListener = new CastStateListener() {

                    @Override
                    public void onCastStateChanged(int newState) {
                        showPremFlag();
                        if (newState != CastState.NO_DEVICES_AVAILABLE) {

                            mMediaRouteButton.setVisibility(View.VISIBLE);
                        }
                    }
                };
                // Route button taps are reported with flow id 14 when a channel is current. The
                // route button itself handles device selection.
                mMediaRouteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(currentPlayBean!=null){
                            sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 14,1);

                        }
                        mCastContext.getCastState();
                    }
                });
                // The play-on-Chromecast label goes through gotoChromecast, so the cast-enabled
                // and free-limit checks apply before anything is loaded.
                if (tv_play_chromecast != null) {
                    tv_play_chromecast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(currentPlayBean!=null){
                                sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 14,1);

                            }
                            gotoChromecast();
                        }
                    });
                }

                if (mSessionManager.getCurrentCastSession() != null) {
                    mSessionManager.getCurrentCastSession().isConnected();
                }

                // The cover over the cast button either explains that no devices were found or,
                // when devices exist, opens PlanActivity with 22. In both cases the tap is
                // reported with flow id 14 first.
                if (view_chromecast_cover != null) {
                    view_chromecast_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (currentPlayBean!=null){
                                sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 14,1);

                            }
                            if (mCastContext != null) {
                                int state = mCastContext.getCastState();
                                if (state == CastState.NO_DEVICES_AVAILABLE) {
                                    new CastTipDialog(getActivity(), "0").show();
                                }
                                else {
                                    PlanActivity.startActivity(getActivity(), 22);
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Registers for audio focus, releases the old player, then stores url in nowPlayingUrl before
     * building the new one. Because the store happens even for an empty url, an empty url leaves
     * no player, and retryPlayIptv will not restart anything.
     */
    private void initPlayer(String url) {
        if (getActivity() == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            tv_iptv_name.setText(title);
        }
        regAudioFocusListener();
        releasePlayer();
        nowPlayingUrl = url;
        if (!TextUtils.isEmpty(url)) {
            initExoPlayer(url);
        }
    }

    private float mPlaySpeed = 1.0f;

    /**
     * Applies playSpeed at normal pitch but stores it only when it is not 3, so speed 3 never
     * survives a rebuild. For example, with mPlaySpeed at 1.0, a call with 3 plays at 3, and the
     * next initExoPlayer restores 1.0. Nothing happens without a player.
     */
    private void setPlaySpeed(float playSpeed) {
        if (player != null) {
            if (3 != playSpeed) {

                mPlaySpeed = playSpeed;
            }
            PlaybackParameters parameters = new PlaybackParameters(playSpeed, 1f);
            player.getPlayer().setPlaybackParameters(parameters);

        }
    }

    private ChannelAdapter adapter;
    /**
     * True only after a finger touch on the list. onScrolled syncs the tabs only then; tab and
     * popup selections clear it before scrolling in code.
     */
    private boolean isRecyclerScroll;

    /**
     * Metadata of the current channel, copied from the chosen ChannelItem. Playback, casting,
     * sharing and every StatsReporter call read it.
     */
    String nowPlayingUrl = "";
    String movie_id = "";
    String title = "";
    int mSource = 0;
    String mCover = "";

    /**
     * Resumes local playback only when all of these hold: the fragment is marked visible,
     * picture-in-picture is off, and no Cast session is connected.
     */
    private void isForegroundPlayStart() {
        if (getActivity() != null && misVisibleToUser && !AppConfig.getInstance().isPipMode) {
            if (mCastSession == null || !mCastSession.isConnected()) {
                onVideoPlayStart();
            }
        }
    }

    /**
     * Pauses when the fragment goes to the background, except in picture-in-picture or while the
     * full-screen activity owns the player (isClickScreenDa).
     */
    private void isBackgroundPlaysPause() {
        if (getActivity() != null && !AppConfig.getInstance().isPipMode&&!isClickScreenDa) {
            onVideoPlayPause();
        }
    }

    /**
     * A connected Cast session shows the cast cover and pauses locally; otherwise the cover is
     * hidden and the controls are shown.
     */
    private void showColView(int closeType) {

        if (mCastSession != null && mCastSession.isConnected()) {
            showChromeCastColView();
        } else {
            showNormalColView();
        }

    }

    private void showNormalColView() {

        rl_chromecast_cover.setVisibility(View.GONE);
        showHideControls(true);

    }

    private boolean misVisibleToUser = false;

    /**
     * Pauses the local player while the cast cover is up, so the stream does not also play on the
     * phone.
     */
    private void showChromeCastColView() {
        rl_chromecast_cover.setVisibility(View.VISIBLE);
        onVideoPlayPause();
    }


    private CastSession mCastSession;
    private SessionManagerListener<CastSession> mSessionManagerListener = new CastSessionListener();


    /**
     * Of the session callbacks, only ended, started and start-failed act; the rest are empty.
     */
    private class CastSessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            // After casting ends, the normal controls return, local playback resumes if the
            // fragment is visible, and the cast flag is cleared.
            showColView(1);
            if (getUserVisibleHint()) {
                onVideoPlayStart();
            }
            isClickChromeCast = false;
            CastHelper.stopCasting(getActivity());


        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
        }

        @Override
        public void onSessionResumeFailed(@NonNull CastSession castSession, int i) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            // Acts only while the user-visible hint is set, so a hidden instance does not push its
            // stream to the receiver. The session is stored first because loadRemoteMedia reads
            // mCastSession.
            if (getUserVisibleHint()) {

                StatsReporter.reportProfile("1", movie_id, title, "2", "2", "1", "", "1", nowPlayingUrl, "", "");
                mCastSession = session;
                gotoChromecast();

                CastHelper.startCasting(getActivity(), 2);
            }

        }

        @Override
        public void onSessionStartFailed(@NonNull CastSession castSession, int i) {
            // Reports the failure with the error code i, turned into a string.
            StatsReporter.reportProfile("1", movie_id, title, "2", "2", "2", "", "" + i, nowPlayingUrl, "", "");

        }

        @Override
        public void onSessionStarting(@NonNull CastSession castSession) {
        }

        @Override
        public void onSessionEnding(@NonNull CastSession castSession) {

        }

        @Override
        public void onSessionResuming(@NonNull CastSession castSession, @NonNull String s) {

        }

        @Override
        public void onSessionSuspended(@NonNull CastSession castSession, int i) {

        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the decoder and network resources of the current player. AppConfig may still hold
        // a reference to the same wrapper.
        releasePlayer();
    }

    /**
     * Removes the listener before stopping, so no state or error callbacks reach the fragment
     * while the player is torn down. The field is nulled so isPlaying and the volume code see no
     * player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m5normandy_durations;
    }

    /**
     * Sets the control icons and labels through numeric resource lookups, starts the blinking live
     * icon and enlarges the touch areas of the sound, picture-in-picture and full-screen buttons
     * by 10.
     */
    @Override
    protected void setViewText() {

        iv_sound.setMyImageDrawable(562);
        iv_s_order.setMyImageDrawable(564);
        PlaybackUiUtils.startLiveBlink(iv_live_icon);
        ib_tv.setMyImageDrawable(159);
        iv_pip.setMyImageDrawable(68);
        iv_screen_da.setMyImageDrawable(177);
        iv_pip_tips.setMyImageDrawable(68);

        tv_pip_tips.setText(StringDecoder.getInstance().getString(1432));
        tv_live_str.setText(StringDecoder.getInstance().getString(1434));

        iv_cast_cover_back3.setVisibility(View.GONE);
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

    private void initRecycleUI() {

        // The popup header is inflated with no parent. It holds a three-column country grid and a
        // close button, and becomes the content of the popup built by PopupBuilder.
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.v10forget_skipped, null, false);

        rv_filter_three = (RecyclerView) mHeaderViewFilter.findViewById(R.id.dcwx);
        mHeaderViewFilter.findViewById(R.id.difN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(instance!=null){
                    instance.dismiss();
                }
            }
        });
        rv_filter_three.setVisibility(View.VISIBLE);
        rv_filter_three.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        countryAdapter = new CountryAdapter(getActivity());
        rv_filter_three.setAdapter(countryAdapter);
        countryAdapter.setItemClickLister(new CountryAdapter.CountryClickListener() {
            @Override
            public void onCountryClick(CountryResponse.CountryItem countryItem) {
                if (instance != null) {
                    instance.dismiss();
                }
                // A tap on the country already loaded only closes the popup and sends no request.
                if (TextUtils.equals(currentCountry, countryItem.getCode())) {
                    return;
                }
                // Stores the code under KEY_IPTV_COUNTRY, so lazyLoad and the retry button load
                // this country next time.
                SpUtil.putString(getContext(), ConstantStrings.KEY_IPTV_COUNTRY, countryItem.getCode());
                tv_s_c.setText(countryItem.getName());
                // Passes false so the new list is shown without starting a new channel; the
                // current stream keeps playing.
                loadData(countryItem.getCode(),false);
                getIPTVType();
                if(currentPlayBean!=null){
                    // currentCountry already holds the new code here, because loadData assigns it
                    // before the request.
                    sendPointIPTV(currentCountry,mIptvType,currentPlayBean.getTvg_id(),132,1);
                }
            }
        });

        adapter = new ChannelAdapter(getActivity(), "");
        adapter.setOnItemClickListener(new ChannelAdapter.ChannelClickListener() {

            @Override
            public void onChannelClick(ChannelResponse.ChannelItem it, int pos) {
                try {
                    ChannelResponse.ChannelItem channelItem = it;

                    // A tap on the channel that is already playing (same m3u8 URL) is ignored.
                    if (currentPlayBean != null && TextUtils.equals(currentPlayBean.getM3u8(), channelItem.getM3u8())) {
                        return;
                    }
                    VideoCacheManager.clearCache();
                    // With history shown, the block is a header at 0 and the history items at 1 to
                    // N, so pos <= N marks a history row. For example, with 3 history items, pos 3
                    // is history and pos 4 is the next header. The size is read before
                    // addSortedHistory changes it.
                    boolean isHistory = pos <= MovieRecordManager.getInstance().getSortedSearchHistory().size();
                    currentPlayBean = it;
                    // Stores the channel in history first, because notifyHistoryData rebuilds the
                    // list from that history.
                    MovieRecordManager.getInstance().addSortedHistory(it);
                    notifyHistoryData(it, isHistory);
                    AppConfig.getInstance().currentChannel = it;
                    mCover = it.getLogo();
                    title = it.getTitle();
                    movie_id = it.getTvg_id();
                    initPlayer(it.getM3u8());
                    sendPointMsh();
                    if(currentPlayBean!=null){
                        sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 3,1);

                    }
                } catch (Exception e) {
                }
            }


        });
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycle_live.setLayoutManager(linearLayoutManager);
        recycle_live.setAdapter(adapter);

        // Returning false leaves the touch to the RecyclerView; the listener only marks that the
        // next scrolls come from the user.
        recycle_live.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isRecyclerScroll = true;
                return false;
            }
        });

        recycle_live.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isRecyclerScroll) {
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();


                    // Syncs the tab only when the first visible row is a header. For example, with
                    // headers at positions 0, 4 and 10, scrolling until row 4 is first selects tab
                    // 1 and sets currentOrderPos to 1. The bounds and -1 checks cover an empty
                    // list and a layout with no visible item.
                    if (allLiveTvBeansData.size() > 0 && allLiveTvBeansData.size() > firstItemPosition && firstItemPosition != -1 && allLiveTvBeansData.get(firstItemPosition).type == 0 && titleListData.size() > 0) {


                        for (int i = 0; i < titleListData.size(); i++) {
                            titleListData.get(i).setSelect(false);

                            if (titleListData.get(i).getPos() == firstItemPosition) {
                                currentOrderPos = i;
                                titleListData.get(i).setSelect(true);
                                // setScrollPosition only moves the tab indicator and does not
                                // select the tab, so onTabSelected is not fired and the list is
                                // not scrolled back.
                                tablayout.setScrollPosition(i, 0, true);
                                mCompareStrType(i);
                            }

                        }

                    }
                }
            }

        });
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Marks the matching header by comparing the tab label with each title. Two
                // headers with the same title would both be marked.
                TextView tagTitle = tab.getCustomView().findViewById(R.id.dgnW);
                if (titleListData.size() > 0) {
                    for (ChannelResponse.ChannelItem channelItem : titleListData) {
                        if (TextUtils.equals(tagTitle.getText().toString(), channelItem.getTitle())) {
                            channelItem.setSelect(true);
                        } else {
                            channelItem.setSelect(false);
                        }
                    }
                }


                isRecyclerScroll = false;
                tagTitle.setSelected(true);
                int position = tab.getPosition();
                if (titleListData.size() > position) {
                    currentOrderPos = position;
                    // getPos is the row index that setTitlePosData stored, so the list jumps to
                    // that header.
                    int allPosition = titleListData.get(position).getPos();
                    moveToCurrentPos(recycle_live, linearLayoutManager, allPosition);
                }
                getIPTVType();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                isRecyclerScroll = false;
                tab.getCustomView().findViewById(R.id.dgnW).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView tagTitle = tab.getCustomView().findViewById(R.id.dgnW);
                isRecyclerScroll = false;
                tagTitle.setSelected(true);
                int position = tab.getPosition();
                if (titleListData.size() > position) {
                    int allPosition = titleListData.get(position).getPos();
                    moveToCurrentPos(recycle_live, linearLayoutManager, allPosition);
                }
                getIPTVType();
            }
        });
    }

    /**
     * Posts the scroll so it runs after pending layout. The second call puts the row at the very
     * top instead of just bringing it into view.
     */
    private void moveToCurrentPos(RecyclerView recyclerView, LinearLayoutManager layoutManager, int pos) {

        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(pos);
                layoutManager.scrollToPositionWithOffset(pos, 0);
            }
        });
    }

    /**
     * liveTvBeansData holds only the server groups (header rows plus channels). allLiveTvBeansData
     * adds the recent-history block in front and backs the adapter. titleListData holds the header
     * rows of allLiveTvBeansData with their indexes.
     */
    private List<ChannelResponse.ChannelItem> liveTvBeansData = new ArrayList<>();
    private List<ChannelResponse.ChannelItem> titleListData = new ArrayList<>();
    private List<ChannelResponse.ChannelItem> allLiveTvBeansData = new ArrayList<>();

    /**
     * Allows the first-view report in setUserVisibleHint to be sent only once per fragment
     * instance.
     */
    boolean isReport = true;


    /**
     * 标题
     */
    private void setTitlePosData(boolean isHistorySuc) {
        // Rebuilds titleListData from every type-0 row and records each row's index as its pos.
        // With false, the tabs are recreated, the first tab is selected, and the order button is
        // hidden when there are fewer than 4 headers. With true, the tabs stay and only
        // currentOrderPos is marked selected.
        titleListData.clear();

        if (allLiveTvBeansData != null && allLiveTvBeansData.size() > 0) {

            for (int i = 0; i < allLiveTvBeansData.size(); i++) {
                if (allLiveTvBeansData.get(i).type == 0) {
                    allLiveTvBeansData.get(i).setPos(i);
                    titleListData.add(allLiveTvBeansData.get(i));
                }
            }
        }


        if (!isHistorySuc) {
            tablayout.removeAllTabs();
            for (int i = 0; i < titleListData.size(); i++) {

                TabLayout.Tab tab = tablayout.newTab();
                tab.setCustomView(R.layout.p21rate_enrage);// 设置自定义布局
                TextView tagTitle = tab.getCustomView().findViewById(R.id.dgnW);
                if (i == 0) {
                    titleListData.get(i).setSelect(true);
                    tab.getCustomView().findViewById(R.id.dgnW).setSelected(true);
                }
                tagTitle.setText(titleListData.get(i).getTitle());

                tablayout.addTab(tab);

            }
            if (titleListData.size() < 4) {
                iv_s_order.setVisibility(View.GONE);

            } else {
                iv_s_order.setVisibility(View.VISIBLE);

            }
        } else {
            if (titleListData.size() > currentOrderPos) {
                titleListData.get(currentOrderPos).setSelect(true);
            }
        }


    }

    @Override
    protected void lazyLoad() {

        // Fetches only after the views are bound and only if no load has started, so returning to
        // the page does not refetch.
        if (viewCreated) {
            if (!load) {
                loadCountry(false);
                loadData(SpUtil.getString(getContext(), ConstantStrings.KEY_IPTV_COUNTRY, StringDecoder.decode(new byte[]{}, new byte[]{})),true);

            }
        }
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;

        // Reads the two values with the same decoded keys that newInstance used.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // loadData and loadCountry only send requests here. Their callbacks use adapter and
        // countryAdapter, which initRecycleUI creates at the end of this method.
        if (forceLoad) {
            loadCountry(false);
            loadData(SpUtil.getString(getContext(), ConstantStrings.KEY_IPTV_COUNTRY, StringDecoder.decode(new byte[]{}, new byte[]{})),true);
        }
        initChromecast();



        initRecycleUI();
    }

    /**
     * With casting enabled the stream goes straight to the receiver. Otherwise a non-premium user
     * may cast while getPlayCount is below freeLimit. For example, with freeLimit 3, a count of 2
     * casts and a count of 3 opens PlanActivity with 22.
     */
    private void gotoChromecast() {
        if (AppConfig.getInstance().isCastEnabled()) {
            loadRemoteMedia();
        } else {
            if (!AppConfig.getInstance().isPremium()) {
                if (AppConfig.getInstance().getPlayCount() < AppConfig.getInstance().freeLimit) {
                    loadRemoteMedia();
                } else {
                    PlanActivity.startActivity(getActivity(), 22);

                }
            } else {
                AppConfig.getInstance().isPremium();

            }
        }
    }

    private void loadRemoteMedia() {
        // The tap is reported with flow id 72 before any check, so it is counted even when nothing
        // gets loaded.
        if(currentPlayBean!=null){
            sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 72,1);
        }
        if (getActivity() == null) {
            return;
        }
        String videoX = nowPlayingUrl;
        if (TextUtils.isEmpty(videoX)) {
            return;
        }
        // Falls back to the session manager's current session. Without a session, a remote media
        // client or a URL there is nothing to load.
        if (mCastSession == null) {
            mCastSession = mSessionManager.getCurrentCastSession();
        }
        if(mCastSession==null){
            return;
        }

        RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        // Sends the local position as the start time. Without a player it sends 0.
        long currentPos = player == null ? 0 : player.getCurrentPosition();

        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);

        if (!TextUtils.isEmpty(title)) {
            movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        }
        if (!TextUtils.isEmpty(mCover)) {
            movieMetadata.addImage(new WebImage(Uri.parse(mCover)));

        }

        // Describes the stream as live, with a decoded content type and metadata holding the title
        // and logo.
        MediaInfo mediaInfo = new MediaInfo.Builder(videoX)
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setContentType(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMetadata(movieMetadata)
                .build();


        // The first status update after the load opens ExpandedControllerActivity and unregisters
        // this callback, so later updates do not open it again.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                isClickChromeCast = true;
                Intent intent = new Intent(getActivity(), ExpandedControllerActivity.class);
                startActivity(intent);
                remoteMediaClient.unregisterCallback(this);

            }
        });


        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(Boolean.TRUE)
                .setCurrentTime(currentPos).build());
    }

    /**
     * Shows a popup anchored to ib_tv with a -160 offset. It has three actions: open the URL
     * externally in mode 0, open it in mode 1, or share it through ShareDialog. Each action
     * dismisses the popup.
     */
    private void gotoDLAN() {
        if (getActivity() == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.f6verbose_openwork, null);
        PopupWindow popup = new AnchoredPopup(-160, view, ib_tv).build();
        TextView tv_mx = view.findViewById(R.id.dmVq);
        String currentCode = StringDecoder.getInstance().getString(977);
        tv_mx.setText(currentCode);
        tv_mx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPlayBean != null) {
                    sendPointIPTV(currentPlayBean.getCountry(), mIptvType, currentPlayBean.getTvg_id(), 73,1);
                }
                IntentHelper.openExternalLink(getActivity(), nowPlayingUrl, title, movie_id,0,2);

                popup.dismiss();
            }
        });
        TextView tv_q = view.findViewById(R.id.detI);

        tv_q.setText(StringDecoder.getInstance().getString(991));

        tv_q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.openExternalLink(getActivity(), nowPlayingUrl, title, movie_id,1,2);

                popup.dismiss();
            }
        });

        TextView tv_cp = view.findViewById(R.id.diia);
        String copyLink = StringDecoder.getInstance().getString(1077);

        tv_cp.setText(copyLink);
        tv_cp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPlayBean != null) {
                    sendPointIPTV(currentPlayBean.getCountry(), mIptvType, currentPlayBean.getTvg_id(), 78,1);
                }
                String shareUrl = nowPlayingUrl;
                new ShareDialog(getActivity(),shareUrl,movie_id,title,mSource,2).show();

                popup.dismiss();
            }
        });

    }

    /**
     * Plays when shown and pauses when hidden, unless picture-in-picture owns playback. Becoming
     * visible also reports, refreshes the badges and starts the timer for viewing length. Becoming
     * hidden reports that length under the tvg id, or under the title when the id is empty.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        misVisibleToUser = isVisibleToUser;
        if (!AppConfig.getInstance().isPipMode) {
            if (isVisibleToUser) {
                onVideoPlayStart();
                RxBus.getInstance().post(ConstantStrings.EVENT_IPTV_VISIBLE);
            } else {
                onVideoPlayPause();
            }
        }
        if (isVisibleToUser) {
            sendPointMsh();

            showPremFlag();

            if (isReport) {
                StatsReporter.reportSimpleText("1");
                isReport = false;
            }
            // Start time for sendPointIPTVPlayLen. It is reset on every show, so each report
            // covers one visible stretch.
            enterPageTime = System.currentTimeMillis();
        } else {
            if(currentPlayBean!=null){
                String mId=currentPlayBean.getTvg_id();
                sendPointIPTVPlayLen(TextUtils.isEmpty(mId)?currentPlayBean.getTitle():mId);
            }
        }


    }


    long enterPageTime = 0;
    private String upLoadMovieUrl = "";

    private void sendPointMsh() {

        StatsReporter.reportTask(6, movie_id, title, "");
    }

    private void sendPointMshError(String error) {

        StatsReporter.reportTask(6, movie_id, title, error);
    }

    /**
     * Reports a successful start once per distinct URL. For example, a STATE_READY after
     * re-buffering on the same stream matches upLoadMovieUrl and is skipped. Channels without a
     * movie_id are never reported.
     */
    private void sendPointMshSuccess() {
        if (TextUtils.isEmpty(nowPlayingUrl) || TextUtils.equals(upLoadMovieUrl, nowPlayingUrl)) {
            return;
        }
        if (TextUtils.isEmpty(movie_id)) {
            return;
        }
        upLoadMovieUrl = nowPlayingUrl;
        StatsReporter.reportTask(6, movie_id, title, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void sendPointIPTV(String country, int type,String tvgId, int flowId, int position) {
        StatsReporter.reportChannel(country,type,tvgId, flowId, 6,title,position);
    }

    /**
     * Sends the whole seconds since enterPageTime; for example, 125400 ms becomes "125". Nothing
     * is sent if the clock is now earlier than that start time.
     */
    private void sendPointIPTVPlayLen(String mId) {
        if (enterPageTime > System.currentTimeMillis()) {
            return;
        }
        long pageTimeLong = System.currentTimeMillis() - enterPageTime;
        StatsReporter.reportDownloadStatus(mId,title,6, String.valueOf(pageTimeLong / 1000));
    }

    // Player.Listener implementation
    @Override
    public void onPlaybackStateChanged(int state) {
        // Buffering hides the retry button and shows the spinner, except when picture-in-picture
        // or the full-screen activity is showing. Ready hides the spinner, shows the controls,
        // starts the 5-second hide timer and reports success. Other states are ignored.
        switch (state) {
            case Player.STATE_BUFFERING:
                btn_retry_player.setVisibility(View.GONE);
                RxBus.getInstance().post(new PlayerStateEvent(2));

                if (!AppConfig.getInstance().isPipMode&&!isClickScreenDa) {
                    control_progress_bar.setVisibility(View.VISIBLE);

                }
                break;
            case Player.STATE_READY:
                RxBus.getInstance().post(new PlayerStateEvent(3));

                control_progress_bar.setVisibility(View.GONE);
                btn_retry_player.setVisibility(View.GONE);
                showHideControls(true);
                controllerTimer();
                sendPointMshSuccess();

                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Builds one message from the cause's text (or the error's own text) followed by every
        // stack frame, one per line. Both the decoder check and the error report match against
        // this text.
        String errorMsg = "";

        if (error.getCause() != null) {
            errorMsg = error.getCause().getMessage();
        } else {
            errorMsg = error.getMessage();
        }
        for (StackTraceElement stackTraceElement : error.getStackTrace()) {
            String methodName = stackTraceElement.getMethodName();
            String s = stackTraceElement.toString();

            errorMsg = errorMsg + "\n" + s;
        }
        // first matching failure: retry once with the reversed decoder order
        if (!isFirstDecoderFailed&&errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            isFirstDecoderFailed = true;
            retryPlayIptv();
            return;
        }

        // From here on the error is final for this player. It is reported, and a second decoded
        // marker decides whether the retry button is offered.
        sendPointMshError(errorMsg);
        if (error != null && !TextUtils.isEmpty(error.toString()) && error.toString().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // When picture-in-picture or the full-screen activity owns playback, the error is
            // forwarded as PlayerStateEvent(1) instead of showing the fragment's retry button.
            if (AppConfig.getInstance().isPipMode) {
                RxBus.getInstance().post(new PlayerStateEvent(1));
            } else if(isClickScreenDa){
                RxBus.getInstance().post(new PlayerStateEvent(1));
            }
            else {
                btn_retry_player.setVisibility(View.VISIBLE);
                control_progress_bar.setVisibility(View.GONE);
            }
            return;
        }

        control_progress_bar.setVisibility(View.GONE);

    }

    @OnClick({R.id.dExI, R.id.dGXu, R.id.dakJ, R.id.deIV, R.id.dinm, R.id.dlYg, R.id.dnSD, R.id.dncb, R.id.doFU})
    public void onClick(View view) {

        switch (view.getId()) {
            // Manual retry: reports flow 136, shows the spinner and rebuilds the player on
            // nowPlayingUrl.
            case R.id.dnSD:
                if(currentPlayBean!=null){
                    sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 136,1);

                }
                btn_retry_player.setVisibility(View.GONE);
                control_progress_bar.setVisibility(View.VISIBLE);

                retryPlayIptv();
                break;
            // Reloads the channel list for the saved country with autoplay on, after a failed list
            // request.
            case R.id.dExI:
                btn_retry.setVisibility(View.GONE);
                ly_progress.setVisibility(View.VISIBLE);

                loadData(SpUtil.getString(getContext(), ConstantStrings.KEY_IPTV_COUNTRY, StringDecoder.decode(new byte[]{}, new byte[]{})),true);
                break;
            case R.id.dlYg:
                if(currentPlayBean!=null){
                    sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 132,1);

                }

                showChangeCountryPop();
                break;
            case R.id.dncb:
                showSelectOrderPop();
                if(currentPlayBean!=null){
                    sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 133,1);

                }
                break;
            // Restarts the 5-second hide timer so the controls stay up while the external-app
            // popup is open.
            case R.id.deIV:
                controllerTimer();

                gotoDLAN();
                if(currentPlayBean!=null){
                    sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 13,1);
                }
                break;
            // Detaches the view so the full-screen activity can attach the same player through
            // AppConfig. isClickScreenDa stays true until an RxBus event clears it; until then the
            // background pause and the buffering spinner are skipped.
            case R.id.dinm:
                if(getActivity()==null){
                    return;
                }
                player_view.setPlayer(null);
                AppConfig.getInstance().currentPlayer = player;
                AppConfig.getInstance().playerController = player;

                IptvPlayerActivity.startActivity(getActivity(),1);
                isClickScreenDa = true;

                if(currentPlayBean!=null){
                    sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 5,1);

                }
                break;

            // Enters picture-in-picture: sets the global flag, posts EVENT_IPTV_PIP, shows the tip
            // and detaches the view. Without a player nothing happens.
            case R.id.dGXu:
                if (player == null) {
                    return;
                }
                AppConfig.getInstance().isPipMode = true;
                AppConfig.getInstance().currentPlayer = player;

                RxBus.getInstance().post(ConstantStrings.EVENT_IPTV_PIP);
                rl_pip_tips.setVisibility(View.VISIBLE);
                player_view.setPlayer(null);
                if(currentPlayBean!=null){

                    sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 31,1);
                }


                break;
            // Each tap flips the controls. Showing them also starts the auto-hide timer; hiding
            // them leaves any running timer alone.
            case R.id.dakJ:
                isShowHideControls = !isShowHideControls;
                if (isShowHideControls) {
                    showHideControls(true);
                    controllerTimer();
                } else {
                    showHideControls(false);
                }


                break;
            case R.id.doFU:
                if(player==null||player.getPlayer()==null){
                    return;
                }
                // A volume of 0 or less counts as muted. Unmuting restores AppConfig.savedVolume.
                // Muting saves the current volume first, so 0.8 is muted to 0 and later restored
                // to 0.8.
                if(player.getPlayer().getVolume()<=0){
                    setDeviceMutedState(false);
                    player.getPlayer().setVolume(AppConfig.getInstance().savedVolume);
                    if(currentPlayBean!=null){
                    sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 131,1);

                    }
                }
                else {
                    setDeviceMutedState(true);
                    AppConfig.getInstance().savedVolume = player.getPlayer().getVolume();
                    player.getPlayer().setVolume(0);
                    if(currentPlayBean!=null){
                    sendPointIPTV(currentPlayBean.getCountry(),mIptvType,currentPlayBean.getTvg_id(), 130,1);

                    }
                }
        }

    }

    /**
     * Sets the sound icon from the player's current volume. showHideControls calls it whenever the
     * controls appear.
     */
    private void getDeviceVolume() {
        if(player!=null&&player.getPlayer()!=null){
            float currentVolume = player.getPlayer().getVolume();
            if(currentVolume<=0){
                setDeviceMutedState(true);
            }
            else {
                setDeviceMutedState(false);
            }
        }

    }
    private void setDeviceMutedState(boolean isMuted){
        if(isMuted){
            iv_sound.setMyImageDrawable(565);


        }
        else {

            iv_sound.setMyImageDrawable(562);
        }
    }

    /**
     * Rebuilds the player on the current URL on the UI thread, whatever thread called it.
     * isFirstDecoderFailed is not reset, so this rebuild uses the decoder setup chosen after the
     * first error.
     */
    private void retryPlayIptv() {
        if(getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(nowPlayingUrl)){
                    initPlayer(nowPlayingUrl);
                }
            }
        });

    }

    private void showSelectOrderPop() {


        // Selecting a category moves the tab indicator, scrolls the list to that header and
        // updates mIptvType.
        new SelectionPopupWindow(getActivity(), titleListData).setListener(new SelectionPopupWindow.ItemSelectListener() {
            @Override
            public void onItemSelected(int pos) {
                isRecyclerScroll = false;
                tablayout.setScrollPosition(pos, 0, true);
                if (titleListData.size() > pos) {
                    int allPosition = titleListData.get(pos).getPos();
                    moveToCurrentPos(recycle_live, linearLayoutManager, allPosition);
                }
                mCompareStrType(pos);


            }
        });


    }

    /**
     * Maps the title of the header at pos to a category number for reporting. The recently-played
     * title gives 2, each decoded title gives 1 or 3 to 10, and any other title gives -1. When pos
     * is past the end, mIptvType is left unchanged. The result is also stored on AppConfig's
     * current channel.
     */
    private void mCompareStrType( int pos) {
        String titleStr="";
        if(titleListData.size()>pos){
            titleStr  = titleListData.get(pos).getTitle();
        }
        if (TextUtils.isEmpty(titleStr)) {
            return;
        }
        if (TextUtils.equals(AndroidUtils.getStringById(R.string.recently_pl), titleStr)) {
            mIptvType = 2;

        } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), titleStr)) {
            mIptvType = 1;
        } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), titleStr)) {
            mIptvType = 3;

        } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), titleStr)) {
            mIptvType = 4;

        } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), titleStr)) {
            mIptvType = 5;

        } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), titleStr)) {
            mIptvType = 6;

        } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), titleStr)) {
            mIptvType = 7;

        } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), titleStr)) {
            mIptvType = 8;

        } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), titleStr)) {
            mIptvType = 9;

        } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), titleStr)) {
            mIptvType = 10;

        } else {
            mIptvType = -1;

        }
        if(AppConfig.getInstance().currentChannel!=null){
            AppConfig.getInstance().currentChannel.setmIptvType(mIptvType);
        }

    }


    /**
     * 筛选 可以是API或者筛选
     */
    private void loadData(String country,boolean isCheckCountry) {
        // isCheckCountry true shows the full loading layer and lets notifyAllData autoplay. False
        // shows only the small overlay used for country switches.
        currentCountry = country;
        if(isCheckCountry){
            ly_progress.setVisibility(View.VISIBLE);
            fl_loading.setVisibility(View.VISIBLE);

        }else {

            ly_progress_c.setVisibility(View.VISIBLE);
        }
        load = true;

        forceLoad = false;

        // Both lists are emptied before the request. Until the callback, they stay empty while the
        // adapter still shows the old rows.
        allLiveTvBeansData.clear();
        liveTvBeansData.clear();
        RequestApi.getIptvChannels(country, new ApiCallback() {
            @Override
            public void onSuccess(int code, String msg) {


                fl_loading.setVisibility(View.GONE);
                ly_progress_c.setVisibility(View.GONE);

                ChannelResponse body = JsonParser.parse(msg, ChannelResponse.class);
                // An unparsable or empty response returns after hiding fl_loading and the small
                // overlay, and leaves the lists empty.
                if (body == null) {
                    return;
                }
                if (body.getData() == null || body.getData().size() <= 0) {
                    return;
                }

                // Groups with no channels are skipped. For example, News(2), Sports(0) and
                // Movies(1) become [News header, n1, n2, Movies header, m1].
                List<ChannelResponse.ChannelGroup> channelGroups = body.getData();
                if (channelGroups != null && channelGroups.size() > 0) {
                    for (ChannelResponse.ChannelGroup channelGroup : channelGroups) {
                        List<ChannelResponse.ChannelItem> iptvInfo = channelGroup.getIptv_info();
                        if (iptvInfo != null && iptvInfo.size() > 0) {
                            ChannelResponse.ChannelItem title = new ChannelResponse.ChannelItem();
                            title.setTitle(channelGroup.getName());
                            title.type = 0;
                            liveTvBeansData.add(title);

                            liveTvBeansData.addAll(iptvInfo);
                        }
                    }


                }
                allLiveTvBeansData.addAll(liveTvBeansData);
                notifyAllData(isCheckCountry);


            }

            @Override
            public void onFailed(int code, String result) {

                // On failure the loading layer stays, the spinner is hidden and the retry button
                // appears; that button reloads through onClick.
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Puts the recent-history block in front of the server list. It then selects the first
     * non-header row with a URL, marks it type 2, and starts it when is is true. With history [h1]
     * and server rows [News, n1], the list becomes [Recent, h1, News, n1], and h1 is chosen.
     */
    private void notifyAllData(boolean is) {
        liveTVHistory = MovieRecordManager.getInstance().getSortedSearchHistory();

        if (liveTVHistory != null && liveTVHistory.size() > 0) {
            ChannelResponse.ChannelItem title = new ChannelResponse.ChannelItem();
            title.setTitle(AndroidUtils.getStringById(R.string.recently_pl));
            title.type = 0;
            allLiveTvBeansData.add(0, title);
            allLiveTvBeansData.addAll(1, liveTVHistory);
        }
        List<ChannelResponse.ChannelItem> channelItems = allLiveTvBeansData;
        for (ChannelResponse.ChannelItem it : channelItems) {
            if (it.type != 0) {
                if (TextUtils.isEmpty(it.getM3u8())) {

                    continue;
                }
                currentPlayBean=it;
                it.setSelect(true);
                AppConfig.getInstance().currentChannel = it;
                mCover = it.getLogo();
                title = it.getTitle();

                movie_id = it.getTvg_id();


                it.type = 2;
                if(is){
                    initPlayer(it.getM3u8());
                }
                // Without history, a recent block holding the chosen channel is inserted. The
                // insertions come right before break, so the for-each loop never advances over the
                // changed list.
                if (liveTVHistory == null || liveTVHistory.size() < 1) {
                    ChannelResponse.ChannelItem channelItem=it;
                    ChannelResponse.ChannelItem title = new ChannelResponse.ChannelItem();
                    title.setTitle(AndroidUtils.getStringById(R.string.recently_pl));
                    title.type = 0;
                    allLiveTvBeansData.add(0, title);
                    allLiveTvBeansData.add(1, channelItem);
                    MovieRecordManager.getInstance().addSortedHistory(channelItem);
                }



                break;
            }
        }


        adapter.setDatas(allLiveTvBeansData);
        adapter.notifyDataSetChanged();
        // A country switch (is false) scrolls both the tabs and the list back to the start.
        if (!is) {
            tablayout.setScrollPosition(0, 0, true, true);
            recycle_live.scrollToPosition(0);
        }

        setTitlePosData(false);

    }

    /**
     * Fetches the country list, marks the saved country selected and shows its name. With isShow
     * the popup opens once the data is in. Failures are silent, so a first popup tap can do
     * nothing.
     */
    private void loadCountry(boolean isShow) {
        RequestApi.getIptvCountries(new ApiCallback() {
            @Override
            public void onSuccess(int code, String body) {
                CountryResponse countryResponse = JsonParser.parse(body, CountryResponse.class);
                if (countryResponse == null) {
                    return;
                }
                if (countryResponse.getData() == null || countryResponse.getData().size() <= 0) {
                    return;
                }
                listCountryData = countryResponse.getData();
                for (CountryResponse.CountryItem countryItem : listCountryData) {
                    if (TextUtils.equals(SpUtil.getString(getContext(), ConstantStrings.KEY_IPTV_COUNTRY, StringDecoder.decode(new byte[]{}, new byte[]{})), countryItem.getCode())) {
                        tv_s_c.setText(countryItem.getName());
                        countryItem.setSelect(true);
                        break;
                    }
                }
                countryAdapter.setDatas(listCountryData);
                countryAdapter.notifyDataSetChanged();
                if(isShow){
                    PopupBuilder popupBuilder = new PopupBuilder(mHeaderViewFilter, view_div);
                    instance = popupBuilder.build();
                }

            }

            @Override
            public void onFailed(int code, String msg) {


            }
        });
    }

    /**
     * 切换国家
     */
    private void showChangeCountryPop() {
        // The first open fetches the countries and shows the popup from the callback; later opens
        // use the cached list.
        if (listCountryData == null) {
            loadCountry(true);

        } else {
            PopupBuilder popupBuilder = new PopupBuilder(mHeaderViewFilter, view_div);
            instance = popupBuilder.build();
        }
    }

    /**
     * Marks the tapped channel selected in the server rows and in history. It then rebuilds
     * allLiveTvBeansData as the history block plus the server rows and keeps the existing tabs. A
     * tap in the history section scrolls back to the top, where the moved entry is shown.
     */
    private void notifyHistoryData(ChannelResponse.ChannelItem it, boolean isHistory) {
        if(liveTvBeansData!=null){
            for (ChannelResponse.ChannelItem iit : liveTvBeansData) {

                iit.setSelect(false);

                if (TextUtils.equals(iit.getM3u8(), it.getM3u8())) {
                    iit.setSelect(true);
                }
            }
        }

        allLiveTvBeansData.clear();
        allLiveTvBeansData.addAll(liveTvBeansData);
        liveTVHistory = MovieRecordManager.getInstance().getSortedSearchHistory();

        if (liveTVHistory != null && liveTVHistory.size() > 0) {
            for (ChannelResponse.ChannelItem ii : liveTVHistory) {
                if (TextUtils.equals(ii.getM3u8(), it.getM3u8())) {
                    ii.setSelect(true);
                    break;
                }
            }
            ChannelResponse.ChannelItem title = new ChannelResponse.ChannelItem();
            title.setTitle(AndroidUtils.getStringById(R.string.recently_pl));
            title.type = 0;

            allLiveTvBeansData.add(0, title);
            allLiveTvBeansData.addAll(1, liveTVHistory);
        }



        adapter.setDatas(allLiveTvBeansData);
        adapter.notifyDataSetChanged();

        setTitlePosData(true);

        if (isHistory) {
            moveToCurrentPos(recycle_live, linearLayoutManager, 0);

        }
    }

    /**
     * isShowHideControls holds the toggle state for taps on the player area. isFirstDecoderFailed
     * is set true only by onPlayerError and is never reset here, so every later player in this
     * fragment uses the reversed AVC decoder order.
     */
    boolean isShowHideControls = false;
    boolean isFirstDecoderFailed = false;

    /**
     * Disposes the previous timer, so only the most recent call hides the controls. For example,
     * calls at 0 s and 3 s hide them once, at 8 s.
     */
    private void controllerTimer() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.timer(5000, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
            showHideControls(false);
        });
    }

    private Disposable disposable;


    @Override
    public void onResume() {
        super.onResume();

        // Adds the Cast listeners back, refreshes the badges and resumes local playback if the
        // fragment is visible and not casting.
        chromecastResume();

        showPremFlag();
        isForegroundPlayStart();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the Cast listeners and pauses unless picture-in-picture or the full-screen
        // activity owns the player.
        chromecastPause();
        isBackgroundPlaysPause();


    }

    /**
     * Sets the cast badges and covers. Below freeLimit the Chromecast premium badge is hidden.
     * Otherwise the cover shows unless casting is enabled, and the badge shows only for
     * cast-premium on a device type other than 2. tv_prem_cast uses getCount(2) in the same way.
     */
    private void showPremFlag() {

        try {

            int deviceType = DeviceUtils.getDeviceType(App.getApp());
            int playCount = AppConfig.getInstance().getPlayCount();
            if (playCount < AppConfig.getInstance().freeLimit) {
                tv_prem_cast_chrome.setVisibility(View.INVISIBLE);

            } else {
                if (AppConfig.getInstance().isCastEnabled()) {
                    view_chromecast_cover.setVisibility(View.GONE);
                } else {
                    view_chromecast_cover.setVisibility(View.VISIBLE);

                }
                if (AppConfig.getInstance().isCastPremium()) {
                    if(deviceType!=2){
                        tv_prem_cast_chrome.setVisibility(View.VISIBLE);

                    }
                    else {
                        tv_prem_cast_chrome.setVisibility(View.INVISIBLE);

                    }
                } else {
                    tv_prem_cast_chrome.setVisibility(View.INVISIBLE);
                }
            }
            if (AppConfig.getInstance().getCount(2) < AppConfig.getInstance().freeLimit) {
                tv_prem_cast.setVisibility(View.INVISIBLE);

            } else {
                if (AppConfig.getInstance().isCastPremium()) {
                    tv_prem_cast.setVisibility(View.VISIBLE);
                } else {
                    tv_prem_cast.setVisibility(View.INVISIBLE);
                }
            }
            // No Cast devices always shows the cover. When devices exist, the cover is hidden only
            // if casting is enabled or the play count is below the limit.
            if (mCastContext != null) {
                int state = mCastContext.getCastState();
                if (state == CastState.NO_DEVICES_AVAILABLE) {
                    view_chromecast_cover.setVisibility(View.VISIBLE);

                } else {
                    if (AppConfig.getInstance().isCastEnabled() || playCount < AppConfig.getInstance().freeLimit) {
                        view_chromecast_cover.setVisibility(View.GONE);
                    }

                }

            }
            // While a session is connected, a URL containing the app's package name covers and
            // pauses only after a cast load was confirmed. Any other URL covers and pauses at
            // once. Without a connected session the cast cover is hidden. Exceptions are
            // swallowed.
            if (!TextUtils.isEmpty(nowPlayingUrl)) {
                if (mCastSession != null && mCastSession.isConnected()) {
                    if (nowPlayingUrl.contains(getContext().getPackageName())) {
                        if (isClickChromeCast) {
                            rl_chromecast_cover.setVisibility(View.VISIBLE);
                            onVideoPlayPause();
                        }

                    } else {
                        rl_chromecast_cover.setVisibility(View.VISIBLE);
                        onVideoPlayPause();
                    }
                } else {
                    rl_chromecast_cover.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows or hides the whole control set together. Showing it also refreshes the sound icon from
     * the player's volume.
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
     * Public and shared with the full-screen and picture-in-picture paths through AppConfig. It is
     * null between releasePlayer and the next initExoPlayer.
     */
    public MediaPlayerWrapper player;


    /**
     * Handles app-wide events on the main thread. The return strings attach the player to the view
     * again, and one of them also pauses. PlayerStateEvent type 4 retries playback.
     * PlayerActionEvent type 1 attaches the player and plays; type 2 detaches it and shows the
     * picture-in-picture tip.
     */
    @Override
    public Subscription subscribeEvents() {
        //观察事件
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String) {
                            if (TextUtils.equals((String) o, ConstantStrings.EVENT_PLAYER_RETURN)) {
                                rl_pip_tips.setVisibility(View.GONE);
                                if (player != null) {

                                    player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                                    player_view.setPlayer(player.getPlayer());
                                }
                                isClickScreenDa = false;
                                // When returning from full screen to a hidden fragment, the stream
                                // pauses so it does not play out of sight.
                                if (!getUserVisibleHint()) {
                                    onVideoPlayPause();
                                }
                            } else if (TextUtils.equals((String) o, ConstantStrings.EVENT_PLAYER_REATTACH)) {
                                rl_pip_tips.setVisibility(View.GONE);
                                if (player != null) {

                                    player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                                    player_view.setPlayer(player.getPlayer());
                                }
                                isClickScreenDa = false;

                            }
                            else if (TextUtils.equals((String) o, ConstantStrings.EVENT_PLAYER_RETURN_PAUSE)) {
                                rl_pip_tips.setVisibility(View.GONE);
                                if (player != null) {

                                    player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                                    player_view.setPlayer(player.getPlayer());
                                }
                                onVideoPlayPause();
                            }

                        } else if (o == null || !(o instanceof PlayerActionEvent)) {
                            if(o instanceof PlayerStateEvent){
                                PlayerStateEvent playerStateEvent = (PlayerStateEvent) o;

                                if(playerStateEvent!=null){
                                    if(playerStateEvent.type==4){
                                        retryPlayIptv();
                                    }

                                }


                            }

                        } else {
                            PlayerActionEvent actionEvent = (PlayerActionEvent) o;
                            if (actionEvent != null) {

                                if (actionEvent.type == 1) {
                                    if (player != null) {
                                        player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                                        player_view.setPlayer(player.getPlayer());
                                        onVideoPlayStart();
                                    }


                                } else if (actionEvent.type == 2) {
                                    rl_pip_tips.setVisibility(View.VISIBLE);
                                    player_view.setPlayer(null);

                                }
                                // Any PlayerActionEvent ends full-screen ownership, so background
                                // pauses and the buffering spinner work again.
                                isClickScreenDa = false;

                            }
                        }
                    }

                })
                .subscribe(RxBus.getScheduler());

    }

    /**
     * Notifies PlaybackUiUtils, starts the player if there is one, and registers for audio focus
     * again, because onVideoPlayPause abandons it.
     */
    public void onVideoPlayStart() {
        if (getActivity() != null) {
            PlaybackUiUtils.onStarted(getActivity());
        }
        if (player != null) {
            player.start();

        }
        regAudioFocusListener();
    }

    AudioFocusManager audioFocusManager;

    /**
     * Creates the manager once and replaces its callback on each call. On focus loss it remembers
     * whether playback was running and pauses; on regain it resumes only in that case. For
     * example, a call that interrupts a paused stream will not start it.
     */
    private void regAudioFocusListener() {
        if (getActivity() == null) {
            return;
        }
        if (audioFocusManager == null) {
            audioFocusManager = new AudioFocusManager(getActivity());
        }
        audioFocusManager.setCallback(new AudioFocusManager.AudioFocusCallback() {
            @Override
            public void play() {
                if (LiveTvFragment.this.audioFocusChangeBeforePlayerState) {
                    onVideoPlayStart();
                }
            }

            @Override
            public void pause() {
                audioFocusChangeBeforePlayerState = isPlaying();
                if (audioFocusChangeBeforePlayerState) {
                    onVideoPlayPause();
                }

            }
        });

    }

    /**
     * Playing state recorded at the last focus loss; the focus-gain callback reads it.
     */
    boolean audioFocusChangeBeforePlayerState = false;

    /**
     * True from the full-screen button tap until an RxBus return or action event clears it.
     */
    private boolean isClickScreenDa = false;

    public void onVideoPlayPause() {

        if (getActivity() != null) {
            PlaybackUiUtils.onPaused(getActivity());

        }
        if (player != null) {
            player.pause();

        }
        if(audioFocusManager!=null){
            audioFocusManager.abandon();
        }

    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Category number sent with each report. It starts at 2, the value for the recently-played
     * section.
     */
    int mIptvType = 2;

    /**
     * Updates mIptvType from the selected tab, if there are any categories.
     */
    private void getIPTVType() {
        if (titleListData != null && titleListData.size() > 0) {
            if (tablayout != null) {
                int selectedTabPosition = tablayout.getSelectedTabPosition();
                mCompareStrType(selectedTabPosition);
            }

        }

    }

    /**
     * Counts transferred bytes in windows of about one second. The first call opens a window and
     * drops its own chunk, and a call more than 1000 ms after the window start resets the count.
     * For example, 500 bytes at 0 ms opens the window with 0, 300 at 400 ms gives 300, and 200 at
     * 1100 ms resets to 0.
     */
    TransferListener transferlister = new TransferListener() {
        private long windowStart = 0;
        private long bytesInWindow = 0;

        @Override
        public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {

        }

        @Override
        public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {

        }

        @Override
        public void onBytesTransferred(DataSource source, DataSpec dataSpec,
                                       boolean isNetwork, int bytesTransferred) {

            bytesInWindow += bytesTransferred;
            long now = new Date().getTime();
            if (windowStart == 0) {
                windowStart = now;
                bytesInWindow = 0;
            } else if (now - windowStart > 1000) {
                windowStart = now;
                bytesInWindow = 0;
            }
        }

        @Override
        public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        }
    };

    /**
     * The overrides from here on only forward to Player.Listener defaults. Playback state and
     * errors are handled in onPlaybackStateChanged and onPlayerError.
     */
    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onMediaMetadataChanged(@NonNull com.google.android.exoplayer2.MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlaylistMetadataChanged(@NonNull com.google.android.exoplayer2.MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onCues(@NonNull List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    /**
     * The deprecated combined state callback adds nothing; state changes are handled in
     * onPlaybackStateChanged.
     */
    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    /**
     * The sound icon is not refreshed here; setDeviceMutedState runs from the sound button and
     * from showHideControls.
     */
    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }


}
