package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.SpUtil;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Browsing: the main screen builds its tabs from the server's /247/ answer and its feed lists the server's movies;
 * the list page (filter screen) lists the server's /156/ movies. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeBrowseTest {
    private HttpServer server;
    private Context context;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start(0);
        context = ApplicationProvider.getApplicationContext();
        SpUtil.putString(context, PrefKeys.primaryHost, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Lets the looper and the network threads run until the screen shows the text (or 15 s pass). */
    static List<String> waitForText(Activity activity, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int tick = 0; tick < 150 && !shown.contains(text); tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            shown = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        }
        return shown;
    }

    @Test
    public void mainScreenShowsServerTabsAndFeedMovies() throws Exception {
        IntentHelper.openHome(context);
        Intent main = shadowOf((Application) context).getNextStartedActivity();
        DetailActivity2 activity = Robolectric.buildActivity(DetailActivity2.class, main).setup().get();

        List<String> shown = waitForText(activity, "Harbor Lights");
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        TabLayout tabs = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.dfEQ);
        assertTrue("home tabs: " + tabs.getTabCount(), tabs.getTabCount() >= 2);
        assertTrue(String.valueOf(tabs.getTabAt(1).getText()), "Browse".contentEquals(tabs.getTabAt(1).getText()));
        assertTrue("the feed shows: " + shown, shown.contains("Popular") && shown.contains("Harbor Lights") && shown.contains("Copper Valley"));
    }

    @Test
    public void listPageListsServerMovies() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openListPage(caller, 1);
        Intent list = shadowOf(caller).getNextStartedActivity();
        FilterActivity2 activity = Robolectric.buildActivity(FilterActivity2.class, list).setup().get();

        List<String> shown = waitForText(activity, "Harbor Lights");
        assertTrue("the list shows: " + shown, shown.contains("Harbor Lights") && shown.contains("Paper Rockets"));
    }
}
