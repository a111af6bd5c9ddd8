package com.connectsdk.service.command;

/** Stand-in for the Connect SDK's command error (not served). */
public class ServiceCommandError extends Error {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
