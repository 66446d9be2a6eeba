package com.ig.legacy.errorhandling;

/**
 * Marker interface for interactors whose data can be refreshed.
 */
public interface InteractorRefresher {
}
