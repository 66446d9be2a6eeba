/*
 * Builds a PositionDetailsMarketStatisticsInteractor from a MarketStatisticsMapper, a Mode and a
 * DealingAccountInfoProvider. It has the same three-dependency shape as the edit-position factory.
 * get() resolves each provider on every call and forwards the values to the static helper, which
 * constructs the interactor.
 */
package com.ig.android.core.dealing.widget.marketstatistics;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionDetailsMarketStatisticsInteractor_Factory
    implements Factory<PositionDetailsMarketStatisticsInteractor> {
  /**
   * The plain mapper, not the close-position variant.
   */
  private final Provider<MarketStatisticsMapper> mapperProvider;

  private final Provider<Mode> modeProvider;

  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  public PositionDetailsMarketStatisticsInteractor_Factory(
      Provider<MarketStatisticsMapper> mapperProvider,
      Provider<Mode> modeProvider,
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider) {
    this.mapperProvider = mapperProvider;
    this.modeProvider = modeProvider;
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
  }

  @Override
  public PositionDetailsMarketStatisticsInteractor get() {
    // The mapper provider is consulted first, then mode, then account info. A provider that throws
    // leaves the later ones uncalled.
    return newPositionDetailsMarketStatisticsInteractor(
        mapperProvider.get(), modeProvider.get(), dealingAccountInfoProvider.get());
  }

  /** Proxies {@link PositionDetailsMarketStatisticsInteractor#PositionDetailsMarketStatisticsInteractor(MarketStatisticsMapper, Mode, DealingAccountInfoProvider)}. */
  public static PositionDetailsMarketStatisticsInteractor newPositionDetailsMarketStatisticsInteractor(
      MarketStatisticsMapper mapper,
      Mode mode,
      DealingAccountInfoProvider dealingAccountInfoProvider) {
    // Constructor arguments are positional, so this order must follow the interactor's parameter
    // list.
    return new PositionDetailsMarketStatisticsInteractor(
        mapper, mode, dealingAccountInfoProvider);
  }
}
