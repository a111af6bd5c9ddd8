package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.api.RequestCallback;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.EpisodeResponse;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.TtDetailBean;
import com.caldavo.lexvonta.data.bean.TvDetailResponse;
import com.caldavo.lexvonta.data.event.EpisodeClickEvent;
import com.caldavo.lexvonta.data.event.LoadEpisodesEvent;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.ui.adapter.EpisodeAdapter;
import com.caldavo.lexvonta.ui.fragment.CommentFragment;
import com.caldavo.lexvonta.ui.fragment.EpisodeListFragment;
import com.caldavo.lexvonta.ui.fragment.MovieDetailFragment;
import com.caldavo.lexvonta.ui.fragment.SeasonEpisodeFragment;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ToastUtils;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Detail of a movie or a series: the movie's details with play and download buttons, or the series' seasons and episodes
 * (a tap plays an episode; the download button opens the episode download list).
 */
public class DetailActivity extends BaseActivity {
    private static final String EXTRA_MID = "mid";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SOURCE = "source";

    public EpisodeAdapter mAdapter;
    public boolean unLockDown;

    private String mid;
    private String title;
    private int source;
    private MovieHomeBean movieBean;
    private TtDetailBean ttDetailBean;
    private TvDetailResponse tvDetail;
    private SeasonEpisodeFragment seasonEpisodeFragment;
    private EpisodeListFragment episodeListFragment;

    public static void startMyActivity(Context context, String mid, String title, int type, int source, String artist,
                                       String mlistId, boolean autoSt, boolean b1, boolean b2, boolean b3, String s,
                                       boolean hasDownloaded, float speed) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(EXTRA_MID, mid);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    public static void startMyActivity(Context context, String mid, String title, int source, String word) {
        startMyActivity(context, mid, title, 1, source, "", "", false, false, false, false, word, false, 1.f);
    }

