/*
 * Supplies the WatchlistApi to Dagger by passing a ServiceFactory to the module's
 * provideWatchlistApi; the ServiceFactory is resolved from its Provider on each get(). create()
 * and the constructor only store the module and the Provider.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.markets.network.gateway.WatchlistApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideWatchlistApiFactory implements Factory<WatchlistApi> {
  private final NetworkModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NetworkModule_ProvideWatchlistApiFactory(NetworkModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public WatchlistApi get() {
    // The module is called on every get(); this class caches nothing.
    return provideWatchlistApi(module, serviceFactoryProvider.get());
  }

  public static NetworkModule_ProvideWatchlistApiFactory create(NetworkModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new NetworkModule_ProvideWatchlistApiFactory(module, serviceFactoryProvider);
  }

  public static WatchlistApi provideWatchlistApi(NetworkModule instance,
      ServiceFactory serviceFactory) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideWatchlistApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
