/*
 * Creates WebHostUrlProvider objects from an environment source and a set of hosts. get resolves
 * both providers and passes them to newInstance, and create builds a factory from the two
 * providers.
 */
package com.zenmeria.android.accounts.addaccount;

import com.ig.android.core.base.EnvironmentProvider;
import com.ig.android.core.commons.api.Hosts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebHostUrlProvider_Factory implements Factory<WebHostUrlProvider> {
  private final Provider<EnvironmentProvider> environmentProvider;

  private final Provider<Hosts> hostsProvider;

  public WebHostUrlProvider_Factory(Provider<EnvironmentProvider> environmentProvider,
      Provider<Hosts> hostsProvider) {
    this.environmentProvider = environmentProvider;
    this.hostsProvider = hostsProvider;
  }

  @Override
  public WebHostUrlProvider get() {
    // The environment provider is resolved before the hosts provider, and a new WebHostUrlProvider
    // is returned on each call.
    return newInstance(environmentProvider.get(), hostsProvider.get());
  }

  public static WebHostUrlProvider_Factory create(Provider<EnvironmentProvider> environmentProvider,
      Provider<Hosts> hostsProvider) {
    return new WebHostUrlProvider_Factory(environmentProvider, hostsProvider);
  }

  /**
   * Used by callers that already hold an EnvironmentProvider and Hosts and want the object without
   * providers.
   */
  public static WebHostUrlProvider newInstance(EnvironmentProvider environmentProvider,
      Hosts hosts) {
    return new WebHostUrlProvider(environmentProvider, hosts);
  }
}
