/*
 * Builds the TimingLogApi nested in TimingLogger by passing StockbrokingModule a ServiceFactory
 * from its provider and failing on a null result. The type it yields matches the TimingLogApi
 * dependency taken by the TimingLogger factory in this package, and create or the static provide
 * method let callers use it through a factory or directly.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.TimingLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideTimingLogApiFactory implements Factory<TimingLogger.TimingLogApi> {
  private final StockbrokingModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvideTimingLogApiFactory(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public TimingLogger.TimingLogApi get() {
    // Each get() re-reads the ServiceFactory provider and calls the module again; no result is
    // stored.
    return provideTimingLogApi(module, serviceFactoryProvider.get());
  }

  public static StockbrokingModule_ProvideTimingLogApiFactory create(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new StockbrokingModule_ProvideTimingLogApiFactory(module, serviceFactoryProvider);
  }

  public static TimingLogger.TimingLogApi provideTimingLogApi(StockbrokingModule instance,
      ServiceFactory serviceFactory) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTimingLogApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
