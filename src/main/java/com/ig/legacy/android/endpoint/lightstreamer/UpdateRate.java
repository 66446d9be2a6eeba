package com.ig.legacy.android.endpoint.lightstreamer;

/**
 * Provides symbolic representation of most common update rates.
 */
public enum UpdateRate {
    /**
     * Every constant is positive, so it always passes the LightstreamerSubscription rate check.
     */
    ONE(1.0),
    THREE(3.0),
    FIVE(5.0);

    private final double perSecond;

    UpdateRate(double perSecond) {
        this.perSecond = perSecond;
    }

    public double getUpdatesPerSecond() {
        return perSecond;
    }
}
