package com.connectsdk.discovery;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Connect SDK's device discovery (not served): discovery runs but finds no device. */
public class DiscoveryManager {
    public enum PairingLevel {
        OFF,
        ON
    }

    private static DiscoveryManager instance;
    private final CopyOnWriteArrayList<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new Error("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public void registerDefaultDeviceTypes() {
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    private boolean serviceIntegration;

    public void setServiceIntegration(boolean serviceIntegration) {
        this.serviceIntegration = serviceIntegration;
    }

    public boolean isServiceIntegrationEnabled() {
        return serviceIntegration;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
    }

    public void stop() {
    }
}
