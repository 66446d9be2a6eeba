/*
 * Builds the MarketDealer by passing a DealingFacade and an Account to
 * MarketDealerStreamModule.provideMarketDealer, each resolved from its own provider on every get.
 * The static helper null-checks the result. The MarketDealerStreams factory in this package takes
 * a MarketDealer as its input, so this factory sits upstream of those streams.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.positions.MarketDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketDealerStreamModule_ProvideMarketDealerFactory implements Factory<MarketDealer> {
  private final MarketDealerStreamModule module;

  private final Provider<DealingFacade> dealingFacadeProvider;

  private final Provider<Account> accountProvider;

  public MarketDealerStreamModule_ProvideMarketDealerFactory(MarketDealerStreamModule module,
      Provider<DealingFacade> dealingFacadeProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.dealingFacadeProvider = dealingFacadeProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Only stores the module and the two providers, and resolution waits for get.
   */
  public static MarketDealerStreamModule_ProvideMarketDealerFactory create(
      MarketDealerStreamModule module, Provider<DealingFacade> dealingFacadeProvider,
      Provider<Account> accountProvider) {
    return new MarketDealerStreamModule_ProvideMarketDealerFactory(module, dealingFacadeProvider, accountProvider);
  }

  /**
   * A null MarketDealer from the module triggers a NullPointerException with the message.
   */
  public static MarketDealer provideMarketDealer(MarketDealerStreamModule instance,
      DealingFacade dealingFacade, Account account) {
    return Preconditions.checkNotNull(instance.provideMarketDealer(dealingFacade, account), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MarketDealer get() {
    // The facade is resolved before the account, matching the parameter order of the module
    // method.
    return provideMarketDealer(module, dealingFacadeProvider.get(), accountProvider.get());
  }
}
