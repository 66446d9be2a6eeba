/*
 * Creates the SignalDetailsApi by giving DealingModule.provideSignalDetailsApi the ServiceFactory.
 * The API object is whatever the module builds from that ServiceFactory. This class only resolves
 * the ServiceFactory provider on each get(), forwards it, and rejects a null API with a
 * NullPointerException.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.widget.signal.gateway.SignalDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealingModule_ProvideSignalDetailsApiFactory implements Factory<SignalDetailsApi> {
  private final DealingModule module;

  /**
   * The turbos API factory takes this same ServiceFactory type, so both APIs are built from that
   * one kind of dependency.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public DealingModule_ProvideSignalDetailsApiFactory(DealingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public SignalDetailsApi get() {
    return provideSignalDetailsApi(module, serviceFactoryProvider.get());
  }

  public static DealingModule_ProvideSignalDetailsApiFactory create(DealingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new DealingModule_ProvideSignalDetailsApiFactory(module, serviceFactoryProvider);
  }

  public static SignalDetailsApi provideSignalDetailsApi(DealingModule instance,
      ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(instance.provideSignalDetailsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
