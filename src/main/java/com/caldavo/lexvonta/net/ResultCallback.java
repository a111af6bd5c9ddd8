package com.caldavo.lexvonta.net;

public interface ResultCallback {

    void onFailed(int code, String response);

    void onSuccess(int code, String data);
}
