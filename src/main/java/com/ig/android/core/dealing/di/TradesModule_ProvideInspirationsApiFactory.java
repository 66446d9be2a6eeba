/*
 * Supplies an InspirationsApi by giving TradesModule a ServiceFactory. get() takes the
 * ServiceFactory from its provider on each call, and the static method returns the module's API
 * after a null check. A module that returns null therefore fails with a NullPointerException here.
 * create() is the static way to build the factory.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.inspirations.gateway.InspirationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradesModule_ProvideInspirationsApiFactory implements Factory<InspirationsApi> {
  private final TradesModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public TradesModule_ProvideInspirationsApiFactory(TradesModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public InspirationsApi get() {
    // Nothing is cached in this class; each get() calls the module again.
    return provideInspirationsApi(module, serviceFactoryProvider.get());
  }

  public static InspirationsApi provideInspirationsApi(TradesModule module,
      ServiceFactory serviceFactory) {
    InspirationsApi provided = module.provideInspirationsApi(serviceFactory);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static TradesModule_ProvideInspirationsApiFactory create(TradesModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new TradesModule_ProvideInspirationsApiFactory(module, serviceFactoryProvider);
  }
}
