package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.dialogs.RecommendGalleryDialog;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.SpUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Browsing: the main screen builds its tabs from the server's /247/ answer and its feed lists the server's movies, a longer section's "More" adding the next page;
 * its topic and star tabs list the server's /220/ topics and /191/ stars; the board (chart) page lists the server's
 * /231/ charts and movies; the list page (filter screen) lists the server's /156/ movies and keeps a chosen filter. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeBrowseTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Lets the looper and the network threads run until the screen shows the text (or 15 s pass). */
    public static List<String> waitForText(Activity activity, String text) throws InterruptedException {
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
        TabLayout tabs = homeTabs(activity);
        assertTrue("home tabs: " + tabs.getTabCount(), tabs.getTabCount() >= 2);
        assertTrue(String.valueOf(tabs.getTabAt(1).getText()), "Browse".contentEquals(tabs.getTabAt(1).getText()));
        assertTrue("the feed shows: " + shown, shown.contains("Popular") && shown.contains("Harbor Lights") && shown.contains("Moonbase Kitchen"));
        assertTrue("no push gallery", ShadowDialog.getLatestDialog() instanceof RecommendGalleryDialog); // the titles /247/ pushes

        // "Popular" holds more than it shows: its "More" adds the server's next page (/190/; the list id is hidden, so the server pages all movies)
        assertEquals("one section has more: " + shown, 1, Collections.frequency(shown, "More"));
        findText(activity.getWindow().getDecorView(), "More").performClick();
        shown = waitForText(activity, "The Quiet Orchard");
        assertTrue("after More: " + shown, shown.contains("The Quiet Orchard"));
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Opens the main screen as pushes open it and picks the home tab with that title. */
    static DetailActivity2 openHomeTab(String title) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        IntentHelper.openHome(context);
        Intent main = shadowOf((Application) context).getNextStartedActivity();
        DetailActivity2 activity = Robolectric.buildActivity(DetailActivity2.class, main).setup().get();
        waitForText(activity, "Harbor Lights");
        selectHomeTab(activity, title);
        return activity;
    }

    private static void selectHomeTab(DetailActivity2 activity, String title) {
        TabLayout tabs = homeTabs(activity);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
    }

    private static TabLayout homeTabs(DetailActivity2 activity) {
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        return home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.dfEQ);
    }

    @Test
    public void topicsTabListsServerTopics() throws Exception {
        DetailActivity2 activity = openHomeTab("Topics");
        List<String> shown = waitForText(activity, "Rainy Day Picks");
        assertTrue("the topics tab shows: " + shown, shown.contains("Rainy Day Picks") && shown.contains("Laugh Out Loud"));
    }

    @Test
    public void starsTabListsServerStars() throws Exception {
        DetailActivity2 activity = openHomeTab("Stars");
        List<String> shown = waitForText(activity, "Ada Marlow");
        assertTrue("the stars tab shows: " + shown, shown.contains("Ada Marlow") && shown.contains("Nina Okafor"));
    }

    /** Home comes back as it was left after a visit to a main page two or more places away: its Stars tab lists the stars. */
    @Test
    public void homeTabsComeBackAfterAnotherMainPage() throws Exception {
        DetailActivity2 activity = openHomeTab("Browse");
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int page : new int[]{4, 0}) showMainPage(activity, page, screen);
        selectHomeTab(activity, "Stars");
        List<String> shown = waitForText(activity, "Ada Marlow");
        assertTrue("the stars tab shows: " + shown, shown.contains("Ada Marlow"));
    }

    /** Taps the main screen's tab {@code page} and draws on {@code screen} the frames a screen draws while the pager turns. */
    public static void showMainPage(DetailActivity2 activity, int page, Canvas screen) {
        ((TabLayout) activity.findViewById(R.id.home_container).findViewById(R.id.dfEQ)).getTabAt(page).view.performClick();
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(screen);
        }
    }

    /** The tab picker (dFPp) lists every home tab, the first one (which has no title) without a title; picking one shows it. */
    @Test
    public void tabPickerListsTheTabsAndShowsThePickedOne() throws Exception {
        DetailActivity2 activity = openHomeTab("Browse");
        activity.findViewById(R.id.dFPp).performClick();
        ListView picker = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(picker.getAdapter().getCount() + " tabs", "".equals(picker.getAdapter().getItem(0)) && "Stars".equals(picker.getAdapter().getItem(3)));
        picker.performItemClick(null, 3, 3);
        List<String> shown = waitForText(activity, "Ada Marlow");
        assertTrue("the stars tab shows: " + shown, homeTabs(activity).getSelectedTabPosition() == 3 && shown.contains("Ada Marlow"));
    }

    @Test
    public void boardPageListsServerChartsAndMovies() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TabbedDetailActivity.startActivity(caller, "2", "Drama", "US");
        Intent board = shadowOf(caller).getNextStartedActivity();
        TabbedDetailActivity activity = Robolectric.buildActivity(TabbedDetailActivity.class, board).setup().get();

        List<String> shown = waitForText(activity, "Night Shift Heist");
        TabLayout charts = activity.findViewById(R.id.dgWk);
        assertTrue("charts: " + charts.getTabCount(), charts.getTabCount() == 4 && "Drama".contentEquals(charts.getTabAt(0).getText()));
        assertTrue("the chart shows: " + shown, shown.contains("US") && shown.contains("Harbor Lights") && shown.contains("Night Shift Heist"));
    }

    /** The list page lists the server's /156/ movies; a genre chosen in its filter bar stays chosen through the reload
     * (the server gets no filter value, its parameter names being hidden, so the list is not narrowed). */
    @Test
    public void listPageKeepsTheChosenGenre() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openListPage(caller, 1);
        FilterActivity2 activity = Robolectric.buildActivity(FilterActivity2.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        List<String> shown = waitForText(activity, "Harbor Lights");
        assertTrue("the list shows: " + shown, shown.contains("Harbor Lights") && shown.contains("Paper Rockets"));

        activity.findViewById(R.id.daKv).performClick();
        RecyclerView genres = shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.dcwx);
        shadowOf(Looper.getMainLooper()).idle();
        chip(genres, "Comedy").performClick();
        View progress = activity.findViewById(R.id.dlog);
        for (int tick = 0; tick < 150 && progress.getVisibility() == View.VISIBLE; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shown = waitForText(activity, "Paper Rockets");
        assertTrue("the bar shows the genre: " + shown, "Comedy".contentEquals(((TextView) activity.findViewById(R.id.djQG)).getText()));
        assertTrue("after the reload the genre stays chosen", chip(genres, "Comedy").isSelected() && !chip(genres, "Drama").isSelected());
        assertTrue("the list shows: " + shown, shown.contains("Paper Rockets"));
    }

    /** A load-more that fails (the server out of reach) leaves the list page able to load more: the next pull up asks again. */
    @Test
    public void listPageLoadsMoreAgainAfterAFailedLoadMore() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openListPage(caller, 1);
        FilterActivity2 activity = Robolectric.buildActivity(FilterActivity2.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        waitForText(activity, "Harbor Lights");
        View progress = activity.findViewById(R.id.dlog);
        SpUtil.putString(context, PrefKeys.primaryHost, "http://127.0.0.1:1");
        pullUp(activity.findViewById(R.id.deMx));
        assertEquals("the load-more asks the server", View.VISIBLE, progress.getVisibility());
        DetailActivityTest.idleUntil(() -> progress.getVisibility() != View.VISIBLE);
        SpUtil.putString(context, PrefKeys.primaryHost, backend.host());
        pullUp(activity.findViewById(R.id.deMx));
        assertEquals("after the failure the next pull up loads more", View.VISIBLE, progress.getVisibility());
    }

    /** A movie list opened from a section's "see all": pressing back leaves the screen. */
    @Test
    public void backLeavesTheMovieListPage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MovieListActivity.startMyActivity(caller, "Top Picks", "1", "1", "1", "1", "");
        MovieListActivity activity = Robolectric.buildActivity(MovieListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back leaves the movie list", activity.isFinishing());
    }

    private static void pullUp(View list) {
        drag(list, 400, 100);
    }

    /** Pulls {@code list} down, as a finger does to refresh it. */
    public static void pullDown(View list) {
        drag(list, 100, 400);
    }

    private static void drag(View list, int fromY, int toY) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? fromY : toY, 0));
    }

    private static TextView chip(RecyclerView genres, String text) {
        for (int i = 0; i < genres.getChildCount(); i++)
            if (text.contentEquals(((TextView) genres.getChildAt(i)).getText())) return (TextView) genres.getChildAt(i);
        throw new AssertionError("no genre " + text + " on the list page");
    }
}
