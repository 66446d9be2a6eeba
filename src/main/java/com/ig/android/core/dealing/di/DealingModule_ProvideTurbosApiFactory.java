/*
 * Creates the TurbosApi by passing the ServiceFactory to DealingModule.provideTurbosApi. Like the
 * signal details factory, it has a single dependency that is resolved on every get(). The static
 * helper throws a NullPointerException with the message shown when the module returns null.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.deal.mtf.turbos.TurbosApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealingModule_ProvideTurbosApiFactory implements Factory<TurbosApi> {
  private final DealingModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public DealingModule_ProvideTurbosApiFactory(DealingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public TurbosApi get() {
    // There is no caching here; reuse of a single TurbosApi instance depends on scoping outside
    // this class.
    return provideTurbosApi(module, serviceFactoryProvider.get());
  }

  public static DealingModule_ProvideTurbosApiFactory create(DealingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new DealingModule_ProvideTurbosApiFactory(module, serviceFactoryProvider);
  }

  public static TurbosApi provideTurbosApi(DealingModule instance,
      ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(instance.provideTurbosApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
