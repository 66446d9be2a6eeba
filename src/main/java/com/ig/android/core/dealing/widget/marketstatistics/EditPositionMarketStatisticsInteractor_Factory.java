/*
 * Builds an EditPositionMarketStatisticsInteractor from a mapper, a Mode and an account-info
 * provider. It has the same shape as the close-position factory, but the mapper is the plain
 * MarketStatisticsMapper. get() resolves each provider on every call and hands the results to the
 * static helper, which calls the constructor.
 */
package com.ig.android.core.dealing.widget.marketstatistics;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPositionMarketStatisticsInteractor_Factory
    implements Factory<EditPositionMarketStatisticsInteractor> {
  /**
   * Typed as the general mapper, so any binding for MarketStatisticsMapper is what this interactor
   * receives.
   */
  private final Provider<MarketStatisticsMapper> mapperProvider;

  private final Provider<Mode> modeProvider;

  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  public EditPositionMarketStatisticsInteractor_Factory(
      Provider<MarketStatisticsMapper> mapperProvider,
      Provider<Mode> modeProvider,
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider) {
    this.mapperProvider = mapperProvider;
    this.modeProvider = modeProvider;
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
  }

  @Override
  public EditPositionMarketStatisticsInteractor get() {
    // The providers are consulted mapper first, then mode, then account info. A failure in an
    // earlier provider skips the later ones.
    return newEditPositionMarketStatisticsInteractor(
        mapperProvider.get(), modeProvider.get(), dealingAccountInfoProvider.get());
  }

  /** Proxies {@link EditPositionMarketStatisticsInteractor#EditPositionMarketStatisticsInteractor(MarketStatisticsMapper, Mode, DealingAccountInfoProvider)}. */
  public static EditPositionMarketStatisticsInteractor newEditPositionMarketStatisticsInteractor(
      MarketStatisticsMapper mapper,
      Mode mode,
      DealingAccountInfoProvider dealingAccountInfoProvider) {
    // The arguments match the constructor by position.
    return new EditPositionMarketStatisticsInteractor(mapper, mode, dealingAccountInfoProvider);
  }
}
