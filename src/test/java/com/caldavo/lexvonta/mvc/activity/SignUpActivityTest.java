package com.caldavo.lexvonta.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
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

/** Sign-up from the login screen: the e-mail and password pass the form's checks and the server is asked to send a code
 * (/285/). The request's parameter names are hidden (empty) and left out, so the server gets no address to send the code
 * to and the sign-up stops there (see the report). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignUpActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void signUpAsksTheServerToSendACode() throws Exception {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.openDetailPair(mine, "27", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.dgKZ).performClick();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        int before = Backend.received.getOrDefault("/285/", 0);

        ((EditText) signUp.findViewById(R.id.dnLp)).setText("newviewer@example.com");
        ((EditText) signUp.findViewById(R.id.dGCD)).setText("secret123");
        signUp.findViewById(R.id.dMAK).performClick();
        for (int tick = 0; tick < 100 && Backend.received.getOrDefault("/285/", 0) == before; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertEquals(before + 1, (int) Backend.received.getOrDefault("/285/", 0));
    }
}
