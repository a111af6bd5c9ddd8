package com.connectsdk.service.capability.listeners;

/** Stand-in for the Connect SDK's response callback (not served). */
public interface ResponseListener<T> extends ErrorListener {
    void onSuccess(T object);
}
