/*
 * Supplies OnboardingTrackerImpl instances built around the Analytics value that the stored
 * provider returns at each get() call.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingTrackerImpl_Factory implements Factory<OnboardingTrackerImpl> {
    private final Provider<Analytics> analyticsProvider;

    public OnboardingTrackerImpl_Factory(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public OnboardingTrackerImpl get() {
        return newOnboardingTrackerImpl(analyticsProvider.get());
    }

    /**
     * Builds a tracker directly from an Analytics instance without a provider; get() delegates
     * here.
     */
    public static OnboardingTrackerImpl newOnboardingTrackerImpl(Analytics analytics) {
        return new OnboardingTrackerImpl(analytics);
    }
}
