/*
 * Builds a MarketStatisticsMapper from a MarketStatisticsRepository and a Mode. get() resolves
 * both providers on each call and passes them, repository first, to the static helper that calls
 * the constructor. The interactor factories in this package inject this mapper, and the
 * close-position mapper factory also takes it.
 */
package com.ig.android.core.dealing.widget.marketstatistics;

import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketStatisticsMapper_Factory implements Factory<MarketStatisticsMapper> {
  /**
   * Mode is also injected directly into several interactors, so the mapper and the interactors
   * receive it from the same kind of binding.
   */
  private final Provider<MarketStatisticsRepository> repositoryProvider;

  private final Provider<Mode> modeProvider;

  public MarketStatisticsMapper_Factory(
      Provider<MarketStatisticsRepository> repositoryProvider, Provider<Mode> modeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public MarketStatisticsMapper get() {
    // The repository provider is consulted before the mode provider.
    return newMarketStatisticsMapper(repositoryProvider.get(), modeProvider.get());
  }

  /** Proxies {@link MarketStatisticsMapper#MarketStatisticsMapper(MarketStatisticsRepository, Mode)}. */
  public static MarketStatisticsMapper newMarketStatisticsMapper(
      MarketStatisticsRepository repository, Mode mode) {
    return new MarketStatisticsMapper(repository, mode);
  }
}
