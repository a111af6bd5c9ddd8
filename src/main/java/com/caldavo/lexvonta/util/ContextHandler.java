/*
 * Process-wide Handler singleton, built lazily from the first caller's application context and
 * holding it only through a weak reference. Later calls ignore their argument and return the same
 * instance.
 */
package com.caldavo.lexvonta.util;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class ContextHandler extends Handler {

    private static ContextHandler instance;
    WeakReference<Context> contextRef;

    ContextHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static ContextHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ContextHandler(context.getApplicationContext());
        }
        return instance;
    }
}
