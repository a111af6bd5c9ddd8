package com.caldavo.lexvonta.api;

// A callback that also receives the status, message and raw body of an answer whose status is not 200.
public interface ApiResultCallback extends ApiCallback {

    default void onResult(int code, String msg, String result) {
        onResponse(code, msg, result);
    }

    default void onResponse(int code, String msg, String result) {
        onError(code, msg, result);
    }

    default void onError(int code, String msg, String result) {
    }
}
