package com.caldavo.lexvonta.dservice.mservice;

import android.content.Context;

import com.caldavo.lexvonta.data.bean.EpisodeRecord;
import com.caldavo.lexvonta.data.bean.TvDownloadTask;
import com.caldavo.lexvonta.data.bean.TvEpisodeBean;
import com.caldavo.lexvonta.data.bean.TvEpisodeDownload;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The stored episode downloads of series and the names they are kept under
// (episode id "episode@@series", file name "list&&episode&&series title&&file"); it drives TvSeriesDownloadQueue.
public class TvDownloadManager {
    private static TvDownloadManager instance;

    public static TvDownloadManager getInstance() {
        if (instance == null) {
            synchronized (TvDownloadManager.class) {
                if (instance == null) {
                    instance = new TvDownloadManager();
                }
            }
        }
        return instance;
    }

    // the stored rows of one episode
    public List<EpisodeRecord> queryEpisodes(String tvId) {
        return LiteOrmHelper.getInstance().query(QueryBuilder.create(EpisodeRecord.class).where("tvId = ?", tvId));
    }

    // the stored episodes of one series
    public List<TvDownloadTask> getTvTasks(String seriesId) {
        return LiteOrmHelper.getInstance().query(QueryBuilder.create(TvDownloadTask.class).where("tvId LIKE ?", "%@@" + seriesId));
    }

    public List<TvEpisodeDownload> queryEpisodeDownloads(String seriesId) {
        return LiteOrmHelper.getInstance().query(QueryBuilder.create(TvEpisodeDownload.class).where("tvId LIKE ?", "%@@" + seriesId));
    }

    public String formatTvId(String tvId) {
        return getEpisodeId(tvId);
    }

    public String formatListId(String listId) {
        return getSourceId(listId);
    }

    public String getTvCount(String listId) {
        return "" + LiteOrmHelper.getInstance().query(QueryBuilder.create(EpisodeRecord.class).where("list_id = ?", listId)).size();
    }

    public String getEpisodeId(String tvId) {
        return TvSeriesDownloadQueue.getInstance().getIdBeforeAt(tvId);
    }

    public String getSourceId(String listId) {
        return MovieRecordManager.getInstance().stripSuffix(listId);
    }

    public String getSourceType(String listId) {
        return TvSeriesDownloadQueue.getInstance().getSecondPart(listId);
    }

    public List<String> parseTitle(String title) {
        return title == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(title.split("&&")));
    }

    public void startTvDownload(Context context, TvEpisodeBean episode) {
        TvSeriesDownloadQueue.getInstance().enqueue(episode);
    }

    public void sendRefresh() {
        TvSeriesDownloadQueue.getInstance().notifyQueue();
    }
}
