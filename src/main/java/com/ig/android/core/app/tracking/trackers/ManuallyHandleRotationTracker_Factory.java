/*
 * Builds ManuallyHandleRotationTracker instances for dependency injection from an
 * OrientationTracker provider and an OrientationProvider provider. The factory only stores the
 * providers when it is constructed and queries them inside get(). Each get() call therefore
 * resolves both dependencies at that moment and returns a new tracker.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.app.tracking.swrve.OrientationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManuallyHandleRotationTracker_Factory implements Factory<ManuallyHandleRotationTracker> {
    private final Provider<OrientationTracker> orientationTrackerProvider;

    private final Provider<OrientationProvider> orientationProvider;

    public ManuallyHandleRotationTracker_Factory(Provider<OrientationTracker> orientationTrackerProvider,
                                                 Provider<OrientationProvider> orientationProvider) {
        this.orientationTrackerProvider = orientationTrackerProvider;
        this.orientationProvider = orientationProvider;
    }

    @Override
    public ManuallyHandleRotationTracker get() {
        // Argument order must match the constructor: the OrientationTracker first, then the
        // OrientationProvider.
        return newManuallyHandleRotationTracker(orientationTrackerProvider.get(), orientationProvider.get());
    }

    /**
     * Lets callers that already hold both dependencies build a tracker without going through
     * providers.
     */
    public static ManuallyHandleRotationTracker newManuallyHandleRotationTracker(OrientationTracker orientationTracker, OrientationProvider orientationProvider) {
        return new ManuallyHandleRotationTracker(orientationTracker, orientationProvider);
    }

    public static ManuallyHandleRotationTracker_Factory create(Provider<OrientationTracker> orientationTrackerProvider,
                                                               Provider<OrientationProvider> orientationProvider) {
        return new ManuallyHandleRotationTracker_Factory(orientationTrackerProvider, orientationProvider);
    }
}
