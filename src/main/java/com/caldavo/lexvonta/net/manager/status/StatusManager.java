package com.caldavo.lexvonta.net.manager.status;

// Holds the switch that the common request parameters report as 1/0.
public class StatusManager {
    private static final StatusManager instance = new StatusManager();
    private boolean enabled;

    public static StatusManager getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
