/*
 * Shows a vertically paged feed of short videos, one page per item, and plays the selected one in
 * a looping player. loadData fetches the first batch, either by an item id or by the ids of the
 * collected movies depending on mtype. onPageSelected then drives playback: it reports watch time
 * for the item being left, saves history, passes neighbour links to j_2, calls startPlay, and may
 * turn every fourth entry into an ad placeholder. startPlay builds a fresh player for each page
 * and asks for more items when fewer than four remain after the current position. The lifecycle
 * callbacks pause, resume and release that player, and onDestroy reports the session length.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.player.PlayerType;
import com.android.playersdk.common.PlayerSettings;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.jeffmony.videocache.j_2;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.core.ad.banner.AdBannerManager;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.core.util.ThreadUtil;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.VideoData;
import com.caldavo.lexvonta.data.bean.LocalMovie;
import com.caldavo.lexvonta.dservice.mservice.MovieRepository;
import com.caldavo.lexvonta.ui.adapter.VideoAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.PrefsUtil;
import com.caldavo.lexvonta.util.UiUtils;
import com.caldavo.lexvonta.view.OnViewPagerListener;
import com.caldavo.lexvonta.view.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.player.core.VideoPlayer;

/**
 * 视频播放页面
 */

public class PlayerActivity extends BaseActivity {
    private ImageView iv_poster;
    @BindView(R.id.dewh)
    IconImageView iv_back;
    @BindView(R.id.dIST)
    RecyclerView recy;
    /**
     * Created anew by initExoPlayer for each played item and set to null by releasePlayer, so
     * every use checks for null first.
     */
    private VideoPlayer player;
    private boolean isShowFirst = true;
    /**
     * Holds both videos and ad placeholder entries; every position in the paging callbacks indexes
     * this list.
     */
    private VideoAdapter<VideoData.DataType> madapter;
    /**
     * Position of the requested sid within a fetched list; it keeps its default of 0 when no entry
     * matches.
     */
    private int mIndex;
    private int mCurPos;
    private int mSource;//来源
    private int mtype;
    private String msid;

    /**
     * Both hold seconds since the epoch: startTime marks when the page opened, startOneTime when
     * the current item started.
     */
    private long startTime, startOneTime;
    /**
     * Item most recently passed to startPlay. onPageSelected reads it before startPlay replaces
     * it, so there it still refers to the item being left.
     */
    private VideoData.DataType currentItem;


