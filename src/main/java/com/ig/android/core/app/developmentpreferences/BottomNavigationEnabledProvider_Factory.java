/*
 * Creates BottomNavigationEnabledProvider objects from four dependencies: development preferences,
 * session details and two Boolean flags. get() resolves all four providers and routes them through
 * newInstance to the constructor. create() wraps a set of providers in a new factory for graph
 * wiring.
 */
package com.ig.android.core.app.developmentpreferences;

import com.ig.android.core.session.interactor.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavigationEnabledProvider_Factory
    implements Factory<BottomNavigationEnabledProvider> {
  private final Provider<DevelopmentPreferences> developmentPreferencesProvider;

  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  /**
   * Both flags arrive as boxed Boolean providers and are unboxed when passed to newInstance's
   * boolean parameters, so a provider yielding null would throw NullPointerException there.
   */
  private final Provider<Boolean> debugProvider;

  private final Provider<Boolean> isProductionStreamingServerProvider;

  public BottomNavigationEnabledProvider_Factory(
      Provider<DevelopmentPreferences> developmentPreferencesProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<Boolean> debugProvider,
      Provider<Boolean> isProductionStreamingServerProvider) {
    this.developmentPreferencesProvider = developmentPreferencesProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.debugProvider = debugProvider;
    this.isProductionStreamingServerProvider = isProductionStreamingServerProvider;
  }

  @Override
  public BottomNavigationEnabledProvider get() {
    // Arguments are evaluated left to right, so developmentPreferencesProvider is queried first. A
    // Boolean.TRUE from debugProvider becomes debug == true in the constructor call.
    return newInstance(developmentPreferencesProvider.get(), sessionDetailsProvider.get(), debugProvider.get(), isProductionStreamingServerProvider.get());
  }

  public static BottomNavigationEnabledProvider_Factory create(
      Provider<DevelopmentPreferences> developmentPreferencesProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<Boolean> debugProvider,
      Provider<Boolean> isProductionStreamingServerProvider) {
    return new BottomNavigationEnabledProvider_Factory(developmentPreferencesProvider, sessionDetailsProvider, debugProvider, isProductionStreamingServerProvider);
  }

  /**
   * Takes primitive flags, so callers outside the graph pass plain true or false values.
   */
  public static BottomNavigationEnabledProvider newInstance(
      DevelopmentPreferences developmentPreferences,
      SessionDetailsProvider sessionDetailsProvider,
      boolean debug,
      boolean isProductionStreamingServer) {
    return new BottomNavigationEnabledProvider(developmentPreferences, sessionDetailsProvider, debug, isProductionStreamingServer);
  }
}
