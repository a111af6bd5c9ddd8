package com.caldavo.lexvonta.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.mvc.activity.LoginActivity;
import com.caldavo.lexvonta.ui.dialogs.LoginDialog;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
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
        DetailActivity2 activity = screen.get();
        for (int tick = 0; tick < 30; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        for (Fragment host : activity.getSupportFragmentManager().getFragments())
            for (Fragment f : host.getChildFragmentManager().getFragments())
                if (page.isInstance(f)) return page.cast(f);
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    @Test
    public void historyPageListsThePlayRecordThePlayerSaved() throws Exception {
        PlayRecord record = new PlayRecord();
        record.movieId = "m4";
        record.title = "Night Shift Heist";
        record.videofrom = 3;
        record.playProgress = 40;
        record.totalPlayProgress = 100;
        MovieRecordManager.getInstance().savePlayRecord(record, true, false);

        PlayRecordFragment history = openPage(1, PlayRecordFragment.class);
        RecyclerView list = history.getView().findViewById(R.id.dIBe);
        MovieSelectAdapter adapter = (MovieSelectAdapter) list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (PlayRecord item : adapter.getDatas()) shown.add(item.title);
        assertTrue(shown.toString(), shown.contains("Night Shift Heist"));

        // a signed-out user with records is asked once to log in (beside the home's push gallery); confirming opens the log-in screen
        Dialog prompt = null;
        for (Dialog shownDialog : ShadowDialog.getShownDialogs()) if (shownDialog instanceof LoginDialog) prompt = shownDialog;
        assertTrue(ShadowDialog.getShownDialogs().toString(), prompt instanceof LoginDialog);
        prompt.findViewById(R.id.dAoW).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer enable clicks again
        Intent next;
        do next = shadowOf(app).getNextStartedActivity(); while (next != null && !next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertNotNull("log-in screen not opened", next);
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
