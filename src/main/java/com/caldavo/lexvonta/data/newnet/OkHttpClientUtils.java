package com.caldavo.lexvonta.data.newnet;

import okhttp3.OkHttpClient;

// Hands out a fresh OkHttp builder for the Retrofit client.
public class OkHttpClientUtils {
    private final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

    public static OkHttpClientUtils newInstance() {
        return new OkHttpClientUtils();
    }

    public OkHttpClient.Builder getOkHttpBuilder() {
        return okHttpBuilder;
    }
}
