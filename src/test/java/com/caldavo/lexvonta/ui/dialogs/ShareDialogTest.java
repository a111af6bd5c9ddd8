package com.caldavo.lexvonta.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.activity.SubscriptionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Sharing a stream link from the player's share dialog (as the live TV pages open it): it offers the link to other apps
 * through the chooser, a few times a day for unpaid users; past that it opens the paywall. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareDialogTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;
    private String link;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        link = backend.host() + "/media/101.m3u8";
    }

    private Intent share(Activity player) {
        ShareDialog dialog = new ShareDialog(player, link, "101", "Movie", 0, 2);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.dEiM).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(player).getNextStartedActivity();
    }

    @Test
    public void shareOffersTheMovieLinkThroughTheChooser() {
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();

        Intent chooser = share(player);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals(link, target.getDataString());
    }

    @Test
    public void unpaidUserPastTheDailyQuotaGetsThePaywall() {
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 0; i < 3; i++) assertEquals(Intent.ACTION_CHOOSER, share(player).getAction());

        assertEquals(SubscriptionActivity.class.getName(), share(player).getComponent().getClassName());
    }
}
