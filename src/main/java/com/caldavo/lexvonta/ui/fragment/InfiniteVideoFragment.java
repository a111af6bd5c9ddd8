/*
 * Shows a vertically paged, growing feed of videos and plays the item on the current page with a
 * looping ExoPlayer-backed player. onViewCreated reads the arguments that newInstance stored,
 * builds the RecyclerView and its page listener, then requests a first batch: mtype 1 sends the
 * ids of locally recorded movies, any other value sends a sid. Each page selection logs time spent
 * on the page being left, may save it to history, hands neighbouring links to j_2.l(), and calls
 * startPlay. startPlay asks for another batch when fewer than four items remain below, then tears
 * down the player and builds a new one for each real item.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.playersdk.common.PlayerOptions;
import com.android.player.PlayerType;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.jeffmony.videocache.j_2;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.core.ad.banner.AdBannerManager;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.LocalMovie;
import com.caldavo.lexvonta.data.bean.VideoListBean;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.VideoAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.PrefsUtils;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.view.OnViewPagerListener;
import com.caldavo.lexvonta.view.ViewPagerLayoutManager;

import media.player.core.PlayerWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfiniteVideoFragment extends BaseFragment2 {
    @BindView(R.id.dHvn)
    RecyclerView recy;
    @BindView(R.id.deQW)
    IconImageView iv_back;
    private long startTime;
    private PlayerWrapper player;

    /**
     * Passed to the adapter and to reportMessage; mtype picks the loading path, where 1 means
     * local movie ids and anything else means the sid feed; msid is the starting sid.
     */
    private int mSource;
    private String msid;
    private int mtype;

    private boolean isShowFirst = true;
    private VideoAdapter<VideoListBean.VideoItem> adapter;
    /**
     * Holds the first response from loadData; moreLoadData parses into a local of the same name,
     * so later batches do not replace it.
     */
    private VideoListBean databean;
    private int mCurPos;
    /**
     * Item on the current page; onPageSelected reads it before startPlay replaces it, so at that
     * moment it still describes the page being left.
     */
    private VideoListBean.VideoItem currentItem;

    /**
     * Seconds since the epoch at which currentItem began; onPageSelected subtracts it from the
     * current second to get time watched.
     */
    private long startOneTime;
    /**
     * Index of the first item whose sid equals msid, found in setData and used as the scroll
     * target; it stays 0 when nothing matches.
     */
    private int mIndex;

    /**
     * Sid of the last follow-up request; a repeat request for the same tail is skipped, and a
     * failure resets it to "" so the same sid can be asked for again.
     */
    String nowSid = "";

    /**
     * Set once addADData has rebuilt the list, so that rebuild happens at most once per fragment.
     */
    private boolean isADDADData=false;

    /**
     * Packs source, type and sid into the arguments under decoded keys; onViewCreated reads them
     * back with the same decode calls, so both sides must change together.
     */
    public static InfiniteVideoFragment newInstance(String sid, int type, int source) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sid);
        InfiniteVideoFragment fragment = new InfiniteVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j13show_infinite;
    }

    @Override
    protected void setViewText() {
        iv_back.setMyImageDrawable(184);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and frees the player so playback does not outlive the fragment.
        releasePlayer();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the fields keep their defaults: mtype 0 takes the sid path, and a null
        // msid falls back to the saved sid.
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mtype = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            msid = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        loadData();
        startTime = System.currentTimeMillis() / 1000;
    }

    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
    }

    private void initView() {
        iv_back.setVisibility(View.GONE);
        adapter = new VideoAdapter<>(mSource, getActivity());
        // Vertical paging layout; its onPageSelected callback, not scroll events, is what starts
        // playback and triggers paging loads.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(adapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }


            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Any exception inside this block is swallowed, so startPlay and ad insertion
                // still run. The early return for a placeholder page skips both, and currentItem
                // stays on the last real item.
                try {
                    // Position 0 has no earlier page to log, so logging only runs after the first
                    // move.
                    if (position > 0) {
                        VideoListBean.VideoItem item = adapter.getdata().get(position);
                        if (item.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            releasePlayer();
                            return;
                        }
                        long curenttime = System.currentTimeMillis() / 1000;
                        // Reports whole seconds spent on the page being left; for example, a start
                        // at 1000 and a move at 1012 gives 12, which is over 10, so a history
                        // record is saved.
                        EventLogger.reportBuffer(currentItem.link, currentItem.id, curenttime - startOneTime, 0, currentItem.sid);
                        if (curenttime - startOneTime > 10) {
                            saveHistoryTime(currentItem);
                        }
                    }

                    // preload the next video (skipping an ad placeholder) and stop caching the previous one
                    if (adapter.getdata().size() > position + 1) {
                        // When the next slot is an ad placeholder, the link two slots ahead is
                        // used instead; for example, at position 2 with a placeholder at 3 and
                        // size 5, the link at 4 is passed.
                        if (adapter.getdata().get(position + 1).type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (adapter.getdata().size() > position + 2) {
                                VideoListBean.VideoItem nullItem2 = adapter.getdata().get(position + 2);
                                j_2.l().P(nullItem2.link, null, null);
                            }
                        } else {
                            j_2.l().P(adapter.getdata().get(position + 1).link, null, null);
                        }
                    }
                    if (position - 1 >= 0) {
                        if (adapter.getdata().get(position - 1).type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (position - 2 >= 0) {
                                VideoListBean.VideoItem nullItem3 = adapter.getdata().get(position - 2);
                                j_2.l().z(nullItem3.link);
                            }
                        } else {
                            j_2.l().z(adapter.getdata().get(position - 1).link);
                        }
                    }
                } catch (Exception e) {

                }

                startPlay(position);

                // Runs on the first page selection after banners are enabled. Ad-free users never
                // set the flag, so the check repeats on every page.
                if(AdBannerManager.getInstance().enabled && !isADDADData){
                    addADData();
                }

            }

        });
    }

    /**
     * Rebuilds the whole adapter list, replacing entries at indices 3, 7, 11 and so on with new
     * items that carry only the placeholder type. For 10 items, indices 3 and 7 are replaced and
     * their real items are no longer in the list. Ad-free users return before any change.
     */
    private void addADData() {
        ArrayList<VideoListBean.VideoItem> data= new ArrayList<>();
        boolean isAdFree = AppConfig.getInstance().isAdFree();
        if(isAdFree) return;
        for (int i = 0; i < adapter.getdata().size(); i++) {
            VideoListBean.VideoItem listdatabean = adapter.getdata().get(i);
            if (!isAdFree && (i + 1) % 4 == 0) {
                // 只有非会员才加广告
                VideoListBean.VideoItem  item =  new VideoListBean.VideoItem();
                item.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                data.add(item);
            } else {
                data.add(listdatabean);
            }
        }
        isADDADData =true;
        adapter.setDatas(data);
        adapter.notifyDataSetChanged();
    }



    private void loadData() {
        if(mtype==1){
            ArrayList<LocalMovie> movieList = MovieRecordManager.getInstance().getLocalMovies();
            // Ids come from locally recorded movies and are sent as Arrays.toString output, for
            // example "[a, b]"; an empty record list sends "[]".
            String[] ids = new String[movieList.size()];
            for (int i = 0; i < movieList.size(); i++) {
                ids[i] = movieList.get(i).movieId;
            }
            RequestApi.postString345(Arrays.toString(ids), new ApiCallback() {
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onSuccess(int code, String msg) {
                    databean = JsonParser.fromJson(msg, VideoListBean.class);
                    if (databean != null && databean.data != null && databean.data.size() > 0) {
                        setData(databean.data);
                    }
                }
            });
        }else {
            // With no sid argument, the request falls back to the sid that startPlay last saved,
            // so the feed resumes near the last item shown.
            String postsid = TextUtils.isEmpty(msid)? ((String) PrefsUtils.get(AndroidUtils.getAppContext(), ConstantStrings.translance66, "")):msid;
            // The condition reduces to whether msid is empty: type "1" without a sid argument and
            // "2" with one, whatever the saved value holds.
            String type = (TextUtils.isEmpty(postsid) && TextUtils.isEmpty(msid)) || TextUtils.isEmpty(msid) ? "1" : "2";
            RequestApi.postStringPair338(postsid,type, new ApiCallback() {
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onSuccess(int code, String msg) {
                    databean = JsonParser.fromJson(msg, VideoListBean.class);
                    if (databean != null && databean.data != null && databean.data.size() > 0) {
                        setData2(databean.data);
                    }
                }
            });
        }


    }


    /**
     * Only the sid feed pages; local-movie mode never loads more. Follow-up requests always use
     * type "1", and results are appended through setData2.
     */
    private void moreLoadData(String nowsid) {
        if(mtype!=1){
            if(TextUtils.equals(this.nowSid,nowsid)){
                return;
            }
            // Recorded before the request goes out, so repeated startPlay calls near the end do
            // not fire duplicates while it is pending.
            this.nowSid = nowsid;
            String postsid = nowsid;
            String type = "1";
            RequestApi.postStringPair338(postsid,type, new ApiCallback() {
                @Override
                public void onFailed(int code, String msg) {
                    nowSid = "";
                }

                @Override
                public void onSuccess(int code, String msg) {
                    VideoListBean databean = JsonParser.fromJson(msg, VideoListBean.class);
                    if (databean != null && databean.data != null && databean.data.size() > 0) {
                        setData2(databean.data);
                    }
                }
            });
        }
    }

    /**
     * Appends the local-movie batch without ad placeholders and jumps to the first item matching
     * msid; the match also sets mIndex.
     */
    private void setData(List<VideoListBean.VideoItem> list) {
        int tIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            VideoListBean.VideoItem dbeam = list.get(i);
            if (tIndex < 0 && TextUtils.equals(msid, dbeam.sid)) {
                tIndex = i;
                mIndex = i;
            }
        }
        adapter.addDatas(list);
        adapter.notifyDataSetChanged();
        recy.scrollToPosition(mIndex);
    }

    /**
     * Placeholders are counted within each batch, not across the whole list. A batch of 6 has only
     * index 3 replaced, and a batch of 8 has indices 3 and 7 replaced; each replaced real item is
     * dropped.
     */
    private void setData2(List<VideoListBean.VideoItem> list) {
        boolean isADOPEN = AdBannerManager.getInstance().enabled;
        boolean isAdFree = AppConfig.getInstance().isAdFree();
        if(isADOPEN && !isAdFree){
            // every fourth item is replaced by an ad placeholder
            ArrayList<VideoListBean.VideoItem> data= new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                VideoListBean.VideoItem listdatabean = list.get(i);
                if(!isAdFree && (i+1)%4==0){
                    VideoListBean.VideoItem  item =  new VideoListBean.VideoItem();
                    item.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    data.add(item);
                }else {
                    data.add(listdatabean);
                }
            }
            adapter.addDatas(data);
            adapter.notifyDataSetChanged();
        }else {
            adapter.addDatas(list);
            adapter.notifyDataSetChanged();
        }

    }

    private void startPlay(int position) {
        // A position past the end returns before currentItem or the timer change.
        if (adapter.getdata() == null || adapter.getdata().size() <= position) {
            return;
        }
        startOneTime = System.currentTimeMillis() / 1000;
        currentItem = adapter.getdata().get(position);
        // Fetches more once fewer than four items follow the current one; for example, size 10 at
        // position 6 leaves 3, so a load starts. If the last entry is a placeholder, the
        // second-to-last entry's sid is sent.
        if (adapter.getdata().size() - 1 - position < 4) {
            VideoListBean.VideoItem nullItem = adapter.getdata().get(adapter.getdata().size() -1);
            if (nullItem.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                moreLoadData(adapter.getdata().get(adapter.getdata().size() -2).sid);
            } else {
                moreLoadData(nullItem.sid);
            }
        }

        // Saves the current sid for the fallback in loadData. This runs before the placeholder
        // check, so placeholder pages write their sid too.
        if(mtype!=1){
            PrefsUtils.put(AndroidUtils.getAppContext(), ConstantStrings.translance66,currentItem.sid);
        }

        if (currentItem.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        // Each real item gets a freshly built player instead of reusing the previous one.
        releasePlayer();
        initExoPlayer();
        // Takes the first attached child's tag as the holder of the visible page. The surface is
        // attached before the source is set. With no holder, the new player never gets a source
        // and mCurPos is left unchanged.
        VideoAdapter.HistoryHolder vh = (VideoAdapter.HistoryHolder) recy.getChildAt(0).getTag();
        if (vh != null) {
            String url = currentItem.link;
            vh.my_rlview.setPlayer(player.getInternalPlayer());
            initPlayer(url);
            mCurPos = position;
            isShowFirst = false;
        }

        EventLogger.reportMessage(mSource, currentItem.link, currentItem.id, currentItem.sid, 2);
    }


    /**
     * Both repeat mode one and the looping option are set, so the single item replays. The track
     * selector built here is not passed to the player.
     */
    private void initExoPlayer() {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getActivity(), videoTrackSelectionFactory);
        player = new PlayerWrapper(getActivity(), PlayerType.EXO_PLAYER);
        player.getInternalPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);

        PlayerOptions config = new PlayerOptions();
        config.setLooping(true);
        player.setOptions(config);
    }

    /**
     * Errors from parsing or preparing are swallowed, leaving a player with no playing source.
     */
    private void initPlayer(String videoUrl) {
        try {
            player.setDataSource(getActivity(), Uri.parse(videoUrl), null);
            player.prepare();
        } catch (Exception e) {

        }
    }



    /**
     * The null check makes repeat calls harmless, and clearing the field turns onVideoPlayPause
     * and onVideoPlayStart into no-ops until the next startPlay.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Builds the history record inside the async task, keyed by the item's sid; the item reference
     * is captured, so later changes to currentItem do not affect it.
     */
    private void saveHistoryTime(final VideoListBean.VideoItem videoItem) {
        ThreadHelper.runAsync(new Runnable() {
            @Override
            public void run() {
                HistoryRecord record = new HistoryRecord();
                record.movieId = videoItem.sid;
                record.title = videoItem.title;
                record.postUrl = videoItem.cover;
                record.rate = "0";
                record.videofrom = 3;
                MovieRecordManager.getInstance().savePlayRecordLocal(record, true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Public hooks for the host to pause and resume; both do nothing while no player exists.
     */
    public void onVideoPlayPause() {
        if (player != null) {
            player.pause();
        }
    }

    public void onVideoPlayStart() {
        if (player != null) {
            player.start();
        }
    }
}
