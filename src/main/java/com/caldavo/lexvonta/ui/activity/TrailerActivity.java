/*
 * Shows a trailer page for one item: onCreate reads three intent extras, wires the views, builds
 * an ExoPlayer and calls loadData. loadData's JSON fills the text fields, the horizontal cast list
 * and a PlayDetailFragment of sections, then passes source_link to getPlayerUrl. getPlayerUrl
 * fetches that page off the main thread, pulls a video URL out with a regex and hands it to
 * initPlayer on the main thread; buildMediaSource then picks a DASH, SmoothStreaming, HLS or
 * progressive source. Player state callbacks drive the spinner, the retry button and a 500 ms loop
 * that keeps the SeekBar in sync. Rotation swaps between a portrait layout and a full-screen
 * landscape layout, and onDestroy saves a play record before releasing the player.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.core.user.SessionManager;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.CollectionRecord;
import com.caldavo.lexvonta.data.bean.SectionItem;
import com.caldavo.lexvonta.data.bean.PlayDetailSection;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.bean.MovieListResponse;
import com.caldavo.lexvonta.data.bean.HomeSection;
import com.caldavo.lexvonta.data.bean.AppConfigBean;
import com.caldavo.lexvonta.data.bean.MovieTabBean;
import com.caldavo.lexvonta.data.event.SectionClickEvent;
import com.caldavo.lexvonta.data.event.TagClickEvent;
import com.caldavo.lexvonta.data.event.MovieClickEvent;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.TrailerMovieAdapter;
import com.caldavo.lexvonta.ui.dialogs.NoticeDialog;
import com.caldavo.lexvonta.ui.fragment.PlayDetailFragment;
import com.caldavo.lexvonta.ui.popwindow.MovieListDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.DateUtils;
import com.caldavo.lexvonta.util.NetworkUtil;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.ClickUtil;
import com.caldavo.lexvonta.util.ShareUtils;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.StatsReporter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * One instance is the player listener, the click listener for most views and the SeekBar listener,
 * so events from all three reach the methods below through this object.
 */
