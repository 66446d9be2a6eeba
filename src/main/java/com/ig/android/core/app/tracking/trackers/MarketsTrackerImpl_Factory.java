/*
 * Supplies MarketsTrackerImpl instances, each built from the Analytics that the stored provider
 * returns when get() runs.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketsTrackerImpl_Factory implements Factory<MarketsTrackerImpl> {
    private final Provider<Analytics> analyticsProvider;

    public MarketsTrackerImpl_Factory(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public MarketsTrackerImpl get() {
        // No instance is cached here, so every call constructs a new tracker.
        return newMarketsTrackerImpl(analyticsProvider.get());
    }

    public static MarketsTrackerImpl newMarketsTrackerImpl(Analytics analytics) {
        return new MarketsTrackerImpl(analytics);
    }

    /**
     * Static entry point that wraps the given provider in a new factory.
     */
    public static MarketsTrackerImpl_Factory create(Provider<Analytics> analyticsProvider) {
        return new MarketsTrackerImpl_Factory(analyticsProvider);
    }
}
