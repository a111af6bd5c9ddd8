package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.data.bean.TvSeriesDetailBean;
import com.caldavo.lexvonta.net.json.JsonParser;

/**
 * 长视频播放页面 (the full-length player started by IntentHelper / ActivityLauncher).
 */
public class VideoPlayerActivity extends BaseActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = getIntent().getStringArrayExtra(EXTRA_NAMES);
        if (names == null) {
            names = new String[4];
        }
        for (String name : names) {
            if (mPath == null && name != null && name.contains("://")) {
                mPath = name;
            }
        }
        tv_title.setText(mPath != null && mPath.equals(names[3]) ? names[0] : names[3]);
        player = new ExoPlayer.Builder(this).build();
        player_view.setPlayer(player);
        if (mPath != null) {
            play();
        } else {
            resolveLink(TextUtils.isEmpty(names[2]) ? names[0] : names[2]);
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
        player.setMediaItem(MediaItem.fromUri(mPath));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void onClick(View view) {
        if (view == iv_back) {
            finish();
        } else if (view == iv_play_btn) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
