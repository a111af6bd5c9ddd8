package com.kochava.tracker.events;

/** Stand-in for the Kochava tracker (not served): it records nothing. */
public class Events {
    private static final Events INSTANCE = new Events();

    public static Events getInstance() {
        return INSTANCE;
    }

    public void send(String eventName) {
    }
}
