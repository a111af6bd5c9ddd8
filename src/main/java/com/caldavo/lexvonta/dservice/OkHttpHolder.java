/*
 * Lazily builds one OkHttp client with equal connect, read and write timeouts and returns that
 * same instance to every later caller, so all downloads share its connection pool.
 */
package com.caldavo.lexvonta.dservice;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpHolder {
    public static OkHttpClient client ;
    /**
     * 10 * 60 * 1000 = 600000 ms, ten minutes for each of the three timeouts.
     */
    private static long timeoutMillis =  10 * 60 * 1000L;
    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient().newBuilder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }
}
