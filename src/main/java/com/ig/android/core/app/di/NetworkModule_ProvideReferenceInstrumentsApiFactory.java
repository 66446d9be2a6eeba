/*
 * Supplies the ReferenceInstrumentsApi to Dagger: get() takes a ServiceFactory from its Provider
 * and asks the module to build the API from it. Which ServiceFactory binding is used therefore
 * depends on the Provider passed to create() or the constructor.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.markets.network.gateway.ReferenceInstrumentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideReferenceInstrumentsApiFactory implements Factory<ReferenceInstrumentsApi> {
  private final NetworkModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NetworkModule_ProvideReferenceInstrumentsApiFactory(NetworkModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ReferenceInstrumentsApi get() {
    // The module is called anew on every get(); this class holds no result.
    return provideReferenceInstrumentsApi(module, serviceFactoryProvider.get());
  }

  public static NetworkModule_ProvideReferenceInstrumentsApiFactory create(NetworkModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new NetworkModule_ProvideReferenceInstrumentsApiFactory(module, serviceFactoryProvider);
  }

  public static ReferenceInstrumentsApi provideReferenceInstrumentsApi(NetworkModule instance,
      ServiceFactory serviceFactory) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideReferenceInstrumentsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
