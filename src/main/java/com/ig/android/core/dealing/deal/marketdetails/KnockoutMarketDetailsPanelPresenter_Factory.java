/*
 * Builds KnockoutMarketDetailsPanelPresenter from market dealer streams, a dealing configuration
 * and a KnockoutMarketsResourcesProvider. get reads each provider once, in that order, and
 * newInstance forwards the three values to the constructor.
 */
package com.ig.android.core.dealing.deal.marketdetails;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.deal.knockout.KnockoutMarketsResourcesProvider;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnockoutMarketDetailsPanelPresenter_Factory implements Factory<KnockoutMarketDetailsPanelPresenter> {
  private final Provider<MarketDealerStreams> marketDealerStreams;

  private final Provider<DealingConfiguration> dealingConfiguration;

  /**
   * Supplies the same type that KnockoutMarketsResourcesProvider_Factory builds from account info
   * and locale.
   */
  private final Provider<KnockoutMarketsResourcesProvider> knockoutMarketsResourcesProvider;

  public KnockoutMarketDetailsPanelPresenter_Factory(
      Provider<MarketDealerStreams> marketDealerStreams,
      Provider<DealingConfiguration> dealingConfiguration,
      Provider<KnockoutMarketsResourcesProvider> knockoutMarketsResourcesProvider) {
    this.marketDealerStreams = marketDealerStreams;
    this.dealingConfiguration = dealingConfiguration;
    this.knockoutMarketsResourcesProvider = knockoutMarketsResourcesProvider;
  }

  @Override
  public KnockoutMarketDetailsPanelPresenter get() {
    // A new presenter comes from every call, so two calls give two presenters even if the
    // providers return shared dependencies.
    return newInstance(marketDealerStreams.get(), dealingConfiguration.get(), knockoutMarketsResourcesProvider.get());
  }

  /**
   * Static entry point for building the presenter without providers when the three dependencies
   * are already at hand.
   */
  public static KnockoutMarketDetailsPanelPresenter newInstance(
      MarketDealerStreams marketDealerStreams, DealingConfiguration dealingConfiguration,
      KnockoutMarketsResourcesProvider knockoutMarketsResourcesProvider) {
    return new KnockoutMarketDetailsPanelPresenter(marketDealerStreams, dealingConfiguration, knockoutMarketsResourcesProvider);
  }
}
