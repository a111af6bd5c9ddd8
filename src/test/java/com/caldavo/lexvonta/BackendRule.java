package com.caldavo.lexvonta;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.SpUtil;
import com.sun.net.httpserver.HttpServer;

import backend.Backend;

import org.junit.rules.ExternalResource;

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

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
