package com.caldavo.lexvonta.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.bean.SearchKeyword;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.litesuits.orm.db.assit.QueryBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The local stores the download, history, favourite and search jobs keep (MovieRecordManager over LiteOrm on SQLite). */
@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

    @Test
    public void downloadsHistoryFavouritesAndKeywordsAreKeptAndReadBack() {
        Context context = ApplicationProvider.getApplicationContext();
        MovieRecordManager records = MovieRecordManager.getInstance();

        // a download row waits in the store; the same movie is not queued twice
        DownloadTask download = new DownloadTask();
        download.setMovie_id("m1");
        download.setTitle("First Movie");
        download.setFileName("first_movie");
        assertTrue(records.addPendingDownload(download, context));
        assertEquals("First Movie", records.findDownloadByMid("m1").getTitle());
        assertFalse(records.addPendingDownload(download, context));
        assertNull(records.findDownloadByMid("m9"));

        // a play record keeps its progress; a later save without progress keeps the old one
        records.savePlayRecord(playRecord("m1", 0, 30), false, false);
        records.savePlayRecord(playRecord("m1", 0, 0), false, false);
        assertEquals(30f, records.findPlayRecord("m1").playProgress, 0f);

        // a favourite is added, then taken away by the same toggle
        FavoriteMovie favourite = new FavoriteMovie();
        favourite.movieId = "m2";
        favourite.title = "Second Movie";
        records.toggleFavorite(favourite, false, false);
        assertTrue(records.hasFavorite("m2"));
        assertTrue(records.getFavoriteList().stream().anyMatch(f -> "Second Movie".equals(f.getTitle())));
        records.toggleFavorite(favourite, false, false);
        assertFalse(records.hasFavorite("m2"));

        // search keywords are kept once each and cleared
        records.clearSearchKeywords();
        records.addSearchKeyword("space");
        records.addSearchKeyword("space");
        List<SearchKeyword> keywords = records.getSearchKeywords();
        assertEquals(1, keywords.size());
        assertEquals("space", keywords.get(0).text);
        records.clearSearchKeywords();
        assertTrue(records.getSearchKeywords().isEmpty());
    }

    @Test
    public void playRecordsAreQueriedWithAWhereClauseAndAnOrder() {
        LiteOrmHelper.getInstance().deleteAll(PlayRecord.class); // the store stays open across test classes: start with no record
        MovieRecordManager records = MovieRecordManager.getInstance();
        records.savePlayRecord(playRecord("a", 1, 10), false, false);
        records.savePlayRecord(playRecord("b", 0, 90), false, false);
        records.savePlayRecord(playRecord("c", 1, 50), false, false);
        records.savePlayRecord(playRecord("d", 1, 20), false, false);

        ArrayList<PlayRecord> series = LiteOrmHelper.getInstance().query(QueryBuilder.create(PlayRecord.class)
                .where("videofrom = ?", 1).appendOrderDescBy("playProgress"));
        List<String> order = new ArrayList<>();
        for (PlayRecord record : series) {
            order.add(record.movieId);
        }
        assertEquals(Arrays.asList("c", "d", "a"), order);
    }

    private static PlayRecord playRecord(String movieId, int videoFrom, float progress) {
        PlayRecord record = new PlayRecord();
        record.movieId = movieId;
        record.title = movieId;
        record.videofrom = videoFrom;
        record.playProgress = progress;
        record.totalPlayProgress = 100;
        return record;
    }
}
