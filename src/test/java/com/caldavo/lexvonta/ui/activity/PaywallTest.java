package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.ui.dialogs.ShareDialog;

import backend.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Paywalls (J19): the gates open the subscription screens, which show the Play Billing stand-in's prices; it answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaywallTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;
    private Activity host;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void idle(int ticks) throws InterruptedException {
        for (int tick = 0; tick < ticks; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The cast gate's paywall shows the price Play lists; buying goes to Play's flow (no "sign in to Google Play" notice), which
     * the user leaves unpaid: the code's listener takes no purchase and the user stays unpaid. */
    @Test
    public void castPaywallShowsPlayPriceAndBuyingLeavesUserUnpaid() throws Exception {
        SubscriptionActivity2.startActivity(host, 21);
        Intent paywall = shadowOf(host).getNextStartedActivity();
        SubscriptionActivity2 activity = Robolectric.buildActivity(SubscriptionActivity2.class, paywall).setup().get();
        idle(10);
        assertEquals("$29.99", ((TextView) activity.findViewById(R.id.dbha)).getText().toString());

        activity.findViewById(R.id.dcKl).performClick();
        idle(5);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig.getInstance().isVip());
        assertFalse(AppConfig.getInstance().isSubscribed());
    }

    private Intent shareOnce() {
        ShareDialog dialog = new ShareDialog(host, "http://127.0.0.1/stream.m3u8", "1", "t", 1, 2);
        dialog.show();
        dialog.findViewById(R.id.dEiM).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    /** The share gate: a free user shares up to the daily limit, then gets the paywall; a VIP user (set here, by the test) goes on sharing. */
    @Test
    public void shareGateOpensPaywallAfterFreeLimitUnlessVip() {
        int limit = AppConfig.getInstance().shareLimit;
        for (int i = 0; i < limit; i++) {
            assertEquals(Intent.ACTION_CHOOSER, shareOnce().getAction());
        }
        Intent blocked = shareOnce();
        assertNotNull(blocked);
        assertEquals(SubscriptionActivity.class.getName(), blocked.getComponent().getClassName());

        AppConfig.getInstance().setVip(true);
        try {
            assertEquals(Intent.ACTION_CHOOSER, shareOnce().getAction());
        } finally {
            AppConfig.getInstance().setVip(false);
        }
    }

    /** Restore on the main paywall: its plans show (Play lists products); pulling them down asks Play for purchases (none),
     * syncs with the server (/323/), and the user stays unpaid. */
    @Test
    public void restoreFindsNoPurchaseAndLeavesUserUnpaid() throws Exception {
        SubscriptionActivity.startActivity(host, 10);
        Intent paywall = shadowOf(host).getNextStartedActivity();
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, paywall).setup().get();
        idle(10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dhwS).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dgtf).getVisibility());

        int syncs = Backend.received.getOrDefault("/323/", 0);
        View plans = activity.findViewById(R.id.dllK);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            plans.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 10 : 1500, 0));
        for (int tick = 0; tick < 50 && (Backend.received.getOrDefault("/323/", 0) == syncs || UserManager.getUser().sub == null); tick++) {
            idle(1);
        }
        assertEquals(syncs + 1, (int) Backend.received.getOrDefault("/323/", 0));
        assertEquals("0", UserManager.getUser().sub);
        assertFalse(AppConfig.getInstance().isSubscribed());
        assertFalse(AppConfig.getInstance().isVip());
    }
}
