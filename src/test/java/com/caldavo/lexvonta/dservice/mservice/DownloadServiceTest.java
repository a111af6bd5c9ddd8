package com.caldavo.lexvonta.dservice.mservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.FileDownloader;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.SpUtil;
import com.sun.net.httpserver.HttpServer;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/** A movie download: the link handed to the download service is fetched (its m3u8 segments) to disk and the stored row marked finished. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadServiceTest {
    private HttpServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start(0);
        app = ApplicationProvider.getApplicationContext();
        SpUtil.putString(app, PrefKeys.primaryHost, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    private void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }

    @Test
    public void resolvedLinkIsFetchedToDiskAndTheRowMarkedFinished() throws Exception {
        DownloadTask task = new DownloadTask();
        task.setMovie_id("m3");
        task.setTitle("The Quiet Orchard");
        task.setFileName("quiet_orchard");
        task.path = Constants.getAppDownloadPath(app);
        assertTrue(MovieRecordManager.getInstance().addPendingDownload(task, app));

        // the link the server gave for the movie is handed to the download service as the app does it
        FileDownloader.getInstance(app).download(app, "quiet_orchard", "m3", "",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/media/m3.m3u8");
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("the download service was not started", start);
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);

        DownloadTask row = null;
        for (int tick = 0; tick < 100; tick++) {
            idle();
            row = MovieRecordManager.getInstance().findDownloadByMid("m3");
            if (row.getDownStatus() == 8) {
                break;
            }
        }
        assertEquals(8, row.getDownStatus());
        File file = new File(task.path, "quiet_orchard");
        assertTrue(file.getPath() + " missing", file.length() > 0);
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals("not the served segments", 0x47, in.read());
        }
    }
}
