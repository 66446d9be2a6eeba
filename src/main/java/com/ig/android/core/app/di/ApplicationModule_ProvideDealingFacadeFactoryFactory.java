/*
 * Supplies a DealingFacadeFactory by running a DealingFacadeFactoryProvider through
 * ApplicationModule.provideDealingFacadeFactory. get() resolves the provider object, lets the
 * module turn it into the factory and null-checks the result. create() builds this factory from a
 * module and a provider, and the static method serves callers that already hold both objects.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.app.dealing.DealingFacadeFactoryProvider;
import com.ig.android.core.dealing.di.DealingFacadeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDealingFacadeFactoryFactory
    implements Factory<DealingFacadeFactory> {
  private final ApplicationModule module;

  /**
   * Holds the Dagger Provider for DealingFacadeFactoryProvider, the input that the module
   * converts.
   */
  private final Provider<DealingFacadeFactoryProvider> dealingFacadeFactoryProvider;

  public ApplicationModule_ProvideDealingFacadeFactoryFactory(
      ApplicationModule module,
      Provider<DealingFacadeFactoryProvider> dealingFacadeFactoryProvider) {
    this.module = module;
    this.dealingFacadeFactoryProvider = dealingFacadeFactoryProvider;
  }

  @Override
  public DealingFacadeFactory get() {
    // A null from the module throws NullPointerException with this message, so consumers of
    // DealingFacadeFactory get either a value or a failure at injection time.
    return Preconditions.checkNotNull(
        module.provideDealingFacadeFactory(dealingFacadeFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideDealingFacadeFactoryFactory create(
      ApplicationModule module,
      Provider<DealingFacadeFactoryProvider> dealingFacadeFactoryProvider) {
    return new ApplicationModule_ProvideDealingFacadeFactoryFactory(module, dealingFacadeFactoryProvider);
  }

  public static DealingFacadeFactory provideDealingFacadeFactory(
      ApplicationModule instance,
      DealingFacadeFactoryProvider dealingFacadeFactoryProvider) {
    return Preconditions.checkNotNull(
        instance.provideDealingFacadeFactory(dealingFacadeFactoryProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
