/*
 * Builds SessionDetailsTracker instances from four providers: Analytics, SessionDetailsProvider,
 * AbTestTrackingStorage and HelpGuideEnabledProviderImpl. The constructor only stores the
 * providers. get() resolves each one in turn and hands the four values to
 * newSessionDetailsTracker, which constructs a new tracker on every call.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.app.tracking.AbTestTrackingStorage;
import com.ig.android.core.app.tracking.swrve.HelpGuideEnabledProviderImpl;
import com.ig.android.core.session.interactor.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionDetailsTracker_Factory implements Factory<SessionDetailsTracker> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<SessionDetailsProvider> sessionDetailsProviderProvider;

    private final Provider<AbTestTrackingStorage> abTestTrackingStorageProvider;

    /**
     * Typed on HelpGuideEnabledProviderImpl itself, so a binding for that exact type must exist
     * for this provider to be supplied.
     */
    private final Provider<HelpGuideEnabledProviderImpl> helpGuideEnabledProviderImplProvider;

    public SessionDetailsTracker_Factory(Provider<Analytics> analyticsProvider,
                                         Provider<SessionDetailsProvider> sessionDetailsProviderProvider,
                                         Provider<AbTestTrackingStorage> abTestTrackingStorageProvider,
                                         Provider<HelpGuideEnabledProviderImpl> helpGuideEnabledProviderImplProvider) {
        this.analyticsProvider = analyticsProvider;
        this.sessionDetailsProviderProvider = sessionDetailsProviderProvider;
        this.abTestTrackingStorageProvider = abTestTrackingStorageProvider;
        this.helpGuideEnabledProviderImplProvider = helpGuideEnabledProviderImplProvider;
    }

    @Override
    public SessionDetailsTracker get() {
        // The four providers are queried left to right. Their results must stay in this order
        // because newSessionDetailsTracker takes its parameters by position.
        return newSessionDetailsTracker(analyticsProvider.get(), sessionDetailsProviderProvider.get(), abTestTrackingStorageProvider.get(), helpGuideEnabledProviderImplProvider.get());
    }

    /**
     * Static construction path with no provider lookups, for callers that already hold all four
     * dependencies.
     */
    public static SessionDetailsTracker newSessionDetailsTracker(Analytics analytics, SessionDetailsProvider sessionDetailsProvider, AbTestTrackingStorage abTestTrackingStorage, HelpGuideEnabledProviderImpl helpGuideEnabledProviderImpl) {
        return new SessionDetailsTracker(analytics, sessionDetailsProvider, abTestTrackingStorage, helpGuideEnabledProviderImpl);
    }
}
