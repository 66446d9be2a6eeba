/*
 * Builds LightstreamerEndpointProvider objects from EnvironmentPreferences and IgHosts. get()
 * takes one value from each provider, preferences first, and hands them to newInstance, which
 * calls the constructor. create() wraps the two providers in a new factory.
 */
package com.ig.android.core.app.interactor;

import com.ig.android.core.app.IgHosts;
import com.ig.android.core.session.interactor.EnvironmentPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LightstreamerEndpointProvider_Factory implements Factory<LightstreamerEndpointProvider> {
  private final Provider<EnvironmentPreferences> preferencesProvider;

  private final Provider<IgHosts> hostsProvider;

  public LightstreamerEndpointProvider_Factory(
      Provider<EnvironmentPreferences> preferencesProvider, Provider<IgHosts> hostsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.hostsProvider = hostsProvider;
  }

  @Override
  public LightstreamerEndpointProvider get() {
    return newInstance(preferencesProvider.get(), hostsProvider.get());
  }

  public static LightstreamerEndpointProvider_Factory create(
      Provider<EnvironmentPreferences> preferencesProvider, Provider<IgHosts> hostsProvider) {
    return new LightstreamerEndpointProvider_Factory(preferencesProvider, hostsProvider);
  }

  public static LightstreamerEndpointProvider newInstance(EnvironmentPreferences preferences,
      IgHosts hosts) {
    // Lets code that already holds preferences and hosts build the provider without going through
    // the injection providers.
    return new LightstreamerEndpointProvider(preferences, hosts);
  }
}
