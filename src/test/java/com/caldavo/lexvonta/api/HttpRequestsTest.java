package com.caldavo.lexvonta.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.data.bean.CategoryResponse;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.SpUtil;
import com.sun.net.httpserver.HttpServer;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests go through HttpRequests (xUtils) to the host setting; here the backend stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestsTest {
    private HttpServer server;
    private final int[] code = {0};
    private final String[] body = {null};

    private final RequestCallback callback = new RequestCallback() {
        @Override
        public void onSuccess(int status, String data) {
            code[0] = status;
            body[0] = data;
        }

        @Override
        public void onFailed(int status, String msg) {
            code[0] = status;
            body[0] = msg;
        }
    };

    @Before
    public void startBackend() throws Exception {
        server = Backend.start(0);
        Context context = ApplicationProvider.getApplicationContext();
        SpUtil.putString(context, PrefKeys.primaryHost, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    @Test
    public void categoriesArriveParsedIntoTheAppsBean() throws Exception {
        RequestApi.postInt219(1, callback);
        await();

        assertEquals(200, code[0]);
        CategoryResponse categories = JsonParser.fromJson(body[0], CategoryResponse.class);
        assertFalse(categories.data.isEmpty());
    }

    @Test
    public void aServerThatIsDownReachesOnFailed() throws Exception {
        server.stop(0);
        RequestApi.postInt219(1, callback);
        await();

        assertEquals(-2, code[0]);
        assertTrue(body[0].startsWith("net error"));
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && body[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