    /**
     * Stores the source, the item id and the entry type as extras, which onCreate reads back into
     * mSource, msid and mtype.
     */
    public static void startMyActivity(Context context, String mid, int typeFrom, int mSource) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), mSource);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), mid);

        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), typeFrom);
        context.startActivity(intent);
    }
    /**
     * Passes every argument unchanged to VideoPlayerActivity; this class does not use them.
     */
    public static void startMyActivity(Context context, String title, String hd, String banner, String path, int seek, int type,
                                       String movieId, String watchId, boolean b1, boolean b2, boolean b3, boolean b4,
                                       String extra, boolean flag, float speed) {
        VideoPlayerActivity.startMyActivity(context, title, hd, banner, path, seek, type, movieId, watchId, b1, b2, b3, b4, extra, flag, speed);
    }

    /**
     * Set only once addADData has rewritten the list, so the page listener triggers that rewrite
     * at most once.
     */
    private boolean isADDADData = false;

    /**
     * Rebuilds the adapter list with an ad placeholder in place of every fourth entry. When ads
     * are disabled by config it returns before setting the flag, so the listener will call it
     * again on a later page.
     */
    private void addADData() {
        ArrayList<VideoData.DataType> sentimentList = new ArrayList<>();
        boolean isAdDisabled = AdConfig.getInstance().isAdDisabled();
        if (isAdDisabled) {
            return;
        }
        // 每第4项替换为广告占位项
        for (int i = 0; i < madapter.getdata().size(); i++) {
            VideoData.DataType info = madapter.getdata().get(i);
            // For an 8-item list, (i + 1) % 4 == 0 holds at i = 3 and i = 7, so those two entries
            // are replaced and the list stays 8 long.
            if (!isAdDisabled && (i + 1) % 4 == 0) {
                VideoData.DataType dataType = new VideoData.DataType();
                dataType.type = StringResolver.resolve(new byte[]{}, new byte[]{});
                sentimentList.add(dataType);
            } else {
                sentimentList.add(info);
            }
        }
        isADDADData = true;
        madapter.setDatas(sentimentList);
        madapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.s22cruise_bottom;
    }

    @Override
    protected void setViewText() {
        iv_back.setMyImageDrawable(184);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();
        // All three values default to 0 or null when the extra is absent; a null msid makes
        // loadData fall back to the saved last sid.
        mSource = getIntent().getIntExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), 0);
        mtype = getIntent().getIntExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), 0);
        msid = getIntent().getStringExtra(StringResolver.resolve(new byte[]{}, new byte[]{}));
        initView();
        loadData();
        // Taken after loadData starts, so the session length reported in onDestroy counts from
        // here.
        startTime = System.currentTimeMillis() / 1000;

    }

    private void initExoPlayer() {
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
        //创建TrackSelector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, factory);
        // ExoPlayer backend; the underlying Player instance is reached through getPlayer().
        player = new VideoPlayer(this, PlayerType.EXO_PLAYER);

        // REPEAT_MODE_ONE loops the current video until the user pages away.
        player.getPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);
        PlayerSettings config = new PlayerSettings();
        config.setEnabled(true);
        player.setSettings(config);
    }


    /**
     * Sets the URL and prepares the player. Any exception is swallowed, which leaves that page
     * without playback while the rest of the flow continues.
     */
    private void initPlayer(String url) {
        try {
            player.setDataSource(this, Uri.parse(url), null);
            player.prepare();
        } catch (Exception e) {
        }
    }

    /**
     * The ViewPagerLayoutManager shows one full-height page at a time and calls the listener
     * below; the adapter gets mSource so its rows can use it.
     */
    private void initView() {
        iv_back.setVisibility(View.VISIBLE);
        madapter = new VideoAdapter<>(mSource, this);
        ViewPagerLayoutManager linearLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setAdapter(madapter);
        linearLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, final int position) {

            }

            @Override
            public void onPageSelected(final int position, boolean isBottom) {
                try {
                  
                    // Page 0 skips this block because no earlier item has been played yet.
                    if (position > 0) {
                        VideoData.DataType report = madapter.getdata().get(position);
                        // Landing on an ad placeholder stops the video and returns, which also
                        // skips caching, startPlay and addADData for this page.
                        if (report.type.equals(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                            releasePlayer();
                            return;
                        }
                        long currentTime = System.currentTimeMillis() / 1000;
                        // Reports the seconds spent on the item being left. onDestroy uses the
                        // same call with the total session seconds in the other slot.
                        StatsReporter.reportBuffer(currentItem.link, currentItem.id, currentTime - startOneTime, 0, currentItem.sid);
                        // Only views longer than 10 seconds are stored in history; for example, 12
                        // s is saved and 10 s is not.
                        if (currentTime - startOneTime > 10) {
                            saveHistoryTime(currentItem);
                        }
                    }
                    //预缓存下一个视频，若下一个是广告则缓存下下个视频
                    if (madapter.getdata().size() > position + 1) {
                        VideoData.DataType nextVideo = madapter.getdata().get(position + 1);
                        if (nextVideo.type.equals(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                            if (madapter.getdata().size() > position + 2) {
                                VideoData.DataType nextNextVideo = madapter.getdata().get(position + 2);
                                j_2.l().P(nextNextVideo.link, null, null);
                            }
                        } else {
                            j_2.l().P(nextVideo.link, null, null);
                        }
                    }

                    // Looks back one entry, or two when the previous one is a placeholder, so the
                    // link passed to z is always a real video.
                    if (position - 1 >= 0) {
                        VideoData.DataType preVideo = madapter.getdata().get(position - 1);
                        if (preVideo.type.equals(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                            if (position - 2 >= 0) {
                                VideoData.DataType preOnePreVideo = madapter.getdata().get(position - 2);
                                j_2.l().z(preOnePreVideo.link);
                            }
                        } else {
                            j_2.l().z(preVideo.link);
                        }
                    }
                } catch (Exception e) {
                }
                // Runs after the neighbour links are handled, and updates currentItem, which the
                // reporting above relied on.
                startPlay(position);

                if (AdBannerManager.getInstance().enabled && !isADDADData) {
                    addADData();
                }
            }
        });
    }

    /**
     * mtype 1 loads the user's collected movies by id and appends them through setData; any other
     * value loads a batch around one sid through setData2.
     */
    private void loadData() {
        if (mtype != 1) {
            String itemId;
            if (TextUtils.isEmpty(msid)) {
                // With no sid in the intent, resumes from the sid that startPlay last saved in
                // preferences, or an empty string if none was saved.
                itemId = (String) PrefsUtil.get(UiUtils.getAppContext(), EncodedStrings.lastSidKey, "");
            } else {
                itemId = msid;
            }
            // The second request argument is "1" when starting from the saved sid and "2" when a
            // sid came from the intent.
            String uid = "1";
            if (!TextUtils.isEmpty(msid)) {
                uid = "2";
            }
            RequestApi.postStringPair338(itemId, uid, new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    VideoData videoBean = JsonUtils.fromJson(content, VideoData.class);
                    if (videoBean != null)
                        if (videoBean.data != null && videoBean.data.size() > 0)
                            setData2(videoBean.data);
                }

                @Override
                public void onFailed(int statusCode, String content) {
                }
            });
        } else {
            ArrayList<LocalMovie> list = MovieRepository.getInstance().getCollectList();
            String[] ids = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ids[i] = list.get(i).movieId;
            }
            // Arrays.toString sends the ids in bracketed, comma-separated form, e.g. "[a, b]"; an
            // empty collection gives "[]".
            RequestApi.postString345(Arrays.toString(ids), new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    VideoData videoBean = JsonUtils.fromJson(content, VideoData.class);
                    if (videoBean != null)
                        if (videoBean.data != null && videoBean.data.size() > 0)
                            setData(videoBean.data);
                }

                @Override
                public void onFailed(int statusCode, String content) {

                }
            });
        }

    }

    /**
     * Sid of the last more-items request, kept so repeated page changes near the end do not ask
     * for the same batch twice.
     */
    String nowSid = "";

    /**
     * Paging is only supported for the non-collection feed; with mtype 1 this does nothing.
     */
    private void moreLoadData(String sid) {
        if (mtype != 1) {
            if (TextUtils.equals(nowSid, sid)) {
                return;
            }
            nowSid = sid;
            RequestApi.postStringPair338(sid, "1", new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    VideoData videoBean = JsonUtils.fromJson(content, VideoData.class);
                    if (videoBean != null)
                        if (videoBean.data != null && videoBean.data.size() > 0)
                            setData2(videoBean.data);
                }

                @Override
                public void onFailed(int statusCode, String content) {
                    // Clearing the guard on failure lets the next page change retry the same sid.
                    nowSid = "";
                }
            });
        }

    }

    /**
     * Finds the first entry whose sid equals msid, appends the batch and scrolls there, so the
     * feed opens on the requested movie.
     */
    private void setData(List<VideoData.DataType> data) {
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            VideoData.DataType bean = data.get(i);
            if (index < 0 && TextUtils.equals(msid, bean.sid)) {
                mIndex = i;
                index = i;
            }
        }
        madapter.addDatas(data);
        madapter.notifyDataSetChanged();
        recy.scrollToPosition(mIndex);

    }

    /**
     * Appends a batch and, when banner ads are enabled and not disabled by config, first replaces
     * every fourth entry of that batch with a placeholder. Indexes count from the start of the
     * batch, so a 10-item batch loses entries 3 and 7.
     */
    private void setData2(List<VideoData.DataType> data) {
        boolean enabled = AdBannerManager.getInstance().enabled;
        boolean adDisabled = AdConfig.getInstance().isAdDisabled();
        if (enabled && !adDisabled) {
            ArrayList<VideoData.DataType> sentimentList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                VideoData.DataType info = data.get(i);
                if (!adDisabled && (i + 1) % 4 == 0) {
                    VideoData.DataType dataType = new VideoData.DataType();
                    dataType.type = StringResolver.resolve(new byte[]{}, new byte[]{});
                    sentimentList.add(dataType);
                } else {
                    sentimentList.add(info);
                }
            }
            madapter.addDatas(sentimentList);
        } else {
            madapter.addDatas(data);
        }
        madapter.notifyDataSetChanged();
    }

    /**
     * The size check ignores positions that are not in the list yet, for example while a page
     * change arrives before data is loaded.
     */
    private void startPlay(int position) {
        if (madapter.getdata() != null && madapter.getdata().size() > position) {
            startOneTime = System.currentTimeMillis() / 1000;
            currentItem = madapter.getdata().get(position);

            // 接近列表末尾时加载更多
            if (madapter.getdata().size() - 1 - position < 4) {
                // Example: with 10 entries and position 6, 10 - 1 - 6 = 3 is below 4, so more are
                // requested. A trailing placeholder has no usable sid, so the sid of the entry
                // before it is used instead.
                VideoData.DataType lastData = madapter.getdata().get(madapter.getdata().size() - 1);
                if (lastData.type.equals(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                    moreLoadData(madapter.getdata().get(madapter.getdata().size() - 2).sid);
                } else {
                    moreLoadData(lastData.sid);
                }

            }
            if (mtype != 1) {
                // Saved so a later launch without a sid can resume from this item in loadData.
                PrefsUtil.put(UiUtils.getAppContext(), EncodedStrings.lastSidKey, currentItem.sid);
            }

            // Placeholders get timing and paging but no player.
            if (currentItem.type.equals(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                return;
            }
            // Each video gets a newly built player, and the previous one is stopped and released
            // first.
            releasePlayer();
            initExoPlayer();
            // Takes the holder from the first attached child's tag, which is expected to be the
            // page now on screen.
            VideoAdapter.HistoryHolder viewHolder = (VideoAdapter.HistoryHolder) recy.getChildAt(0).getTag();
            if (null != viewHolder) {
                String playUrl = currentItem.link;
                // Binds the view to the player before initPlayer sets the source and prepares it.
                viewHolder.my_rlview.setPlayer(player.getPlayer());

                initPlayer(playUrl);
                mCurPos = position;
                isShowFirst = false;
            }
            VideoData.DataType itemData = currentItem;
            StatsReporter.reportMessage(mSource, itemData.link, itemData.id,
                    itemData.sid, 2);
        }
    }

    /**
     * Safe to call repeatedly, because the null check turns a second call into a no-op.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        try {
            // Reports total seconds since onCreate for the session, and saves history for the last
            // item if it ran over 10 seconds; failures here are ignored during teardown.
            long currentReferrer = System.currentTimeMillis() / 1000;
            StatsReporter.reportBuffer(currentItem.link, currentItem.id, 0, currentReferrer - startTime, currentItem.sid);
            if (currentReferrer - startOneTime > 10) {
                saveHistoryTime(currentItem);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resumes the existing player when returning to the page; it does nothing before the first
     * startPlay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onVideoPlayStart();
    }

    /**
     * Pauses rather than releases, so playback can continue from the same point in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        onVideoPlayPause();
    }

    public void onVideoPlayPause() {
        if (null != player) {
            player.pause();
        }
    }

    public void onVideoPlayStart() {
        if (null != player) {
            player.start();
        }
    }

    /**
     * Writes the history record on a ThreadUtil worker rather than the calling thread. The item's
     * sid is stored as movieId, with a rating of "0" and source 3.
     */
    private void saveHistoryTime(VideoData.DataType item) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                HistoryRecord watchHistory = new HistoryRecord();
                watchHistory.movieId = item.sid;
                watchHistory.postUrl = item.cover;
                watchHistory.title = item.title;
                watchHistory.rate = "0";
                watchHistory.videofrom = 3;
                MovieRepository.getInstance().saveRecentProgress(
                        watchHistory, true);
            }
        });

    }
}
