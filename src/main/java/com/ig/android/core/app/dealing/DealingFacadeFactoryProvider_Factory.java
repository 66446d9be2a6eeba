/*
 * Builds a DealingFacadeFactoryProvider for Dagger from seven dependencies. get() resolves five of
 * them straight away, but it passes the remote and local facade factory providers through
 * unresolved. This lets the built object obtain either facade factory only when it calls get() on
 * that provider. The constructor and create() only store providers, and nothing is resolved until
 * get() runs.
 */
package com.ig.android.core.app.dealing;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting;
import com.ig.android.core.base.EnvironmentProvider;
import com.ig.android.core.base.Expensive;
import com.ig.android.core.dealing.DealingDevelopmentPreferences;
import com.ig.android.core.session.interactor.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealingFacadeFactoryProvider_Factory implements Factory<DealingFacadeFactoryProvider> {
  /**
   * Handed on as a Provider, so no RemoteDealingFacadeFactory is built when this factory runs.
   */
  private final Provider<RemoteDealingFacadeFactory> remoteFactoryProvider;

  /**
   * Also handed on unresolved. Building a RemoteDealingFacadeFactory itself takes a
   * LocalDealingFacadeFactory, so deferring both keeps that whole chain from being constructed up
   * front.
   */
  private final Provider<LocalDealingFacadeFactory> localFactoryProvider;

  /**
   * get() resolves only the Expensive wrapper, and the SwrveAbTesting inside it is not touched
   * here.
   */
  private final Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider;

  private final Provider<DealingDevelopmentPreferences> preferencesProvider;

  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<EnvironmentProvider> environmentProvider;

  private final Provider<Analytics> analyticsProvider;

  public DealingFacadeFactoryProvider_Factory(
      Provider<RemoteDealingFacadeFactory> remoteFactoryProvider,
      Provider<LocalDealingFacadeFactory> localFactoryProvider,
      Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider,
      Provider<DealingDevelopmentPreferences> preferencesProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<EnvironmentProvider> environmentProvider, Provider<Analytics> analyticsProvider) {
    this.remoteFactoryProvider = remoteFactoryProvider;
    this.localFactoryProvider = localFactoryProvider;
    this.swrveAbTestingProvider = swrveAbTestingProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.environmentProvider = environmentProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DealingFacadeFactoryProvider get() {
    // The first two arguments are the provider fields themselves, while the other five are
    // resolved in order from left to right; every call yields a new DealingFacadeFactoryProvider.
    return newInstance(remoteFactoryProvider, localFactoryProvider, swrveAbTestingProvider.get(), preferencesProvider.get(), sessionDetailsProvider.get(), environmentProvider.get(), analyticsProvider.get());
  }

  public static DealingFacadeFactoryProvider_Factory create(
      Provider<RemoteDealingFacadeFactory> remoteFactoryProvider,
      Provider<LocalDealingFacadeFactory> localFactoryProvider,
      Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider,
      Provider<DealingDevelopmentPreferences> preferencesProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<EnvironmentProvider> environmentProvider, Provider<Analytics> analyticsProvider) {
    return new DealingFacadeFactoryProvider_Factory(remoteFactoryProvider, localFactoryProvider, swrveAbTestingProvider, preferencesProvider, sessionDetailsProvider, environmentProvider, analyticsProvider);
  }

  /**
   * Takes resolved values for everything except the two facade factory providers and forwards them
   * by position, so the parameter order must match the constructor exactly.
   */
  public static DealingFacadeFactoryProvider newInstance(
      Provider<RemoteDealingFacadeFactory> remoteFactoryProvider,
      Provider<LocalDealingFacadeFactory> localFactoryProvider,
      Expensive<SwrveAbTesting> swrveAbTesting, DealingDevelopmentPreferences preferences,
      SessionDetailsProvider sessionDetailsProvider, EnvironmentProvider environmentProvider,
      Analytics analytics) {
    return new DealingFacadeFactoryProvider(remoteFactoryProvider, localFactoryProvider, swrveAbTesting, preferences, sessionDetailsProvider, environmentProvider, analytics);
  }
}
