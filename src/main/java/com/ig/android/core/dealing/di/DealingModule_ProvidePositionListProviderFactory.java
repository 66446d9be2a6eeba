/*
 * Produces a PositionsListProvider by combining the DealingFacade, the dealing Account and the
 * DealingConfiguration in DealingModule.providePositionListProvider. Compared with the orders list
 * factory, it adds the configuration as a third input. get() resolves all three providers on each
 * call and the static helper applies the null check. A fresh module call therefore happens on each
 * injection unless an enclosing scope caches the result.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.PositionsListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealingModule_ProvidePositionListProviderFactory implements Factory<PositionsListProvider> {
  private final DealingModule module;

  private final Provider<DealingFacade> dealingFacadeProvider;

  private final Provider<Account> accountProvider;

  /**
   * Configuration source; it is the only input this factory has beyond those of the orders list
   * factory.
   */
  private final Provider<DealingConfiguration> configurationProvider;

  public DealingModule_ProvidePositionListProviderFactory(DealingModule module,
      Provider<DealingFacade> dealingFacadeProvider, Provider<Account> accountProvider,
      Provider<DealingConfiguration> configurationProvider) {
    this.module = module;
    this.dealingFacadeProvider = dealingFacadeProvider;
    this.accountProvider = accountProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PositionsListProvider get() {
    // The providers resolve left to right, facade, then account, then configuration, matching the
    // parameters of the module method.
    return providePositionListProvider(module, dealingFacadeProvider.get(), accountProvider.get(), configurationProvider.get());
  }

  public static DealingModule_ProvidePositionListProviderFactory create(DealingModule module,
      Provider<DealingFacade> dealingFacadeProvider, Provider<Account> accountProvider,
      Provider<DealingConfiguration> configurationProvider) {
    return new DealingModule_ProvidePositionListProviderFactory(module, dealingFacadeProvider, accountProvider, configurationProvider);
  }

  public static PositionsListProvider providePositionListProvider(DealingModule instance,
      DealingFacade dealingFacade, Account account, DealingConfiguration configuration) {
    return Preconditions.checkNotNull(instance.providePositionListProvider(dealingFacade, account, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