    public static void startMyActivity(Context context, String mid, int source, int isReportList) {
        startMyActivity(context, mid, "", 1, source, "", "", false, false, false, false, "", false, 1.f);
    }

    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mid = getIntent().getStringExtra(EXTRA_MID);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        source = getIntent().getIntExtra(EXTRA_SOURCE, 0);
        setTitle(title);
        mAdapter = new EpisodeAdapter(this);
        findViewById(R.id.detail_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovieHomeBean.MovieDetailBean1 data = movieBean.data;
                IntentHelper.startDownloadOrPlay(DetailActivity.this, data.title, data.title, data.cover,
                        data.cflink, mid, "", "", source, null, "");
            }
        });
        findViewById(R.id.detail_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadMovie();
            }
        });
        requestDetail();
    }

    private void requestDetail() {
        RequestApi.postWithUser144(mid, StringDecoder.decode(new byte[]{}, new byte[]{}),
                "" + System.currentTimeMillis() / 1000, new RequestCallback() {
                    @Override
                    public void onSuccess(int code, String data) {
                        showDetail(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    private void showDetail(String body) {
        ttDetailBean = JsonUtils.parse(body, TtDetailBean.class);
        if (ttDetailBean != null && ttDetailBean.data != null && ttDetailBean.data.ssn_list != null
                && ttDetailBean.data.ssn_list.size() > 0) {
            tvDetail = JsonUtils.parse(body, TvDetailResponse.class);
            TvDetailResponse.MovieTVSeriesMyflixerDetailBean4 season = tvDetail.data.ssn_list.get(0);
            seasonEpisodeFragment = SeasonEpisodeFragment.newInstance(source, mid, tvDetail, season, season.title);
            seasonEpisodeFragment.setHeaderView(makeHeader());
            getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, seasonEpisodeFragment).commitNow();
            RxBus.getDefault().post(new LoadEpisodesEvent(season.id, season.title, true));
        } else {
            movieBean = JsonUtils.parse(body, MovieHomeBean.class);
            if (movieBean == null || movieBean.data == null) return;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.detail_container, MovieDetailFragment.newInstance(movieBean)).commitNow();
            findViewById(R.id.detail_play).setVisibility(View.VISIBLE);
            findViewById(R.id.detail_download).setVisibility(View.VISIBLE);
        }
    }

    /** The movie's download, behind an episode's gates (EpisodeListFragment.goDownload): a trial user logs in first, the
     * free downloads used up open the subscription page; MovieRecordManager keeps it and the download service fetches it. */
    private void downloadMovie() {
        AppConfig config = AppConfig.getInstance();
        if (!config.isPremium() && config.isTrialUser() && !UserManager.isLoggedIn()) {
            showLoginDialog("7", source);
        } else if (config.isPremium() || config.getLimit() < 3 || unLockDown && !config.isTrialUser()
                && !config.isRestricted() && !config.isPaid() && !config.isSpecial()) {
            DownloadTask task = new DownloadTask();
            task.setMovie_id(mid);
            task.setTitle(movieBean.data.title);
            task.setFileName(movieBean.data.title);
            task.downPosterUrl = movieBean.data.cover;
            task.path = Constants.getAppDownloadPath(this) + "/" + mid;
            showDToast(MovieRecordManager.getInstance().addDownloadTask(task, this));
        } else {
            showLockDialog("2");
        }
    }

    private View makeHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.detail_header, null, false);
        ((TextView) header.findViewById(R.id.detail_title)).setText(tvDetail.data.title);
        ((TextView) header.findViewById(R.id.detail_desc)).setText(tvDetail.data.description);
        header.findViewById(R.id.detail_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TtDetailBean.MovieTVSeriesMyflixerDetailBean4 season = ttDetailBean.data.ssn_list.get(0);
                episodeListFragment = EpisodeListFragment.newInstance(mid, ttDetailBean, season, season.title, source);
                getSupportFragmentManager().beginTransaction().replace(R.id.detail_overlay, episodeListFragment).commitNow();
                findViewById(R.id.detail_container).setVisibility(View.GONE);
            }
        });
        return header;
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof LoadEpisodesEvent) {
                            loadEpisodes((LoadEpisodesEvent) o);
                        } else if (o instanceof EpisodeClickEvent) {
                            playEpisode((EpisodeClickEvent) o);
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }

    /** The episodes of a season come with the detail; hand them to the lists on screen. */
    private void loadEpisodes(LoadEpisodesEvent event) {
        if (seasonEpisodeFragment != null && seasonEpisodeFragment.getView() != null) {
            for (TvDetailResponse.MovieTVSeriesMyflixerDetailBean4 season : tvDetail.data.ssn_list) {
                if (season.id.equals(event.season_id)) {
                    seasonEpisodeFragment.setEpsData(season.episodes, season.id, season.title);
                }
            }
        }
        if (episodeListFragment != null && episodeListFragment.getView() != null) {
            for (TtDetailBean.MovieTVSeriesMyflixerDetailBean4 season : ttDetailBean.data.ssn_list) {
                if (season.id.equals(event.season_id)) {
                    episodeListFragment.setEpsData(season.episodes, season.id, season.title);
                }
            }
        }
    }

    private void playEpisode(EpisodeClickEvent event) {
        EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode = event.episode;
        IntentHelper.startDownloadOrPlay(this, tvDetail.data.title, episode.title, tvDetail.data.cover,
                episode.link, mid, episode.id, event.season_id, source, null, "");
    }

    @Override
    public void onBackPressed() {
        Fragment overlay = getSupportFragmentManager().findFragmentById(R.id.detail_overlay);
        if (overlay != null) {
            getSupportFragmentManager().beginTransaction().remove(overlay).commitNow();
            episodeListFragment = null;
            findViewById(R.id.detail_container).setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    /** Downloading needs an account: open the login page. */
    public void showLoginDialog(String type, int source) {
        IntentHelper.openDetailPage(this, type);
    }

    /** The free downloads are used up: open the subscription page. */
    public void showLockDialog(String type) {
        SubscriptionActivity.startActivity(this, 10);
    }

    public void showDToast(boolean canDownload) {
        ToastUtils.show(getString(canDownload ? R.string.detail_download_added : R.string.detail_download_failed));
    }

    public void getMoreHCommentData() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.detail_overlay);
        if (fragment instanceof CommentFragment) {
            ((CommentFragment) fragment).noMoreData();
        }
    }
}
