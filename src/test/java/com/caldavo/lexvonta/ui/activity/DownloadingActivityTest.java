package com.caldavo.lexvonta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.BackendRule;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.util.StorageUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The list of unfinished downloads: its delete button asks, then drops the download from the list and removes its file. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadingActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = ApplicationProvider.getApplicationContext();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }

    @Test
    public void deleteAsksThenDropsTheDownloadAndItsFile() throws Exception {
        LiteOrmHelper.getInstance().deleteAll(DownloadTask.class); // the store stays open across test classes: start with no download
        DownloadTask task = new DownloadTask();
        task.setMovie_id("m6");
        task.setTitle("Paper Lanterns");
        task.setFileName("Paper Lanterns");
        task.path = StorageUtils.getAppDownloadDir(app);
        assertTrue(MovieRecordManager.getInstance().addPendingDownload(task, app));
        File file = new File(task.path, "Paper Lanterns");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadingActivity.startMyActivity(caller, 0);
        DownloadingActivity screen = Robolectric.buildActivity(DownloadingActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.downloadingList);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.dDHB).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        for (int tick = 0; tick < 30 && file.exists(); tick++) idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse("the downloaded file is still there", file.exists());
    }
}
