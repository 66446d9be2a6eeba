/*
 * Creates MarketDataAwareWrapperPresenter objects around a DealingScreenState, the same type given
 * to the tabs presenter and the states-events processor. Whether they all share one instance
 * depends on how that provider is bound.
 */
package com.ig.android.core.dealing.deal.tabs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketDataAwareWrapperPresenter_Factory implements Factory<MarketDataAwareWrapperPresenter> {
  private final Provider<DealingScreenState> screenStateProvider;

  public MarketDataAwareWrapperPresenter_Factory(
      Provider<DealingScreenState> screenStateProvider) {
    this.screenStateProvider = screenStateProvider;
  }

  @Override
  public MarketDataAwareWrapperPresenter get() {
    return newInstance(screenStateProvider.get());
  }

  public static MarketDataAwareWrapperPresenter newInstance(DealingScreenState screenState) {
    return new MarketDataAwareWrapperPresenter(screenState);
  }
}
