package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.SpUtil;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Detail and play: the detail screen loads the title from the server (/144/), Play opens the player, and the player asks the server for the link (/151/) and plays the stream it serves; a stream that fails offers Retry. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;
    private Activity host;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int tick = 0; tick < 100 && !done.getAsBoolean(); tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The request's parameter names are hidden (empty) and left out, so the server gets no id: the detail shows its "found nothing". */
    @Test
    public void detailAsksTheServerAndShowsItsAnswer() throws Exception {
        IntentHelper.openMovieDetail(host, "201", 1, 4);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no such movie", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.detail_play).getVisibility());
    }

    /** Three downloads a day are free: a fourth movie's Download on its detail page opens the subscription page and adds nothing. */
    @Test
    public void fourthDownloadOfTheDayOpensTheSubscriptionPage() throws Exception {
        LiteOrmHelper.getInstance().deleteAll(DownloadTask.class); // the store stays open across test classes
        for (String mid : new String[]{"m1", "m2", "m3"}) {
            DownloadTask task = new DownloadTask();
            task.setMovie_id(mid);
            task.setTitle(mid);
            task.setFileName(mid);
            MovieRecordManager.getInstance().addDownloadTask(task, context);
        }
        backend.answer("/144/", "mid=101"); // the detail request, as the server gets it with its id named
        IntentHelper.openMovieDetail(host, "101", 1, 4);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idleUntil(() -> detail.findViewById(R.id.detail_download).isShown());
        detail.findViewById(R.id.detail_download).performClick();
        MainScreenJobsTest.started(SubscriptionActivity.class);
        assertNull("downloaded past the free three", MovieRecordManager.getInstance().findDownloadByMid("101"));
        LiteOrmHelper.getInstance().deleteAll(DownloadTask.class);
    }

    @Test
    public void playerGetsThePlayLinkFromTheServer() throws Exception {
        IntentHelper.startDownloadOrPlay(host, "Harbor Lights", "Harbor Lights", "", "", "101", "", "", 1, null, "");
        assertNull("played without the show flag", shadowOf(host).getNextStartedActivity());
        SpUtil.putBoolean(context, ConstantStrings.KEY_SP_SHOW_FLAG, true);
        IntentHelper.startDownloadOrPlay(host, "Harbor Lights", "Harbor Lights", "", "", "101", "", "", 1, null, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        idleUntil(() -> player.player_view.getPlayer().getCurrentMediaItem() != null);
        MediaItem item = player.player_view.getPlayer().getCurrentMediaItem();
        String link = item.localConfiguration.uri.toString();
        assertTrue(link, link.startsWith(backend.host() + "/media/") && link.endsWith(".m3u8"));
        assertEquals("Harbor Lights", player.tv_title.getText().toString());
        Player exo = player.player_view.getPlayer();
        idleUntil(() -> exo.getPlaybackState() == Player.STATE_READY && exo.getCurrentPosition() > 0);
        assertEquals(exo.getPlayerError() + "", Player.STATE_READY, exo.getPlaybackState());
        assertTrue(exo.getCurrentPosition() > 0);
    }

    /** The stream can't be had (the server is unreachable): Retry shows; with the server back, Retry asks for the
     * link again and hands the stream to ExoPlayer. */
    @Test
    public void retryShowsWhenTheStreamFailsAndPlaysItAgain() throws Exception {
        SpUtil.putString(context, PrefKeys.primaryHost, "http://127.0.0.1:1");
        SpUtil.putBoolean(context, ConstantStrings.KEY_SP_SHOW_FLAG, true);
        IntentHelper.startDownloadOrPlay(host, "Harbor Lights", "Harbor Lights", "", "", "m1", "", "", 1, null, "");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idleUntil(() -> player.btn_retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.btn_retry.getVisibility());

        SpUtil.putString(context, PrefKeys.primaryHost, backend.host());
        player.btn_retry.performClick();
        idleUntil(() -> player.player_view.getPlayer().getCurrentMediaItem() != null);
        assertTrue(player.player_view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().startsWith(backend.host()));
    }

    /** A movie watched before, opened again while its stream can't be had and left: its record keeps its position and length. */
    @Test
    public void leavingThePlayerBeforeTheStreamLoadsKeepsTheRecordedLength() throws Exception {
        PlayRecord watched = new PlayRecord();
        watched.movieId = "m1";
        watched.playProgress = 40000;
        watched.totalPlayProgress = 100000;
        MovieRecordManager.getInstance().savePlayRecord(watched, false, false);
        SpUtil.putString(context, PrefKeys.primaryHost, "http://127.0.0.1:1");
        SpUtil.putBoolean(context, ConstantStrings.KEY_SP_SHOW_FLAG, true);
        IntentHelper.startDownloadOrPlay(host, "Harbor Lights", "Harbor Lights", "", "", "m1", "", "", 1, null, "");
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        idleUntil(() -> player.get().btn_retry.getVisibility() == View.VISIBLE);
        player.pause().stop();
        PlayRecord kept = MovieRecordManager.getInstance().findPlayRecord("m1");
        assertEquals(40000, kept.playProgress, 0);
        assertEquals(100000, kept.totalPlayProgress, 0);
    }
}
