/*
 * Supplies OptionsClosedPositionsApi instances for injection. It does so by handing a
 * ServiceFactory, fetched from its provider on each get call, to
 * TradesModule.provideOptionsClosedPositionsApi.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.positions.closed.OptionsClosedPositionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradesModule_ProvideOptionsClosedPositionsApiFactory implements Factory<OptionsClosedPositionsApi> {
  private final TradesModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public TradesModule_ProvideOptionsClosedPositionsApiFactory(TradesModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  public static TradesModule_ProvideOptionsClosedPositionsApiFactory create(TradesModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new TradesModule_ProvideOptionsClosedPositionsApiFactory(module, serviceFactoryProvider);
  }

  /**
   * Static entry point that can be used without a factory instance. If the module returns null,
   * checkNotNull throws a NullPointerException with the given message instead of passing null on.
   */
  public static OptionsClosedPositionsApi provideOptionsClosedPositionsApi(TradesModule instance,
      ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(instance.provideOptionsClosedPositionsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OptionsClosedPositionsApi get() {
    // Resolves the ServiceFactory afresh on every call and keeps no result, so each get re-runs
    // the module method.
    return provideOptionsClosedPositionsApi(module, serviceFactoryProvider.get());
  }
}
