package com.caldavo.lexvonta.util;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.mvc.activity.LoginActivity;

import backend.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/** Data points: a screen shown reports its data point to the server (/datapoint/). The reporter sends only with the download
 * switch on, which nothing in the code writes; the test sets it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EventLoggerTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void loginPageShownSendsItsDataPoint() throws Exception {
        SpUtil.putBoolean(context, ConstantStrings.KEY_DOWNLOAD_SWITCH, true);
        int before = Backend.received.getOrDefault("/datapoint/", 0);

        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.openDetailPair(mine, "27", "");
        Intent intent = shadowOf(mine).getNextStartedActivity();
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        for (int tick = 0; tick < 100 && Backend.received.getOrDefault("/datapoint/", 0) == before; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertTrue("no data point reached the server", Backend.received.getOrDefault("/datapoint/", 0) > before);
    }
}
