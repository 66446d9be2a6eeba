/*
 * Builds a MarketStatisticsLayoutPresenter from a MarketStatisticsInteractor provider. The
 * presenter depends only on that type, so which concrete interactor it drives is decided by the
 * binding for MarketStatisticsInteractor.
 */
package com.ig.android.core.dealing.widget.marketstatistics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketStatisticsLayoutPresenter_Factory
    implements Factory<MarketStatisticsLayoutPresenter> {
  /**
   * This provider decides the presenter's data source. It could be one of the close, edit, details
   * or position-details interactors, depending on the binding.
   */
  private final Provider<MarketStatisticsInteractor> interactorProvider;

  public MarketStatisticsLayoutPresenter_Factory(
      Provider<MarketStatisticsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MarketStatisticsLayoutPresenter get() {
    // Each get() asks the provider for an interactor again before constructing the presenter.
    return newMarketStatisticsLayoutPresenter(interactorProvider.get());
  }

  /** Proxies {@link MarketStatisticsLayoutPresenter#MarketStatisticsLayoutPresenter(MarketStatisticsInteractor)}. */
  public static MarketStatisticsLayoutPresenter newMarketStatisticsLayoutPresenter(
      MarketStatisticsInteractor interactor) {
    return new MarketStatisticsLayoutPresenter(interactor);
  }
}
