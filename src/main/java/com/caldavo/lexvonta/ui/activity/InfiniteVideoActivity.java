/*
 * Shows a vertical, page-at-a-time feed of videos and plays only the item on screen, using a new
 * looping ExoPlayer-backed VideoPlayer for each page. loadData fetches the first page in one of
 * two ways. It either looks up a sid from the intent or the saved LAST_VIDEO_SID, or, when mtype
 * is 1, it sends the ids of locally recorded movies. setData or setData2 then append the results
 * to the shared adapter list. Each page selection reports timing for the entry that was playing
 * and may save it to history. It then passes neighbouring links to j_2 and calls startPlay, which
 * asks for the next page when the list is nearly used up. Items whose type equals a decoded marker
 * string stop playback instead of playing.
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

import com.android.playersdk.common.PlayerSettings;
import com.android.player.PlayerType;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.jeffmony.videocache.j_2;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.core.ad.banner.AdBannerManager;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.LocalMovie;
import com.caldavo.lexvonta.data.bean.VideoListBean;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.VideoAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.PrefsUtils;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.view.OnViewPagerListener;
import com.caldavo.lexvonta.view.ViewPagerLayoutManager;

import media.player.core.VideoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfiniteVideoActivity extends BaseActivity {

    /**
     * The paged list. In startPlay, the tag of its first attached child is read as a
     * VideoAdapter.HistoryHolder so the new player can be attached to it.
     */
    @BindView(R.id.dHvn)
    RecyclerView recy;//列表
    /**
     * The current player, or null after releasePlayer. startPlay rebuilds it for every non-marker
     * item, so at most one exists at a time.
     */
    private VideoPlayer player;
    /**
     * Holds the feed. Every position in this class indexes into madapter.getdata(), which can
     * include inserted marker items.
     */
    private VideoAdapter<VideoListBean.VideoItem> madapter;

    @BindView(R.id.deQW)
    IconImageView iv_back;

    private ImageView iv_poster;

    /**
     * Set only when the player was actually attached to a view holder.
     */
    private int mCurPos;

    //用于记录 scrollToPosition 滚动到指定位置
    private int mIndex;

    /**
     * Source value from the intent. It is passed to VideoAdapter and to the exposure report.
     */
    private int mSource;

    /**
     * Item last chosen by startPlay. Its link, id and sid feed the buffer reports and history
     * saves. It stays null until the first page is selected.
     */
    private VideoListBean.VideoItem currentEntry;
    /**
     * Sid from the intent. When empty, loading continues from the stored LAST_VIDEO_SID. In local
     * mode it picks the start position.
     */
    private String msid;
    //    记录了开始加载第一个视频的时间 用于监听视频多久后缓冲
    private long startTime, startOneTime;

    /**
     * When it is 1, the list comes from MovieRecordManager, no further pages are requested and
     * LAST_VIDEO_SID is not updated.
     */
    private int mtype;// 1  从记录过来的


    private boolean isShowFirst = true;

    /**
     * 启动播放
     */
    public static void startMyActivity(Context context, String sid, int type, int source) {
        // The extras are keyed by decoded strings that onCreate reads back with the same decode
        // calls, so both sides must stay in step.
        Intent intent = new Intent(context, InfiniteVideoActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sid);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }

    @Override
    protected String pageName() {
        return null;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarTransparent();
        // The extras must be read before initView and loadData, because the adapter takes mSource
        // and loadData branches on mtype and msid.
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        mtype = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        msid = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initView();
        loadData();
        // Times here and below are whole seconds since the epoch, so every duration is also in
        // seconds.
        startTime = System.currentTimeMillis() / 1000;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        try {
            // Reports the seconds since onCreate in the second duration slot, while onPageSelected
            // fills the first slot instead. If no page was ever selected, currentEntry is null and
            // the catch swallows the exception, so nothing is reported.
            long endTime = System.currentTimeMillis() / 1000;
            StatsReporter.reportBuffer(currentEntry.link, currentEntry.id, 0, endTime - startTime, currentEntry.sid);
            // History is saved only if the current item has been on screen for more than 10
            // seconds.
            if (endTime - startOneTime > 10) {
                saveHistoryTime(currentEntry);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Nulling the field makes onVideoPlayPause and onVideoPlayStart do nothing until startPlay
     * builds a new player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Needs a player built by initExoPlayer. A failure in setDataSource or prepare is swallowed,
     * and the player is left unprepared.
     */
    private void initPlayer(String url) {

        try {
            player.setDataSource(this, Uri.parse(url),null);
            player.prepare();
        } catch (Exception e) {
        }
    }

    private void initExoPlayer() {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
        player = new VideoPlayer(this, PlayerType.EXO_PLAYER);
        // Repeat-one loops the current clip until the page changes.
        player.getPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);
        PlayerSettings playerSDKSettings = new PlayerSettings();
        playerSDKSettings.setEnabled( true );
        player.setSettings( playerSDKSettings);

    }

    private void initView() {

        iv_back.setVisibility(View.VISIBLE);
        madapter = new VideoAdapter<>(mSource, this);
        // Vertical paging shows one item per page. The onPageSelected callback below drives
        // playback.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(madapter);


        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {


            }


            @Override
            public void onPageSelected(int position, boolean bottom) {


                // Any exception from the neighbour lookups in this block, such as an index past
                // the list end, is caught here so that startPlay below still runs.
                try {
                    // For every page after the first, landing on a marker releases the player and
                    // returns, which skips startPlay and the ad check. Otherwise the previous
                    // entry's on-screen time is reported.
                    if (position > 0) {
                        VideoListBean.VideoItem item = madapter.getdata().get(position);
                        if (item.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            releasePlayer();
                            return;
                        }

                        // 记录另外一种缓冲

                        long endTime = System.currentTimeMillis() / 1000;
                        StatsReporter.reportBuffer(currentEntry.link, currentEntry.id, endTime - startOneTime, 0, currentEntry.sid);

                        // Example: startOneTime 100 and endTime 111 give 11 seconds, so the
                        // previous entry is saved. At exactly 10 it is not.
                        if (endTime - startOneTime > 10) {
                            saveHistoryTime(currentEntry);
                        }

                    }

                    // Passes the next item's link to j_2.l().P, stepping over one marker. For
                    // example, at position 2 with a marker at 3, item 4 is used.
                    if (madapter.getdata().size() > position) {
                        VideoListBean.VideoItem item = madapter.getdata().get(position + 1);
                        if (item.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (madapter.getdata().size() > position + 1) {
                                VideoListBean.VideoItem item2 = madapter.getdata().get(position+2);
                                j_2.l().P(item2.link, null, null);
                            }
                        } else {
                            j_2.l().P(item.link, null, null);
                        }
                    }

                    // Passes the previous item's link to j_2.l().z, again stepping back over one
                    // marker. At position 0 nothing is passed.
                    if (position - 1 >= 0) {
                        VideoListBean.VideoItem item = madapter.getdata().get(position - 1);
                        if (item.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (position - 2 >= 0) {
                                VideoListBean.VideoItem item2 = madapter.getdata().get(position - 2);
                                j_2.l().z(item2.link);
                            }
                        } else {
                            j_2.l().z(item.link);
                        }
                    }
                } catch (Exception e) {

                }

                startPlay(position);


                // When detail ads are on, markers are inserted into the loaded list on the first
                // page selection. isADDADData stops this from happening again.
                if (AdBannerManager.getInstance().showDetailAd) {
                    if(!isADDADData){
                        addADData();
                    }
                }
            }
        });

    }

    /**
     * Stays false for recharged users, because addADData returns early, so the check repeats on
     * every page for them.
     */
    private boolean isADDADData = false;

    /**
     * Rebuilds the list and replaces each fourth item (indices 3, 7, 11 and so on) with a new
     * marker. The replaced items are dropped, not shifted. Example: eight items become 0, 1, 2,
     * marker, 4, 5, 6, marker.
     */
    private void addADData() {

        ArrayList<VideoListBean.VideoItem> mGroups = new ArrayList<>();

        boolean ischongzhi = AppConfig.getInstance().isRecharged();
        if (ischongzhi) {
            return;
        }

        for (int i = 0; i < madapter.getdata().size(); i++) {
            VideoListBean.VideoItem mlist = madapter.getdata().get(i);

             if (!ischongzhi && ((i + 1) % 4) == 0 ) {
                VideoListBean.VideoItem video = new VideoListBean.VideoItem();
                video.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                mGroups.add(video);
            } else {
                mGroups.add(mlist);
            }
        }
        isADDADData = true;
        madapter.setDatas(mGroups);
        madapter.notifyDataSetChanged();
    }

    /**
     * 分页
     */
    String nowSid = "";

    /**
     * Used only outside local mode. The response is appended through setData2, so new pages get
     * their own markers.
     */
    private void moreLoadData(String lastId) {

        if (mtype != 1) {
            if (TextUtils.equals(nowSid, lastId)) {
                return;
            }
            nowSid = lastId;
            RequestApi.postStringPair338(nowSid, "1", new ApiCallback() {
                @Override
                public void onFailed(int code, String msg) {
                    nowSid = "";
                }


                @Override
                public void onSuccess(int code, String msg) {
                    VideoListBean res = JsonUtils.fromJson(msg, VideoListBean.class);
                    if (res != null) {
                        List<VideoListBean.VideoItem> entry = res.data;
                        if (entry != null && entry.size() > 0) {
                            setData2(res.data);

                        }
                    }
                }
            });
        }
    }

    /**
     * In remote mode the second argument is "2" when the intent gave a sid and "1" when the stored
     * sid is used. Null or empty responses leave the list unchanged.
     */
    private void loadData() {
        if (mtype != 1) {
            String sid;
            if (TextUtils.isEmpty(msid)) {
                sid = (String) PrefsUtils.get(AndroidUtils.getAppContext(), ConstantStrings.LAST_VIDEO_SID, "");
            } else {
                sid = msid;
            }

            boolean isHasHistry = false;
            if (TextUtils.isEmpty(msid)) {
                isHasHistry = false;
            } else {
                isHasHistry = true;
            }


            RequestApi.postStringPair338(sid, isHasHistry ? "2" : "1", new ApiCallback() {
                @Override
                public void onFailed(int code, String msg) {
                }


                @Override
                public void onSuccess(int code, String msg) {
                    VideoListBean res = JsonUtils.fromJson(msg, VideoListBean.class);
                    if (res != null) {
                        List<VideoListBean.VideoItem> entry = res.data;
                        if (entry != null && entry.size() > 0) {
                            setData2(res.data);

                        }
                    }
                }
            });


        } else {


            // Arrays.toString sends the ids as one bracketed string. For example, ids 7 and 9
            // become "[7, 9]", and no records gives "[]".
            ArrayList<LocalMovie> list = MovieRecordManager.getInstance().getLocalMovies();
            String[] liststr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {

                LocalMovie m = list.get(i);
                liststr[i] = m.movieId;

            }


            RequestApi.postString345( Arrays.toString(liststr), new ApiCallback() {
                @Override
                public void onSuccess(int code, String msg) {

                    VideoListBean res = JsonUtils.fromJson(msg, VideoListBean.class);
                    if (res != null) {
                        List<VideoListBean.VideoItem> entry = res.data;
                        if (entry != null && entry.size() > 0) {
                            setData(res.data);

                        }
                    }
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
    }

    /**
     * Runs on a background thread with the item passed at call time, so a later change to
     * currentEntry does not change the saved record.
     */
    private void saveHistoryTime(VideoListBean.VideoItem videoItem) {
        ThreadHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                HistoryRecord record = new HistoryRecord();
                record.movieId = videoItem.sid;
                record.postUrl = videoItem.cover;
                record.title = videoItem.title;
                record.rate = "0";
                record.videofrom = 3;
                MovieRecordManager.getInstance().savePlayRecordLocal(record, true);
            }
        });
    }

    /**
     * Only the first item whose sid equals msid sets mIndex. If none matches, mIndex keeps its
     * previous value, 0 at first, and the list scrolls there.
     */
    private void setData(List<VideoListBean.VideoItem> data) {

        // 只取第一个匹配 msid 的位置
        int foundIndex = -1;
        for (int i = 0; i < data.size(); i++) {

            VideoListBean.VideoItem videoItem = data.get(i);
            if (foundIndex < 0) {
                if (TextUtils.equals(msid, videoItem.sid)) {
                    mIndex = i;
                    foundIndex = i;
                }
            }

        }

        madapter.addDatas(data);
        madapter.notifyDataSetChanged();
        recy.scrollToPosition(mIndex);


    }

    /**
     * Markers are placed at indices local to this page, replacing every fourth item. This is
     * skipped when detail ads are off or the user has recharged.
     */
    private void setData2(List<VideoListBean.VideoItem> data) {

        boolean isShowDetailAd = AdBannerManager.getInstance().showDetailAd;
        boolean ischongzhi = AppConfig.getInstance().isRecharged();
        if (ischongzhi) {
            isShowDetailAd = false;
        }

        if (isShowDetailAd) {

            ArrayList<VideoListBean.VideoItem> mGroups = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                VideoListBean.VideoItem mlist = data.get(i);
                if (!ischongzhi && ((i + 1) % 4) == 0) {
                    VideoListBean.VideoItem video = new VideoListBean.VideoItem();
                    video.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    mGroups.add(video);
                } else {

                    mGroups.add(mlist);
                }
            }

            madapter.addDatas(mGroups);

        } else {
            madapter.addDatas(data);
        }

        madapter.notifyDataSetChanged();

    }


    /**
     * Returns when position is past the list. Otherwise it restarts the per-item timer used by
     * onPageSelected and onDestroy.
     */
    private void startPlay(int position) {
        if (madapter.getdata() == null || madapter.getdata().size() <= position) {
            return;
        }

        startOneTime = System.currentTimeMillis() / 1000;

        currentEntry = madapter.getdata().get(position);
        // Requests the next page when fewer than four items follow the current one. Example: size
        // 10 at position 6 gives 3, so it loads. The last item's sid is used, or the one before it
        // when the last is a marker.
        if (madapter.getdata().size() - 1 - position < 4) {

            VideoListBean.VideoItem cai = madapter.getdata().get(madapter.getdata().size() - 1);
            if (cai.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                moreLoadData(madapter.getdata().get(madapter.getdata().size() - 2).sid);
            } else {
                moreLoadData(cai.sid);
            }
        }


        if (mtype != 1) {
            PrefsUtils.put(AndroidUtils.getAppContext(), ConstantStrings.LAST_VIDEO_SID, currentEntry.sid);
        }


        // A marker gets no player. Its sid is still stored above in remote mode.
        if (currentEntry.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        // The old player is released before a new one is built, so only one decoder is held. If no
        // view holder is found, the new player is never prepared.
        releasePlayer();
        initExoPlayer();

        VideoAdapter.HistoryHolder viewHolder = (VideoAdapter.HistoryHolder) recy.getChildAt(0).getTag();
        String videoUrl = currentEntry.link;
        if (null != viewHolder) {
            viewHolder.my_rlview.setPlayer(player.getPlayer());
            initPlayer(videoUrl);
            mCurPos = position;
            isShowFirst = false;
        }

        //记录曝光请求
        StatsReporter.reportMessage(mSource, currentEntry.link, currentEntry.id, currentEntry.sid, 2);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.j13show_infinite;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onResume. Both are no-ops while player is null, which includes the first
        // resume before any page is selected.
        this.onVideoPlayPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.onVideoPlayStart();
    }


    @Override
    protected void setViewText() {
        iv_back.setMyImageDrawable(184);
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


}
