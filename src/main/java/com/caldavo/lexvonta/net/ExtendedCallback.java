/*
 * Joins ResultCallback and ApiResultCallback, adding one result that carries code, message and
 * body.
 */
package com.caldavo.lexvonta.net;

import com.caldavo.lexvonta.api.ApiResultCallback;

public interface ExtendedCallback extends ResultCallback, ApiResultCallback {
    void onResult(int responseCode, String responseMessage, String body);
}
