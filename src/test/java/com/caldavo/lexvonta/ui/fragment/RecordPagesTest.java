package com.caldavo.lexvonta.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.activity.MainScreenJobsTest;
import com.caldavo.lexvonta.mvc.activity.LoginActivity;
import com.caldavo.lexvonta.ui.dialogs.LoginDialog;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.activity.DetailActivity;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.activity.DetailActivityTest;
import com.caldavo.lexvonta.ui.activity.FilterActivity2;
import com.caldavo.lexvonta.ui.activity.HomeBrowseTest;
import com.caldavo.lexvonta.ui.activity.SearchActivity;
import com.caldavo.lexvonta.ui.activity.VideoPlayerActivity;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.ui.adapter.MovieSelectAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The history and favourites pages of the main screen list what the player and the save buttons stored; history asks a
 * signed-out user to log in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecordPagesTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Application app;
    private ActivityController<DetailActivity2> screen;

    @Before
    public void startBackend() throws Exception {
        app = ApplicationProvider.getApplicationContext();
    }

    private <T extends Fragment> T openPage(int position, Class<T> page) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DetailActivity2.startMyActivity(caller, position);
        Intent main = shadowOf(caller).getNextStartedActivity();
        screen = Robolectric.buildActivity(DetailActivity2.class, main).setup();
        letRun(30);
        return page(page);
    }

    /** Lets the looper and the network threads run for {@code ticks} tenths of a second. */
    private static void letRun(int ticks) throws InterruptedException {
        for (int tick = 0; tick < ticks; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** Played the way the detail page's Play plays it (the stand-in finds no movie for the detail page itself: the
     * request's id goes under a hidden, empty name), then back: the main screen's History tab lists it, and its edit
     * control, select all and delete remove it. */
    @Test
    public void historyPageListsThePlayedMovieAndItsDeleteRemovesIt() throws Exception {
        SpUtil.putBoolean(app, ConstantStrings.KEY_SP_SHOW_FLAG, true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.startDownloadOrPlay(caller, "Night Shift Heist", "Night Shift Heist", "", "", "m4", "", "", 1, null, "");
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        player.get().findViewById(R.id.dewh).performClick();
        player.pause().stop().destroy();

        PlayRecordFragment history = openPage(1, PlayRecordFragment.class);
        RecyclerView list = history.getView().findViewById(R.id.dIBe);
        MovieSelectAdapter adapter = (MovieSelectAdapter) list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (PlayRecord item : adapter.getDatas()) shown.add(item.title);
        assertTrue(shown.toString(), shown.contains("Night Shift Heist"));

        // a signed-out user with records is asked once to log in (among the dialogs: the show flag shares its hidden key
        // with the download switch, under which the home tab may show its push gallery too); confirming opens log-in
        Dialog prompt = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof LoginDialog) prompt = dialog;
        assertTrue(String.valueOf(prompt), prompt instanceof LoginDialog);
        prompt.findViewById(R.id.dAoW).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer enable clicks again
        MainScreenJobsTest.started(LoginActivity.class);

        View edit = screen.get().findViewById(R.id.home_edit);
        View bar = history.getView().findViewById(R.id.dlVo);
        assertTrue("edit control hidden", edit.isShown());
        assertFalse("select bar shown before editing", bar.isShown());
        edit.performClick();
        assertTrue("select bar not shown", bar.isShown());
        bar.findViewById(R.id.dGYt).performClick(); // select all
        bar.findViewById(R.id.dbVD).performClick(); // delete
        for (PlayRecord left : MovieRecordManager.getInstance().getPlayRecords()) assertNotEquals("m4", left.movieId);
    }

    /** Two movies played from two places while History is out of the main pager's reach (Categories -> Comedy -> a movie
     * -> Play, then Hot Words -> Drama -> a movie -> Details -> Play) are listed, laid out and the newest first, when the
     * user comes back to History by its tab, and on Short History, once each however often the screen is shown again;
     * History's first row opens the newest. */
    @Test
    public void historyPageListsMoviesPlayedWhileAwayNewestFirst() throws Exception {
        SpUtil.putBoolean(app, ConstantStrings.KEY_SP_SHOW_FLAG, true);
        PlayRecordFragment history = openPage(1, PlayRecordFragment.class);
        DetailActivity2 main = screen.get();
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        backend.answer("/144/", "mid=101"); // the detail request, as the server gets it with its id named
        HomeBrowseTest.showMainPage(main, 7, frame);
        playFromList(CategoryFragment.class, "Comedy", FilterActivity2.class, "Harbor Lights");
        HomeBrowseTest.showMainPage(main, 1, frame); // both history pages show the first one in their first row
        HomeBrowseTest.showMainPage(main, 12, frame);
        SpUtil.putBoolean(app, ConstantStrings.KEY_SP_SHOW_FLAG, true); // a kept Premium page stores its purchases under the flag's hidden key
        backend.answer("/144/", "mid=102");
        HomeBrowseTest.showMainPage(main, 8, frame);
        playFromList(HotwordFragment.class, "Drama", SearchActivity.class, "Paper Rockets");

        HomeBrowseTest.showMainPage(main, 1, frame);
        RecyclerView rows = history.getView().findViewById(R.id.dIBe);
        assertTrue("History's rows are laid out", rows.getHeight() > 0);
        assertEquals(Arrays.asList("Paper Rockets", "Harbor Lights"), firstTitles(rows));
        SpUtil.putBoolean(app, ConstantStrings.KEY_SP_SHOW_FLAG, true); // again (the Premium page, above)
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("102", MainScreenJobsTest.started(DetailActivity.class).getStringExtra("mid"));
        HomeBrowseTest.showMainPage(main, 12, frame);
        RecyclerView clips = page(HistoryFragment.class).getView().findViewById(R.id.dImb);
        assertEquals(Arrays.asList("Paper Rockets", "Harbor Lights"), firstTitles(clips));
        int historyRows = rows.getAdapter().getItemCount(), clipRows = clips.getAdapter().getItemCount();
        screen.pause().resume().pause().resume(); // left and shown again twice before the rows' details come back
        letRun(10);
        assertEquals("History lists each row once", historyRows, rows.getAdapter().getItemCount());
        assertEquals("Short History lists each row once", clipRows, clips.getAdapter().getItemCount());
    }

    private static List<String> firstTitles(RecyclerView rows) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) shown.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.historyTitle)).getText().toString());
        return shown;
    }

    /** The main screen's page of that class. */
    private <T extends Fragment> T page(Class<T> page) {
        for (Fragment host : screen.get().getSupportFragmentManager().getFragments())
            for (Fragment f : host.getChildFragmentManager().getFragments())
                if (page.isInstance(f)) return page.cast(f);
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** Taps the row of {@code word} on the main page {@code page}, then {@code title} on the list page that it opens, and plays
     * it from its detail page while the main screen is stopped; the main screen comes back when the player closes. */
    private void playFromList(Class<? extends Fragment> page, String word, Class<? extends Activity> listPage, String title) throws Exception {
        HomeBrowseTest.findText(page(page).getView(), word).performClick();
        screen.pause().stop();
        Activity list = Robolectric.buildActivity(listPage, MainScreenJobsTest.started(listPage)).setup().get();
        HomeBrowseTest.waitForText(list, title);
        View row = HomeBrowseTest.findText(list.getWindow().getDecorView(), title);
        while (!row.hasOnClickListeners() && row.findViewById(R.id.dmQP) == null) row = (View) row.getParent();
        (row.hasOnClickListeners() ? row : row.findViewById(R.id.dmQP)).performClick(); // a search row's Details
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, MainScreenJobsTest.started(DetailActivity.class)).setup().get();
        DetailActivityTest.idleUntil(() -> detail.findViewById(R.id.detail_play).isShown());
        detail.findViewById(R.id.detail_play).performClick();
        Robolectric.buildActivity(VideoPlayerActivity.class, MainScreenJobsTest.started(VideoPlayerActivity.class)).setup().pause().stop().destroy();
        screen.restart().resume();
        letRun(10); // the main screen is drawn again and its pages load their rows
    }

    @Test
    public void savedFavouriteShowsOnTheMinePageAndRemovingItEmptiesIt() throws Exception {
        FavoriteMovie favourite = new FavoriteMovie();
        favourite.movieId = "m5";
        favourite.title = "Glass River";
        favourite.videofrom = 0;
        MovieRecordManager.getInstance().toggleFavorite(favourite, true, false);

        MinePageFragment mine = openPage(2, MinePageFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.dAdB);
        assertEquals(mine.favoriteData.size(), list.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        for (FavoriteMovie item : mine.favoriteData) shown.add(item.getTitle());
        assertTrue(shown.toString(), shown.contains("Glass River"));

        MovieRecordManager.getInstance().toggleFavorite(favourite, true, false); // the same toggle removes it
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, mine.favoriteData.size());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
