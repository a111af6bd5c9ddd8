package com.caldavo.lexvonta.util;

// Whether a measured grid counts its row spacing.
public class FeatureFlags {
    private static boolean gridSpacing = true;

    public static boolean isEnabled() {
        return gridSpacing;
    }
}
