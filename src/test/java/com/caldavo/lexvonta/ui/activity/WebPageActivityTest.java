package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.util.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Web pages: the web page screen's browser loads the address it was opened with. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPageActivityTest {

    @Test
    public void webPageScreenLoadsItsUrl() {
        String url = "http://127.0.0.1:1/help.html";
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openContactForm(mine, "Help", url, "");
        Intent intent = shadowOf(mine).getNextStartedActivity();
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = activity.findViewById(R.id.dkZe);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
