package com.caldavo.lexvonta.dservice.mservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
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
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/** A movie download: the link handed to the download service is fetched (its m3u8 segments) to disk and the stored row marked finished; handed over again it pauses, and once more it resumes from the segments kept. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadServiceTest {
    private HttpServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start(0);
        app = ApplicationProvider.getApplicationContext();
        LiteOrmHelper.getInstance().deleteAll(DownloadTask.class); // the store stays open across test classes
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

    @Test
    public void handingTheTaskOverAgainPausesItAndOnceMoreResumesFromTheKeptSegments() throws Exception {
        // the movie's list and its segments; the second segment is held back until the download is paused
        Map<String, Integer> hits = new ConcurrentHashMap<>();
        CountDownLatch paused = new CountDownLatch(1);
        byte[] segment = new byte[188 * 64];
        for (int i = 0; i < segment.length; i += 188) segment[i] = 0x47;
        server.createContext("/media/", ex -> {
            String path = ex.getRequestURI().getPath();
            int n = hits.merge(path, 1, Integer::sum);
            byte[] body = path.endsWith(".m3u8")
                    ? "#EXTM3U\n#EXTINF:4.0,\ns0.ts\n#EXTINF:4.0,\ns1.ts\n#EXTINF:4.0,\ns2.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8)
                    : segment;
            if (path.endsWith("/s1.ts") && n == 1) {
                try { paused.await(); } catch (InterruptedException ignored) { }
                ex.sendResponseHeaders(503, -1);
                ex.close();
                return;
            }
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        DownloadTask task = new DownloadTask();
        task.setMovie_id("m2");
        task.setTitle("Night Train");
        task.setFileName("night_train");
        task.path = Constants.getAppDownloadPath(app);
        assertTrue(MovieRecordManager.getInstance().addPendingDownload(task, app));
        String link = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/m2.m3u8";
        FileDownloader.getInstance(app).download(app, "night_train", "m2", "", link);
        DownloadService service = Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();

        File kept = new File(task.path, "night_train.ts/0.ts");
        for (int tick = 0; tick < 100 && !(kept.exists() && hits.containsKey("/media/s1.ts")); tick++) idle();
        assertTrue("first segment not kept", kept.exists());
        FileDownloader.getInstance(app).download(app, "night_train", "m2", "", link); // pause
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertFalse("still downloading after the pause", DownloadManager.isTaskActive("m2"));
        paused.countDown();
        idle();
        assertTrue("kept segment lost on pause", kept.exists());

        FileDownloader.getInstance(app).download(app, "night_train", "m2", "", link); // resume
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 3);
        DownloadTask row = null;
        for (int tick = 0; tick < 100; tick++) {
            idle();
            row = MovieRecordManager.getInstance().findDownloadByMid("m2");
            if (row.getDownStatus() == 8) break;
        }
        assertEquals(8, row.getDownStatus());
        assertEquals(3L * segment.length, new File(task.path, "night_train").length());
        assertEquals("the kept segment was fetched again", Integer.valueOf(1), hits.get("/media/s0.ts"));
        assertEquals(Integer.valueOf(2), hits.get("/media/s1.ts"));
    }
}
