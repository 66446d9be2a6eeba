package com.ig.lightstreamer.tracker;

/**
 * Identifies one registration with the {@link RunnableTracker}; each instance is its own id.
 */
public final class TrackerId {
}
