/*
 * Creates the AggregatedPositionDealer at the root of the position-aware chain:
 * PositionAwareMarketModule builds it from an Account, a DealingFacade and a DealingConfiguration.
 * Its output type is the input of the market dealer, deal ticket availability and position details
 * factories in this package. get() resolves all three providers and forwards the results to the
 * static proxy, which rejects a null result.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionAwareMarketModule_ProvidePositionAwareMarketDealerFactory implements Factory<AggregatedPositionDealer> {
  private final PositionAwareMarketModule module;

  private final Provider<Account> accountProvider;

  private final Provider<DealingFacade> facadeProvider;

  private final Provider<DealingConfiguration> configurationProvider;

  public PositionAwareMarketModule_ProvidePositionAwareMarketDealerFactory(
      PositionAwareMarketModule module,
      Provider<Account> accountProvider,
      Provider<DealingFacade> facadeProvider,
      Provider<DealingConfiguration> configurationProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.facadeProvider = facadeProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AggregatedPositionDealer get() {
    // Arguments are evaluated left to right, so each call resolves the account, then the facade,
    // then the configuration; if one provider throws, the later ones are not called.
    return providePositionAwareMarketDealer(module, accountProvider.get(), facadeProvider.get(), configurationProvider.get());
  }

  /**
   * Static counterpart to the constructor; its argument order matches the constructor and the
   * module method.
   */
  public static PositionAwareMarketModule_ProvidePositionAwareMarketDealerFactory create(
      PositionAwareMarketModule module,
      Provider<Account> accountProvider,
      Provider<DealingFacade> facadeProvider,
      Provider<DealingConfiguration> configurationProvider) {
    return new PositionAwareMarketModule_ProvidePositionAwareMarketDealerFactory(module, accountProvider, facadeProvider, configurationProvider);
  }

  /** Proxies {@link PositionAwareMarketModule#providePositionAwareMarketDealer(Account, DealingFacade, DealingConfiguration)}. */
  public static AggregatedPositionDealer providePositionAwareMarketDealer(
      PositionAwareMarketModule instance,
      Account account,
      DealingFacade facade,
      DealingConfiguration configuration) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePositionAwareMarketDealer(account, facade, configuration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
