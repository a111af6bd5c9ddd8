/*
 * Shows the episodes of one TV season, followed by extra content sections, in a vertical list, and
 * lets the user switch seasons from a popup. onViewCreated reads the arguments that newInstance
 * wrote and then builds the adapter in initView. The fragment does not fetch episodes itself. A
 * season pick is posted on RxBus as a SeasonSelectEvent and a LoadEpisodesEvent, and the episodes
 * arrive later through setEpsData. setHeaderView should be called before the first setEpsData,
 * because the header view reaches the adapter only while dateList is still empty.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.SeasonEpisodeItem;
import com.caldavo.lexvonta.data.bean.EpisodeResponse;
import com.caldavo.lexvonta.data.bean.HomeSection;
import com.caldavo.lexvonta.data.bean.TvDetailResponse;
import com.caldavo.lexvonta.data.event.EpisodeClickEvent;
import com.caldavo.lexvonta.data.event.SeasonSelectEvent;
import com.caldavo.lexvonta.data.event.LoadEpisodesEvent;
import com.caldavo.lexvonta.ui.adapter.SeasonEpisodeAdapter;
import com.caldavo.lexvonta.ui.adapter.SeasonListAdapter;
import com.caldavo.lexvonta.ui.popwindow.AnchoredPopup;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ListViewUtils;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SeasonEpisodeFragment extends BaseFragment2 {
    /**
     * Rows for the adapter: index 0 is the header item (mtype 101) and index 1 is the episode row
     * (mtype 1). Any later items are data_3 sections with mtype 3 or 2.
     */
    List<SeasonEpisodeItem> dateList = new ArrayList<>();
    @BindView(R.id.dasa)
    RecyclerView rl_recy;

    private SeasonEpisodeAdapter seasonAdapter;

    private int mSource;//当前显示的 播放源

    private TvDetailResponse ttDetailBean;

    private TvDetailResponse.MovieTVSeriesMyflixerDetailBean4 season_data;

    private String season_title;
    private String season_id;
    private String movid;
    private View mHeaderView;
    private Activity context;

    private void initView() {

        // The source is passed as a string; for example, 2 becomes "2".
        seasonAdapter = new SeasonEpisodeAdapter(context, mSource + "");
        seasonAdapter.setClickLister(new SeasonEpisodeAdapter.OnEpisodeActionListener() {

            @Override
            public void onMoreClick(int position, View v) {
                showPop(v);
            }

            @Override
            public void onEpisodeClick(int position, List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_lists) {
                //播放剧集
                EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 episodeBean = eps_lists.get(position);
                // season_id stays null until the first setEpsData call, while season_title starts
                // with the value from the arguments.
                RxBus.getInstance().post(new EpisodeClickEvent(episodeBean, eps_lists, season_id, season_title, position));
                // 上报观影记录
                StatsReporter.reportPlaybackDetail(movid, ttDetailBean.data.title, mSource,
                        10, episodeBean.id + "", episodeBean.title,
                        3, 2, season_title, position, eps_lists.size());
            }

            @Override
            public void onEmptyClick(int position) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rl_recy.setLayoutManager(manager);
        rl_recy.setAdapter(seasonAdapter);
    }

    /**
     * 加载mflx Eps
     *
     * @param seasonId      seasonID
     * @param seasonTitle   season标题
     */
    private void loadMflxEps(String seasonId, String seasonTitle) {
        //通过事件请求加载剧集
        RxBus.getInstance().post(new LoadEpisodesEvent(seasonId, seasonTitle, true));
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.k6refresh_prefers;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Only the source key uses the StringDecoder expression; the other values use
     * EpisodeListFragment constants, and onViewCreated reads each back with the same key.
     */
    public static SeasonEpisodeFragment newInstance(int source, String mov_id, TvDetailResponse detailBean,
                                                    TvDetailResponse.MovieTVSeriesMyflixerDetailBean4 season_data, String season_title) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        args.putSerializable(EpisodeListFragment.SEASON_Data, season_data);
        args.putSerializable(EpisodeListFragment.TTDETAILBEAN, detailBean);
        args.putString(EpisodeListFragment.MOVID, mov_id);
        args.putString(EpisodeListFragment.SEASON_TITLE, season_title);

        SeasonEpisodeFragment mDetailDramaFragment = new SeasonEpisodeFragment();
        mDetailDramaFragment.setArguments(args);
        return mDetailDramaFragment;
    }

    /**
     * @param v 展示POP
     */
    private void showPop(View v) {
        // The popup lists every season in ttDetailBean and is anchored to the tapped view.
        View popview = LayoutInflater.from(getActivity()).inflate(R.layout.c0updated_position, null, false);
        //构建
        AnchoredPopup builder = new AnchoredPopup(0, popview, v);
        PopupWindow pop = builder.build();

        ListView listView = popview.findViewById(R.id.dJMT);
        SeasonListAdapter adapter = new SeasonListAdapter(getContext());

        listView.setAdapter(adapter);
        adapter.setData(ttDetailBean.data.ssn_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // season_data changes at once, but the episodes on screen change only when a later
                // setEpsData call delivers them.
                season_data = ttDetailBean.data.ssn_list.get(position);
                RxBus.getInstance().post(new SeasonSelectEvent(season_data, 12));
                //更新数据
                loadMflxEps(season_data.id + "", season_data.title);
                pop.dismiss();
            }
        });

        ListViewUtils.applyDefaults(listView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            ttDetailBean = (TvDetailResponse) getArguments().getSerializable(EpisodeListFragment.TTDETAILBEAN);
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            season_data = (TvDetailResponse.MovieTVSeriesMyflixerDetailBean4) getArguments().getSerializable(EpisodeListFragment.SEASON_Data);
            season_title = getArguments().getString(EpisodeListFragment.SEASON_TITLE);
            movid = getArguments().getString(EpisodeListFragment.MOVID);
        }
        // Set before initView, which uses it for the adapter and the layout manager.
        context = getActivity();
        initView();
    }

    //展示数据
    public void setEpsData(List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_lists, String season_id, String season_title) {
        this.season_id = season_id;
        this.season_title = season_title;
        // From the second call on, the header and episode rows already exist, so the episode row
        // at index 1 is updated in place rather than duplicated.
        if (dateList.size() > 1) {
            SeasonEpisodeItem seasons = dateList.get(1);
            seasons.eps_list = eps_lists;
            seasons.season_title = season_title;
        } else {
            // On the first call this adds the header row and gives the header view to the adapter;
            // a list holding exactly one item skips this and only adds the episode row.
            if (dateList.size() == 0) {
                seasonAdapter.setHeaderView(mHeaderView);
                SeasonEpisodeItem headerItem = new SeasonEpisodeItem();
                headerItem.mtype = 101;
                dateList.add(headerItem);
            }
            SeasonEpisodeItem seasons = new SeasonEpisodeItem();
            seasons.mtype = 1;
            seasons.eps_list = eps_lists;
            seasons.season_title = season_title;
            dateList.add(seasons);
        }

        // Sections are added only while there are fewer than 3 rows. For example, header plus
        // episodes makes 2, so sections follow on the first call, and later calls with 3 or more
        // rows leave them untouched.
        if (dateList.size() < 3) {
            List<HomeSection> data_3 = ttDetailBean.data_3;
            if ((data_3 != null) && (data_3.size() > 0)) {
                for (HomeSection section : ttDetailBean.data_3) {

                    // Sections with null or empty data never get a row.
                    if (section.getData() == null || section.getData().size() < 1) continue;
                    // A section whose module key matches the StringDecoder key gets mtype 3, and
                    // every other section gets mtype 2.
                    if (TextUtils.equals(section.getModule_key(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SeasonEpisodeItem items = new SeasonEpisodeItem();
                        items.mtype = 3;
                        items.data = section;
                        dateList.add(items);
                    } else {
                        SeasonEpisodeItem items = new SeasonEpisodeItem();
                        items.mtype = 2;
                        items.data = section;
                        dateList.add(items);
                    }


                }


            }
        }

        // ssn_list must not be empty. The flag is 1 only when season_title equals the last
        // season's title; for example, with three seasons only the third gives 1.
        List<TvDetailResponse.MovieTVSeriesMyflixerDetailBean4> ssn_list = ttDetailBean.data.ssn_list;
        // 当前为最后一季时传入 1
        if (TextUtils.equals(ssn_list.get(ssn_list.size() - 1).title, season_title)) {
            seasonAdapter.setDatas(dateList, 1);
        } else {
            seasonAdapter.setDatas(dateList, 0);
        }
        seasonAdapter.notifyDataSetChanged();
    }

    /**
     * Only stored here; the view reaches the adapter on the first setEpsData call.
     */
    public void setHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }
}
