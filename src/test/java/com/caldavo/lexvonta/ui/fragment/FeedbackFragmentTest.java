package com.caldavo.lexvonta.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.data.bean.FeedbackEntity;
import com.caldavo.lexvonta.ui.activity.DetailActivityTest;
import com.caldavo.lexvonta.ui.activity.FragmentHostActivity;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.IntentHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Feedback: the text and e-mail typed on the feedback page go to the server (/330/); on its answer the page thanks and closes,
 * or, left before the answer, keeps it and thanks. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Context context;

    @Before
    public void startBackend() throws Exception {
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void sentFeedbackIsAnsweredAndThePageCloses() throws Exception {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.openFeedbackFaq(mine);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.dEtX)).setText("The subtitles are late");
        ((EditText) activity.findViewById(R.id.dgRi)).setText("viewer@example.com");
        activity.findViewById(R.id.dbBT).performClick();
        for (int tick = 0; tick < 100 && !activity.isFinishing(); tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertEquals(AndroidUtils.getString(R.string.submit_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue("the feedback page stayed open", activity.isFinishing());
        assertEquals("The subtitles are late", LiteOrmHelper.getInstance().query(FeedbackEntity.class).get(0).content);

        // sent again, and the page left before the answer comes: nothing is left to close
        ActivityController<FragmentHostActivity> again = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) again.get().findViewById(R.id.dEtX)).setText("No sound in episode 2");
        ((EditText) again.get().findViewById(R.id.dgRi)).setText("viewer@example.com");
        int kept = LiteOrmHelper.getInstance().query(FeedbackEntity.class).size();
        again.get().findViewById(R.id.dbBT).performClick();
        again.pause().stop().destroy();
        DetailActivityTest.idleUntil(() -> LiteOrmHelper.getInstance().query(FeedbackEntity.class).size() > kept);
        assertEquals(kept + 1, LiteOrmHelper.getInstance().query(FeedbackEntity.class).size());
        assertEquals("sent, not failed", AndroidUtils.getString(R.string.submit_feedback), ShadowToast.getTextOfLatestToast());
    }
}
