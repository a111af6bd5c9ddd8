package com.caldavo.lexvonta;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.SpUtil;
import com.sun.net.httpserver.HttpServer;

import backend.Backend;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Runs the backend stand-in on a free loopback port for each test and points the app's host setting at it. */
public class BackendRule extends ExternalResource {
    private HttpServer server;

    @Override
    protected void before() throws Throwable {
        server = Backend.start(0);
        SpUtil.putString(ApplicationProvider.getApplicationContext(), PrefKeys.primaryHost, host());
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /** From now on answers {@code path} as the stand-in answers it for {@code query}: the app's requests name their values
     * under hidden (empty) names, which never reach a server, so a test names them as a server would get them. */
    public void answer(String path, String query) throws IOException {
        try { server.removeContext(path); } catch (IllegalArgumentException notAnsweredYet) { }
        try (InputStream in = new URL(host() + path + "?" + query).openStream()) {
            answerWith(path, in.readAllBytes());
        }
    }

    /** From now on answers {@code path} with {@code body}. */
    public void answerWith(String path, byte[] body) {
        try { server.removeContext(path); } catch (IllegalArgumentException notAnsweredYet) { }
        server.createContext(path, ex -> {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
