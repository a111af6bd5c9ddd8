package com.android.playersdk.common;

/** Stand-in for the player SDK's player settings (not served). */
public class PlayerSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
