/*
 * Creates a StopsLimitsAllowedProvider from three dependencies, each taken from its own provider
 * on every get call: the dealing Mode, the account info and the market dealer streams. The
 * providers are read in constructor order, so any work that resolving them triggers also happens
 * in that order.
 */
package com.ig.android.core.dealing;

import com.ig.android.core.dealing.deal.tabs.Mode;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopsLimitsAllowedProvider_Factory implements Factory<StopsLimitsAllowedProvider> {
  private final Provider<Mode> modeProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  private final Provider<MarketDealerStreams> dealerStreamsProvider;

  public StopsLimitsAllowedProvider_Factory(Provider<Mode> modeProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<MarketDealerStreams> dealerStreamsProvider) {
    this.modeProvider = modeProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.dealerStreamsProvider = dealerStreamsProvider;
  }

  @Override
  public StopsLimitsAllowedProvider get() {
    return newInstance(modeProvider.get(), accountInfoProvider.get(), dealerStreamsProvider.get());
  }

  /**
   * Builds the object from dependencies the caller has already resolved, passing them to the
   * constructor in the same order.
   */
  public static StopsLimitsAllowedProvider newInstance(Mode mode,
      DealingAccountInfoProvider accountInfoProvider, MarketDealerStreams dealerStreams) {
    return new StopsLimitsAllowedProvider(mode, accountInfoProvider, dealerStreams);
  }
}
