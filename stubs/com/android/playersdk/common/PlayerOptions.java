package com.android.playersdk.common;

/** Stand-in for the player SDK's player options (not served). */
public class PlayerOptions {
    private boolean looping;

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }
}
