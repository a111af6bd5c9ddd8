/*
 * Callback interface that hands one int result back to the caller.
 */
package com.caldavo.lexvonta.util;

public interface IntCallback {

     void onResult(int result);
}
