package com.ig.legacy.utils.android;

/**
 * Runs work after a delay.
 */
public interface DelayedScheduler {
}
