package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.fragment.TrailerFragment;
import com.caldavo.lexvonta.util.IntentHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Trailers (J10): the home's trailer tab lists the server's trailers (/226/); a tap opens the trailer screen with its player,
 * whose Notify Me stores the trailer's reminder and, tapped again, removes it; a refresh that brings no trailers empties the tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrailerActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void trailerTabListsServerTrailersAndOpensTrailerScreenWhoseNotifyMeToggles() throws Exception {
        backend.answer("/144/", "mid=101"); // the trailer's request, as the server gets it with its id named
        IntentHelper.openHome(context);
        Intent main = shadowOf((Application) context).getNextStartedActivity();
        DetailActivity2 activity = Robolectric.buildActivity(DetailActivity2.class, main).setup().get();
        View root = activity.getWindow().getDecorView();
        HomeBrowseTest.waitForText(activity, "Harbor Lights");
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        TabLayout tabs = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.dfEQ);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if ("Trailers".equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();

        List<String> shown = HomeBrowseTest.waitForText(activity, "Harbor Lights - Trailer");
        assertTrue("trailer list: " + shown, shown.contains("Harbor Lights - Trailer") && shown.contains("Glass River - Trailer"));
        HomeBrowseTest.findText(root, "Harbor Lights - Trailer").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrailerActivity.class.getName(), open.getComponent().getClassName());
        TrailerActivity screen = Robolectric.buildActivity(TrailerActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(screen.player_view.getPlayer());

        HomeBrowseTest.waitForText(screen, "A lighthouse keeper and a storm.");
        int reminders = MovieRecordManager.getInstance().getCollectionRecords().size();
        screen.ly_reserve.performClick();
        assertEquals("stored", reminders + 1, MovieRecordManager.getInstance().getCollectionRecords().size());
        screen.ly_reserve.performClick();
        assertEquals("removed", reminders, MovieRecordManager.getInstance().getCollectionRecords().size());

        backend.answerWith("/226/", "{\"status\":200}".getBytes()); // a pull to refresh whose answer holds no trailers
        Fragment page = null;
        for (Fragment f : home.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments())
            if (f instanceof TrailerFragment) page = f;
        View layout = page.getView().findViewById(R.id.deMx);
        HomeBrowseTest.pullDown(layout);
        DetailActivityTest.idleUntil(() -> !HomeBrowseTest.texts(layout, new ArrayList<>()).contains("Harbor Lights - Trailer"));
        assertFalse("the trailers are gone after the refresh", HomeBrowseTest.texts(layout, new ArrayList<>()).contains("Harbor Lights - Trailer"));
    }
}
