/*
 * Builds OrientationTracker instances from three providers: Analytics, TimeProvider and Android
 * Resources. The factory only keeps the providers. Each get() call asks every provider for a value
 * and passes the three values to the tracker constructor, so every call returns a new tracker.
 */
package com.ig.android.core.app.tracking.trackers;

import android.content.res.Resources;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.base.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrientationTracker_Factory implements Factory<OrientationTracker> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<TimeProvider> timeProviderProvider;

    private final Provider<Resources> resourcesProvider;

    public OrientationTracker_Factory(Provider<Analytics> analyticsProvider,
                                      Provider<TimeProvider> timeProviderProvider,
                                      Provider<Resources> resourcesProvider) {
        this.analyticsProvider = analyticsProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public OrientationTracker get() {
        // Providers are queried in parameter order (analytics, then time, then resources), which
        // matches the constructor's argument order.
        return newOrientationTracker(analyticsProvider.get(), timeProviderProvider.get(), resourcesProvider.get());
    }

    public static OrientationTracker newOrientationTracker(Analytics analytics, TimeProvider timeProvider, Resources resources) {
        return new OrientationTracker(analytics, timeProvider, resources);
    }

    /**
     * Static constructor mirroring the public one; the three providers must be given in the same
     * order.
     */
    public static OrientationTracker_Factory create(Provider<Analytics> analyticsProvider,
                                                    Provider<TimeProvider> timeProviderProvider,
                                                    Provider<Resources> resourcesProvider) {
        return new OrientationTracker_Factory(analyticsProvider, timeProviderProvider, resourcesProvider);
    }
}
