package com.caldavo.lexvonta.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.activity.MainScreenJobsTest;
import com.caldavo.lexvonta.data.bean.CollectionRecord;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.mvc.activity.AccountLoginActivity;
import com.caldavo.lexvonta.ui.activity.DetailActivity;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.activity.DetailActivityTest;
import com.caldavo.lexvonta.ui.activity.HomeBrowseTest;
import com.caldavo.lexvonta.ui.activity.VideoPlayerActivity;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Predicate;

/** The main screen's other top-level pages: each loads its own list from the server (or the local store) when its tab
 * is selected. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainPagesTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
    }

    /** Selects the tab titled {@code title} on the main screen and waits until its page shows {@code text}. */
    private void openTabShowing(int title, Class<? extends Fragment> page, String text) throws Exception {
        openTab(title, page, f -> shows(f.getView(), text), "shows " + text);
    }

    /** Opens the main screen as pushes open it, selects the tab titled {@code title} and waits until its page (of class
     * {@code page}) is {@code ready}. */
    public static <T extends Fragment> T openTab(int title, Class<T> page, Predicate<T> ready, String what) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        IntentHelper.openHome(context);
        Intent main = shadowOf((Application) context).getNextStartedActivity();
        DetailActivity2 activity = Robolectric.buildActivity(DetailActivity2.class, main).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        for (int i = 0; i < home.mTabLayout.getTabCount(); i++)
            if (context.getString(title).contentEquals(String.valueOf(home.mTabLayout.getTabAt(i).getText())))
                home.mTabLayout.getTabAt(i).select();
        Fragment current = ((FragmentPagerAdapter) home.mViewPager.getAdapter()).getItem(home.mViewPager.getCurrentItem());
        assertTrue(current + " shown, not a " + page.getSimpleName(), page.isInstance(current));
        T shown = page.cast(current);
        for (int tick = 0; tick < 100 && (shown.getView() == null || !ready.test(shown)); tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(page.getSimpleName() + " " + what, shown.getView() != null && ready.test(shown));
        return shown;
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The Channels tab shows each server tab over its own page, and none for the two Home types (3, 1) that it has no page for. */
    @Test
    public void channelsTabShowsTheServersTabs() throws Exception {
        FlexTabFragment channels = openTab(R.string.tab_channels, FlexTabFragment.class, f -> shows(f.getView(), "Stars"), "shows its tabs");
        FragmentPagerAdapter pages = (FragmentPagerAdapter) channels.mViewPager.getAdapter();
        for (int i = 0; i < pages.getCount(); i++)
            if ("Stars".contentEquals(pages.getPageTitle(i)))
                assertTrue("the Stars tab shows " + pages.getItem(i), pages.getItem(i) instanceof StarHomeFragment);
    }

    /** An answer without its data section leaves the Home and Channels pages offering retry, not loading for ever. */
    @Test
    public void homeAndChannelsTabsOfferRetryWhenTheAnswerHoldsNoData() throws Exception {
        backend.answerWith("/247/", "{\"status\":200}".getBytes());
        openTab(R.string.tab_home, HomeTabFragment.class, f -> f.btn_retry.isShown() && !f.ly_progress.isShown(), "offers retry");
        openTab(R.string.tab_channels, FlexTabFragment.class, f -> f.btn_retry.isShown() && !f.ly_progress.isShown(), "offers retry");
    }

    /** A Stars page (on Home and on Channels) whose first answer holds no data offers retry, and shows the stars that retry brings. */
    @Test
    public void starsPagesShowTheStarsThatRetryBrings() throws Exception {
        backend.answerWith("/191/", "{\"status\":200}".getBytes());
        FlexTabFragment channels = openTab(R.string.tab_channels, FlexTabFragment.class, f -> shows(f.getView(), "Stars"), "shows its tabs");
        StarHomeFragment stars = starPage(channels, channels.mTabLayout, StarHomeFragment.class);
        HomeTabFragment home = openTab(R.string.tab_home, HomeTabFragment.class, f -> shows(f.getView(), "Browse"), "shows its tabs");
        StarFeedFragment feed = starPage(home, home.mTabLayout, StarFeedFragment.class);
        DetailActivityTest.idleUntil(() -> feed.btnRetry.isShown() && stars.btnRetry.isShown());
        backend.answer("/191/", "");
        for (Fragment page : new Fragment[]{feed, stars}) {
            page.getView().findViewById(page == feed ? R.id.dExI : R.id.dfJT).performClick();
            DetailActivityTest.idleUntil(() -> shows(page.getView(), "Ada Marlow"));
            assertTrue(page.getClass().getSimpleName() + " shows the stars", shows(page.getView(), "Ada Marlow"));
        }
    }

    /** Selects the host's tabs in turn until {@code page} is the page on show, and returns it. */
    private static <T extends Fragment> T starPage(Fragment host, TabLayout tabs, Class<T> page) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : host.getChildFragmentManager().getFragments())
                if (page.isInstance(f) && f.getUserVisibleHint()) return page.cast(f);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** Clear cache on the Settings page deletes the cached video files (the cache folder's name is hidden: the cache directory). */
    @Test
    public void settingsClearCacheDeletesTheCachedVideos() throws Exception {
        File cached = new File(context.getCacheDir(), "video/part0.ts");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1});
        QuickExtensionFragment settings = openTab(R.string.tab_settings, QuickExtensionFragment.class, f -> true, "shown");
        settings.getView().findViewById(R.id.dmKc).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the cached video is deleted", cached.exists());
    }

    @Test
    public void feedTabShowsTheServersSections() throws Exception {
        openTabShowing(R.string.tab_feed, MovieTabFragment3.class, "Popular");
    }

    @Test
    public void categoriesAndHotWordsTabsShowTheServersCategories() throws Exception {
        openTabShowing(R.string.tab_categories, CategoryFragment.class, "Drama");
        openTabShowing(R.string.tab_hotwords, HotwordFragment.class, "Drama");
    }

    /** The Trailers tab shows the server's trailers; a pull to refresh whose answer holds none leaves none shown. */
    @Test
    public void trailersTabShowsTheServersTrailers() throws Exception {
        TrailerListFragment trailers = openTab(R.string.tab_trailers, TrailerListFragment.class,
                f -> shows(f.getView(), "Harbor Lights - Trailer"), "shows Harbor Lights - Trailer");
        backend.answerWith("/226/", "{\"status\":200}".getBytes());
        View layout = trailers.getView().findViewById(R.id.desC);
        HomeBrowseTest.pullDown(layout);
        DetailActivityTest.idleUntil(() -> !shows(trailers.getView(), "Harbor Lights - Trailer"));
        assertFalse("the trailers are gone after the refresh", shows(trailers.getView(), "Harbor Lights - Trailer"));
    }

    /** A movie saved by the player's favourite button is listed on the Favorites tab, and its row opens the movie's page. */
    @Test
    public void favoritesTabShowsTheSavedFavourite() throws Exception {
        SpUtil.putBoolean(context, ConstantStrings.KEY_DOWNLOAD_SWITCH, true); // under which a movie opens its page
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.startDownloadOrPlay(caller, "Glass River", "Glass River", "", "", "m5", "", "", 1, null, "");
        Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get().findViewById(R.id.dcku).performClick();
        FavoriteMovie favourite = MovieRecordManager.getInstance().getFavoriteList().get(0);
        try {
            MediaListFragment page = openTab(R.string.tab_favorites, MediaListFragment.class, f -> shows(f.getView(), "Glass River"), "shows Glass River");
            View row = HomeBrowseTest.findText(page.getView(), "Glass River");
            while (!row.hasOnClickListeners()) row = (View) row.getParent(); // the tap lands on the row
            row.performClick();
            MainScreenJobsTest.started(DetailActivity.class);
        } finally {
            MovieRecordManager.getInstance().toggleFavorite(favourite, true, false); // the same toggle removes it again
        }
    }

    /** Notify Me lists two followed series, the first with new episodes: its row, bound to the other series (as a recycled
     * row is), no longer shows the episode count. */
    @Test
    public void notifyMeRowReusedForAnotherSeriesDropsTheEpisodeCount() throws Exception {
        LiteOrmHelper.getInstance().deleteAll(CollectionRecord.class); // the store stays open across test classes
        // the statuses' path is hidden (the host's root): a 200 answer without statuses leaves the stored ones
        backend.answerWith("/", "{\"status\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
        try {
            MovieRecordManager.getInstance().toggleCollectionRecord(series("202", "Moonbase Kitchen", "1", ""), false, false);
            MovieRecordManager.getInstance().toggleCollectionRecord(series("201", "Copper Valley", "3", "8"), false, false); // listed first
            RecyclerView list = openTab(R.string.tab_remind, MediaListFragment.class, f -> shows(f.getView(), "Copper Valley")
                    && shows(f.getView(), "Moonbase Kitchen"), "lists both series").getView().findViewById(R.id.dAAT);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            TextView episodes = row.itemView.findViewById(R.id.dNLA);
            assertEquals("Copper Valley's row shows its episodes", " 8", String.valueOf(episodes.getText()));
            list.getAdapter().onBindViewHolder(row, 1);
            assertEquals("episodes on the row now showing Moonbase Kitchen", "", String.valueOf(episodes.getText()));
        } finally {
            LiteOrmHelper.getInstance().deleteAll(CollectionRecord.class);
        }
    }

    private static CollectionRecord series(String id, String title, String update, String episodes) {
        CollectionRecord record = new CollectionRecord();
        record.videofrom = 2;
        record.movieId = id;
        record.title = title;
        record.s_update = update;
        record.s_ss_eps = episodes;
        return record;
    }

    /** The Short History tab's log-in opens the account log-in, whose Google sign-in left without an account leaves no loading. */
    @Test
    public void clipHistoryTabOffersTheLogInThatOpensTheAccountLogIn() throws Exception {
        HistoryFragment history = openTab(R.string.tab_short_history, HistoryFragment.class,
                f -> f.getView().findViewById(R.id.dbVp).isShown(), "offers the log-in");
        history.getView().findViewById(R.id.dbVp).performClick();
        AccountLoginActivity account = Robolectric.buildActivity(AccountLoginActivity.class, MainScreenJobsTest.started(AccountLoginActivity.class)).setup().get();
        assertTrue("log-in form not shown", account.findViewById(R.id.dgGN).isShown());

        account.findViewById(R.id.dDIn).performClick(); // Google sign-in, which the user leaves with no account
        shadowOf(account).receiveResult(shadowOf(account).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse("the loading is gone when sign-in brings no account", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void premiumTabShowsAnUnpaidUserAsFreeAndPlayPrices() throws Exception {
        openTab(R.string.tab_premium, SubscriptionFragment.class, f -> f.tvUserFree.getVisibility() == View.VISIBLE
                && f.cardPlan.getVisibility() == View.GONE && shows(f.getView(), "$29.99"), "shows the free plan and a Play price");
    }

    /** The download switch is a boolean under a hidden (empty) key that the string reads of these pages share: with it
     * written, the pages still open. */
    @Test
    public void tabsOpenWithTheDownloadSwitchWritten() throws Exception {
        SpUtil.putBoolean(context, ConstantStrings.KEY_DOWNLOAD_SWITCH, false);
        openTabShowing(R.string.tab_channels, FlexTabFragment.class, "Stars");
        openTab(R.string.tab_live, LiveTvFragment.class, f -> f.btn_retry.getVisibility() == View.VISIBLE, "offers a retry");
        openTabShowing(R.string.tab_trailers, TrailerListFragment.class, "Harbor Lights - Trailer");
        premiumTabShowsAnUnpaidUserAsFreeAndPlayPrices();
    }
}
