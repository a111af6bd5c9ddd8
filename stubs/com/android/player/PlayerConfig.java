package com.android.player;

/** Stand-in for the player SDK's player settings (not served); the ExoPlayer stand-in picks its own decoders. */
public class PlayerConfig {
    private final String name;
    private boolean useHardwareDecoder;

    public PlayerConfig(String name) {
        this.name = name;
    }

    public void setUseHardwareDecoder(boolean useHardwareDecoder) {
        this.useHardwareDecoder = useHardwareDecoder;
    }
}
