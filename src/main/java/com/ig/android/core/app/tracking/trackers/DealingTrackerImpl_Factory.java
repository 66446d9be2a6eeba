/*
 * Builds DealingTrackerImpl from Analytics, session details, a SwrveAccountTypeMapper, a
 * HelpGuideEnabledProviderImpl, AbTestTrackingStorage and a DealingRestTracker. Four of these are
 * types whose factories also appear alongside. When they are wired to those factories, one get()
 * call can reach a chain of further construction, for example the account type mapper through
 * SwrveAccountTypeMapper_Factory down to AccountTypeToSwrveNameMapper_Factory.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.app.tracking.AbTestTrackingStorage;
import com.ig.android.core.app.tracking.swrve.HelpGuideEnabledProviderImpl;
import com.ig.android.core.app.tracking.swrve.SwrveAccountTypeMapper;
import com.ig.android.core.session.interactor.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealingTrackerImpl_Factory implements Factory<DealingTrackerImpl> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<SwrveAccountTypeMapper> mapperProvider;

  private final Provider<HelpGuideEnabledProviderImpl> helpGuideProvider;

  private final Provider<AbTestTrackingStorage> storageProvider;

  private final Provider<DealingRestTracker> restTrackerProvider;

  public DealingTrackerImpl_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<SwrveAccountTypeMapper> mapperProvider,
      Provider<HelpGuideEnabledProviderImpl> helpGuideProvider,
      Provider<AbTestTrackingStorage> storageProvider,
      Provider<DealingRestTracker> restTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.mapperProvider = mapperProvider;
    this.helpGuideProvider = helpGuideProvider;
    this.storageProvider = storageProvider;
    this.restTrackerProvider = restTrackerProvider;
  }

  @Override
  public DealingTrackerImpl get() {
    // Providers are resolved in the listed order, analytics first and the rest tracker last. A
    // failure in any provider stops construction before the later ones are queried.
    return newInstance(
        analyticsProvider.get(),
        sessionDetailsProvider.get(),
        mapperProvider.get(),
        helpGuideProvider.get(),
        storageProvider.get(),
        restTrackerProvider.get());
  }

  public static DealingTrackerImpl_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<SwrveAccountTypeMapper> mapperProvider,
      Provider<HelpGuideEnabledProviderImpl> helpGuideProvider,
      Provider<AbTestTrackingStorage> storageProvider,
      Provider<DealingRestTracker> restTrackerProvider) {
    // Only stores the six providers; nothing is resolved until get().
    return new DealingTrackerImpl_Factory(
        analyticsProvider,
        sessionDetailsProvider,
        mapperProvider,
        helpGuideProvider,
        storageProvider,
        restTrackerProvider);
  }

  /**
   * Forwards its six arguments to the constructor in the same order, so callers that hold ready
   * values can skip the providers.
   */
  public static DealingTrackerImpl newInstance(
      Analytics analytics,
      SessionDetailsProvider sessionDetailsProvider,
      SwrveAccountTypeMapper mapper,
      HelpGuideEnabledProviderImpl helpGuideProvider,
      AbTestTrackingStorage storage,
      DealingRestTracker restTracker) {
    return new DealingTrackerImpl(
        analytics,
        sessionDetailsProvider,
        mapper,
        helpGuideProvider,
        storage,
        restTracker);
  }
}
