package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;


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
}
