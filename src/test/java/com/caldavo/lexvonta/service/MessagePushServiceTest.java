package com.caldavo.lexvonta.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.ui.activity.DetailActivity;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.activity.MainScreenJobsTest;
import com.caldavo.lexvonta.ui.notifications.NotificationHelper;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.SpUtil;
import com.google.firebase.messaging.RemoteMessage;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;

/** Push messages: the service picks the handler by the message type and the handler shows a notification. The message keys
 * are hidden (empty), so a message carries its type under the empty key, as the service reads it. The update notice (3/4)
 * and the collection update (8) read their movie id / episode list under that same key and show nothing here. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessagePushServiceTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // the helper keeps the first context it gets; each test runs in a new application
        Field instance = NotificationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // the service handles pushes only with the download switch on, which nothing in the code writes
        SpUtil.putBoolean(context, ConstantStrings.KEY_DOWNLOAD_SWITCH, true);
    }

    private ShadowNotificationManager receive(String type) throws InterruptedException {
        new MessagePushService().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("", type).build());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        for (int tick = 0; tick < 50 && notifications.size() == 0; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return notifications;
    }

    /** The message notice is shown to users a free trial is open to: Play lists the plans without one, so it shows nothing. */
    @Test
    public void messageNoticeWaitsForATrialThatPlayDoesNotOffer() throws Exception {
        assertEquals(0, receive("7").size());
    }

    /** The progress reminder shows the unfinished movie; tapping it opens the main screen with the push, which opens what
     * the push names: its flag is hidden (empty) like all flags, so it reads as the first, the recommendation, and the
     * recommendation screen opens. */
    @Test
    public void progressReminderShowsTheUnfinishedMovieAndItsTapOpensWhatThePushNames() throws Exception {
        PlayRecord record = new PlayRecord();
        record.movieId = "101";
        record.title = "Half Watched";
        record.postUrl = "";
        record.playProgress = 30;
        record.totalPlayProgress = 100;
        record.savedate = new Date();
        LiteOrmHelper.getInstance().insert(record, ConflictAlgorithm.Replace); // the store stays open across test classes

        ShadowNotificationManager notifications = receive("1");
        assertEquals(1, notifications.size());
        Notification notice = notifications.getAllNotifications().get(0);
        notice.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.dHRy).performClick();
        Robolectric.buildActivity(DetailActivity2.class, MainScreenJobsTest.started(DetailActivity2.class)).setup().get();
        MainScreenJobsTest.started(DetailActivity.class);
    }
}
