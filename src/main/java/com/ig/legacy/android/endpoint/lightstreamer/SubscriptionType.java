package com.ig.legacy.android.endpoint.lightstreamer;

/**
 * Classifies Lightstreamer subscription into one out of four categories.
 */
public enum SubscriptionType {
    /**
     * The names match Lightstreamer's subscription modes.
     */
    RAW,
    MERGE,
    DISTINCT,
    COMMAND
}
