package com.caldavo.lexvonta.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.util.IntentHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/** Live TV (J12): the main screen's live tab asks the server for the countries and channels. Their request paths are
 * hidden (empty), so the requests reach the server's root, which serves nothing: the tab offers to retry. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveTvFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void liveTabAsksForChannelsAndOffersRetryWhenTheServerHasNone() throws Exception {
        IntentHelper.openHome(context);
        Intent main = shadowOf((Application) context).getNextStartedActivity();
        DetailActivity2 activity = Robolectric.buildActivity(DetailActivity2.class, main).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        for (int i = 0; i < home.mTabLayout.getTabCount(); i++)
            if (context.getString(R.string.tab_live).contentEquals(String.valueOf(home.mTabLayout.getTabAt(i).getText())))
                home.mTabLayout.getTabAt(i).select();
        LiveTvFragment live = null;
        for (int tick = 0; tick < 100 && (live == null || live.btn_retry.getVisibility() != View.VISIBLE); tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            for (Fragment f : home.getChildFragmentManager().getFragments())
                if (f instanceof LiveTvFragment && f.getView() != null) live = (LiveTvFragment) f;
        }
        assertNotNull("live tab", live);
        assertEquals(View.VISIBLE, live.btn_retry.getVisibility());
        assertEquals(0, live.recycle_live.getAdapter().getItemCount());
    }
}
