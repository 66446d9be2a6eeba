/*
 * Supplies the SignalsApi to Dagger: get() takes a ServiceFactory from its Provider and asks the
 * module to create the API with it. The module and the Provider are fixed when create() or the
 * constructor runs.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.signals.SignalsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSignalsApiFactory implements Factory<SignalsApi> {
  private final NetworkModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NetworkModule_ProvideSignalsApiFactory(NetworkModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public SignalsApi get() {
    // No API instance is kept, so each get() produces whatever the module returns for a freshly
    // resolved ServiceFactory.
    return provideSignalsApi(module, serviceFactoryProvider.get());
  }

  public static NetworkModule_ProvideSignalsApiFactory create(NetworkModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new NetworkModule_ProvideSignalsApiFactory(module, serviceFactoryProvider);
  }

  public static SignalsApi provideSignalsApi(NetworkModule instance,
      ServiceFactory serviceFactory) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSignalsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
