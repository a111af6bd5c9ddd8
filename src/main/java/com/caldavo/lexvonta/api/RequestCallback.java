package com.caldavo.lexvonta.api;

// Result of a request: the raw body on success, the status and message on failure.
public interface RequestCallback {

    void onSuccess(int code, String data);

    void onFailed(int code, String msg);
}
