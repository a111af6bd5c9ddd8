package com.caldavo.lexvonta.net;

public interface ExtendedCallback extends ResultCallback {
    void onResult(int responseCode, String responseMessage, String body);
}
