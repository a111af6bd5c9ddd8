package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.LocalMovie;
import com.caldavo.lexvonta.data.bean.TopicCollectBean;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.DownloadService;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.fragment.CategoryFragment;
import com.caldavo.lexvonta.ui.fragment.HistoryFragment;
import com.caldavo.lexvonta.ui.fragment.HotwordFragment;
import com.caldavo.lexvonta.ui.fragment.InfiniteVideoFragment;
import com.caldavo.lexvonta.ui.fragment.MainPagesTest;
import com.caldavo.lexvonta.ui.fragment.MediaListFragment;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.SpUtil;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;

import backend.Backend;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** Jobs reached by taps on the main screen's pages: a Home feed card opens its movie, short videos play, a saved short opens
 * in the player, a topic collected on its list page is listed on My Topics, a category opens its list page and a hot word its
 * search; a movie's detail downloads it and the download notification shows the downloads page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The next screen started that is a {@code screen} (others, such as prompts, are passed over). */
    public static Intent started(Class<?> screen) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next;
        do next = shadowOf(app).getNextStartedActivity(); while (next != null && !next.getComponent().getClassName().equals(screen.getName()));
        assertNotNull(screen.getSimpleName() + " not opened", next);
        return next;
    }

    /** The short-video page plays nothing while built beside the shown page, its first video once shown, the next after a
     * swipe (asking for more videos again when its first ask, near the list's end, failed, and keeping the video watched for
     * over ten seconds in the clip history), pauses while another page is chosen, plays that video on when its page comes
     * back, and releases its player when it is destroyed. */
    @Test
    public void shortVideosPagePlaysTheServersVideos() throws Exception {
        int asked = Backend.received.getOrDefault("/338/", 0);
        LiteOrmHelper.getInstance().deleteAll(HistoryRecord.class); // the store stays open across test classes
        View home = MainPagesTest.openTab(R.string.tab_short_history, HistoryFragment.class, f -> true, "shown").getParentFragment().getView();
        ViewPager pager = home.findViewById(R.id.djrj);
        int beside = pager.getCurrentItem() + 1;
        InfiniteVideoFragment page = (InfiniteVideoFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(beside);
        RecyclerView videos = page.getView().findViewById(R.id.dHvn);
        DetailActivityTest.idleUntil(() -> videos.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("plays off screen", playing(videos, "401"));
        SpUtil.putString(ApplicationProvider.getApplicationContext(), PrefKeys.primaryHost, "http://127.0.0.1:1");
        ((TabLayout) home.findViewById(R.id.dfEQ)).getTabAt(beside).view.performClick();
        pager.scrollTo(beside * pager.getWidth(), 0); // where the tab's smooth scroll ends (the host draws no frame that moves it)
        DetailActivityTest.idleUntil(() -> playing(videos, "401"));
        assertTrue("plays the first short video", playing(videos, "401"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its ask for more fails
        Thread.sleep(11_000); // watched for over ten seconds (the page times a video by the wall clock)
        SpUtil.putString(ApplicationProvider.getApplicationContext(), PrefKeys.primaryHost, backend.host());
        videos.smoothScrollBy(0, videos.getHeight()); // where a swipe up ends: settled on the next page
        DetailActivityTest.idleUntil(() -> playing(videos, "402"));
        assertTrue("plays the next video after a swipe", playing(videos, "402"));
        assertEquals("asks: the list, then more after the swipe", asked + 2, (int) Backend.received.getOrDefault("/338/", 0));
        DetailActivityTest.idleUntil(() -> !MovieRecordManager.getInstance().getLocalPlayRecords().isEmpty());
        List<HistoryRecord> kept = MovieRecordManager.getInstance().getLocalPlayRecords();
        LiteOrmHelper.getInstance().deleteAll(HistoryRecord.class);
        assertEquals("the clip history keeps the video watched", "Orchard at dawn", kept.get(0).title);
        Player player = ((StyledPlayerView) videos.getChildAt(0).findViewById(R.id.item_player)).getPlayer();
        ((TabLayout) home.findViewById(R.id.dfEQ)).getTabAt(0).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("paused on another page", player.getPlayWhenReady());
        ((TabLayout) home.findViewById(R.id.dfEQ)).getTabAt(beside).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back on its page, the same video plays on", playing(page.getView().findViewById(R.id.dHvn), "402"));
        Thread playback = ((ExoPlayer) player).getPlaybackLooper().getThread();
        page.requireActivity().recreate(); // the main screen is built again, as on a rotation: the old pages are destroyed
        shadowOf(Looper.getMainLooper()).idle();
        playback.join(5000);
        assertFalse("the player is released with its page", playback.isAlive());
    }

    /** Whether the short video on show in {@code videos} plays the video {@code id}. */
    static boolean playing(RecyclerView videos, String id) {
        Player player = videos.getChildCount() == 0 ? null : ((StyledPlayerView) videos.getChildAt(0).findViewById(R.id.item_player)).getPlayer();
        return player != null && player.getPlayWhenReady() && player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/" + id + ".mp4");
    }

    /** A Home feed card opens the movie's page: the server's cards carry the hidden types that the feed's first branch tests. */
    @Test
    public void homeFeedCardOpensTheMoviePage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SpUtil.putBoolean(app, ConstantStrings.KEY_DOWNLOAD_SWITCH, true); // which nothing in the code writes
        IntentHelper.openHome(app);
        DetailActivity2 main = Robolectric.buildActivity(DetailActivity2.class, started(DetailActivity2.class)).setup().get();
        HomeBrowseTest.waitForText(main, "Harbor Lights");
        View card = HomeBrowseTest.findText(main.getWindow().getDecorView(), "Harbor Lights");
        while (!card.hasOnClickListeners()) card = (View) card.getParent(); // the title is not clickable: the tap lands on its card
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the card passes over taps within a second of the last (of none: of the clock's start)
        card.performClick();
        started(DetailActivity.class);
    }

    @Test
    public void savedShortOpensInThePlayer() throws Exception {
        LocalMovie saved = new LocalMovie();
        saved.movieId = "v2";
        MovieRecordManager.getInstance().toggleLocalMovie(saved, false);
        try {
            MediaListFragment page = MainPagesTest.openTab(R.string.tab_saved_shorts, MediaListFragment.class,
                    f -> MainPagesTest.shows(f.getView(), "v2"), "shows the saved short");
            ((RecyclerView) page.getView().findViewById(R.id.dAAT)).getChildAt(0).performClick();
            started(PlayerActivity.class);
        } finally {
            MovieRecordManager.getInstance().toggleLocalMovie(saved, false); // the same toggle removes it again
        }
    }

    /** A topic row on the home page's Topics tab opens the topic's list page, whose collect button collects the topic with its
     * browse count: back on the main screen, My Topics lists it and its row reopens the list page. */
    @Test
    public void collectedTopicIsListedOnMyTopics() throws Exception {
        LiteOrmHelper.getInstance().deleteAll(TopicCollectBean.class); // the store stays open across test classes
        try {
            DetailActivity2 main = HomeBrowseTest.openHomeTab("Topics");
            HomeBrowseTest.waitForText(main, "Rainy Day Picks");
            HomeBrowseTest.findText(main.getWindow().getDecorView(), "Rainy Day Picks").performClick();
            backend.answerWith("/212/", "{\"status\":200}".getBytes()); // the list's first answer holds no data: retry brings it
            VideoListActivity topic = Robolectric.buildActivity(VideoListActivity.class, started(VideoListActivity.class)).setup().get();
            DetailActivityTest.idleUntil(() -> topic.findViewById(R.id.dExI).isShown());
            backend.answer("/212/", "");
            topic.findViewById(R.id.dExI).performClick();
            assertTrue("retry shows the list", HomeBrowseTest.waitForText(topic, "Harbor Lights").contains("Harbor Lights"));
            topic.findViewById(R.id.dBrx).performClick();
            assertEquals("saved with the topic's browse count", "0", MovieRecordManager.getInstance().getTopicCollects().get(0).browser);
            topic.findViewById(R.id.deQW).performClick();
            RecyclerView mine = MainPagesTest.openTab(R.string.tab_topics, MediaListFragment.class,
                    f -> ((RecyclerView) f.getView().findViewById(R.id.dAAT)).getChildCount() == 1, "lists the collected topic").getView().findViewById(R.id.dAAT);
            ((ViewGroup) mine.getChildAt(0)).getChildAt(0).performClick();
            started(VideoListActivity.class);
        } finally {
            LiteOrmHelper.getInstance().deleteAll(TopicCollectBean.class);
        }
    }

    /** Taps the row showing {@code text} on the main screen's page titled {@code tab} and opens the screen it starts. */
    private static <A extends Activity> A tapRow(int tab, Class<? extends Fragment> page, String text, Class<A> screen) throws Exception {
        Fragment shown = MainPagesTest.openTab(tab, page, f -> MainPagesTest.shows(f.getView(), text), "shows " + text);
        HomeBrowseTest.findText(shown.getView(), text).performClick();
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    @Test
    public void tappedCategoryOpensTheListPage() throws Exception {
        FilterActivity2 list = tapRow(R.string.tab_categories, CategoryFragment.class, "Comedy", FilterActivity2.class);
        List<String> shown = HomeBrowseTest.waitForText(list, "Paper Rockets");
        assertTrue("the list page shows: " + shown, shown.contains("Paper Rockets"));
    }

    @Test
    public void tappedHotWordRunsItsSearch() throws Exception {
        SearchActivity search = tapRow(R.string.tab_hotwords, HotwordFragment.class, "Drama", SearchActivity.class);
        List<String> shown = HomeBrowseTest.waitForText(search, "Harbor Lights");
        assertEquals("the search box holds the word", "Drama", String.valueOf(((TextView) search.findViewById(R.id.et_search)).getText()));
        assertTrue("the results show: " + shown, shown.contains("Harbor Lights"));
    }

    /** The home feed draws each section through its own adapter, its title once; a chart card's board label opens the
     * board page of that chart. */
    @Test
    @Config(qualifiers = "h2000dp") // the charts come third in the feed: a screen tall enough to lay them out
    public void chartBoardLabelOpensTheBoardPage() throws Exception {
        IntentHelper.openHome(ApplicationProvider.getApplicationContext());
        DetailActivity2 main = Robolectric.buildActivity(DetailActivity2.class, started(DetailActivity2.class)).setup().get();
        List<String> shown = HomeBrowseTest.waitForText(main, "Top Action US");
        assertEquals("the feed shows: " + shown, 1, Collections.frequency(shown, "Popular"));
        HomeBrowseTest.findText(main.getWindow().getDecorView(), "Top Action US").performClick();
        TabbedDetailActivity board = Robolectric.buildActivity(TabbedDetailActivity.class, started(TabbedDetailActivity.class)).setup().get();
        shown = HomeBrowseTest.waitForText(board, "Night Shift Heist");
        assertTrue("the board page shows: " + shown, shown.contains("US") && shown.contains("Night Shift Heist"));
    }

    /** A movie's detail, reached from the main screen's search, downloads it through the download service; its notification
     * opens the main screen on the downloads page, which lists the finished movie with its size; tapping it opens the movie's page. */
    @Test
    public void detailDownloadRunsAndItsNotificationShowsTheDownloadsPage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SpUtil.putBoolean(app, ConstantStrings.KEY_DOWNLOAD_SWITCH, true); // which nothing in the code writes
        LiteOrmHelper.getInstance().deleteAll(DownloadTask.class); // the store stays open across test classes
        backend.answer("/144/", "mid=101"); // the detail request, as the server gets it with its id named
        SearchActivity search = tapRow(R.string.tab_hotwords, HotwordFragment.class, "Drama", SearchActivity.class);
        HomeBrowseTest.waitForText(search, "Harbor Lights");
        View row = HomeBrowseTest.findText(search.getWindow().getDecorView(), "Harbor Lights");
        while (row.findViewById(R.id.dmQP) == null) row = (View) row.getParent();
        row.findViewById(R.id.dmQP).performClick(); // its Details
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started(DetailActivity.class)).setup().get();
        HomeBrowseTest.waitForText(detail, "Download");
        detail.findViewById(R.id.detail_download).performClick();
        DetailActivityTest.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        DetailActivityTest.idleUntil(() -> MovieRecordManager.getInstance().findDownloadByMid("101").getDownStatus() == 8);

        Intent tapped = null;
        for (Notification notice : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if (ConstantStrings.ACTION_DOWNLOAD_NOTIFICATION.equals(shadowOf(notice.contentIntent).getSavedIntent().getAction()))
                tapped = shadowOf(notice.contentIntent).getSavedIntent();
        assertNotNull("no download notification", tapped);
        DetailActivity2 main = Robolectric.buildActivity(DetailActivity2.class, tapped).setup().get();
        List<String> shown = HomeBrowseTest.waitForText(main, "Harbor Lights");
        assertTrue("the downloads page shows: " + shown, shown.contains("Harbor Lights"));
        RecyclerView list = main.findViewById(R.id.downloadingList);
        String size = ((TextView) list.getChildAt(0).findViewById(R.id.dEhq)).getText().toString();
        assertNotEquals("the downloaded movie's size", Formatter.formatFileSize(app, 0), size);
        // set again: a Premium page kept from an earlier main screen takes the download's bus event (a hidden string) for a
        // purchase change and stores its purchase list under the switch's hidden key
        SpUtil.putBoolean(app, ConstantStrings.KEY_DOWNLOAD_SWITCH, true);
        list.getChildAt(0).performClick();
        started(DetailActivity.class);
    }
}
