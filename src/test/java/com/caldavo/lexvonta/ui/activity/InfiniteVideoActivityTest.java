package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;


/** Short videos: the vertical feed plays the first of the videos the server sends (/338/). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InfiniteVideoActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void startBackend() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void feedPlaysTheServersFirstVideo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InfiniteVideoActivity.startMyActivity(host, "", 0, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        InfiniteVideoActivity feed = Robolectric.buildActivity(InfiniteVideoActivity.class, intent).setup().get();
        DetailActivityTest.idleUntil(() -> MainScreenJobsTest.playing(feed.recy, "401"));
        assertTrue("plays the first video", MainScreenJobsTest.playing(feed.recy, "401"));
    }

    /** Watching the first video for over 10 s and swiping on saves the watched video (not the next one) to the history. */
    @Test
    public void swipeAfterTenSecondsSavesTheWatchedVideoToHistory() throws Exception {
        LiteOrmHelper.getInstance().deleteAll(HistoryRecord.class); // the store stays open across test classes
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            InfiniteVideoActivity.startMyActivity(host, "", 0, 0);
            InfiniteVideoActivity feed = Robolectric.buildActivity(InfiniteVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            DetailActivityTest.idleUntil(() -> MainScreenJobsTest.playing(feed.recy, "401"));
            Thread.sleep(11_000); // watched for 11 s: the feed times it by System.currentTimeMillis, which runs on real time here
            feed.recy.smoothScrollBy(0, feed.recy.getHeight()); // where a swipe up ends: settled on the next video
            DetailActivityTest.idleUntil(() -> MainScreenJobsTest.playing(feed.recy, "402") && !MovieRecordManager.getInstance().getLocalPlayRecords().isEmpty());
            List<HistoryRecord> history = MovieRecordManager.getInstance().getLocalPlayRecords();
            assertEquals("the watched video in the history", "Orchard at dawn", history.get(0).title); // the server's videos share one sid
            assertEquals("saved as a short video", 3, history.get(0).videofrom);
        } finally {
            LiteOrmHelper.getInstance().deleteAll(HistoryRecord.class);
        }
    }
}
