package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.chromecast.CastHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/** Cast (J13): the device list offers the other cast apps; the Connect SDK finds no device, so "no device" shows; the cast gate of §3. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CastDeviceActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static CastDeviceActivity openCastList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openMyPlayer(host, "http://127.0.0.1/media/m1.m3u8", 0, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        CastDeviceActivity cast = Robolectric.buildActivity(CastDeviceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return cast;
    }

    @Test
    public void castListWithoutDeviceShowsOnlyOtherCastAppsAndNoDeviceNotice() {
        CastDeviceActivity cast = openCastList();

        assertEquals(4, cast.mDeviceList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cast.tv_no_device.getVisibility());
    }

    /** The gate: once the free casts are used (counted as each cast starts), "another player" opens the paywall for a
     * free user; a VIP user (set by the test) is let through. */
    @Test
    public void otherPlayerOpensPaywallAfterFreeCastsUnlessVip() {
        CastDeviceActivity cast = openCastList();
        cast.mDeviceList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cast.mDeviceList.layout(0, 0, 1080, 1920);
        View otherPlayer = cast.mDeviceList.findViewHolderForAdapterPosition(3).itemView;
        for (int i = 0; i < AppConfig.getInstance().maxFree; i++) CastHelper.startCast(cast, 1);
        otherPlayer.performClick();
        assertEquals(SubscriptionActivity2.class.getName(), shadowOf(cast).getNextStartedActivity().getComponent().getClassName());

        AppConfig.getInstance().setVip(true);
        try {
            otherPlayer.performClick();
            assertNull(shadowOf(cast).getNextStartedActivity());
        } finally {
            AppConfig.getInstance().setVip(false);
        }
    }
}
