/*
 * Enumerates four Lightstreamer connection modes, each paired with a fixed string name that
 * getName returns unchanged.
 */
package com.ig.legacy.android.lightstreamer;

public enum LightstreamerMode {

    STREAMING("streaming"),

    POLLING("polling"),

    NOT_APPLICABLE("notApplicable"),

    NOT_AVAILABLE("notAvailable");

    private final String name;

    LightstreamerMode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
