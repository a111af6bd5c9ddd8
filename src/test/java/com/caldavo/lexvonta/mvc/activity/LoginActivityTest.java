package com.caldavo.lexvonta.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.dialogs.AccountNotFoundDialog;
import com.caldavo.lexvonta.util.ActivityLauncher;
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

/** E-mail and phone log-in on the login screen. The request's parameter names are hidden (empty) and left out of the request, so the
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

    /** Taps the country-code button, types {@code text} into the picker's search box and returns its laid-out list. */
    private RecyclerView searchCountries(View button, int searchBox, String text, int listId) throws InterruptedException {
        button.performClick();
        for (int tick = 0; tick < 100 && shadowOf((Application) context).getLatestPopupWindow() == null; tick++) idle(1);
        View list = shadowOf((Application) context).getLatestPopupWindow().getContentView();
        ((EditText) list.findViewById(searchBox)).setText(text);
        idle(1);
        RecyclerView codes = list.findViewById(listId);
        codes.measure(0, 0);
        codes.layout(0, 0, 1000, 1000);
        return codes;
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

    /** Phone log-in: the country-code button lists the server's codes (/333/); one found by its name is kept on the form and the log-in goes out (/286/). */
    @Test
    public void phoneLogInUsesTheCountryCodePickedFromTheServersList() throws Exception {
        LoginActivity activity = openLogin("", "");
        activity.findViewById(R.id.deRu).performClick();
        RecyclerView codes = searchCountries(activity.findViewById(R.id.dbNu), R.id.dAdy, "United K", R.id.dIBe);
        assertEquals(1, codes.getAdapter().getItemCount());
        codes.getChildAt(0).performClick();
        TextView code = activity.findViewById(R.id.dbNu);
        assertEquals("GB +44", code.getText().toString());

        int before = Backend.received.getOrDefault("/286/", 0);
        ((EditText) activity.findViewById(R.id.dNtz)).setText("7700900123");
        ((EditText) activity.findViewById(R.id.dLKg)).setText("secret123");
        activity.findViewById(R.id.dFTH).performClick();
        for (int tick = 0; tick < 100 && Backend.received.getOrDefault("/286/", 0) == before; tick++) idle(1);
        assertEquals(before + 1, (int) Backend.received.getOrDefault("/286/", 0));
        assertEquals("GB +44", code.getText().toString());
    }

    /** Account log-in: typing the full ISO code "GB" into the country-code search keeps the United Kingdom row, and tapping it picks "GB +44". */
    @Test
    public void countrySearchByFullIsoCodeKeepsThatCountry() throws Exception {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openLoginPage(mine);
        AccountLoginActivity activity = Robolectric.buildActivity(AccountLoginActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView codes = searchCountries(activity.findViewById(R.id.dbSz), R.id.dAbr, "GB", R.id.dImb);
        assertEquals("rows left after typing GB", 1, codes.getAdapter().getItemCount());
        codes.getChildAt(0).performClick();
        assertEquals("GB +44", ((TextView) activity.findViewById(R.id.dbSz)).getText().toString());
    }
}
