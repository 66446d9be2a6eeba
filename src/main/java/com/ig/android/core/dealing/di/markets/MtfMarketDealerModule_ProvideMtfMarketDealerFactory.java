/*
 * Builds the MtfMarketDealer that MtfMarketDealerModule creates from a DealingFacade and an
 * Account. Its output type is the input of the MtfMarketDealerStreams factory, and those streams
 * are in turn the input of the MtfDealModule factories for rates, depth, statuses and the rest.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfMarketDealerModule_ProvideMtfMarketDealerFactory implements Factory<MtfMarketDealer> {
  private final MtfMarketDealerModule module;

  private final Provider<DealingFacade> facadeProvider;

  private final Provider<Account> accountProvider;

  public MtfMarketDealerModule_ProvideMtfMarketDealerFactory(
      MtfMarketDealerModule module,
      Provider<DealingFacade> facadeProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public MtfMarketDealer get() {
    // Java evaluates the arguments left to right, so on every call the facade provider is resolved
    // before the account provider.
    return provideMtfMarketDealer(module, facadeProvider.get(), accountProvider.get());
  }

  /**
   * Static counterpart to the constructor; it keeps no state and returns a new factory each time.
   */
  public static MtfMarketDealerModule_ProvideMtfMarketDealerFactory create(
      MtfMarketDealerModule module,
      Provider<DealingFacade> facadeProvider,
      Provider<Account> accountProvider) {
    return new MtfMarketDealerModule_ProvideMtfMarketDealerFactory(module, facadeProvider, accountProvider);
  }

  /** Proxies {@link MtfMarketDealerModule#provideMtfMarketDealer(DealingFacade, Account)}. */
  public static MtfMarketDealer provideMtfMarketDealer(
      MtfMarketDealerModule instance,
      DealingFacade facade,
      Account account) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMtfMarketDealer(facade, account),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
