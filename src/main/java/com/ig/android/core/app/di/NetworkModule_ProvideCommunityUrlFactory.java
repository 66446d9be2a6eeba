/*
 * Supplies the community URL String from the environment preferences and host settings through the
 * module's provideCommunityUrl. get() resolves both inputs each time it runs, so if those
 * providers return updated state, a later call can produce a different URL.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.app.IgHosts;
import com.ig.android.core.session.interactor.EnvironmentPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCommunityUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<EnvironmentPreferences> environmentPreferencesProvider;

  private final Provider<IgHosts> igHostsProvider;

  public NetworkModule_ProvideCommunityUrlFactory(NetworkModule module,
      Provider<EnvironmentPreferences> environmentPreferencesProvider,
      Provider<IgHosts> igHostsProvider) {
    this.module = module;
    this.environmentPreferencesProvider = environmentPreferencesProvider;
    this.igHostsProvider = igHostsProvider;
  }

  /**
   * Throws NullPointerException if provideCommunityUrl returns null.
   */
  public static String provideCommunityUrl(NetworkModule instance,
      EnvironmentPreferences environmentPreferences, IgHosts igHosts) {
    // Both inputs are passed through unchanged; the module alone decides how they combine into the
    // URL.
    return Preconditions.checkNotNull(instance.provideCommunityUrl(environmentPreferences, igHosts), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    // Argument order, environment preferences then hosts, matches the module method's parameters.
    return provideCommunityUrl(module, environmentPreferencesProvider.get(), igHostsProvider.get());
  }
}
