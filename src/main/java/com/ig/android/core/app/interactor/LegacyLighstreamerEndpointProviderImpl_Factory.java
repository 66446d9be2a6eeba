/*
 * Builds LegacyLighstreamerEndpointProviderImpl objects, which need both session details and a
 * LightstreamerEndpointProvider. get() resolves the two providers, session details first, and
 * forwards the results to newInstance for the constructor. create() returns a new factory holding
 * both providers.
 */
package com.ig.android.core.app.interactor;

import com.ig.android.core.session.interactor.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyLighstreamerEndpointProviderImpl_Factory implements Factory<LegacyLighstreamerEndpointProviderImpl> {
  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  /**
   * Source of the LightstreamerEndpointProvider, whose own constructor needs
   * EnvironmentPreferences and IgHosts, as its factory in this package shows.
   */
  private final Provider<LightstreamerEndpointProvider> endpointProvider;

  public LegacyLighstreamerEndpointProviderImpl_Factory(
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<LightstreamerEndpointProvider> endpointProvider) {
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public LegacyLighstreamerEndpointProviderImpl get() {
    // Each call resolves both providers again before building a new object.
    return newInstance(sessionDetailsProvider.get(), endpointProvider.get());
  }

  public static LegacyLighstreamerEndpointProviderImpl_Factory create(
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<LightstreamerEndpointProvider> endpointProvider) {
    return new LegacyLighstreamerEndpointProviderImpl_Factory(sessionDetailsProvider, endpointProvider);
  }

  public static LegacyLighstreamerEndpointProviderImpl newInstance(
      SessionDetailsProvider sessionDetailsProvider, LightstreamerEndpointProvider endpointProvider) {
    return new LegacyLighstreamerEndpointProviderImpl(sessionDetailsProvider, endpointProvider);
  }
}
