/*
 * Builds MarketItemViewHolderProvider objects. Unlike the other factories, it passes the two
 * presenter providers themselves rather than resolved presenters. This leaves the view-holder
 * provider free to ask for presenters later, as often as it needs.
 */
package com.zenmeria.android.markets.presentation.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketItemViewHolderProvider_Factory
    implements Factory<MarketItemViewHolderProvider> {
  private final Provider<MarketItemPresenter> presenterProvider;

  private final Provider<MarketItemPopUpMenuPresenter> popUpMenuPresenterProvider;

  public MarketItemViewHolderProvider_Factory(
      Provider<MarketItemPresenter> presenterProvider,
      Provider<MarketItemPopUpMenuPresenter> popUpMenuPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.popUpMenuPresenterProvider = popUpMenuPresenterProvider;
  }

  /**
   * No provider is resolved here: the Provider objects are passed on, so no presenter is created
   * until the built object calls get() on them.
   */
  @Override
  public MarketItemViewHolderProvider get() {
    return newInstance(presenterProvider, popUpMenuPresenterProvider);
  }

  public static MarketItemViewHolderProvider_Factory create(
      Provider<MarketItemPresenter> presenterProvider,
      Provider<MarketItemPopUpMenuPresenter> popUpMenuPresenterProvider) {
    return new MarketItemViewHolderProvider_Factory(presenterProvider, popUpMenuPresenterProvider);
  }

  /**
   * Takes providers rather than presenters, so callers must supply Provider instances even when
   * they already hold a presenter.
   */
  public static MarketItemViewHolderProvider newInstance(
      Provider<MarketItemPresenter> presenterProvider,
      Provider<MarketItemPopUpMenuPresenter> popUpMenuPresenterProvider) {
    return new MarketItemViewHolderProvider(presenterProvider, popUpMenuPresenterProvider);
  }
}
