/*
 * Supplies PreferredModeTracker instances, building a new one around the provider's Analytics on
 * every get() call.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferredModeTracker_Factory implements Factory<PreferredModeTracker> {
    private final Provider<Analytics> analyticsProvider;

    public PreferredModeTracker_Factory(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PreferredModeTracker get() {
        return newPreferredModeTracker(analyticsProvider.get());
    }

    /**
     * Used by get() and by callers that already hold an Analytics instance; nothing is cached.
     */
    public static PreferredModeTracker newPreferredModeTracker(Analytics analytics) {
        return new PreferredModeTracker(analytics);
    }
}
