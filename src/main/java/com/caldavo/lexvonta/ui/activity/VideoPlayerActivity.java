package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.data.bean.TvSeriesDetailBean;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.DateUtils;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.SpUtil;

/**
 * 长视频播放页面 (the full-length player started by IntentHelper / ActivityLauncher). It keeps the play record and
 * its position (as TrailerActivity does), resumes there, and its bar downloads, saves as favourite and casts.
 */
public class VideoPlayerActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener {
    StyledPlayerView player_view;
    TextView tv_title;
    Button btn_retry;
    ImageView iv_back;
    RelativeLayout rl_playerview_container;
    RecyclerView rv_data;
    TextView tv_bar_down;
    TextView tv_bar_fav;
    TextView tv_bar_palyall;
    ImageView m_poster_cover;
    ImageView m_poster_cover_two;
    SeekBar progressSeekBar;
    TextView tv_m_start_time;
    TextView tv_m_end_time;
    IconImageView play_status_flag;
    IconImageView iv_play_btn;
    RelativeLayout rl_playerview_guide;
    ImageView iv_app_icon;
    TextView tv_guide_tips;
    TextView tv_give_up;
    TextView tv_ins_now;
    IconImageView iv_s_icon_m_l_playall;
    IconImageView iv_s_icon_m_l_fav;
    IconImageView iv_s_icon_m_l_down;
    IconImageView iv_tv_btn;

    public static final String EXTRA_NAMES = "names";

    private ExoPlayer player;
    private String mPath;
    private String[] names;
    private boolean seeking;
    private int ticks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressLoop = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (player.isPlaying() && ++ticks % 10 == 0) {
                setHistory();
            }
            handler.postDelayed(this, 1000);
        }
    };

    /** The callers hand either (title, hd, banner, path) or (movie id, season id, watch id, title). */
    public static void startMyActivity(Context context, String title, String hd, String banner, String path, int seek, int type,
                                       String movieId, String watchId, boolean b1, boolean b2, boolean b3, boolean b4,
                                       String extra, boolean flag, float speed) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_NAMES, new String[]{title, hd, banner, path});
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_player_activity;
    }

    /** The play and TV icons under the numbers the other players give them (the play button: 248 playing, 249 paused). */
    @Override
    protected void setViewText() {
        iv_play_btn.setMyImageDrawable(249);
        iv_tv_btn.setMyImageDrawable(159);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        names = getIntent().getStringArrayExtra(EXTRA_NAMES);
        if (names == null) {
            names = new String[]{"", "", "", ""};
        }
        if (names[3] != null && names[3].contains("://")) {
            mPath = names[3];
        }
        tv_title.setText(mPath != null ? names[0] : names[3]);
        player = new ExoPlayer.Builder(this).build();
        player.addListener(this);
        player_view.setPlayer(player);
        progressSeekBar.setOnSeekBarChangeListener(this);
        btn_retry.setOnClickListener(this::onClick);
        showGuide();
        load();
    }

    private void load() {
        if (mPath != null) {
            play();
        } else {
            resolveLink(TextUtils.isEmpty(names[2]) ? names[0] : names[2]);
        }
    }

    /** The guide to the other app whose icon and links the splash saved; hidden while none is saved. */
    private void showGuide() {
        String icon = SpUtil.getString(this, ConstantStrings.DOWNLOAD_IMAGE, "");
        if (!TextUtils.isEmpty(icon)) {
            rl_playerview_guide.setVisibility(View.VISIBLE);
            ImageLoader.load(this, iv_app_icon, icon, R.drawable.n19platform_prefers);
        }
    }

    /** Asks the server for the play link of a movie or episode (as the downloads do). */
    private void resolveLink(String id) {
        RequestApi.postStringPair151(id, "" + System.currentTimeMillis() / 1000, new ApiCallback() {
            @Override
            public void onSuccess(int code, String data) {
                TvSeriesDetailBean bean = JsonParser.parse(data, TvSeriesDetailBean.class);
                if (bean != null && bean.data != null) {
                    mPath = bean.data.cflink;
                }
                play();
            }

            @Override
            public void onFailed(int code, String msg) {
                play();
            }
        });
    }

    private void play() {
        if (TextUtils.isEmpty(mPath)) {
            btn_retry.setVisibility(View.VISIBLE);
            return;
        }
        btn_retry.setVisibility(View.GONE);
        PlayRecord record = MovieRecordManager.getInstance().findPlayRecord(names[0]);
        player.setMediaItem(MediaItem.fromUri(mPath), record == null ? 0 : (long) record.playProgress);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** The position and length follow the playback (not while the user drags the bar). */
    private void showProgress() {
        long duration = Math.max(player.getDuration(), 0);
        if (!seeking) {
            progressSeekBar.setMax((int) duration);
            progressSeekBar.setProgress((int) player.getCurrentPosition());
            tv_m_start_time.setText(DateUtils.formatDurationLong(player.getCurrentPosition() / 1000));
        }
        tv_m_end_time.setText(DateUtils.formatDurationLong(duration / 1000));
    }

    /** Saves the play record with its position; savePlayRecord uploads the progress (/267/) for a signed-in user. */
    private void setHistory() {
        if (TextUtils.isEmpty(names[0])) {
            return;
        }
        PlayRecord record = new PlayRecord();
        record.movieId = names[0];
        record.title = tv_title.getText().toString();
        record.videofrom = 0; // played online, movie or episode (the history page deletes videofrom 0 as play records)
        record.playProgress = player.getCurrentPosition();
        record.totalPlayProgress = Math.max(player.getDuration(), 0);
        MovieRecordManager.getInstance().savePlayRecord(record, true, false);
    }

    /** The bar items: dKLx holds play-all, dcku the favourite, dBrh the download (the layout's rows); dCmS has no action. */
    public void onClick(View view) {
        int id = view.getId();
        if (view == iv_back) {
            finish();
        } else if (view == iv_play_btn) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        } else if (view == btn_retry) {
            load();
        } else if (view == iv_tv_btn) {
            ActivityLauncher.openMyPlayer(this, mPath, (int) player.getCurrentPosition(), 1);
        } else if (view == tv_give_up) {
            rl_playerview_guide.setVisibility(View.GONE);
        } else if (view == tv_ins_now) {
            IntentHelper.openWelcome(this);
        } else if (id == R.id.dKLx) {
            player.seekTo(0);
            player.setPlayWhenReady(true);
        } else if (id == R.id.dcku) {
            FavoriteMovie favorite = new FavoriteMovie();
            favorite.movieId = names[0];
            favorite.title = tv_title.getText().toString();
            favorite.videofrom = TextUtils.isEmpty(names[2]) ? 0 : 2; // a movie 0, a series 2, as the favourites page and import read them
            MovieRecordManager.getInstance().toggleFavorite(favorite, true, false);
        } else if (id == R.id.dBrh) {
            IntentHelper.downloadAndClose(this, names[0], tv_title.getText().toString(), 1, 24, "", "", false);
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        iv_play_btn.setMyImageDrawable(playWhenReady ? 248 : 249);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        btn_retry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            tv_m_start_time.setText(DateUtils.formatDurationLong(progress / 1000));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        player.seekTo(seekBar.getProgress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(progressLoop);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(progressLoop);
        player.setPlayWhenReady(false);
        setHistory();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
