/*
 * Builds the DealingFacade binding by asking DealingModule to turn a DealingFacadeFactory into a
 * facade. The orders and positions list provider factories in this package take a
 * Provider<DealingFacade>, and this class can serve that role. Each get() resolves the
 * DealingFacadeFactory and checks the module's result for null.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.DealingFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealingModule_ProvideDealingFacadeFactory implements Factory<DealingFacade> {
  private final DealingModule module;

  private final Provider<DealingFacadeFactory> factoryProvider;

  public DealingModule_ProvideDealingFacadeFactory(DealingModule module,
      Provider<DealingFacadeFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DealingFacade get() {
    return provideDealingFacade(module, factoryProvider.get());
  }

  public static DealingModule_ProvideDealingFacadeFactory create(DealingModule module,
      Provider<DealingFacadeFactory> factoryProvider) {
    return new DealingModule_ProvideDealingFacadeFactory(module, factoryProvider);
  }

  public static DealingFacade provideDealingFacade(DealingModule instance,
      DealingFacadeFactory factory) {
    // A null facade stops here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDealingFacade(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
