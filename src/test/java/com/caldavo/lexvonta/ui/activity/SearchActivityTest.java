package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.SearchKeyword;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.fragment.SearchResultFragment4;
import com.caldavo.lexvonta.util.IntentHelper;

import backend.Backend;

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

/** Search: a keyword typed on the search page brings the server's /205/ titles (its parameter names are hidden, so the
 * server gets no word and answers every title), each row with its year and country, and stays in the search history; an empty text starts no search. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void typedKeywordShowsServerResultsAndIsKeptInHistory() throws Exception {
        IntentHelper.openSearchPage(context, 1, "");
        Intent open = shadowOf((Application) context).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        EditText box = activity.findViewById(R.id.et_search);
        assertNotNull("the search page has no search box", box);
        box.setText("glass");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        HomeBrowseTest.waitForText(activity, "Harbor Lights");
        List<String> results = HomeBrowseTest.texts(activity.findViewById(R.id.fl_search), new ArrayList<>());
        assertTrue("results: " + results, results.contains("Harbor Lights"));
        assertTrue("no year and country: " + results, results.contains("2019 / US Drama"));
        List<String> history = new ArrayList<>();
        for (SearchKeyword keyword : MovieRecordManager.getInstance().getSearchKeywords()) history.add(keyword.text);
        assertTrue("history: " + history, history.contains("glass"));

        backend.answer("/205/", "word=zq"); // the server's answer for a word that no title holds (the word's name is hidden)
        box.setText("zq");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        DetailActivityTest.idleUntil(() -> activity.findViewById(R.id.dlog) != null && !activity.findViewById(R.id.dlog).isShown());
        assertTrue("a search without results says so", activity.findViewById(R.id.dAte).isShown());
    }

    /** Typed text brings the suggestions host's titles that hold it (the stand-in answers that outside host, reached through
     * the JVM's HTTP proxy setting); a tapped suggestion runs its search. */
    @Test
    public void typedTextShowsSuggestionsAndATappedOneRunsItsSearch() throws Exception {
        IntentHelper.openSearchPage(context, 1, "");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf((Application) context).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("gl");

        List<String> suggested = HomeBrowseTest.waitForText(activity, "Glass River");
        assertTrue("suggestions: " + suggested, suggested.contains("Glass River") && !suggested.contains("Harbor Lights"));
        HomeBrowseTest.findText(activity.findViewById(R.id.fl_search), "Glass River").performClick();
        List<String> results = HomeBrowseTest.waitForText(activity, "2020 / CA Thriller");
        assertTrue("a result page opened", hasResultPage(activity.getSupportFragmentManager()));
        assertTrue("results: " + results, results.contains("2020 / CA Thriller"));
    }

    /** Types a word, clears it and types one without suggestions before the first word's suggestions arrive: those late
     * suggestions are not shown under the new text. */
    @Test
    public void lateSuggestionsForClearedTextAreNotShown() throws Exception {
        IntentHelper.openSearchPage(context, 1, "");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf((Application) context).getNextStartedActivity()).setup().get();
        int asked = Backend.received.getOrDefault("/sg/", 0);
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("gl"); // all within one tick: the answers can only come after the last text
        box.setText("");
        box.setText("zq"); // no title holds it: its answer has no suggestions
        DetailActivityTest.idleUntil(() -> Backend.received.getOrDefault("/sg/", 0) >= asked + 2);
        for (int tick = 0; tick < 10; tick++) { // the answers come shortly after their requests
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> shown = HomeBrowseTest.texts(activity.findViewById(R.id.fl_search), new ArrayList<>());
        assertTrue("suggestions for \"zq\": " + shown, !shown.contains("Glass River"));
    }

    @Test
    public void emptySearchTextIsRefused() throws Exception {
        IntentHelper.openSearchPage(context, 1, "");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf((Application) context).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        EditText box = activity.findViewById(R.id.et_search);
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue("a result page opened", !hasResultPage(activity.getSupportFragmentManager()));
        for (SearchKeyword keyword : MovieRecordManager.getInstance().getSearchKeywords())
            assertTrue("an empty keyword was kept", keyword.text != null && !keyword.text.isEmpty());
    }

    private static boolean hasResultPage(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments())
            if (fragment instanceof SearchResultFragment4 || hasResultPage(fragment.getChildFragmentManager())) return true;
        return false;
    }
}
