/*
 * Callback that receives one integer status code through onResult.
 */
package com.caldavo.lexvonta.callback;

public interface ResultCallback {
    public void onResult(int statusCode);
}
