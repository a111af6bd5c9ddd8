package com.caldavo.lexvonta.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.dialogs.AccountNotFoundDialog;
import com.caldavo.lexvonta.util.IntentHelper;

import backend.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** E-mail log-in on the login screen. The request's parameter names are hidden (empty) and left out of the request, so the
 * server gets no account: a log-in can only end in "no such account" here (see the report). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
    }

    private LoginActivity openLogin(String email, String password) throws Exception {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.openDetailPair(mine, "27", "");
        Intent intent = shadowOf(mine).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.dnLp)).setText(email);
        ((EditText) activity.findViewById(R.id.dGCD)).setText(password);
        activity.findViewById(R.id.dFTH).performClick();
        return activity;
    }

    private void idle(int ticks) throws InterruptedException {
        for (int tick = 0; tick < ticks; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    @Test
    public void emptyEmailIsRefusedByTheFormAndNothingIsSent() throws Exception {
        int before = Backend.received.getOrDefault("/286/", 0);
        LoginActivity activity = openLogin("", "secret123");
        idle(10);

        TextView emailError = activity.findViewById(R.id.djlc);
        assertEquals(context.getResources().getColor(R.color.acI), emailError.getCurrentTextColor());
        assertEquals(before, (int) Backend.received.getOrDefault("/286/", 0));
    }

    @Test
    public void logInThatTheServerCannotFindShowsAccountNotFound() throws Exception {
        int before = Backend.received.getOrDefault("/286/", 0);
        openLogin("nobody@example.com", "secret123");
        for (int tick = 0; tick < 100 && !(ShadowDialog.getLatestDialog() instanceof AccountNotFoundDialog); tick++) idle(1);

        assertEquals(before + 1, (int) Backend.received.getOrDefault("/286/", 0));
        assertTrue("no account-not-found dialog", ShadowDialog.getLatestDialog() instanceof AccountNotFoundDialog);
    }
}
