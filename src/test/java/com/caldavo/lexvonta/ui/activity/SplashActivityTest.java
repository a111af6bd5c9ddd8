package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.fragment.HomeFragment;
import com.caldavo.lexvonta.ui.home.BabyListHolder;
import com.caldavo.lexvonta.util.IntentHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/** The start: the launcher screen asks the server for its switches, then opens the front that the download switch picks
 * (nothing in the app sets that switch, so from the launcher it is the baby front); pushes open the main screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
    }

    private Intent nextScreen() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        Intent next = null;
        for (int tick = 0; tick < 300 && next == null; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the launcher screen opened nothing", next);
        return next;
    }

    @Test
    public void startOpensBabyFrontUntilDownloadSwitchIsOn() throws Exception {
        assertEquals(BabyListHolder.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void mainScreenFromAPushHoldsTheHomePager() throws Exception {
        IntentHelper.openHome(context);
        Intent main = shadowOf((Application) context).getNextStartedActivity();
        DetailActivity2 activity = Robolectric.buildActivity(DetailActivity2.class, main).setup().get();
        for (int tick = 0; tick < 50; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertEquals(HomeFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.home_container).getClass());
    }
}
