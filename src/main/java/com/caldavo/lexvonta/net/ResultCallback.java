/*
 * Adds success and failure replies, each with a code and a string, to RequestCallback.
 */
package com.caldavo.lexvonta.net;

import com.caldavo.lexvonta.api.RequestCallback;

public interface ResultCallback extends RequestCallback {

    void onFailed(int code, String response);

    void onSuccess(int code, String data);
}
