package com.caldavo.lexvonta.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.caldavo.lexvonta.data.bean.NotificationItem;
import com.caldavo.lexvonta.receiver.ReceiverConstants;
import com.caldavo.lexvonta.ui.activity.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notification clicks: the flag picks the screen. The flags are hidden strings (all alike here), so the first
 * branch, the recommendation flag, is the one a click can reach: it opens the recommendation screen. */
@RunWith(RobolectricTestRunner.class)
public class PushActionHandlerTest {

    @Test
    public void recommendationFlagOpensTheRecommendationScreen() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationItem notice = new NotificationItem();
        notice.flag = ReceiverConstants.recommendFlag;
        notice.jobid = "job1";

        PushActionHandler.handleNotificationClick(main, notice);

        assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
