package com.caldavo.lexvonta.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.NetApi;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.activity.FragmentHostActivity;
import com.caldavo.lexvonta.util.IntentHelper;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/** Profile (opened from the main screen's settings page): the name typed in the name dialog is sent with the profile (/116/, Retrofit multipart) when the page is left;
 * a photo whose camera is left untaken is not cropped.
 * Log-in cannot finish here (the log-in request carries no values), so the signed-in user is set by the test. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserInfoFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // the Retrofit client reads the host once per process; this test's backend runs on a new port
        Method create = NetApi.Creator.class.getDeclaredMethod("getNetApi");
        create.setAccessible(true);
        Field api = DataSource.class.getDeclaredField("sNetApi");
        api.setAccessible(true);
        api.set(null, create.invoke(null));
    }

    @After
    public void stopBackend() {
        UserManager.logout(true);
    }

    @Test
    public void changedNameIsSentWhenLeavingTheProfile() throws Exception {
        LoginResponse login = new LoginResponse();
        login.data = new LoginResponse.DataBean();
        login.data.uid = "1";
        UserInfo user = new UserInfo();
        user.user_name = "viewer"; // the fields the server's user info (/335/) carries
        user.user_gender = "1";
        user.user_birth = "";
        user.phone = "";
        UserManager.saveLoginUser(login, user);

        IntentHelper.openHome(context);
        DetailActivity2 main = Robolectric.buildActivity(DetailActivity2.class, shadowOf((Application) context).getNextStartedActivity()).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.home_container);
        for (int i = 0; i < home.mTabLayout.getTabCount(); i++)
            if (context.getString(R.string.tab_settings).contentEquals(String.valueOf(home.mTabLayout.getTabAt(i).getText())))
                home.mTabLayout.getTabAt(i).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.daem).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FragmentHostActivity profile = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        profile.findViewById(R.id.dAxv).performClick();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) nameDialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("Movie Fan");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Movie Fan", ((TextView) profile.findViewById(R.id.dJEm)).getText().toString());

        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        profile.findViewById(R.id.dobP).performClick(); // the photo: taken with the camera, which the user leaves
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(profile).receiveResult(camera, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult next = shadowOf(profile).getNextStartedActivityForResult(); // the latest first
        assertNotEquals("no crop of a photo not taken", "com.android.camera.action.CROP", next == null ? null : next.intent.getAction());

        int before = Backend.received.getOrDefault("/116/", 0);
        profile.onBackPressed();
        for (int tick = 0; tick < 100 && Backend.received.getOrDefault("/116/", 0) == before; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertEquals(before + 1, (int) Backend.received.getOrDefault("/116/", 0));
    }
}
