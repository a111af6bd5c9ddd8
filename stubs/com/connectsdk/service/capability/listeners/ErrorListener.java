package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

/** Stand-in for the Connect SDK's error callback (not served). */
public interface ErrorListener {
    void onError(ServiceCommandError error);
}