public class TrailerActivity extends BaseActivity implements Player.Listener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * 500 × 1024 × 1024 = 524,288,000 bytes.
     */
    public long cacheBytesLength = 500L * 1024L * 1024L; //cache最大空间

    @BindView(R.id.dGTt)
    ImageView iv_bg_image;
    @BindView(R.id.dGXu)
    IconImageView iv_pip;
    @BindView(R.id.dIra)
    IconImageView ib_share;
    @BindView(R.id.deQW)
    ImageView iv_back;
    @BindView(R.id.dEoZ)
    ProgressBar control_progress_bar;
    @BindView(R.id.dfSE)
    LinearLayout ly_bg_image;
    @BindView(R.id.dExI)
    Button btn_retry;
    @BindView(R.id.dbLe)
    LinearLayout ly_screen_da;
    @BindView(R.id.dHXt)
    RelativeLayout rl_playerview_container;
    /**
     * Saved in initView from the inflated layout so onConfigurationChanged can restore the
     * portrait size after landscape swapped in MATCH_PARENT params.
     */
    private RelativeLayout.LayoutParams rl_playerview_container_layoutParams;
    @BindView(R.id.dCAZ)
    StyledPlayerView player_view;
    @BindView(R.id.dcOx)
    TextView tv_description;
    @BindView(R.id.dgnW)
    TextView tv_title;
    @BindView(R.id.doTB)
    TextView tv_title2;
    @BindView(R.id.dbNN)
    TextView tv_date;
    @BindView(R.id.dnII)
    LinearLayout ly_reserve;
    @BindView(R.id.dkmI)
    IconImageView ib_share2;
    @BindView(R.id.dfcK)
    ImageView iv_back2;
    @BindView(R.id.dBMN)
    TextView tv_cast_title;
    @BindView(R.id.dnnJ)
    TextView tv_gennes;
    @BindView(R.id.dlRw)
    IconImageView iv_sub;
    @BindView(R.id.dHTL)
    TextView tv_subscribe;
    @BindView(R.id.dgLX)
    RelativeLayout rl_control;
    @BindView(R.id.dItb)
    IconImageView startOrStop;
    @BindView(R.id.dJTT)
    TextView progressCurrentTime;
    @BindView(R.id.dDwO)
    View view_progress_bar;
    /**
     * The portrait params are the inflated ones. The landscape params are built in initView: full
     * width, the same height, pinned to the parent bottom with a 5 px bottom margin.
     */
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar;
    @BindView(R.id.diwK)
    TextView end_time;
    @BindView(R.id.dDmw)
    SeekBar progressSeekBar;
    @BindView(R.id.dkbh)
    RecyclerView rl_rec;
    private TrailerMovieAdapter mTrailerAdapter;
    private String mId;
    private String mtitle;
    private ExoPlayer player;
    private String msearchText;
    @BindView(R.id.dlVo)
    LinearLayout ly_button;
    private MovieHomeBean movieHomeBean;
    /**
     * Set once in initView from ScreenUtil.
     */
    private int screenHeight;
    /**
     * Default extraction pattern. Group 1 captures the quoted URL value that follows a 480p entry
     * whose mimeType is video/mp4. Each .{1,2} allows one or two quote or escape characters
     * between tokens. getPlayerUrl replaces this field with the config HLS pattern when that is
     * non-empty, and the replacement stays for later calls on this instance.
     */
    private String vreg = "480p.{1,2},.{1,2}mimeType.{1,2}:.{1,2}video/mp4.{1,2},.{1,2}\"url.{1,2}\":.{1,2}\"(https://imdb-video.media-imdb.com/.*?mp4.*?)\"";

    /**
     * Main-thread handler shared by onVideoPlayStart, onVideoPlayPause and the runnable below.
     */
    private Handler handler = new Handler();
    /**
     * Reposts itself every 300 ms while it is in the queue and does nothing else. onVideoPlayStart
     * posts it, and onVideoPlayPause's removeCallbacks drops every pending copy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 300);
        }
    };
    /**
     * Cast entries collected by initData from the section whose module key matches a decoded key.
     * The adapter is handed this same list object, and the field is never reassigned.
     */
    private List<MovieTabBean.DataBeanX.DataBean.Movies20Bean> listMovieTabBean = new ArrayList<>();
    /**
     * Kept in a field so onTitleClick's async callback can fill the dialog it just opened. Each
     * title click replaces it.
     */
    private MovieListDialog moviesDetailPopTitle;
    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a0manage_requires;
    }

    @Override
    protected void setViewText() {
        // Icons and labels come from StringDecoder lookups and setMyImageDrawable indices, not
        // from string or drawable resources.
        iv_pip.setMyImageDrawable(68);
        ib_share.setMyImageDrawable(163);
        ib_share2.setMyImageDrawable(163);
        tv_cast_title.setText(StringDecoder.getInstance().getText(781));
        tv_subscribe.setText(StringDecoder.getInstance().getText(789));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three extras are read under decoded keys that must match the keys startMyActivity
        // writes.
        msearchText = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mtitle = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mId = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // initView has to follow the extras because it sets the titles and builds the adapter with
        // mId and mtitle.
        initView();
        // The player must exist before loadData's async reply can reach initPlayer; initPlayer
        // skips preparing when player is null.
        initExoPlayer();
        loadData();

        StatsReporter.reportTrailerOpen(mId, mtitle);
    }

    /**
     * Returns group 1 of the last match, because each find overwrites the result. If two URLs
     * match, the second one wins. The result is an empty string when the pattern is null or empty
     * or nothing matches. An invalid pattern from config throws PatternSyntaxException, which
     * lands in getPlayerUrl's catch.
     */
    private String getString(String vreg, String data) {
        String string = "";
        if (!(vreg == null || vreg.isEmpty())) {
            Pattern compile = Pattern.compile(vreg);
            Matcher matcher = compile.matcher(data);
            while (matcher.find()) {
                string = matcher.toMatchResult().group(1);
            }
        }
        return string;
    }

    /**
     * A tap toggles the control bar. Only in landscape does showing it also schedule an auto-hide;
     * in portrait it stays up until the next tap.
     */
    private void showControl() {
        if (rl_control.getVisibility() == View.VISIBLE) {
            rl_control.setVisibility(View.GONE);
        } else {
            rl_control.setVisibility(View.VISIBLE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                controllerTimer();
            }
        }
    }

    /**
     * Schedules a one-shot hide 5000 ms later on a new Handler. That Handler is created from the
     * click path on the main thread, so it uses the main looper. Each show schedules its own
     * timer.
     */
    private void controllerTimer() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // This null check covers the view reference being cleared before the delay runs
                // out.
                if (rl_control != null) {
                    if (rl_control.getVisibility() == View.VISIBLE) {
                        rl_control.setVisibility(View.GONE);
                    }
                }
            }
        }, 5000);
    }

    /**
     * The timestamp is whole seconds as a string: 12,345 ms becomes "12". onFailed does nothing,
     * so a failed request leaves the page without data or playback.
     */
    private void loadData() {
        RequestApi.postWithUser144(mId, StringDecoder.decode(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis() / 1000, new ApiCallback() {
            @Override
            public void onSuccess(int status, String json) {
                // The field must be assigned before getPlayerUrl runs, because getPlayerUrl reads
                // the cover from movieHomeBean rather than from a parameter.
                movieHomeBean = JsonParser.fromJson(json, MovieHomeBean.class);
                // The session logout flag is updated only when the response parsed and has a data
                // block.
                if (movieHomeBean != null && movieHomeBean.data != null) {
                    SessionManager.setLogout(movieHomeBean.data.logout);
                }
                // Text and sections are filled first; then the video lookup starts on its own
                // thread.
                initData(movieHomeBean);
                getPlayerUrl(movieHomeBean.data.source_link);
            }

            @Override
            public void onFailed(int status, String json) {
            }
        });
    }

    /**
     * Holds the active interval subscription. isProgressLoopRunning treats "non-null and not
     * disposed" as running.
     */
    protected Disposable progressUpdateReactor;//更新
    /**
     * Tick period in milliseconds, so the SeekBar refreshes about twice a second.
     */
    protected static final int PROGRESS_LOOP_INTERVAL = 500;

    /**
     * Three outcomes. An empty URL, or one containing a decoded marker, shows the cover image and
     * no playback. Any other URL hides the cover and starts the background extraction. The retry
     * button is hidden first so a new attempt starts clean.
     */
    private void getPlayerUrl(String url) {
        btn_retry.setVisibility(View.GONE);
        if (TextUtils.isEmpty(url)) {
            control_progress_bar.setVisibility(View.GONE);
            ly_bg_image.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, iv_bg_image, movieHomeBean.data.cover, 0);
            return;
        }
        // URLs containing this decoded marker are treated like a missing source: cover image only.
        if(url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            control_progress_bar.setVisibility(View.GONE);
            ly_bg_image.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, iv_bg_image, movieHomeBean.data.cover, 0);
            return;
        }
        // The network fetch and regex run on a background thread because Jsoup blocks; only the
        // player call goes back to the main thread.
        ly_bg_image.setVisibility(View.GONE);
        ThreadHelper.runOnBackground(new Runnable() {
            public void run() {
                try {
                    // The first argument picks getWebHtml's request branch; no extra headers are
                    // passed.
                    String web_html = getWebHtml(StringDecoder.decode(new byte[]{}, new byte[]{}), url, null);
                    // A non-empty HLS pattern from the remote config overrides vreg before
                    // matching.
                    AppConfigBean.DataBean.Tab9Bean tab9Bean = AppConfig.getInstance().getTab9Bean();
                    if (tab9Bean != null) {
                        String hls = tab9Bean.HLS;
                        if (!TextUtils.isEmpty(hls)) {
                            vreg = hls;
                        }
                    }
                    // Yields an empty string when nothing matched, since getString starts from "".
                    String videourl = getString(vreg, web_html);
                    String replaceAll = videourl.replaceAll("", "&");
                    // When the captured URL contains a backslash, the replaceAll result is what
                    // reaches initPlayer; otherwise the captured text is used as it is.
                    int lastIndexOf = videourl.lastIndexOf("\\");
                    if (lastIndexOf != -1) {
                        videourl.substring(0, lastIndexOf);
                        // ExoPlayer must be used from the thread it was built on, here the main
                        // thread, so preparing is posted back there.
                        ThreadHelper.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                initPlayer(replaceAll);
                            }
                        });
                    } else {
                        ThreadHelper.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                initPlayer(videourl);
                            }
                        });
                    }

                } catch (Exception e) {
                    control_progress_bar.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns the page HTML, or "" when anything throws: connect, timeout, a non-OK status or
     * parsing. The type argument is compared with a decoded value. A match sends a POST with the
     * given headers and a 10,000 ms timeout. Any other value sends a GET with a fixed header and
     * user agent and a 600,000 ms (10 minute) timeout. maxBodySize(0) lifts Jsoup's body size
     * limit, so large pages are not cut off before the regex sees them.
     */
    private String getWebHtml(String type, String path, HashMap<String, String> headers) {
        String boby = "";
        try {
            if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                boby = org.jsoup.Jsoup.connect(path).headers(headers).maxBodySize(0)
                        .timeout(10000).post().html();
            } else {
                boby = org.jsoup.Jsoup.connect(path).header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .userAgent(StringDecoder.decode(new byte[]{}, new byte[]{})).maxBodySize(0)
                        .timeout(600000).get().html();
            }
        } catch (Exception e) {
        }
        return boby;
    }

    /**
     * Fills the detail area from the response. Description, tags and date are shown only when
     * non-empty. Sections are split into the cast list and fragment rows, and the
     * PlayDetailFragment is created and placed in its container last.
     */
    private void initData(MovieHomeBean movieHomeBean) {
        tv_subscribe.setVisibility(View.VISIBLE);
        String description = movieHomeBean.data.description;
        String pub_date = movieHomeBean.data.pub_date;
        String tags = movieHomeBean.data.tags;
        if (!TextUtils.isEmpty(description)) {
            tv_description.setText(description);
            tv_description.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(tags)) {
            tv_gennes.setText(StringDecoder.getInstance().getText(669) + ": " + tags);
            tv_gennes.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(pub_date)) {
            tv_date.setText(StringDecoder.getInstance().getText(576) + ": " + pub_date);
            tv_date.setVisibility(View.VISIBLE);
        }
        // A null data_2 or an empty one yields an empty fragment list and leaves the cast list
        // unchanged.
        List<HomeSection> sections = movieHomeBean.data_2;
        ArrayList<PlayDetailSection> sectionItems = new ArrayList<>();
        if (sections != null) {
            if (sections.size() > 0) {
                for (HomeSection section : sections) {
                    // Sections without data are skipped entirely, so they produce neither a header
                    // nor a row.
                    if(section.getData()==null)continue;
                    // The section whose module key matches the decoded key feeds the horizontal
                    // cast list instead of the fragment.
                    if(TextUtils.equals(section.getModule_key(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))){
                        listMovieTabBean.addAll(section.getData());
                    }else{
                        // Every other section becomes two items: a type 3 header, then a type 0
                        // row carrying the movies. Three sections with one cast section therefore
                        // give four items.
                        SectionItem title = new SectionItem();
                        title.type = 3;
                        title.mlist_id = section.getPlaylist_key();
                        title.videoType = section.getInfo_type();
                        title.data_type = section.getData_type();
                        title.secdisplayname = section.getName();
                        title.secname = section.getSecname();
                        // moreTitle is set only when seeall is exactly "1"; otherwise it stays
                        // unset on both items.
                        if (TextUtils.equals("1", section.getSeeall()))
                            title.moreTitle = section.getSeeall_value();
                        sectionItems.add(title);

                        SectionItem movie = new SectionItem();
                        movie.type = 0;
                        movie.mlist_id = section.getPlaylist_key();
                        movie.secdisplayname = section.getName();
                        movie.secname = section.getSecname();
                        movie.videoType = section.getInfo_type();
                        if (TextUtils.equals("1", section.getSeeall()))
                            movie.moreTitle = section.getSeeall_value();
                        movie.display_type = section.getDisplay_type();
                        movie.data_type = section.getData_type();
                        movie.featureData = section.getData();
                        movie.moreflag = section.getModule_key();
                        sectionItems.add(movie);
                    }

                }
            }
        }
        // The adapter gets the same list object that was just filled, so notifyDataSetChanged is
        // enough to redraw it.
        if (mTrailerAdapter != null) {
            mTrailerAdapter.setDatas(listMovieTabBean);
            mTrailerAdapter.notifyDataSetChanged();
        }
        // listMovieTabBean is set at declaration and never reassigned, so only the size test
        // decides this branch.
        if(listMovieTabBean!=null && listMovieTabBean.size()<1){
            tv_cast_title.setVisibility(View.GONE);
        }else{
            tv_cast_title.setVisibility(View.VISIBLE);
        }
        // The list is hidden when empty but never made visible again here, so it relies on its
        // layout default being visible.
        if (listMovieTabBean.size() < 1) {
            rl_rec.setVisibility(View.GONE);
        }
        // Replaces the fragment in the detail container with the section rows built above.
        PlayDetailFragment fragment = PlayDetailFragment.newInstance(sectionItems);
        setFragment(fragment, R.id.dmke);

    }

    /**
     * Wires the views before any data arrives. Most clicks go to this activity's onClick; the
     * reserve button gets its own listener that calls saveTrailer.
     */
    private void initView() {
        ly_screen_da.setVisibility(View.VISIBLE);
        iv_pip.setVisibility(View.GONE);
        ly_button.setVisibility(View.VISIBLE);
        ly_screen_da.setOnClickListener(this);
        rl_playerview_container.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_back2.setOnClickListener(this);
        ib_share.setOnClickListener(this);
        ib_share2.setOnClickListener(this);
        ly_button.setOnClickListener(this);
        progressSeekBar.setOnSeekBarChangeListener(this);
        tv_title.setText(mtitle);
        tv_title2.setText(mtitle);
        ly_reserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTrailer();
            }
        });
        // Captured here, before any rotation, so the portrait params can be restored later.
        rl_playerview_container_layoutParams = (RelativeLayout.LayoutParams) rl_playerview_container.getLayoutParams();
        rlParamsPor_view_progress_bar = (RelativeLayout.LayoutParams) view_progress_bar.getLayoutParams();
        // Landscape progress bar params reuse the portrait height so only the width and position
        // change.
        rlParamsLand_view_progress_bar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rlParamsPor_view_progress_bar.height);
        rlParamsLand_view_progress_bar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParamsLand_view_progress_bar.setMargins(0, 0, 0, 5);
        // Reads the screen height once, before any rotation has happened.
        screenHeight = ScreenUtil.getScreenHeight(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_rec.setLayoutManager(layoutManager2);
        // The adapter is built with the id and title read in onCreate, which is why the extras are
        // read first.
        mTrailerAdapter = new TrailerMovieAdapter(this, mId, mtitle);
        rl_rec.setAdapter(mTrailerAdapter);
        // Sets the reserve button's starting look from the stored collection record.
        setSubscribeType();
    }

    /**
     * ExoPlayer简单配置
     */
    private void initExoPlayer() {
        // Builds the player with adaptive track selection. It has no media until initPlayer
        // prepares a source.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
        DefaultRenderersFactory buildRenderersFactory = new DefaultRenderersFactory(getApplicationContext());
        // Decoder fallback lets the renderer try another decoder when the first one fails to
        // initialise.
        buildRenderersFactory.setEnableDecoderFallback(true);
        player = new ExoPlayer.Builder(this, buildRenderersFactory)
                .setTrackSelector(trackSelector)
                .build();
        player_view.setPlayer(player);
        player.addListener(this);
        // playWhenReady true means playback starts on its own once a prepared source reaches
        // READY.
        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();
    }

    /**
     * Release Conventional Player
     */
    private void releasePlayer() {
        // Removing the listener before stop keeps the IDLE transition from calling back into this
        // activity's views. Nulling the field turns every later player != null check into a no-op.
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Each call prepares a new source on the existing player and replaces any earlier one. An
     * unrecognised content type makes buildMediaSource throw here.
     */
    private void initPlayer(String netAddress) {
        MediaSource buildMediaSource = buildMediaSource(netAddress, null);
        if (player != null) {
            player.prepare(buildMediaSource);
        }
    }


    /**
     * The interval ticks every 500 ms and is observed on the main thread. Ticks pass the filter
     * only while the stored subscription is live, and each tick refreshes the time label and the
     * SeekBar.
     */
    private Disposable getProgressReactor() {
        return Observable.interval(PROGRESS_LOOP_INTERVAL, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long tick) throws Exception {
                        return isProgressLoopRunning();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        triggerProgressUpdate();
                    }
                });
    }

    /**
     * Returns true while a subscription exists and has not been disposed.
     */
    public boolean isProgressLoopRunning() {
        return progressUpdateReactor != null && !progressUpdateReactor.isDisposed();
    }

    /**
     * Keeps the SeekBar in milliseconds. Example: duration 90,000 and buffered 40% set max 90,000
     * and secondary progress 36,000. A position of 12,345 sets progress 12,345, and the label is
     * formatted from 12 seconds.
     */
    private void triggerProgressUpdate() {

        if (player != null) {
            int bufferedPercentage = player.getBufferedPercentage();
            long currentPosition = player.getContentPosition();
            long duration = player.getDuration();
            String currentTimeinMin = DateUtils.formatDurationLong(currentPosition / 1000);
            progressCurrentTime.setText(currentTimeinMin);

            progressSeekBar.setMax((int) duration);
            progressSeekBar.setSecondaryProgress((int) (progressSeekBar.getMax() * (bufferedPercentage / 100f)));
            progressSeekBar.setProgress((int) currentPosition);

        }
    }

    /**
     * Picks the source type from the URI, or from fileExt when one is given: "m3u8" becomes
     * ".m3u8" before the lookup. HTTP reads use 8 s connect and read timeouts and follow
     * http/https redirects. DefaultDataSource wraps that HTTP factory so non-HTTP URIs can still
     * be opened, and the bandwidth meter's transfer listener observes every transfer through it.
     */
    public MediaSource buildMediaSource(String netAddress, String fileExt) {
        String errorMessage = "";
        Uri uri = Uri.parse(netAddress);
        int format;
        if (TextUtils.isEmpty(fileExt)) {
            format = Util.inferContentType(uri);
        } else {
            format = Util.inferContentType("." + fileExt);
        }

        DefaultBandwidthMeter.Builder bandwidthMeter = new DefaultBandwidthMeter.Builder(this);
        DefaultHttpDataSource.Factory default_factory = new DefaultHttpDataSource.Factory();
        default_factory.setConnectTimeoutMs(8000);//设置连接超时的时长
        default_factory.setReadTimeoutMs(8000);//设置读取超时的时长
        default_factory.setAllowCrossProtocolRedirects(true);//设置应跟随的重定向类型。如果为 true，则数据源将自动跟随跨协议重定向(例如“http”到“https”)。
        DefaultDataSource.Factory dataSourcefact = new DefaultDataSource.Factory(this,
                default_factory);
        dataSourcefact.setTransferListener(bandwidthMeter.build().getTransferListener());
        MediaSource mediaSource = null;
        switch (format) {
            case C.TYPE_DASH:
                // For DASH and SmoothStreaming, chunks load through dataSourcefact while the
                // manifest loads through the plain HTTP factory passed as the second argument.
                mediaSource = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(dataSourcefact),
                        default_factory).createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(dataSourcefact),
                        default_factory).createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(dataSourcefact)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_OTHER:
                mediaSource = new ProgressiveMediaSource.Factory(dataSourcefact)
                        .createMediaSource(MediaItem.fromUri(uri));

                break;
            // Any other type throws IllegalStateException. Its message is just the type number,
            // because errorMessage is empty.
            default:
                throw new IllegalStateException(errorMessage + format);
        }
        MediaSource mediaSourceSoft = mediaSource;

        // get() cannot return null here, because mediaSourceSoft still holds a strong reference to
        // the same object, so the source built above is what gets returned.
        WeakReference<MediaSource> mediaSourceWeakReference = new WeakReference<MediaSource>(mediaSourceSoft);
        mediaSourceSoft = mediaSourceWeakReference.get();
        return mediaSourceSoft;

    }

    /**
     * Saves a play record on a background thread. It does nothing if no response has loaded.
     * Progress and total come from the SeekBar, in the milliseconds set by triggerProgressUpdate.
     */
    private void setHistory() {
        ThreadHelper.runOnBackground(new Runnable() {
            @Override
            public void run() {
                if (movieHomeBean == null || movieHomeBean.data == null) {
                    return;
                }
                PlayRecord playrecode = new PlayRecord();
                playrecode.movieId = mId;
                playrecode.postUrl = movieHomeBean.data.cover;
                playrecode.title = movieHomeBean.data.title;
                playrecode.rate = movieHomeBean.data.rate;
                playrecode.quality = movieHomeBean.data.quality;
                // 3 is the same source value used in saveTrailer's collection record and its key.
                playrecode.videofrom = 3;
                if (progressSeekBar != null) {
                    playrecode.playProgress = progressSeekBar.getProgress();
                    playrecode.totalPlayProgress = progressSeekBar.getMax();
                }
                MovieRecordManager.getInstance().savePlayRecord(playrecode, true, false);
            }
        });
    }

    /**
     * The order is setHistory (which reads SeekBar values), then stopping the loop, then releasing
     * the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        setHistory();
        stopProgressLoop();
        releasePlayer();
    }

    /**
     * In landscape, back only rotates to portrait; a second back in portrait leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * The full-screen button reports event 6 and asks for sensor landscape, which
     * onConfigurationChanged then lays out. Both back icons and both share icons share one path
     * each.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dbLe:
                sendPoint(6);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case R.id.deQW:
            case R.id.dfcK:
                onBackPressed();
                break;
            case R.id.dIra:
            case R.id.dkmI:
                goShare();
                break;
            // When ClickUtil reports a double click within 500 ms, playback toggles; otherwise the
            // tap toggles the controls.
            case R.id.dHXt:
                if (ClickUtil.isDoubleClick(500L)) {
                    if (isPlaying()) {
                        onVideoPlayPause();
                    } else {
                        onVideoPlayStart();
                    }
                } else {
                    showControl();
                }
                break;
            // Uses isPlaying, so a tap while buffering counts as "not playing" and calls start
            // again rather than pause.
            case R.id.dlVo:
                if (player != null) {
                    if (isPlaying()) {
                        onVideoPlayPause();
                    } else {
                        onVideoPlayStart();
                    }
                }
                break;
        }
    }

    /**
     * Reports event 5, then shares with the id, the title and source type 3.
     */
    private void goShare() {
        sendPoint(5);
        ShareUtils.shareTopic(TrailerActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                mId, mtitle, 3);
    }

    /**
     * True only in READY with playWhenReady set. Buffering, idle and ended all count as not
     * playing.
     */
    public boolean isPlaying() {
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    /**
     * onResume calls this too, so returning to the activity resumes playback even if the user had
     * paused.
     */
    public void onVideoPlayStart() {
        if (player != null) {
            player.setPlayWhenReady(true);
            startOrStop.setMyImageDrawable(248);
            handler.post(runnable);
        }
    }

    /**
     * Called from onStop rather than onPause, so playback goes on while the activity is only
     * partly covered.
     */
    public void onVideoPlayPause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            startOrStop.setMyImageDrawable(249);
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Any playback error ends in the retry button with the spinner hidden.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        //播放器报错，不能播放
        control_progress_bar.setVisibility(View.GONE);
        btn_retry.setVisibility(View.VISIBLE);
    }


    /**
     * READY sets the end time in whole seconds and restarts the progress loop. It fires again
     * after every rebuffer or seek, and each time the old subscription is disposed first.
     * BUFFERING shows the spinner. ENDED stops the loop, so the bar keeps its last values.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        switch (state) {
            case Player.STATE_READY:
                btn_retry.setVisibility(View.GONE);
                control_progress_bar.setVisibility(View.GONE);
                if (player != null) {
                    long duration = player.getDuration();
                    long currentPosition = player.getContentPosition();
                    // Milliseconds to seconds before formatting: 95,400 becomes 95.
                    duration /= 1000;
                    String time = DateUtils.formatDurationLong(duration);
                    end_time.setText(time);
                }
                startProgressLoop();
                break;
            case Player.STATE_BUFFERING:
                control_progress_bar.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_IDLE:
                break;
            case Player.STATE_ENDED:
                stopProgressLoop();
                break;
        }

    }


    /**
     * Disposes any previous subscription before making a new one, so only one loop ever ticks.
     */
    protected void startProgressLoop() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = getProgressReactor();
    }

    /**
     * Also clears the field, so isProgressLoopRunning reports false afterwards.
     */
    protected void stopProgressLoop() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = null;
    }

    /**
     * Puts postUrl, searchText and itemId under three decoded keys. Which field each lands in
     * depends on those keys matching the ones onCreate reads.
     */
    public static void startMyActivity(Context context, String searchText,
                                       String postUrl, String itemId) {
        Intent intent = new Intent(context, TrailerActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), postUrl);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                searchText);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), itemId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onVideoPlayStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onVideoPlayPause();
    }

    /**
     * Only drags by the user update the time label here. Programmatic setProgress calls from the
     * loop leave the label to triggerProgressUpdate.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 是否为用户拖动进度条修改导致该回调
        if (fromUser) {
            String currentTimeinMin = DateUtils.formatDurationLong(progress / 1000);
            progressCurrentTime.setText(currentTimeinMin);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // do nothing
    }

    /**
     * The seek happens once, when the drag ends, using the SeekBar's millisecond progress as the
     * target position.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
    }

    /**
     * Landscape hides the portrait chrome, shows the second title, back and share views, makes the
     * player fill its parent, moves the progress bar to the bottom and hides the system bars.
     * Portrait restores the params saved in initView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any exception while switching layouts is swallowed, which can leave the layout half
        // switched.
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ly_screen_da.setVisibility(View.GONE);
                iv_back.setVisibility(View.GONE);
                iv_back2.setVisibility(View.VISIBLE);
                tv_title2.setVisibility(View.VISIBLE);
                ib_share.setVisibility(View.GONE);
                ib_share2.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rl_playerview_container.setLayoutParams(layoutParams);
                view_progress_bar.setLayoutParams(rlParamsLand_view_progress_bar);
                goneSystemUi();
            } else {
                ly_screen_da.setVisibility(View.VISIBLE);
                iv_back.setVisibility(View.VISIBLE);
                iv_back2.setVisibility(View.GONE);
                tv_title2.setVisibility(View.GONE);
                ib_share.setVisibility(View.VISIBLE);
                ib_share2.setVisibility(View.GONE);
                rl_playerview_container.setLayoutParams(rl_playerview_container_layoutParams);
                view_progress_bar.setLayoutParams(rlParamsPor_view_progress_bar);
            }
        } catch (Exception e) {
        }
    }

    /**
     * API 12 to 18 set the raw flag value 8 on the decor view. API 19 and above use fullscreen,
     * hide-navigation and immersive-sticky, so swiped-in bars hide again on their own, and also
     * set the window fullscreen flag. API 11 and below get nothing.
     */
    public void goneSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            //for lower api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = 8;
            decorView.setSystemUiVisibility(uiOptions);

        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Every analytics event carries the item id and title, plus two empty strings.
     */
    private void sendPoint(int paramInt) {
        StatsReporter.reportTrailerEvent(paramInt, mId, mtitle, "", "");
    }

    /**
     * Builds the key as mId + decoded separator + "3", the same way saveTrailer builds
     * record.movieId with videofrom 3, so both look up the same record.
     */
    private void setSubscribeType() {
        String key = mId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                "3";
        boolean hasMid = MovieRecordManager.getInstance().hasCollectionRecord(key);
        tv_subscribe.setSelected(hasMid);
        if (hasMid) {
            tv_subscribe.setText(StringDecoder.getInstance().getText(782));
            tv_subscribe.setTextColor(getResources().getColor(R.color.aGP));
            iv_sub.setMyImageDrawable(309);
            ly_reserve.setBackground(AndroidUtils.getDrawable(R.drawable.
                    z15forget_banish));
        } else {
            tv_subscribe.setText(StringDecoder.getInstance().getText(789));
            tv_subscribe.setTextColor(getResources().getColor(R.color.aDp));
            iv_sub.setMyImageDrawable(324);
            ly_reserve.setBackground(AndroidUtils.getDrawable(R.drawable.
                    p11should_background));
        }
    }

    /**
     * Confirm opens the system network settings; cancel does nothing.
     */
    private void showNoticeDialog() {
        NoticeDialog dialog = new NoticeDialog(TrailerActivity.this, StringDecoder.getInstance().getText(705),
                StringDecoder.getInstance().getText(713), StringDecoder.getInstance().getText(701));
        dialog.show();
        dialog.setOnButtonClickListener(new NoticeDialog.ClearCacheListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                NetworkUtil.openNetworkSettings(AndroidUtils.getContext());
            }
        });
    }

    /**
     * Does nothing until a response has loaded. When offline it shows the notice dialog but still
     * toggles the local record.
     */
    private void saveTrailer() {
        if (movieHomeBean == null) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected(this)) {
            showNoticeDialog();
        }
        try {
            CollectionRecord record = new CollectionRecord();
            record.videofrom = 3;
            record.movieId = mId +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + record.videofrom;
            record.postUrl = movieHomeBean.data.cover;
            record.title = movieHomeBean.data.title;
            // Toggles the record, then reads it back to decide the UI, so the button reflects the
            // state after the toggle.
            MovieRecordManager.getInstance().toggleCollectionRecord(record,
                    true, false);
            // Adding reports event 1, saves the reserve flag and posts RESERVE_CHANGED on the bus.
            // Removing reports event 2 and posts nothing.
            if(MovieRecordManager.getInstance().hasCollectionRecord(record.movieId)){
                tv_subscribe.setText(StringDecoder.getInstance().getText(782));
                tv_subscribe.setTextColor(getResources().getColor(R.color.aGP));
                iv_sub.setMyImageDrawable(309);
                SpUtil.putBoolean(this, ConstantStrings.RESERVE_FLAG_KEY, true);
                ly_reserve.setBackground(AndroidUtils.getDrawable(R.drawable.
                        z15forget_banish));
                RxBus.getInstance().post(ConstantStrings.RESERVE_CHANGED);
                sendPoint(1);
            }else{
                tv_subscribe.setText(StringDecoder.getInstance().getText(789));
                tv_subscribe.setTextColor(getResources().getColor(R.color.aDp));
                iv_sub.setMyImageDrawable(324);
                ly_reserve.setBackground(AndroidUtils.getDrawable(R.drawable.
                        p11should_background));
                sendPoint(2);
            }

        } catch (Exception e) {
        }
    }


    /**
     * 订阅事件
     */
    @Override
    protected Subscription subscribeEvents() {
        // Handles bus events on the main thread. A SectionClickEvent opens the movie list dialog,
        // and a String equal to a decoded key reports event 4. MovieClickEvent and TagClickEvent
        // trigger nothing here. Errors go to the default handler.
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof MovieClickEvent) {
                            MovieTabBean.DataBeanX.DataBean.Movies20Bean postsBean =
                                    ((MovieClickEvent) o).bean;
                        } else if (o instanceof SectionClickEvent) {//标题点击
                            SectionItem bean = ((SectionClickEvent) o).bean;
                            onTitleClick(bean);
                        } else if (o instanceof TagClickEvent) {
                            // ignored
                        } else if (o instanceof String) {
                            String msg = (String) o;
                            if (!TextUtils.isEmpty(msg)) {
                                if (TextUtils.equals(msg,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    sendPoint(4);
                                }
                            }
                        }
                    }
                })
                .subscribe(RxBus.defaultErrorHandler());
    }


    /**
     * Opens the dialog right away, anchored below the player container, then requests page 1 with
     * 30 items for the section's list id. A null bean is ignored.
     */
    public void onTitleClick(SectionItem bean) {
        if (bean == null) return;
        moviesDetailPopTitle = new MovieListDialog(this, bean.secdisplayname);
        moviesDetailPopTitle.showAsDropDown(rl_playerview_container);
        List<SectionItem> movies = new ArrayList<>();
        RequestApi.postPage218(bean.mlist_id, 1, 30, new ApiCallback() {
            @Override
            public void onSuccess(int code, String bodyJson) {
                MovieListResponse movieListResponse = JsonParser.fromJson(bodyJson, MovieListResponse.class);
                if (movieListResponse != null && movieListResponse.getData() != null) {
                    List<MovieTabBean.DataBeanX.DataBean.Movies20Bean> listMoviesDataBean = movieListResponse.getData().getMovies_info();
                    // A non-empty result becomes a single type 0 item that copies the clicked
                    // section's fields, with the fetched movies as its data. A null or empty
                    // result never calls setMovies.
                    if (listMoviesDataBean != null && listMoviesDataBean.size() > 0) {
                        SectionItem title = new SectionItem();
                        title.type = 0;
                        title.mlist_id = bean.mlist_id;
                        title.secdisplayname = bean.secdisplayname;
                        title.secname = bean.secname;
                        title.videoType = bean.videoType;
                        title.moreTitle = bean.moreTitle;
                        title.display_type = bean.display_type;
                        title.data_type = bean.data_type;
                        title.featureData = listMoviesDataBean;
                        movies.add(title);
                        moviesDetailPopTitle.setMovies(movies);
                    }
                }
            }

            // On failure the dialog gets the still-empty list.
            @Override
            public void onFailed(int code, String errorMessage) {
                moviesDetailPopTitle.setMovies(movies);
            }
        });
    }
}
