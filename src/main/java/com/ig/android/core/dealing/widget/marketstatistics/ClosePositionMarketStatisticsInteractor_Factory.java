/*
 * Builds a ClosePositionMarketStatisticsInteractor for Dagger from three providers given to the
 * constructor. Each get() call takes one value from every provider and passes them to the static
 * helper in mapper, mode, account-info order. The helper is the only place in this file that calls
 * the interactor's constructor. Whether get() returns shared or fresh dependencies depends on how
 * those providers are bound.
 */
package com.ig.android.core.dealing.widget.marketstatistics;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosePositionMarketStatisticsInteractor_Factory
    implements Factory<ClosePositionMarketStatisticsInteractor> {
  /**
   * Must supply the close-position mapper, not the plain MarketStatisticsMapper that the other
   * interactor factories in this package use.
   */
  private final Provider<ClosePositionMarketStatisticsMapper> mapperProvider;

  private final Provider<Mode> modeProvider;

  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  public ClosePositionMarketStatisticsInteractor_Factory(
      Provider<ClosePositionMarketStatisticsMapper> mapperProvider,
      Provider<Mode> modeProvider,
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider) {
    this.mapperProvider = mapperProvider;
    this.modeProvider = modeProvider;
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
  }

  @Override
  public ClosePositionMarketStatisticsInteractor get() {
    // Java evaluates the arguments left to right, so the mapper provider is asked first. If any
    // provider throws, the later providers are not consulted and no interactor is built.
    return newClosePositionMarketStatisticsInteractor(
        mapperProvider.get(), modeProvider.get(), dealingAccountInfoProvider.get());
  }

  /** Proxies {@link ClosePositionMarketStatisticsInteractor#ClosePositionMarketStatisticsInteractor(ClosePositionMarketStatisticsMapper, Mode, DealingAccountInfoProvider)}. */
  public static ClosePositionMarketStatisticsInteractor newClosePositionMarketStatisticsInteractor(
      ClosePositionMarketStatisticsMapper mapper,
      Mode mode,
      DealingAccountInfoProvider dealingAccountInfoProvider) {
    // The arguments go to the constructor by position, so their order here must match the
    // constructor's parameter list.
    return new ClosePositionMarketStatisticsInteractor(mapper, mode, dealingAccountInfoProvider);
  }
}
