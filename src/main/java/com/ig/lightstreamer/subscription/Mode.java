package com.ig.lightstreamer.subscription;

/**
 * Values for the Lightstreamer subscription mode
 */
public enum Mode {
    RAW("RAW"), MERGE("MERGE"), DISTINCT("DISTINCT");

    private final String mode;

    Mode(final String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
