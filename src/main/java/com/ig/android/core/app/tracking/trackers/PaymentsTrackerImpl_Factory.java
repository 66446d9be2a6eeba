/*
 * Supplies PaymentsTrackerImpl instances, each wrapping the Analytics that the stored provider
 * yields when get() is called.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsTrackerImpl_Factory implements Factory<PaymentsTrackerImpl> {
    private final Provider<Analytics> analyticsProvider;

    public PaymentsTrackerImpl_Factory(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PaymentsTrackerImpl get() {
        return newPaymentsTrackerImpl(analyticsProvider.get());
    }

    /**
     * Direct construction path used by get(), also usable when an Analytics instance is already at
     * hand.
     */
    public static PaymentsTrackerImpl newPaymentsTrackerImpl(Analytics analytics) {
        return new PaymentsTrackerImpl(analytics);
    }
}
